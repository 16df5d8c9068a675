/*
 * Holds one price record as eight independent String properties, each read and written through its
 * own getter and setter with no validation or conversion; a property never set reads null.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.airgrogseek;

public class AOGRecord {
    /**
     * Fare, CheckPrice and Price are text here, while AOGItem keeps Fare and CheckPrice as double
     * and Price as int, so values moved between the two types must be parsed or formatted; for
     * example, Double.parseDouble("1280.5") gives 1280.5.
     */
    private String Fare;             //飞机票
    private String RoomType;         //房间类型
    private String CheckPrice;       //酒店
    private String FavProcetwo;      //酒店优惠
    private String Price;            //组合
    private String ComBoPrice;       //组合优惠
    private String YuanPrice;           //原酒店
    private String AirPicer;            //机票图

    public String getFare() {
        return Fare;
    }

    public void setFare(String fare) {
        // The lowercase parameter does not hide the capitalised field, so no this. is needed here.
        Fare = fare;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    public String getCheckPrice() {
        return CheckPrice;
    }

    public void setCheckPrice(String checkPrice) {
        CheckPrice = checkPrice;
    }

    public String getFavProcetwo() {
        return FavProcetwo;
    }

    public void setFavProcetwo(String favProcetwo) {
        FavProcetwo = favProcetwo;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getComBoPrice() {
        return ComBoPrice;
    }

    public void setComBoPrice(String comBoPrice) {
        ComBoPrice = comBoPrice;
    }

    public String getYuanPrice() {
        return YuanPrice;
    }

    public void setYuanPrice(String yuanPrice) {
        YuanPrice = yuanPrice;
    }

    public String getAirPicer() {
        return AirPicer;
    }

    public void setAirPicer(String airPicer) {
        AirPicer = airPicer;
    }
}
