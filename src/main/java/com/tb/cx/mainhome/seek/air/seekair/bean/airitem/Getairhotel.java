/*
 * Stores a flat record of String values for one entry, each behind a plain getter and setter, with
 * no parsing, checks or links between fields. It extends the empty AirItemBean, so it fits
 * AirItem's airItemBean slot, and Jijiajiutaocanarray holds one through its getairhotel field.
 * Every field starts null, and a getter returns exactly what its setter last stored, so callers
 * decide what each text means and must handle null for anything the filler skipped.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

public class Getairhotel extends AirItemBean{

    /**
     * Amounts such as this one, CheckPrice, Fare, SeatFare, Price and Total are text, so sorting
     * or adding them needs the caller to parse each value and handle null or non-numeric input.
     */
    private  String yuanPrice;//原价
    private  String CheckPrice;
    private  String PlyAdder;
    private  String Rebate;
    private  String PolicyStand;
    /**
     * FlightNo is separate from AirNum and from the combined AirCoandNum and AirNumandCo; none of
     * these is filled from another, so each must be set on its own.
     */
    private  String FlightNo;
    private  String goandtocity;
    private  String HoteNameEnglish;
    private  String HoteImg;
    private  String HoteCity;
    private  String GoCity;
    private  String ToCity;
    private  String overY;
    private  String AirCoandNum;
    private  String City;
    private  String Type;
    private  String SaleRuleID;
    private  String Fare;
    private  String AirCo;
    private  String SeatFare;
    private  String productId;
    private  String PlyID;//ID值
    private  String HotelID;
    private  String RoleId;
    private  String RoomTypeId;

    /**
     * The accessors for ComBoName, ComBoPrice and Price appear before their fields; instance
     * fields are visible to methods anywhere in the class body, so this order does not matter.
     */
    public String getComBoName() {
        return ComBoName;
    }

    public void setComBoName(String comBoName) {
        ComBoName = comBoName;
    }

    public String getComBoPrice() {
        return ComBoPrice;
    }

    public void setComBoPrice(String comBoPrice) {
        ComBoPrice = comBoPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    private  String ComBoName;
    private  String ComBoPrice;
    private  String Price;
    private  String FavProce;
    private  String FavProcetwo;
    private  String HoteName;
    private  String BreakFirstNum;
    private  String BadName;
    private  String RoomType;
    /**
     * Isfood is a String rather than a boolean, so any text can be stored, and the class attaches
     * no meaning to values like "1" or "true".
     */
    private  String Isfood;
    private  String Paymenttype;//支付方式
    private  String CheckMin;
    private  String Time;  //直达时间
    private  String AirName;  //航空公司名称
    private  String Airport;  //出发机场
    /**
     * Under the JavaBeans decapitalisation rule, getSTerminal and getETerminal keep the property
     * names STerminal and ETerminal because their first two letters are capitals, whereas
     * getCheckPrice yields checkPrice.
     */
    private  String STerminal;  //出发终点站
    private  String ETerminal;  //到达终点站
    private  String AirportTo;  //到达机场
    private  String AirNum;
    private  String AirNumandCo;
    private  String AirType;
    private  String AirPicer;
    private  String Total;
    private  String HoteKey;
    private  String AirKey;
    private  String HotelStarName; //星级
    /**
     * HoteStar and HotelStarName are separate texts with no conversion between them.
     */
    private  String HoteStar;
    /**
     * CheckTime, OutTime, Take, Arrive, Time and Houre are kept as raw text; no date or duration
     * parsing happens here, so their format is whatever the filler used.
     */
    private  String CheckTime;
    private  String OutTime;
    private  String stateY;
    private  String Houre;//时长
    private  String Take;//起飞时间
    private  String Arrive;



    public String getAirLeve() {
        return AirLeve;
    }

    public void setAirLeve(String airLeve) {
        AirLeve = airLeve;
    }

    /**
     * AirLeve, BedCode, Hoteshopping, FcXmlInfo, AdaptDate, Address and Seat are declared among
     * the methods rather than in the field block above, so search the whole class when adding or
     * renaming a field.
     */
    private  String  AirLeve;


    public String getBedCode() {
        return BedCode;
    }

    public void setBedCode(String bedCode) {
        BedCode = bedCode;
    }

    private  String BedCode;//床型代码



    public String getYuanPrice() {
        return yuanPrice;
    }

    public void setYuanPrice(String yuanPrice) {
        this.yuanPrice = yuanPrice;
    }



    public String getCheckPrice() {
        return CheckPrice;
    }

    /**
     * Setters assign without trimming or checks; passing null clears a value, and a later call
     * replaces the earlier one.
     */
    public void setCheckPrice(String checkPrice) {
        CheckPrice = checkPrice;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }

    public void setPlyAdder(String plyAdder) {
        PlyAdder = plyAdder;
    }

    public String getFare() {
        return Fare;
    }

    public void setFare(String fare) {
        Fare = fare;
    }

    public String getSeatFare() {
        return SeatFare;
    }

    public void setSeatFare(String seatFare) {
        SeatFare = seatFare;
    }

    public String getAirCo() {
        return AirCo;
    }

    public void setAirCo(String airCo) {
        AirCo = airCo;
    }

    public String getSaleRuleID() {
        return SaleRuleID;
    }

    public void setSaleRuleID(String saleRuleID) {
        SaleRuleID = saleRuleID;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        RoomTypeId = roomTypeId;
    }

    public String getHoteshopping() {
        return Hoteshopping;
    }

    public void setHoteshopping(String hoteshopping) {
        Hoteshopping = hoteshopping;
    }

    private  String Hoteshopping;
    public String getRebate() {
        return Rebate;
    }

    public void setRebate(String rebate) {
        Rebate = rebate;
    }

    public String getPolicyStand() {
        return PolicyStand;
    }

    public void setPolicyStand(String policyStand) {
        PolicyStand = policyStand;
    }

    /**
     * PlyID, HotelID, RoleId, RoomTypeId, SaleRuleID, productId, AirKey and HoteKey are opaque
     * strings here; the class never compares or combines them.
     */
    public String getPlyID() {
        return PlyID;
    }

    public void setPlyID(String plyID) {
        PlyID = plyID;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }



    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public String getTake() {
        return Take;
    }

    public void setTake(String take) {
        Take = take;
    }

    public String getHoure() {
        return Houre;
    }

    public void setHoure(String houre) {
        Houre = houre;
    }



    public String getOverY() {
        return overY;
    }

    public void setOverY(String overY) {
        this.overY = overY;
    }



    public String getStateY() {
        return stateY;
    }

    public void setStateY(String stateY) {
        this.stateY = stateY;
    }

    public String getAirCoandNum() {
        return AirCoandNum;
    }

    public void setAirCoandNum(String airCoandNum) {
        AirCoandNum = airCoandNum;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getOutTime() {
        return OutTime;
    }

    public void setOutTime(String outTime) {
        OutTime = outTime;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getHoteStar() {
        return HoteStar;
    }

    public void setHoteStar(String hoteStar) {
        HoteStar = hoteStar;
    }

    public String getHotelStarName() {
        return HotelStarName;
    }

    public void setHotelStarName(String hotelStarName) {
        HotelStarName = hotelStarName;
    }

    public String getAirKey() {
        return AirKey;
    }

    public void setAirKey(String airKey) {
        AirKey = airKey;
    }

    public String getHoteKey() {
        return HoteKey;
    }

    public void setHoteKey(String hoteKey) {
        HoteKey = hoteKey;
    }

    /**
     * Total is not computed from Price, Fare, ComBoPrice or any other field; it returns only what
     * setTotal stored, so it can disagree with them.
     */
    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getAirPicer() {
        return AirPicer;
    }

    public void setAirPicer(String airPicer) {
        AirPicer = airPicer;
    }

    public String getAirType() {
        return AirType;
    }

    public void setAirType(String airType) {
        AirType = airType;
    }

    public String getAirNumandCo() {
        return AirNumandCo;
    }

    public void setAirNumandCo(String airNumandCo) {
        AirNumandCo = airNumandCo;
    }

    public String getAirNum() {
        return AirNum;
    }

    public void setAirNum(String airNum) {
        AirNum = airNum;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setGoCity(String goCity) {
        GoCity = goCity;
    }

    public String getAirportTo() {
        return AirportTo;
    }

    public void setAirportTo(String airportTo) {
        AirportTo = airportTo;
    }

    public String getETerminal() {
        return ETerminal;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the assignment would
     * target the parameter and ETerminal would stay null.
     */
    public void setETerminal(String ETerminal) {
        this.ETerminal = ETerminal;
    }

    public String getSTerminal() {
        return STerminal;
    }

    public void setSTerminal(String STerminal) {
        this.STerminal = STerminal;
    }

    public String getAirport() {
        return Airport;
    }

    public void setAirport(String airport) {
        Airport = airport;
    }

    public String getAirName() {
        return AirName;
    }

    public void setAirName(String airName) {
        AirName = airName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getCheckMin() {
        return CheckMin;
    }

    public void setCheckMin(String checkMin) {
        CheckMin = checkMin;
    }

    public String getPaymenttype() {
        return Paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        Paymenttype = paymenttype;
    }

    /**
     * Kept as text, so an unset value (null) and a stored "0" are different states a reader must
     * tell apart.
     */
    public String getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setBreakFirstNum(String breakFirstNum) {
        BreakFirstNum = breakFirstNum;
    }

    public String getIsfood() {
        return Isfood;
    }

    public void setIsfood(String isfood) {
        Isfood = isfood;
    }

    public String getBadName() {
        return BadName;
    }

    public void setBadName(String badName) {
        BadName = badName;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getFavProcetwo() {
        return FavProcetwo;
    }

    public void setFavProcetwo(String favProcetwo) {
        FavProcetwo = favProcetwo;
    }

    public String getFavProce() {
        return FavProce;
    }

    public void setFavProce(String favProce) {
        FavProce = favProce;
    }

    public String getHoteImg() {
        return HoteImg;
    }

    public void setHoteImg(String hoteImg) {
        HoteImg = hoteImg;
    }
    /**
     * HoteNameEnglish and HoteName are independent fields; neither falls back to the other when
     * null.
     */
    public String getHoteNameEnglish() {
        return HoteNameEnglish;
    }

    public void setHoteNameEnglish(String hoteNameEnglish) {
        HoteNameEnglish = hoteNameEnglish;
    }
    public String getHoteName() {
        return HoteName;
    }

    public void setHoteName(String hoteName) {
        HoteName = hoteName;
    }

    /**
     * Holds one String as given; nothing in this class parses it as XML or checks its format.
     */
    private  String FcXmlInfo;


    public String getAdaptDate() {
        return AdaptDate;
    }

    public void setAdaptDate(String adaptDate) {
        AdaptDate = adaptDate;
    }

    private  String AdaptDate;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    private  String Address;

    public String getSeat() {
        return Seat;
    }

    public void setSeat(String seat) {
        Seat = seat;
    }

    /**
     * Seat is separate from SeatFare; setting one leaves the other unchanged.
     */
    private  String Seat;
    public String getHoteCity() {
        return HoteCity;
    }

    public void setHoteCity(String hoteCity) {
        HoteCity = hoteCity;
    }
    /**
     * goandtocity is its own field, not built from GoCity and ToCity, so all three must be set
     * separately.
     */
    public String getGoandtocity() {
        return goandtocity;
    }

    public void setGoandtocity(String goandtocity) {
        this.goandtocity = goandtocity;
    }

    public String getFcXmlInfo() {
        return FcXmlInfo;
    }

    public void setFcXmlInfo(String fcXmlInfo) {
        FcXmlInfo = fcXmlInfo;
    }

}
