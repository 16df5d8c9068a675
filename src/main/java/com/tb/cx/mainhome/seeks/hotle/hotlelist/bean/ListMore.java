/*
 * Serializable record for one hotel in a result list, holding names, address parts, ids, price,
 * rating text, room and breakfast details, times, coordinates, images and a click flag, each
 * behind a plain getter and setter. HotelListAdapter reads the name, statlevel, price, IsPriceF,
 * BadName, grade, HotelStat, Address, HoteImg and the click flag to fill a row. Serializing an
 * instance also serializes the imggg list and its Facilitiesimg elements, so those must be
 * serializable as well.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.bean;

import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Facilitiesimg;

import java.io.Serializable;
import java.util.List;

public class ListMore implements Serializable {
    private String city;                        //城市名
    private String AddressXian;                 //城市区县
    private String CityID;                      //酒店城市编号
    private String AreaID;                      //酒店区域编号
    private String Activity;                    //活动信息
    private String statlevel;                   //省市
    /**
     * The adapter shows grade in the view named item_hotel_discount, not in a grade view.
     */
    private String grade;                       //价格级别
    private String HoteName;                    //名称
    private String HoteNameEnglish;             //英文名称
    private String Address;                     //地址
    private String RoomType;                    //套房房间
    private String BadName;                     //概况
    private String Isfood;                      //是否含早
    /**
     * Reads 0 until a value is set.
     */
    private int BreakFirstNum;                  //早餐
    private String Paymenttype;                 //支付类型
    /**
     * Check-in and check-out times are plain strings, and no format is enforced here.
     */
    private String CheckTime;                   //入住时间
    private String OutTime;                     //离店时间
    private String SaleRuleID;
    /**
     * Reads 0 until a value is set.
     */
    private int RoomTypeId;                     //对应房间型id
    /**
     * A null or empty value makes the adapter show its placeholder drawable; any other value is
     * parsed as a Uri and loaded with Glide.
     */
    private String HoteImg;                     //图片地址
    private String LastUpdated;                 //价格信息跟新
    private String BulitTime;                   //创建时间
    /**
     * Both coordinates are kept as strings, so they must be parsed to numbers before any distance
     * or map arithmetic.
     */
    private String HotelLatitude;               //地理位置   纬度
    private String HotelLongitude;              //地理位置   经度
    /**
     * The adapter places this text in the view named item_hotel_xingji.
     */
    private String HotelStat;                   //星级
    private String HotelID;                     //酒店id
    /**
     * The adapter compares this with equals("0"), so only that exact string means no price; "0.00"
     * or " 0" is displayed as a real price.
     */
    private String hotelPirce;                  //酒店价格
    /**
     * Shown by the adapter only when hotelPirce is exactly "0".
     */
    private String IsPriceF;                    //未搜索到价格显示
    /**
     * False by default; the adapter paints the row with C6 when true and C7 when false.
     */
    private boolean isClick;

    private List<Facilitiesimg> imggg;          //搜索到的图片


    public String getIsPriceF() {
        return IsPriceF;
    }

    public void setIsPriceF(String isPriceF) {
        IsPriceF = isPriceF;
    }

    /**
     * The names isClick and setClick follow the JavaBean boolean pattern, so bean tools see a
     * property called click.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddressXian() {
        return AddressXian;
    }

    public void setAddressXian(String addressXian) {
        AddressXian = addressXian;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getLastUpdated() {
        return LastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        LastUpdated = lastUpdated;
    }

    public String getBulitTime() {
        return BulitTime;
    }

    public void setBulitTime(String bulitTime) {
        BulitTime = bulitTime;
    }

    public String getHotelLatitude() {
        return HotelLatitude;
    }

    public void setHotelLatitude(String hotelLatitude) {
        HotelLatitude = hotelLatitude;
    }

    public String getHotelLongitude() {
        return HotelLongitude;
    }

    public void setHotelLongitude(String hotelLongitude) {
        HotelLongitude = hotelLongitude;
    }

    public String getHotelStat() {
        return HotelStat;
    }

    public void setHotelStat(String hotelStat) {
        HotelStat = hotelStat;
    }

    public void setHotelID(String HotelID) {
        this.HotelID = HotelID;
    }

    public String getHotelID() {
        return HotelID;
    }

    public String getHotelPirce() {
        return hotelPirce;
    }

    public void setHotelPirce(String hotelPirce) {
        this.hotelPirce = hotelPirce;
    }

    public void setActivity(String Activity) {
        this.Activity = Activity;
    }

    public String getActivity() {
        return Activity;
    }

    public void setStatlevel(String statlevel) {
        this.statlevel = statlevel;
    }

    public String getStatlevel() {
        return statlevel;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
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

    public void setHoteNameEnglish(String HoteNameEnglish) {
        this.HoteNameEnglish = HoteNameEnglish;
    }

    public String getHoteNameEnglish() {
        return HoteNameEnglish;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddress() {
        return Address;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setBadName(String BadName) {
        this.BadName = BadName;
    }

    public String getBadName() {
        return BadName;
    }

    public void setIsfood(String Isfood) {
        this.Isfood = Isfood;
    }

    public String getIsfood() {
        return Isfood;
    }

    public void setBreakFirstNum(int BreakFirstNum) {
        this.BreakFirstNum = BreakFirstNum;
    }

    public int getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setPaymenttype(String Paymenttype) {
        this.Paymenttype = Paymenttype;
    }

    public String getPaymenttype() {
        return Paymenttype;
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

    public void setSaleRuleID(String SaleRuleID) {
        this.SaleRuleID = SaleRuleID;
    }

    public String getSaleRuleID() {
        return SaleRuleID;
    }

    public void setRoomTypeId(int RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }

    public int getRoomTypeId() {
        return RoomTypeId;
    }

    public List<Facilitiesimg> getImggg() {
        return imggg;
    }

    /**
     * The passed list itself is stored, not a copy, so later changes the caller makes to it show
     * up here.
     */
    public void setImggg(List<Facilitiesimg> imggg) {
        this.imggg = imggg;
    }
}
