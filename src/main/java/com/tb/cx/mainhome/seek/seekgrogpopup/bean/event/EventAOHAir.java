/*
 * Bundles five strings into one object. The constructor sets all five in parameter order, and the
 * setters change them one at a time. Nothing is checked, so null or empty strings pass through
 * unchanged. Every parameter is a String, so swapping two arguments at a call site still compiles
 * and quietly stores values in the wrong fields.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

public class EventAOHAir {
    private String airTime;//出发时间
    private String airHansi;//航司
    private String airCangwei;//舱位
    private String airGo;//机场
    private String airTo;//到达机场

    public EventAOHAir(String airTime, String airHansi, String airCangwei, String airGo, String airTo) {
        this.airTime = airTime;
        this.airHansi = airHansi;
        this.airCangwei = airCangwei;
        this.airGo = airGo;
        this.airTo = airTo;
    }

    public String getAirTime() {
        return airTime;
    }

    public void setAirTime(String airTime) {
        this.airTime = airTime;
    }

    public String getAirHansi() {
        return airHansi;
    }

    public void setAirHansi(String airHansi) {
        this.airHansi = airHansi;
    }

    public String getAirCangwei() {
        return airCangwei;
    }

    public void setAirCangwei(String airCangwei) {
        this.airCangwei = airCangwei;
    }

    public String getAirGo() {
        return airGo;
    }

    public void setAirGo(String airGo) {
        this.airGo = airGo;
    }

    public String getAirTo() {
        return airTo;
    }

    public void setAirTo(String airTo) {
        this.airTo = airTo;
    }
}
