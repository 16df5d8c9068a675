/*
 * Plain data holder for one flight fare entry, held in HomeItem's PlaneAirli list. It has the same
 * field names as HomeCityItem except Seat, but types several of them differently. Each field is
 * private with a plain getter and setter, and nothing is computed or checked.
 */
package com.tb.cx.mainhome.homeinfo;

public class PlaneAirli {


    /**
     * FromCityID : 27	出发城市id
     * ToCityId : 1		到达城市id
     * FromCityName : 北京		去程开始城市
     * ToCityName : 广州			去程结束城市
     * Fare : 552			去程价格
     * SeatLevel : 经济舱		舱级
     * AdaptDate : 2018-03-01		适用日期
     * AdaptWeek : 1,2,4,5,6,7		适用周
     * SeatFare : 0
     * Gan : 主动赠送,免4免2
     * ZeCan : 国内不含餐
     * Gu : 不可改签
     * PlaneType : 空客320/319(中)
     * CangTime : 1713
     * AirCo : 川航
     * FlightNo : CN6079
     */

    private String FromCityID;//出发城市id
    /**
     * Spelled with Id, unlike FromCityID; the accessors keep that spelling.
     */
    private String ToCityId;//到达城市id
    private String FromCityName;//去程开始城市
    private String ToCityName;//			去程结束城市
    /**
     * A double here but a String in HomeCityItem. A fare of 552 is held as 552.0, and copying an
     * entry into a HomeCityItem needs a conversion to text.
     */
    private double Fare;//			去程价格
    private String SeatLevel;//		舱级
    private String AdaptDate;//		适用日期
    /**
     * One string for the whole day list; it is not split here.
     */
    private String AdaptWeek;//		适用周
    /**
     * An int, so only whole values fit, while HomeCityItem holds Discount as a double; an unset
     * value reads as 0.
     */
    private int Discount;
    /**
     * Text here but a double in HomeCityItem, so the two fields cannot be assigned to each other
     * directly.
     */
    private String SeatFare;//			0
    private String Gan;//			主动赠送,免4免2
    private String ZeCan;//			国内不含餐
    private String Gu;//			不可改签
    private String PlaneType;//			空客320/319(中)
    /**
     * Image address field, matching HomeCityItem's AirUrl, which is the one HomeCityAdapter loads
     * through Glide.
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

    /**
     * Takes a double; callers holding the text form from HomeCityItem must parse it first, and
     * Double.parseDouble throws on non-numeric text.
     */
    public void setFare(double Fare) {
        this.Fare = Fare;
    }
    public double getFare() {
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

    public void setDiscount(int Discount) {
        this.Discount = Discount;
    }
    public int getDiscount() {
        return Discount;
    }

    public void setSeatFare(String SeatFare) {
        this.SeatFare = SeatFare;
    }
    public String getSeatFare() {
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
