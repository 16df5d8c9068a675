/*
 * Carries the details of a chosen flight, plus a few hotel-related ids and prices, as plain String
 * fields with a getter and setter each. It has no constructor logic or checks: every field starts
 * null and holds whatever a caller sets. Prices and counts stay text, so any code that does
 * arithmetic with them must parse them first. No field is derived from another, so callers must
 * set each value they later read.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean;

public class AirDetailsEvent {


    /**
     * The fee and price fields are separate values; setting one never updates a total or another
     * price.
     */
    private String CapitalPrice; // 基建费
    private String FuelPrice; // 燃油费
    private String Hours;
    private String Arrterminal; // 目的地航站楼
    private String Depterminal; // 出发航站楼
    private String DepAirport; // 出发机场
    private String ArrAirport; // 抵达机场
    /**
     * Cabin, Seat and CabinCode are three independent fields, and the class keeps no link between
     * them.
     */
    private String Cabin; // 舱位

    /**
     * In this class the accessors often sit apart from their fields. Java resolves fields
     * regardless of declaration order, so moving either changes nothing.
     */
    public String getCabinCode() {
        return CabinCode;
    }

    /**
     * The parameter name differs in case from the field, so the plain assignment writes the field
     * without this.
     */
    public void setCabinCode(String cabinCode) {
        CabinCode = cabinCode;
    }

    private String CabinCode; // 舱位代码
    private String PlyAdder;
    private String StandPrice; // 所选舱位标准价格

    private String Rebate; // 折扣
    private String Seat; // 舱位
    private String PolicyStand; // 政策标准
    private String Airprice; // 票价
    private String GoCity; // 起飞地点
    private String ToCity; // 目的地点
    /**
     * These two times are kept apart from AirDepTime and AirArrTime further down; nothing copies
     * one pair into the other.
     */
    private String Gotime;
    private String Totime;
    private String hoteid;
    /**
     * The hotel and air ids are held separately, one for the hotel and one for the air part.
     */
    private String HotelRoleId; // 分润人id
    private String AirRoleId; // 分润人id
    private String AirName;

    public String getComBoPrice() {
        return ComBoPrice;
    }

    public void setComBoPrice(String comBoPrice) {
        ComBoPrice = comBoPrice;
    }

    /**
     * ComBoPrice, pirce, SeatFare, Fare and FareYouHui are all separate price strings, with no
     * computed relation between them.
     */
    private String ComBoPrice;
    private String pirce;
    private String SeatFare;

    public String getFare() {
        return Fare;
    }

    public void setFare(String fare) {
        Fare = fare;
    }

    private String Fare;

    public String getFareYouHui() {
        return FareYouHui;
    }

    public void setFareYouHui(String fareYouHui) {
        FareYouHui = fareYouHui;
    }

    private String FareYouHui;

    public String getPlyID() {
        return PlyID;
    }

    public void setPlyID(String plyID) {
        PlyID = plyID;
    }

    private String PlyID;

    public String getAirCo() {
        return AirCo;
    }

    public void setAirCo(String airCo) {
        AirCo = airCo;
    }

    private String AirCo; // 航空公司二字码

    public String getAirNum() {
        return AirNum;
    }

    public void setAirNum(String airNum) {
        AirNum = airNum;
    }

    private String AirNum; // 航班号

    public String getSeatFare() {
        return SeatFare;
    }

    public void setSeatFare(String seatFare) {
        SeatFare = seatFare;
    }


    public String getPirce() {
        return pirce;
    }

    /**
     * Here the parameter has the same name as the field, so this. is needed; without it the
     * parameter would only be assigned to itself.
     */
    public void setPirce(String pirce) {
        this.pirce = pirce;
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

    public String getAirName() {
        return AirName;
    }

    public void setAirName(String airName) {
        AirName = airName;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setGoCity(String goCity) {
        GoCity = goCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getGotime() {
        return Gotime;
    }

    public void setGotime(String gotime) {
        Gotime = gotime;
    }

    public String getTotime() {
        return Totime;
    }

    public void setTotime(String totime) {
        Totime = totime;
    }

    public String getHoteid() {
        return hoteid;
    }

    /**
     * This has the same shadowing as setPirce: this. makes the assignment reach the field.
     */
    public void setHoteid(String hoteid) {
        this.hoteid = hoteid;
    }


    public String getSeat() {
        return Seat;
    }

    public void setSeat(String seat) {
        Seat = seat;
    }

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

    public String getAirprice() {
        return Airprice;
    }

    public void setAirprice(String airprice) {
        Airprice = airprice;
    }

    public String getAirDate() {
        return AirDate;
    }

    public void setAirDate(String airDate) {
        AirDate = airDate;
    }

    public String getAirDepTime() {
        return AirDepTime;
    }

    public void setAirDepTime(String airDepTime) {
        AirDepTime = airDepTime;
    }

    public String getAirArrTime() {
        return AirArrTime;
    }

    public void setAirArrTime(String airArrTime) {
        AirArrTime = airArrTime;
    }

    public String getAirCode() {
        return AirCode;
    }

    public void setAirCode(String airCode) {
        AirCode = airCode;
    }

    public String getAirType() {
        return AirType;
    }

    public void setAirType(String airType) {
        AirType = airType;
    }


    /**
     * These are declared after their accessors but behave like any other field and start null.
     */
    private String AirDate;
    private String AirDepTime;
    private String AirArrTime;
    private String AirCode;
    private String AirType;

    public String getCapitalPrice() {
        return CapitalPrice;
    }

    public void setCapitalPrice(String capitalPrice) {
        CapitalPrice = capitalPrice;
    }

    public String getFuelPrice() {
        return FuelPrice;
    }

    public void setFuelPrice(String fuelPrice) {
        FuelPrice = fuelPrice;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public String getArrterminal() {
        return Arrterminal;
    }

    public void setArrterminal(String arrterminal) {
        Arrterminal = arrterminal;
    }

    public String getDepterminal() {
        return Depterminal;
    }

    public void setDepterminal(String depterminal) {
        Depterminal = depterminal;
    }

    public String getDepAirport() {
        return DepAirport;
    }

    public void setDepAirport(String depAirport) {
        DepAirport = depAirport;
    }

    public String getArrAirport() {
        return ArrAirport;
    }

    public void setArrAirport(String arrAirport) {
        ArrAirport = arrAirport;
    }

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public String getPlyAdder() {
        return PlyAdder;
    }

    public void setPlyAdder(String plyAdder) {
        PlyAdder = plyAdder;
    }

    public String getStandPrice() {
        return StandPrice;
    }

    public void setStandPrice(String standPrice) {
        StandPrice = standPrice;
    }


}
