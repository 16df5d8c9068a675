/*
 * Holds one flight-plus-hotel search result as a flat set of mutable properties with nothing but
 * getters and setters. Money uses mixed types: Fare, CheckPrice and FavProce are double, Price is
 * int, and ComBoPrice and Total are String, so code moving values between them must convert. The
 * item holds a list of GetairHotelList rows, and each row carries its own Gettitle list, so a full
 * result is a tree built through the list setters. Unset object fields read null and numeric
 * fields read 0.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.aog;

import java.util.List;

public class AOGItem {
    private String AirName;      //机票名称
    private String Airport;      //起飞场站
    private String AirportTo;    //到达场站
    private String GoCity;       //始发城市
    private String ToCity;       //到达城市
    /**
     * A count kept as text, so it must be parsed before arithmetic; Integer.parseInt on null, an
     * empty string or non-digit text throws NumberFormatException.
     */
    private String AirNum;       //机票张数
    private String AirType;      //机票类型
    private String AirPicer;     //机票图片
    /**
     * A String total that sits next to the double Fare and CheckPrice; nothing here keeps them
     * consistent, so code that changes one must update the others.
     */
    private String Total;        //机票总价
    /**
     * HoteKey (String) and HotelID (int) both carry the hotel ID comment; the class never links
     * them, so each is set and read on its own.
     */
    private String HoteKey;      //酒店ID
    private String AirKey;       //机票ID
    private String HotelStarName;//星级
    /**
     * Reads 0 until it is set, so a real ID of 0 cannot be told apart from an unset one.
     */
    private int HotelID;         //酒店ID
    private String CheckTime;    //入住时间
    private String OutTime;      //退房时间
    private String FromAirport;  //起飞机场
    private String Type;         //乘坐
    private String Houre;        //飞行时间
    /**
     * overY and stateY are free-form Strings; the class defines no allowed values, so the meaning
     * of each flag value is fixed by the code that writes and reads it.
     */
    private String overY;        //是否预定机票
    private String stateY;       //是否预定酒店
    private String City;         //酒店城市
    private String AirCoandNum;  //多机票编号
    private String productId;    //组合

    /**
     * Take, Arrive and the other time fields are plain Strings, so no format and no ordering
     * between them is enforced here.
     */
    private String Take;         //起飞时间
    private String Arrive;       //到达时间
    private String PlyID;        //航空公司编号

    private String FlightNo;     //航班号

    /**
     * Because these amounts are double, sums can show binary rounding: 0.1 + 0.2 yields
     * 0.30000000000000004, so what users see depends on how callers round.
     */
    private double Fare;         //票价
    private double CheckPrice;   //酒店价格
    private double FavProce;     //组合优惠价
    private String  HoteName;    //酒店名称
    private String  HoteImg;     //酒店图片
    private String  RoomType;    //房间类型
    /**
     * CheckMin carries the same comment as CheckTime, but they are separate fields and nothing
     * copies one into the other.
     */
    private String  CheckMin;    //入住时间
    private String  Time;        //停留时间
    private String  ComBoName;   //组合名称
    private String  ComBoPrice;  //组合价格
    /**
     * An int, so a price cast from a double loses its fraction: (int) 199.9 stores 199. A String
     * price needs Integer.parseInt first.
     */
    private int    Price;        //酒店价格
    private String GoTime;       //飞机时间
    private String FromCityName; //出发城
    private List<Gettitle>  Gettitle;  //机票日期
    private String  ToCityName;  //到达城
    private String CityMeg;      //城市消息
    private String Msgcount;     //城市消息个数
    /**
     * Each row repeats CityMeg, Msgcount, GoTime and city-name fields that also sit directly on
     * this item; nothing syncs the two levels, so their values can differ.
     */
    private List<GetairHotelList> GetairHotelList;

    /**
     * Stores the caller's list reference as is, so later edits to that list are seen through
     * getGetairHotelList.
     */
    public void setGetairHotelList(List<GetairHotelList> GetairHotelList) {
        // this. is needed because the parameter has the field's name; without it the value would
        // be assigned to the parameter itself and the field would stay unchanged.
        this.GetairHotelList = GetairHotelList;
    }

    public List<GetairHotelList> getGetairHotelList() {
        return GetairHotelList;
    }

    public void setCityMeg(String CityMeg) {
        this.CityMeg = CityMeg;
    }

    public String getCityMeg() {
        return CityMeg;
    }

    public void setMsgcount(String Msgcount) {
        this.Msgcount = Msgcount;
    }

    public String getMsgcount() {
        return Msgcount;
    }

    public void setGoTime(String GoTime) {
        this.GoTime = GoTime;
    }

    public String getGoTime() {
        return GoTime;
    }

    public void setFromCityName(String FromCityName) {
        this.FromCityName = FromCityName;
    }

    public String getFromCityName() {
        return FromCityName;
    }

    public void setToCityName(String ToCityName) {
        this.ToCityName = ToCityName;
    }

    public String getToCityName() {
        return ToCityName;
    }

    public void setGettitle(List<Gettitle> Gettitle) {
        this.Gettitle = Gettitle;
    }

    public List<Gettitle> getGettitle() {
        return Gettitle;
    }

    public void setComBoName(String ComBoName) {
        this.ComBoName = ComBoName;
    }

    public String getComBoName() {
        return ComBoName;
    }

    public void setComBoPrice(String ComBoPrice) {
        this.ComBoPrice = ComBoPrice;
    }

    public String getComBoPrice() {
        return ComBoPrice;
    }

    /**
     * Takes a primitive int, so passing a null Integer unboxes and throws NullPointerException; a
     * missing price must be handled before this call.
     */
    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getPrice() {
        return Price;
    }

    public void setFavProce(double FavProce) {
        this.FavProce = FavProce;
    }

    public double getFavProce() {
        return FavProce;
    }

    public void setHoteName(String HoteName) {
        this.HoteName = HoteName;
    }

    public String getHoteName() {
        return HoteName;
    }

    public void setHoteImg(String HoteImg) {
        this.HoteImg = HoteImg;
    }

    public String getHoteImg() {
        return HoteImg;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setCheckMin(String CheckMin) {
        this.CheckMin = CheckMin;
    }

    public String getCheckMin() {
        return CheckMin;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getTime() {
        return Time;
    }

    public void setAirName(String AirName) {
        this.AirName = AirName;
    }

    public String getAirName() {
        return AirName;
    }

    public void setAirport(String Airport) {
        this.Airport = Airport;
    }

    public String getAirport() {
        return Airport;
    }

    public void setAirportTo(String AirportTo) {
        this.AirportTo = AirportTo;
    }

    public String getAirportTo() {
        return AirportTo;
    }

    public void setGoCity(String GoCity) {
        this.GoCity = GoCity;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setToCity(String ToCity) {
        this.ToCity = ToCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setAirNum(String AirNum) {
        this.AirNum = AirNum;
    }

    public String getAirNum() {
        return AirNum;
    }

    public void setAirType(String AirType) {
        this.AirType = AirType;
    }

    public String getAirType() {
        return AirType;
    }

    public void setAirPicer(String AirPicer) {
        this.AirPicer = AirPicer;
    }

    public String getAirPicer() {
        return AirPicer;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getTotal() {
        return Total;
    }

    public void setHoteKey(String HoteKey) {
        this.HoteKey = HoteKey;
    }

    public String getHoteKey() {
        return HoteKey;
    }

    public void setAirKey(String AirKey) {
        this.AirKey = AirKey;
    }

    public String getAirKey() {
        return AirKey;
    }

    public void setHotelStarName(String HotelStarName) {
        this.HotelStarName = HotelStarName;
    }

    public String getHotelStarName() {
        return HotelStarName;
    }

    public void setCheckTime(String CheckTime) {
        this.CheckTime = CheckTime;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setOutTime(String OutTime) {
        this.OutTime = OutTime;
    }

    public String getOutTime() {
        return OutTime;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCity() {
        return City;
    }

    public void setFromAirport(String FromAirport) {
        this.FromAirport = FromAirport;
    }

    public String getFromAirport() {
        return FromAirport;
    }

    public void setAirCoandNum(String AirCoandNum) {
        this.AirCoandNum = AirCoandNum;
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

    public void setHoure(String Houre) {
        this.Houre = Houre;
    }

    public String getHoure() {
        return Houre;
    }

    public void setTake(String Take) {
        this.Take = Take;
    }

    public String getTake() {
        return Take;
    }

    public void setArrive(String Arrive) {
        this.Arrive = Arrive;
    }

    public String getArrive() {
        return Arrive;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setPlyID(String PlyID) {
        this.PlyID = PlyID;
    }

    public String getPlyID() {
        return PlyID;
    }

    /**
     * The same primitive rule as setPrice applies: a null Integer argument throws
     * NullPointerException on unboxing.
     */
    public void setHotelID(int HotelID) {
        this.HotelID = HotelID;
    }

    public int getHotelID() {
        return HotelID;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setCheckPrice(double CheckPrice) {
        this.CheckPrice = CheckPrice;
    }

    public double getCheckPrice() {
        return CheckPrice;
    }

    /**
     * Takes a primitive double, so a Double that reads null must be replaced before the call, or
     * unboxing throws NullPointerException.
     */
    public void setFare(double Fare) {
        this.Fare = Fare;
    }

    public double getFare() {
        return Fare;
    }

}
