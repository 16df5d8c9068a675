/*
 * Holds a set of hotel, room-type and rate-plan values as Strings, plus one list of Facilitiesimg
 * objects, each behind a plain getter and setter. There is only the default constructor, so every
 * field starts null. No method parses, checks or links values, so IDs, counts and dates are
 * returned exactly as last set.
 */
package com.tb.cx.tool.json;

import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Facilitiesimg;

import java.util.List;

public class GsogJson {

    private String UnsubscribeRule;

    public String getUnsubscribeRule() {
        return UnsubscribeRule;
    }

    public void setUnsubscribeRule(String unsubscribeRule) {
        UnsubscribeRule = unsubscribeRule;
    }

    /**
     * CityID and AreaID are independent strings, and nothing checks that they agree with each
     * other or with HotelID.
     */
    private String CityID;

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    private String AreaID;

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    private String RatePlanCategory;

    public String getRatePlanCategory() {
        return RatePlanCategory;
    }

    public void setRatePlanCategory(String ratePlanCategory) {
        RatePlanCategory = ratePlanCategory;
    }

    private String Person;

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }


    private String jiudianmiaoshu;

    public String getJiudianmiaoshu() {
        return jiudianmiaoshu;
    }

    public void setJiudianmiaoshu(String jiudianmiaoshu) {
        this.jiudianmiaoshu = jiudianmiaoshu;
    }

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * adding or removing elements through either side changes what this object holds. A null list
     * is stored as given.
     */
    private List<Facilitiesimg> facilitiesimg;

    public List<Facilitiesimg> getFacilitiesimg() {
        return facilitiesimg;
    }

    public void setFacilitiesimg(List<Facilitiesimg> facilitiesimg) {
        this.facilitiesimg = facilitiesimg;
    }

    /**
     * HoteImg and Url are plain strings, and nothing here checks their form.
     */
    private String HoteImg;

    public String getHoteImg() {
        return HoteImg;
    }

    public void setHoteImg(String hoteImg) {
        HoteImg = hoteImg;
    }

    private String BedCode;

    public String getBedCode() {
        return BedCode;
    }

    public void setBedCode(String bedCode) {
        BedCode = bedCode;
    }

    /**
     * Hoteldiacount is text with no numeric check, so readers must parse it before doing any
     * arithmetic.
     */
    private String Hoteldiacount;

    public String getHoteldiacount() {
        return Hoteldiacount;
    }

    public void setHoteldiacount(String hoteldiacount) {
        Hoteldiacount = hoteldiacount;
    }

    /**
     * MaxRoomNum, like Person and BreakFirstNum, is a String, so a reader must parse it before
     * using it as a number. A blank or non-numeric value is stored without complaint.
     */
    private String MaxRoomNum;

    public String getMaxRoomNum() {
        return MaxRoomNum;
    }

    public void setMaxRoomNum(String maxRoomNum) {
        MaxRoomNum = maxRoomNum;
    }

    private String HotelID;

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    private String HotelName;

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    private String EnglishHotelName;

    public String getEnglishHotelName() {
        return EnglishHotelName;
    }

    public void setEnglishHotelName(String englishHotelName) {
        EnglishHotelName = englishHotelName;
    }

    /**
     * Start is text, and no range or numeric check is applied when it is set.
     */
    private String Start;

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        Start = start;
    }

    private String Specialities;

    public String getSpecialities() {
        return Specialities;
    }

    public void setSpecialities(String specialities) {
        Specialities = specialities;
    }

    private String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    private String Productname;

    public String getProductname() {
        return Productname;
    }

    public void setProductname(String productname) {
        Productname = productname;
    }

    private String RoomTypeName;

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }

    /**
     * IsFood is a String rather than a boolean, so its true/false convention is whatever callers
     * compare it against. It is not tied to BreakFirstNum.
     */
    private String IsFood;

    public String getIsFood() {
        return IsFood;
    }

    public void setIsFood(String isFood) {
        IsFood = isFood;
    }

    private String BreakFirstNum;

    public String getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setBreakFirstNum(String breakFirstNum) {
        BreakFirstNum = breakFirstNum;
    }

    private String Paymenttype;

    public String getPaymenttype() {
        return Paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        Paymenttype = paymenttype;
    }

    /**
     * CheckIn and CheckOut are separate strings with no date parsing, so nothing ensures that
     * CheckOut falls after CheckIn.
     */
    private String CheckIn;

    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    private String CheckOut;

    public String getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * RoomTypeId and PlanId are independent of RoomTypeName, Productname and RatePlanCategory, so
     * setting an ID never updates the matching name or category.
     */
    private String RoomTypeId;

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        RoomTypeId = roomTypeId;
    }

    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }


}
