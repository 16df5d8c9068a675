/*
 * Mutable holder of four strings (type, dabiaoti, strID and xiaobiaoti), each null until its
 * setter runs; PopupTitle wraps one as the content of a non-header section row.
 */
package com.tb.cx.mainshopping.reservation.bean;

public class PopupItem {

    /**
     * No field is checked or copied, so each getter returns exactly what was last set.
     */
    private String dabiaoti;
    private String strID;
    private String xiaobiaoti;
    private String type;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDabiaoti() {
        return dabiaoti;
    }

    public void setDabiaoti(String dabiaoti) {
        this.dabiaoti = dabiaoti;
    }

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getXiaobiaoti() {
        return xiaobiaoti;
    }

    public void setXiaobiaoti(String xiaobiaoti) {
        this.xiaobiaoti = xiaobiaoti;
    }
}
