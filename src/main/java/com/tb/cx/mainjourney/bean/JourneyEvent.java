/*
 * Wraps one string, MSG, set by the constructor and replaceable through setMSG; null is kept as
 * is.
 */
package com.tb.cx.mainjourney.bean;

public class JourneyEvent {
    String MSG;

    public JourneyEvent(String MSG) {
        this.MSG = MSG;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
