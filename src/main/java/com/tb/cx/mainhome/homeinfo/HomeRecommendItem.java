/*
 * Data holder for one recommended package shown by HomeRecommendAdapter, carrying the same
 * seventeen text fields as PlaneHotelList plus a list item type and span size. getItemType returns
 * the type fixed by the only constructor. The adapter uses that type both to pick the layout
 * registered for DA or XIAO and to choose the branch in convert. Of the text fields, the adapter
 * reads Img, PackageName, MergeCity and TotalPrice; the rest are only stored and returned here.
 */
package com.tb.cx.mainhome.homeinfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeRecommendItem implements MultiItemEntity {

    /**
     * Type value for rows bound to item_home_recommend_one; DA_SIZE is the span value paired with
     * it.
     */
    public static final int DA = 0;
    public static final int DA_SIZE = 2;//占两个格子
    /**
     * Type value for rows bound to item_home_recommend_two, paired with XIAO_SIZE.
     */
    public static final int XIAO = 1;
    public static final int XIAO_SIZE = 1;//占1个格子
    /**
     * ArriveCity : 长沙
     * Time : ※有效入住:11月20日 - 12月20日。
     * TotalPrice : 299
     * Gu : 有效期内可预订12月20日前出行。
     * StartCity : 北京
     * MergeCity : 北京—长沙
     */

    private String CheckTime;//入住时间
    private String OutTime;//出住时间
    private String Gu;//订购须知
    private String WeekDay;//1-周日，2-周一，3-周二，依次类推。- 可适用天数
    private String PhType;
    /**
     * May be null; HomeRecommendAdapter then shows the placeholder drawable instead of loading.
     */
    private String Img;//图片
    private String HoteMessage;//酒店信息
    private String StartCity;//出发城市
    private String ArriveCity;//到达城市
    /**
     * Text, not a number: the adapter prefixes it with an empty string, so a null price shows as
     * "null".
     */
    private String TotalPrice;//总价
    private String Time;//使用时间
    private String GoCityID;//出发城市id
    private String ToCityID;//目的城市id
    private String CheckTimeWeek;//入住周
    private String OutTimeWeek;//离开周
    private String PackageName;//套餐名称
    private String MergeCity;//合并城市
    /**
     * Returned by getItemType and fixed at construction, as no setter exists.
     */
    private int itemType;
    /**
     * Stored by the constructor alongside the type, such as 2 for DA_SIZE or 1 for XIAO_SIZE.
     */
    private int spanSize;

    /**
     * The only constructor, so every instance gets a type and span before any text field is set,
     * for example new HomeRecommendItem(DA, DA_SIZE).
     */
    public HomeRecommendItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public String getGoCityID() {
        return GoCityID;
    }

    public void setGoCityID(String goCityID) {
        GoCityID = goCityID;
    }

    public String getToCityID() {
        return ToCityID;
    }

    public void setToCityID(String toCityID) {
        ToCityID = toCityID;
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




    public String getMergeCity() {
        return MergeCity;
    }

    public void setMergeCity(String mergeCity) {
        MergeCity = mergeCity;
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

    @Override
    public int getItemType() {
        return itemType;
    }
}
