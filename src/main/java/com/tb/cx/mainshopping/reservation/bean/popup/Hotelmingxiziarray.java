/*
 * Nine-string row matching Airmingxiziarray field for field; type, dabiaoti, strID and xiaobiaoti
 * also appear on PopupItem, and rows of this type are held in a HotelArray list. Setters and
 * getters pass values straight through with no checks, so every field is null until set and
 * numeric content stays text.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

/**
 * Inherits from ReservationsBean only for its type, so it can be stored in the bean field of a
 * ReservationsItems row.
 */
public class Hotelmingxiziarray extends ReservationsBean{

    private String type;
    private String dabiaoti;
    private String strID;
    private String xiaobiaoti;
    /**
     * Pairs with xiaobiaoti, as jijianxiaobiaotivalue pairs with jijianxiaobiaoti and
     * renyouxiaobiaotivalue with renyouxiaobiaoti; setting a label leaves its value untouched, so
     * both halves need setting.
     */
    private String xiaobiaotivalue;
    private String jijianxiaobiaoti;
    private String jijianxiaobiaotivalue;
    private String renyouxiaobiaoti;
    private String renyouxiaobiaotivalue;

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }
    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }
    public String getStrID() {
        return strID;
    }

    public void setXiaobiaoti(String xiaobiaoti) {
        this.xiaobiaoti = xiaobiaoti;
    }
    public String getXiaobiaoti() {
        return xiaobiaoti;
    }

    public void setXiaobiaotivalue(String xiaobiaotivalue) {
        this.xiaobiaotivalue = xiaobiaotivalue;
    }
    public String getXiaobiaotivalue() {
        return xiaobiaotivalue;
    }

    public void setJijianxiaobiaoti(String jijianxiaobiaoti) {
        this.jijianxiaobiaoti = jijianxiaobiaoti;
    }
    public String getJijianxiaobiaoti() {
        return jijianxiaobiaoti;
    }

    public void setJijianxiaobiaotivalue(String jijianxiaobiaotivalue) {
        this.jijianxiaobiaotivalue = jijianxiaobiaotivalue;
    }
    public String getJijianxiaobiaotivalue() {
        return jijianxiaobiaotivalue;
    }

    public void setRenyouxiaobiaoti(String renyouxiaobiaoti) {
        this.renyouxiaobiaoti = renyouxiaobiaoti;
    }
    public String getRenyouxiaobiaoti() {
        return renyouxiaobiaoti;
    }

    public void setRenyouxiaobiaotivalue(String renyouxiaobiaotivalue) {
        this.renyouxiaobiaotivalue = renyouxiaobiaotivalue;
    }

    public String getRenyouxiaobiaotivalue() {
        return renyouxiaobiaotivalue;
    }
}
