/*
 * Holds the totals for one booking step as Strings, namely the combined Price, AirYanjia and
 * HotelYanjia, plus idone. Nothing checks that Price matches the other two, and any arithmetic
 * needs parsing first.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.aog;

public class AOGyuding {
    private String Price;       //综合总价
    private String AirYanjia;   //机票总价
    private String HotelYanjia; //酒店总价
    private String idone;       //多机票预定的第几个

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAirYanjia() {
        return AirYanjia;
    }

    public void setAirYanjia(String airYanjia) {
        AirYanjia = airYanjia;
    }

    public String getHotelYanjia() {
        return HotelYanjia;
    }

    public void setHotelYanjia(String hotelYanjia) {
        HotelYanjia = hotelYanjia;
    }

    public void setIdone(String idone) {
        this.idone = idone;
    }

    public String getIdone() {
        return idone;
    }
}
