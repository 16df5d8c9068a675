/*
 * One name/value pair, youhui and youhuivalue, kept as text and null until set; Feiyongmingxiarray
 * holds it beside the air and hotel groups.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

public class PreferentialArray extends ReservationsBean {

    private String youhui;
    private String youhuivalue;
    public void setYouhui(String youhui) {
        this.youhui = youhui;
    }
    public String getYouhui() {
        return youhui;
    }
    public void setYouhuivalue(String youhuivalue) {
        this.youhuivalue = youhuivalue;
    }
    public String getYouhuivalue() {
        return youhuivalue;
    }
}
