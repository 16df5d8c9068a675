/*
 * Plain data holder for one city fare entry: departure and arrival ids and names, fare, seat
 * level, applicability fields, rule texts, plane and flight details, and an image address.
 * HomeCityAdapter reads only AirUrl, ToCityName and Fare to draw a row; the other fields are only
 * stored and returned. Every field is private with a matching getter and setter, and none is
 * validated.
 */
package com.tb.cx.mainhome.homeinfo;

public class HomeCityItem  {


    /**
     * CangTime : 1713
     * AirCo : 川航
     * FlightNo : CN6079
     */
    private String FromCityID;//出发城市id
    /**
     * Spelled with Id here, while FromCityID ends in ID; the accessor names follow that spelling,
     * as in getToCityId.
     */
    private String ToCityId;//到达城市id
    private String Seat;//政策
    private String FromCityName;//去程开始城市 27,	北京
    private String ToCityName;//			去程结束城市		广州
    /**
     * Stored as text, unlike PlaneAirli's double Fare. HomeCityAdapter parses it and cuts the
     * fraction, so "552.5" displays as 552, and text that is not a number throws there.
     */
    private String Fare;//			去程价格		552
    private String SeatLevel;//		舱级		经济舱
    private String AdaptDate;//		适用日期		2018-03-01
    /**
     * Kept as one string; nothing in this class splits or checks the day list.
     */
    private String AdaptWeek;//		适用周		1,2,4,5,6,7
    /**
     * A double that reads 0.0 when never set; PlaneAirli keeps the same field as an int.
     */
    private double Discount;//			2.05
    /**
     * A double here but text in PlaneAirli, so copying between the two needs a conversion.
     */
    private double SeatFare;//			0
    private String Gan;//			主动赠送,免4免2
    private String ZeCan;//			国内不含餐
    private String Gu;//			不可改签
    private String PlaneType;//			空客320/319(中)
    /**
     * Image address that HomeCityAdapter passes to Uri.parse and Glide for the row picture.
     */
    private String AirUrl;
    private String CangTime;  //			1713
    private String AirCo;//			川航
    private String FlightNo;//			CN6079








    public String getFromCityID() {
        return FromCityID;
    }

    public void setFromCityID(String fromCityID) {
        FromCityID = fromCityID;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    public String getSeat() {
        return Seat;
    }

    public void setSeat(String seat) {
        Seat = seat;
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

    public void setFare(String Fare) {
        this.Fare = Fare;
    }
    public String getFare() {
        return Fare;
    }

    public void setSeatLevel(String SeatLevel) {
        this.SeatLevel = SeatLevel;
    }
    public String getSeatLevel() {
        return SeatLevel;
    }

    public void setAdaptDate(String AdaptDate) {
        this.AdaptDate = AdaptDate;
    }
    public String getAdaptDate() {
        return AdaptDate;
    }

    public void setAdaptWeek(String AdaptWeek) {
        this.AdaptWeek = AdaptWeek;
    }
    public String getAdaptWeek() {
        return AdaptWeek;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }
    public double getDiscount() {
        return Discount;
    }

    public void setSeatFare(double SeatFare) {
        this.SeatFare = SeatFare;
    }
    public double getSeatFare() {
        return SeatFare;
    }

    public void setGan(String Gan) {
        this.Gan = Gan;
    }
    public String getGan() {
        return Gan;
    }

    public void setZeCan(String ZeCan) {
        this.ZeCan = ZeCan;
    }
    public String getZeCan() {
        return ZeCan;
    }

    public void setGu(String Gu) {
        this.Gu = Gu;
    }
    public String getGu() {
        return Gu;
    }

    public void setPlaneType(String PlaneType) {
        this.PlaneType = PlaneType;
    }
    public String getPlaneType() {
        return PlaneType;
    }

    public void setAirUrl(String AirUrl) {
        this.AirUrl = AirUrl;
    }
    public String getAirUrl() {
        return AirUrl;
    }

    public void setCangTime(String CangTime) {
        this.CangTime = CangTime;
    }
    public String getCangTime() {
        return CangTime;
    }

    public void setAirCo(String AirCo) {
        this.AirCo = AirCo;
    }
    public String getAirCo() {
        return AirCo;
    }

    public void setFlightNo(String FlightNo) {
        this.FlightNo = FlightNo;
    }
    public String getFlightNo() {
        return FlightNo;
    }
}
