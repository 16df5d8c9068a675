/*
 * Carries the same five strings as EventAOHAir plus an int type, all set at once by the
 * constructor and changeable one by one through setters. No value is checked, so null strings and
 * any int are accepted. Because the five leading parameters are all Strings, their order at a call
 * site is the only thing that puts each value into the right field.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

public class EventAirSort {
    private String airTime;//出发时间
    private String airHansi;//航司
    private String airCangwei;//舱位
    private String airGo;//机场
    private String airTo;//到达机场
    /**
     * Plain int with no range check; this class gives it no meaning of its own.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EventAirSort(String airTime, String airHansi, String airCangwei, String airGo, String airTo,int type) {
        this.airTime = airTime;
        this.airHansi = airHansi;
        this.airCangwei = airCangwei;
        this.airGo = airGo;
        this.airTo = airTo;
        this.type = type;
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
