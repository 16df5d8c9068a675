/*
 * Carries one record of independent text properties plus a single boolean through plain getters
 * and setters; going by its own comments, the values describe a hotel, a flight and a combined
 * package. Nothing is parsed, checked or derived. Each setter stores the reference it is given,
 * and each getter returns it unchanged. There is no declared constructor, so the implicit
 * no-argument one leaves every String null and the boolean false, and a reader must expect null
 * for anything never set. Callers may fill an instance in any order, because no property reads or
 * updates another.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.aog;

/**
 * No equals, hashCode or toString is overridden. Two instances holding identical values therefore
 * compare unequal and print only a type name and hash. Nothing is synchronized either, so an
 * instance filled on one thread and read on another needs outside ordering.
 */
public class Gettitle {

    /**
     * Every field except IsActualPrice is text, even where the value looks numeric. A score of 4.5
     * goes in and comes out as the string "4.5", with no rounding or validation.
     */
    private  String Score;
    private String Comment;

    /**
     * As a primitive, this field starts as false rather than null. A record that never had it set
     * is indistinguishable from one explicitly marked false.
     */
    private  boolean IsActualPrice;
    private  String CityID;
    private  String ComBoPricetwo;

    /**
     * Amounts are kept as strings, so compareTo orders them by text, not by value. For example,
     * "9".compareTo("10") is positive because '9' sorts after '1'. Callers must parse before
     * ordering or adding amounts, and must handle a null or non-numeric value at that point.
     */
    private  String Price;
    private  String FavProce;
    private  String BreakFirstNum;
    private  String AirPicer;

    private  String HoteStar;
    private  String HotelID;
    private String PolicyStand;

    private  String CheckPrice;
    private  String yuanPrice;
    private  String Fare;
    private  String SeatFare;
    private  String jj;
    private String  ry;
    private  String AirDisVal;
    private  String PlyID;
    private  String Person;
    private  String HotelRoleId;
    private  String AirRoleId;
    private  String DisVal;
    private  String BelongAcount;
    private  String HoureS;
    private  String PlyInfo;
    private  String HoteName;//酒店名称
    private  String ComBoName;//套餐名称
    private  String FavProcetwo;//优惠价格
    private  String ComBoPrice;//套餐价格
    private  String HoteNameEnglish;//酒店英文名称
    private  String HoteImg;//酒店图片
    private  String RoomType;//房间类型
    private  String BadName;//价格名称
    private  String Isfood;//是否含餐
    private  String Paymenttype;//支付方式
    private  String CheckMin;//预付免费时间
    private  String CheckMintwo;//免费取消时间
    private  String Time;//时间
    private  String AirName;//航空公司 名字
    private  String Airport;//始发机场
    private  String STerminal;//始发航站楼
    private  String ETerminal;//到达航站楼
    private  String AirportTo;//到达机场
    private  String GoCity;//出发城市
    private  String ToCity;//目的城市
    private  String AirNum;//航班编号
    private  String AirNumandCo;//航班号与航空公司
    private  String AirType;//机型
    /**
     * Total is stored as given and never computed from Price, ComBoPrice or the fare fields.
     * Changing any of those leaves Total as it was.
     */
    private  String Total;//总计
    private  String HoteKey;//酒店key
    private  String AirKey;//航空key
    private  String HotelStarName;//酒店星级名称
    private  String CheckTime;//入住时间
    private  String OutTime;//出去时间
    private  String Type;
    private  String City;
    private  String AirCoandNum;
    private  String stateY;
    private  String overY;
    private  String Houre;
    /**
     * Take, Arrive, CheckTime and OutTime are raw text. Sorting them as strings only gives
     * chronological order when every value uses the same fixed-width layout.
     */
    private  String Take;//起飞时间
    private  String Arrive;//到达时间
    private  String productId;
    private  String FlightNo;
    private  String Rebate;
    private  String PlyAdder;
    private  String AirCo;
    private  String Hoteshopping;
    private  String SaleRuleID;
    private  String RoleId;
    private  String RoomTypeId;
    private  String Seat;
    private  String Address;//酒店地址
    private  String  AdaptDate;//适用日期
    private  String AirLeve;//航空 舱层
    private  String FcXmlInfo;
    private  String BedCode;
    private  String goandtocity;
    private  String HoteCity;
    private  String HotelDisVal;
    private  String MaxRoom;//最大房间
    private  String GENGHUANBIAOSHI;//更换标识

    /**
     * In this first group of accessors, the parameter differs from the capitalized field only in
     * the case of its first letter. That is why the plain assignment reaches the field without
     * this.
     */
    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * The getter drops the Is prefix of the field name. Accessor-based bean tools therefore see a
     * property called actualPrice, while tools that read fields directly see IsActualPrice.
     */
    public boolean isActualPrice() {
        return IsActualPrice;
    }

    /**
     * The setter follows the same actualPrice naming as the getter. Code mapping by property name
     * has to use that form for both reading and writing.
     */
    public void setActualPrice(boolean actualPrice) {
        IsActualPrice = actualPrice;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    /**
     * ComBoPricetwo is stored apart from ComBoPrice. Setting one never copies into or clears the
     * other, so keeping them consistent is up to the caller.
     */
    public String getComBoPricetwo() {
        return ComBoPricetwo;
    }

    public void setComBoPricetwo(String comBoPricetwo) {
        ComBoPricetwo = comBoPricetwo;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getFavProce() {
        return FavProce;
    }

    public void setFavProce(String favProce) {
        FavProce = favProce;
    }

    public String getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setBreakFirstNum(String breakFirstNum) {
        BreakFirstNum = breakFirstNum;
    }

    public String getAirPicer() {
        return AirPicer;
    }

    public void setAirPicer(String airPicer) {
        AirPicer = airPicer;
    }

    public String getHoteStar() {
        return HoteStar;
    }

    public void setHoteStar(String hoteStar) {
        HoteStar = hoteStar;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getPolicyStand() {
        return PolicyStand;
    }

    public void setPolicyStand(String policyStand) {
        PolicyStand = policyStand;
    }

    public String getCheckPrice() {
        return CheckPrice;
    }

    public void setCheckPrice(String checkPrice) {
        CheckPrice = checkPrice;
    }

    public String getYuanPrice() {
        return yuanPrice;
    }

    /**
     * Here the parameter and field share the exact name yuanPrice. The this. is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay null.
     */
    public void setYuanPrice(String yuanPrice) {
        this.yuanPrice = yuanPrice;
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

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getRy() {
        return ry;
    }

    public void setRy(String ry) {
        this.ry = ry;
    }

    public String getAirDisVal() {
        return AirDisVal;
    }

    public void setAirDisVal(String airDisVal) {
        AirDisVal = airDisVal;
    }

    public String getPlyID() {
        return PlyID;
    }

    public void setPlyID(String plyID) {
        PlyID = plyID;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public String getHotelRoleId() {
        return HotelRoleId;
    }

    public void setHotelRoleId(String hotelRoleId) {
        HotelRoleId = hotelRoleId;
    }

    public String getAirRoleId() {
        return AirRoleId;
    }

    public void setAirRoleId(String airRoleId) {
        AirRoleId = airRoleId;
    }

    public String getDisVal() {
        return DisVal;
    }

    public void setDisVal(String disVal) {
        DisVal = disVal;
    }

    public String getBelongAcount() {
        return BelongAcount;
    }

    public void setBelongAcount(String belongAcount) {
        BelongAcount = belongAcount;
    }

    public String getHoureS() {
        return HoureS;
    }

    public void setHoureS(String houreS) {
        HoureS = houreS;
    }

    public String getPlyInfo() {
        return PlyInfo;
    }

    public void setPlyInfo(String plyInfo) {
        PlyInfo = plyInfo;
    }

    /**
     * From this setter to the end of the class, each parameter repeats its field name exactly.
     * Every assignment therefore depends on this.; dropping it still compiles but silently leaves
     * the field unset.
     */
    public void setComBoName(String ComBoName) {
        this.ComBoName =  ComBoName;
    }
    public String getComBoName() {
        return ComBoName;
    }

    public void setComBoPrice(String ComBoPrice) {
        this.ComBoPrice =  ComBoPrice;
    }
    public String getComBoPrice() {
        return ComBoPrice;
    }
    /**
     * FavProcetwo is independent of FavProce. Writing one value leaves the other untouched,
     * including when the other is still null.
     */
    public void setFavProcetwo(String FavProcetwo) {
        this.FavProcetwo =  FavProcetwo;
    }
    public String getFavProcetwo() {
        return FavProcetwo;
    }
    public void setHoteName(String HoteName) {
        this.HoteName =  HoteName;
    }

    public String getHoteName() {
        return HoteName;
    }
    public void setHoteNameEnglish(String HoteNameEnglish) {
        this.HoteNameEnglish =  HoteNameEnglish;
    }

    public String getHoteNameEnglish() {
        return HoteNameEnglish;
    }

    public void setHoteImg(String HoteImg) {
        this.HoteImg =  HoteImg;
    }

    public String getHoteImg() {
        return HoteImg;
    }

    public void setRoomType(String RoomType) {
        this.RoomType =  RoomType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setBadName(String BadName) {
        this.BadName =  BadName;
    }

    public String getBadName() {
        return BadName;
    }

    public void setIsfood(String Isfood) {
        this.Isfood =  Isfood;
    }

    public String getIsfood() {
        return Isfood;
    }

    public void setPaymenttype(String Paymenttype) {
        this.Paymenttype =  Paymenttype;
    }

    public String getPaymenttype() {
        return Paymenttype;
    }
    public void setCheckMin(String CheckMin) {
        this.CheckMin =  CheckMin;
    }
    public String getCheckMin() {
        return CheckMin;
    }
    /**
     * CheckMintwo and CheckMin are two separate strings. Neither is derived from the other or
     * checked against it.
     */
    public void setCheckMintwo(String CheckMintwo) {
        this.CheckMintwo =  CheckMintwo;
    }

    public String getCheckMintwo() {
        return CheckMintwo;
    }
    public void setTime(String Time) {
        this.Time =  Time;
    }

    public String getTime() {
        return Time;
    }
    public void setAirName(String AirName) {
        this.AirName =  AirName;
    }
    public String getAirName() {
        return AirName;
    }
    public void setAirport(String Airport) {
        this.Airport =  Airport;
    }
    public String getAirport() {
        return Airport;
    }
    /**
     * After get or set, the name starts with two capitals, so standard bean introspection keeps it
     * as STerminal rather than lower-casing the first letter. ETerminal and GENGHUANBIAOSHI behave
     * the same way, so property-name lookups must match that case.
     */
    public void setSTerminal(String STerminal) {
        this.STerminal =  STerminal;
    }
    public String getSTerminal() {
        return STerminal;
    }
    public void setETerminal(String ETerminal) {
        this.ETerminal =  ETerminal;
    }
    public String getETerminal() {
        return ETerminal;
    }
    public void setAirportTo(String AirportTo) {
        this.AirportTo =  AirportTo;
    }
    public String getAirportTo() {
        return AirportTo;
    }
    public void setGoCity(String GoCity) {
        this.GoCity =  GoCity;
    }
    public String getGoCity() {
        return GoCity;
    }
    public void setToCity(String ToCity) {
        this.ToCity =  ToCity;
    }
    public String getToCity() {
        return ToCity;
    }
    /**
     * AirNum, AirNumandCo, AirCoandNum, FlightNo and AirCo are all stored separately. Setting a
     * flight number here does not build or update any combined field, so a caller that sets only
     * AirNum gets null from getAirNumandCo.
     */
    public void setAirNum(String AirNum) {
        this.AirNum =  AirNum;
    }
    public String getAirNum() {
        return AirNum;
    }
    public void setAirNumandCo(String AirNumandCo) {
        this.AirNumandCo =  AirNumandCo;
    }
    public String getAirNumandCo() {
        return AirNumandCo;
    }
    public void setAirType(String AirType) {
        this.AirType =  AirType;
    }
    public String getAirType() {
        return AirType;
    }
    /**
     * The setter accepts any string, including an empty one or null. A later getTotal returns
     * exactly that value, with no default substituted.
     */
    public void setTotal(String Total) {
        this.Total =  Total;
    }
    public String getTotal() {
        return Total;
    }
    public void setHoteKey(String HoteKey) {
        this.HoteKey =  HoteKey;
    }
    public String getHoteKey() {
        return HoteKey;
    }
    public void setAirKey(String AirKey) {
        this.AirKey =  AirKey;
    }
    public String getAirKey() {
        return AirKey;
    }
    public void setHotelStarName(String HotelStarName) {
        this.HotelStarName =  HotelStarName;
    }
    public String getHotelStarName() { return HotelStarName; }
    public void setCheckTime(String CheckTime) {
        this.CheckTime =  CheckTime;
    }
    public String getCheckTime() {
        return CheckTime;
    }
    public void setOutTime(String OutTime) {
        this.OutTime =  OutTime;
    }
    public String getOutTime() {
        return OutTime;
    }
    public void setType(String Type) {
        this.Type =  Type;
    }
    public String getType() {
        return Type;
    }
    public void setCity(String City) {
        this.City =  City;
    }
    public String getCity() {
        return City;
    }
    public void setAirCoandNum(String AirCoandNum) {
        this.AirCoandNum =  AirCoandNum;
    }
    public String getAirCoandNum() {
        return AirCoandNum;
    }
    public void setStateY(String stateY) {
        this.stateY = stateY;
    }
    public String getStateY() {
        return stateY;
    }
    public void setOverY(String overY) {
        this.overY = overY;
    }
    public String getOverY() {
        return overY;
    }
    /**
     * Houre and HoureS are independent fields. Each getter returns only what its own setter
     * stored.
     */
    public void setHoure(String Houre) {
        this.Houre =  Houre;
    }
    public String getHoure() {
        return Houre;
    }
    public void setTake(String Take) {
        this.Take =  Take;
    }
    public String getTake() {
        return Take;
    }
    public void setArrive(String Arrive) {
        this.Arrive =  Arrive;
    }
    public String getArrive() {
        return Arrive;
    }
    /**
     * The productId field is lower-case while its neighbours are capitalized. The accessor names
     * still follow the usual getProductId and setProductId form.
     */
    public void setProductId(String productId) {
        this.productId =  productId;
    }
    public String getProductId() {
        return productId;
    }
    public void setFlightNo(String FlightNo) {
        this.FlightNo =  FlightNo;
    }
    public String getFlightNo() {
        return FlightNo;
    }
    public void setRebate(String Rebate) {
        this.Rebate =  Rebate;
    }
    public String getRebate() {
        return Rebate;
    }
    public void setPlyAdder(String PlyAdder) {
        this.PlyAdder =  PlyAdder;
    }
    public String getPlyAdder() {
        return PlyAdder;
    }
    public void setAirCo(String AirCo) {
        this.AirCo =  AirCo;
    }
    public String getAirCo() {
        return AirCo;
    }
    public void setHoteshopping(String Hoteshopping) {
        this.Hoteshopping =  Hoteshopping;
    }
    public String getHoteshopping() {
        return Hoteshopping;
    }
    public void setSaleRuleID(String SaleRuleID) {
        this.SaleRuleID =  SaleRuleID;
    }
    public String getSaleRuleID() {
        return SaleRuleID;
    }
    public void setRoleId(String RoleId) {
        this.RoleId =  RoleId;
    }
    public String getRoleId() {
        return RoleId;
    }
    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId =  RoomTypeId;
    }
    public String getRoomTypeId() {
        return RoomTypeId;
    }
    /**
     * Seat is kept apart from SeatFare and AirLeve. Setting the seat value never fills in a fare
     * or a level.
     */
    public void setSeat(String Seat) {
        this.Seat =  Seat;
    }
    public String getSeat() {
        return Seat;
    }
    public void setAddress(String Address) {
        this.Address =  Address;
    }
    public String getAddress() {
        return Address;
    }
    public void setAdaptDate(String AdaptDate) {
        this.AdaptDate =  AdaptDate;
    }
    public String getAdaptDate() {
        return AdaptDate;
    }
    public void setAirLeve(String AirLeve) {
        this.AirLeve =  AirLeve;
    }
    public String getAirLeve() {
        return AirLeve;
    }
    /**
     * FcXmlInfo is held as one opaque string and is never parsed here. Any structure inside it is
     * only read by code that calls the getter.
     */
    public void setFcXmlInfo(String FcXmlInfo) {
        this.FcXmlInfo =  FcXmlInfo;
    }public String getFcXmlInfo() {
        return FcXmlInfo;
    }
    public void setBedCode(String BedCode) {
        this.BedCode =  BedCode;
    }public String getBedCode() {
        return BedCode;
    }
    /**
     * goandtocity is not assembled from GoCity and ToCity. If a caller sets GoCity to A and ToCity
     * to B, this getter still returns null until the setter is called.
     */
    public void setGoandtocity(String goandtocity) { this.goandtocity =  goandtocity; }
    public String getGoandtocity() {
        return goandtocity;
    }
    public void setHoteCity(String HoteCity) {
        this.HoteCity =  HoteCity;
    }public String getHoteCity() {
        return HoteCity;
    }
    /**
     * HotelDisVal, AirDisVal and DisVal are three unrelated slots. None is summed from or
     * defaulted to another.
     */
    public void setHotelDisVal(String HotelDisVal) {
        this.HotelDisVal =  HotelDisVal;
    }public String getHotelDisVal() {
        return HotelDisVal;
    }
    /**
     * MaxRoom is text, so checking a requested room count against it needs parsing first. A null
     * or empty value has to be treated by the caller as no known limit or as an error.
     */
    public void setMaxRoom(String MaxRoom) {
        this.MaxRoom =  MaxRoom;
    }public String getMaxRoom() {
        return MaxRoom;
    }

    /**
     * Unlike most pairs above, the getter is declared before the setter here. Declaration order
     * has no effect on behaviour, and the all-capital name stays unchanged as the bean property
     * name.
     */
    public String getGENGHUANBIAOSHI() {
        return GENGHUANBIAOSHI;
    }

    public void setGENGHUANBIAOSHI(String GENGHUANBIAOSHI) {
        this.GENGHUANBIAOSHI = GENGHUANBIAOSHI;
    }
}
