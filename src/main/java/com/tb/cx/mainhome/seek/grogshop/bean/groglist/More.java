/*
 * Holds one list entry's values as plain fields with getters, and setters for most of them; no
 * method checks or converts anything, so unset strings and lists stay null and unset ints stay 0.
 * GrogAdapter reads the name, statlevel, price, BadName, grade, HotelStat, address and image
 * fields from it to fill a row.
 */
package com.tb.cx.mainhome.seek.grogshop.bean.groglist;

import java.util.List;

public class More {

    private String HoteName;
    private String HoteNameEnglish;
    private String Address;
    private String RoomType;
    private String BadName;
    private String Isfood;
    /**
     * The int fields BreakFirstNum, RoomTypeId, hotelPirce and HotelID read 0 when never set,
     * which cannot be told apart from a real 0.
     */
    private int BreakFirstNum;
    private String Paymenttype;
    /**
     * CheckTime and OutTime are kept as plain strings; no parsing or validation happens here.
     */
    private String CheckTime;
    private String OutTime;
    private String SaleRuleID;
    private int RoomTypeId;
    private String HotelStat;
    private String Activity;
    /**
     * GrogAdapter treats null or empty as no image and shows its local drawable instead of calling
     * Glide.
     */
    private String HoteImg;
    private String statlevel;
    /**
     * Whole number only; GrogAdapter shows it as text with no currency or decimal formatting, so
     * 399 shows as "399".
     */
    private int hotelPirce;
    private int HotelID;
    /**
     * May be null; nothing here swaps a missing list for an empty one, and the getter hands back
     * the stored list itself.
     */
    private List<String> imggg;
    private String grade;
    /**
     * The street address, the city and area ids, the renovation and build dates and the
     * coordinates, which GrogActivity hands on to the details screen.
     */
    private String AddressXian;
    private String CityID;
    private String AreaID;
    private String LastUpdated;
    private String BulitTime;
    /**
     * Coordinates are strings here, so any numeric use needs parsing by the reader.
     */
    private String HotelLatitude;
    private String HotelLongitude;

    /**
     * AddressXian through HotelLongitude have getters but no setters, so nothing in this class
     * assigns them and they stay null unless filled from outside it.
     */
    public String getAddressXian() {
        return AddressXian;
    }

    public String getCityID() {
        return CityID;
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getLastUpdated() {
        return LastUpdated;
    }

    public String getBulitTime() {
        return BulitTime;
    }

    public String getHotelLatitude() {
        return HotelLatitude;
    }

    public String getHotelLongitude() {
        return HotelLongitude;
    }

    public String getHotelStat() {
        return HotelStat;
    }

    /**
     * The parameter differs in case from the field, so the plain assignment targets the field
     * without needing this.
     */
    public void setHotelStat(String hotelStat) {
        HotelStat = hotelStat;
    }

    public void setHotelID(int HotelID) {
        this.HotelID = HotelID;
    }

    public int getHotelID() {
        return HotelID;
    }

    public void setHotelPirce(int hotelPirce) {
        this.hotelPirce = hotelPirce;
    }

    public int getHotelPirce() {
        return hotelPirce;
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

    public void setImggg(List<String> imggg) {
        this.imggg = imggg;
    }

    public List<String> getImggg() {
        return imggg;
    }
}
