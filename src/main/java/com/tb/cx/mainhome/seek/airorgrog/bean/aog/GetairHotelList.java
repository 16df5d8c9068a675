/*
 * Describes one entry of an AOGItem's GetairHotelList: FromCitySan and ToCitySan, the city names,
 * GoTime, a CityMeg message with its Msgcount, and a Gettitle list. Every field is a plain String
 * or list that is set and read through its own accessor, with no checks.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.aog;

import java.util.List;

public class GetairHotelList {

    private String FromCitySan;
    public void setFromCitySan(String FromCitySan) {
        this.FromCitySan = FromCitySan;
    }
    public String getFromCitySan() {
        return FromCitySan;
    }

    private String ToCitySan;
    public void setToCitySan(String ToCitySan) {
        this.ToCitySan = ToCitySan;
    }
    public String getToCitySan() {
        return ToCitySan;
    }

    private String CityMeg;
    public void setCityMeg(String CityMeg) {
        this.CityMeg = CityMeg;
    }
    public String getCityMeg() {
        return CityMeg;
    }

    /**
     * Msgcount is text, so it must be parsed before it is compared with a number or a list size,
     * and it reads null until set.
     */
    private String Msgcount;
    public void setMsgcount(String Msgcount) {
        this.Msgcount = Msgcount;
    }
    public String getMsgcount() {
        return Msgcount;
    }

    private String GoTime;
    public void setGoTime(String GoTime) {
        this.GoTime = GoTime;
    }
    public String getGoTime() {
        return GoTime;
    }

    private String FromCityName;
    public void setFromCityName(String FromCityName) {
        this.FromCityName = FromCityName;
    }
    public String getFromCityName() {
        return FromCityName;
    }

    private String ToCityName;
    public void setToCityName(String ToCityName) {
        this.ToCityName = ToCityName;
    }
    public String getToCityName() {
        return ToCityName;
    }

    private List<Gettitle> Gettitle;
    public void setGettitle(List<Gettitle> Gettitle) {
        // Keeps the passed list reference rather than a copy, so the caller's later changes to the
        // list are visible here.
        this.Gettitle = Gettitle;
    }
    public List<Gettitle> getGettitle() {
        return Gettitle;
    }

}
