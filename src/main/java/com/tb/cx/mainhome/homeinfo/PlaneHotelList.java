/*
 * Plain data holder for one package entry, held in HomeItem's PlaneHotelList list. Its seventeen
 * text fields match HomeRecommendItem's one for one, so an entry can be copied into a
 * HomeRecommendItem for HomeRecommendAdapter, with the list type and span supplied at that point.
 * Every field but ToCityID has a getter and a setter; ToCityID has only a getter.
 */
package com.tb.cx.mainhome.homeinfo;

public class PlaneHotelList {

    /**
     * PackageName : 【周末出游】一价多线！包含一程往返含税机票+双人酒店房+车票
     * HoteMessage :
     * StartCity : 北京
     * ArriveCity : 长沙
     * MergeCity : 北京—长沙
     * TotalPrice : 299
     * Time : ※有效入住:11月20日 - 12月20日。
     * CheckTime : 入住当天需交000000元现场结算早餐、其他可选消费及托运行李费，不含房费。
     * OutTime :
     * Gu : 有效期内可预订12月20日前出行。
     * WeekDay : 1,2,3,4,5,6,7
     * PhType : 1
     */

    private String GoCityID;//出发城市ID
    /**
     * No setter exists for this field, so an instance filled only through setters returns null
     * from getToCityID; HomeRecommendItem does have setToCityID.
     */
    private String ToCityID;//目的城市ID

    private String CheckTimeWeek;//入住周
    private String OutTimeWeek;//离开周
    private String PackageName;//套餐名称
    /**
     * Image address; HomeRecommendAdapter checks the matching Img field of HomeRecommendItem for
     * null and falls back to a placeholder.
     */
    private String Img;//图片
    private String HoteMessage;//酒店信息
    private String StartCity;//出发城市
    private String ArriveCity;//到达城市
    /**
     * Holds the joined city pair as one ready-made string; nothing here builds it from StartCity
     * and ArriveCity, so the three can disagree.
     */
    private String MergeCity;//两个城市相连
    /**
     * Text rather than a number; HomeRecommendAdapter prints the matching field as is, so these
     * classes do no arithmetic on it.
     */
    private String TotalPrice;//总价
    private String Time;//使用时间
    private String CheckTime;//入住时间
    private String OutTime;//出住时间
    private String Gu;//订购须知
    /**
     * Stored as one string; it is not split or checked here.
     */
    private String WeekDay;//1-周日，2-周一，3-周二，依次类推。- 可适用天数
    private String PhType;

    public String getGoCityID() {
        return GoCityID;
    }

    public void setGoCityID(String goCityID) {
        GoCityID = goCityID;
    }

    public String getToCityID() {
        return ToCityID;
    }


    public String getCheckTimeWeek() {
        return CheckTimeWeek;
    }

    public void setCheckTimeWeek(String checkTimeWeek) {
        CheckTimeWeek = checkTimeWeek;
    }

    public String getOutTimeWeek() {
        return OutTimeWeek;
    }

    public void setOutTimeWeek(String outTimeWeek) {
        OutTimeWeek = outTimeWeek;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }
    public String getPackageName() {
        return PackageName;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }
    public String getImg() {
        return Img;
    }

    public void setHoteMessage(String HoteMessage) {
        this.HoteMessage = HoteMessage;
    }
    public String getHoteMessage() {
        return HoteMessage;
    }

    public void setStartCity(String StartCity) {
        this.StartCity = StartCity;
    }
    public String getStartCity() {
        return StartCity;
    }

    public void setArriveCity(String ArriveCity) {
        this.ArriveCity = ArriveCity;
    }
    public String getArriveCity() {
        return ArriveCity;
    }

    public void setMergeCity(String MergeCity) {
        this.MergeCity = MergeCity;
    }
    public String getMergeCity() {
        return MergeCity;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }
    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
    public String getTime() {
        return Time;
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

    public void setGu(String Gu) {
        this.Gu = Gu;
    }
    public String getGu() {
        return Gu;
    }

    public void setWeekDay(String WeekDay) {
        this.WeekDay = WeekDay;
    }
    public String getWeekDay() {
        return WeekDay;
    }

    public void setPhType(String PhType) {
        this.PhType = PhType;
    }
    public String getPhType() {
        return PhType;
    }
}
