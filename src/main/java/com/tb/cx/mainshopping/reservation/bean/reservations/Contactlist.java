/*
 * Holds one contact entry as two strings with plain accessors; neither value is checked, so any
 * phone text, empty or null, is kept as given.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

/**
 *  联系人
 */

public class Contactlist {
    //联系人标题
    private String lianxirenbiaoti;
    //联系人tel
    private String lianxirentel;

    public void setLianxirentel(String lianxirentel){
        this.lianxirentel = lianxirentel;
    }
    public String getLianxirentel(){
        return this.lianxirentel;
    }

    public void setLianxirenbiaoti(String lianxirenbiaoti){
        this.lianxirenbiaoti = lianxirenbiaoti;
    }
    public String getLianxirenbiaoti(){
        return this.lianxirenbiaoti;
    }
}
