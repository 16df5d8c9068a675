/*
 * Carries one message string, given in the constructor and replaceable through setMSG; MSG is
 * package-visible rather than private.
 */
package com.tb.cx.mainshopping.info.event;

public class ShopEvent {


    String MSG;

    public ShopEvent(String msg) {
        this.MSG = msg;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
