/*
 * Holds one hotel room booking choice as plain String fields: hotel identity, address and rating,
 * room type, breakfast, payment type, check-in and check-out, several prices and a set of IDs.
 * Values pass through getter/setter pairs with no checks or conversion, except for three public
 * fields used directly. Nothing is derived, so dates, prices and counts stay as text for the
 * reader to parse.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean;

/**
 * The class implements neither Serializable nor Parcelable, unlike GrogDetailsItem, so it cannot
 * go into an Intent extra as it stands.
 */
public class GrogDetailsEvent {
    //酒店ID
    private String HotelID;
    //酒店名称
    private String HotelName;
    //酒店英文名称
    private String EnglishHotelName;
    //酒店星级
    private String Start;
    //酒店设施
    private String Specialities;
    //图片
    private String Url;
    //酒店地址
    private String Address;
    private String Productname;
    //房型名称
    private String RoomTypeName;
    //房型Id
    private String RoomTypeId;
    //评分
    public String Score;
    //是否有早餐
    private String IsFood;
    //早餐数量
    private String BreakFirstNum;
    /**
     * These IDs, like every field here, are Strings. Compare them with equals rather than ==, and
     * expect null when a setter was never called.
     */
    private String HotelRoleId;
    private String AirRoleId;
    private String CityID;
    //支付方式
    private String Paymenttype;
    //入住时间
    private String CheckIn;
    //离店时间
    private String CheckOut;
    //套餐Id
    private String ProductId;
    private String Person;
    private String PlanId;
    //酒店最低价
    private String Hotelprice;
    //推荐最低价
    private String preferprice;
    //房间价格
    private String roomprice;
    //商家最低价
    private String pirce;
    //原价结算金额
    private String ComBoPrice;
    //原商家地价
    private String yuanPirce;
    private String PlyID;
    /**
     * Score, HotelStarName and Comment are public with no accessors, so code reads and writes them
     * directly; all other fields go through their getter and setter.
     */
    public String HotelStarName;
    public String Comment;
    /**
     * Getters return the stored reference unchanged, so an unset field yields null rather than an
     * empty string.
     */
    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getEnglishHotelName() {
        return EnglishHotelName;
    }

    public void setEnglishHotelName(String englishHotelName) {
        EnglishHotelName = englishHotelName;
    }

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        Start = start;
    }

    public String getSpecialities() {
        return Specialities;
    }

    public void setSpecialities(String specialities) {
        Specialities = specialities;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getProductname() {
        return Productname;
    }

    public void setProductname(String productname) {
        Productname = productname;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }

    /**
     * IsFood and BreakFirstNum are independent strings, and nothing checks the count against
     * IsFood.
     */
    public String getIsFood() {
        return IsFood;
    }

    public void setIsFood(String isFood) {
        IsFood = isFood;
    }

    public String getBreakFirstNum() {
        return BreakFirstNum;
    }

    public void setBreakFirstNum(String breakFirstNum) {
        BreakFirstNum = breakFirstNum;
    }

    public String getPaymenttype() {
        return Paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        Paymenttype = paymenttype;
    }

    /**
     * Check-in and check-out are kept as given; nothing enforces that check-out follows check-in
     * or that either is a valid date.
     */
    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    /**
     * Url is stored as text, and turning it into a Uri or loading it is left to the caller.
     */
    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        RoomTypeId = roomTypeId;
    }

    /**
     * The price fields are separate strings with no link between them, so nothing keeps the
     * hotel's lowest price at or below the room price. Parse them before any arithmetic.
     */
    public String getHotelprice() {
        return Hotelprice;
    }

    public void setHotelprice(String hotelprice) {
        Hotelprice = hotelprice;
    }

    public String getPreferprice() {
        return preferprice;
    }

    public void setPreferprice(String preferprice) {
        this.preferprice = preferprice;
    }

    public String getRoomprice() {
        return roomprice;
    }

    public void setRoomprice(String roomprice) {
        this.roomprice = roomprice;
    }

    public String getPirce() {
        return pirce;
    }

    public void setPirce(String pirce) {
        this.pirce = pirce;
    }

    public String getComBoPrice() {
        return ComBoPrice;
    }

    public void setComBoPrice(String comBoPrice) {
        ComBoPrice = comBoPrice;
    }

    public String getYuanPirce() {
        return yuanPirce;
    }

    public void setYuanPirce(String yuanPirce) {
        this.yuanPirce = yuanPirce;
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

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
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



    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }
}
