/*
 * Carries one message string, set by the constructor and replaceable through setMSG.
 */
package com.tb.cx.mainmine.register.info;

public class UserName {

    String MSG;

    public UserName(String MSG) {
        this.MSG = MSG;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
