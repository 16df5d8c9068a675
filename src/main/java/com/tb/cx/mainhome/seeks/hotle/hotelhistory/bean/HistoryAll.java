/*
 * Groups a list of Hotellistmodle entries with a week label and a datetime string; as a
 * HistoryBean subclass it can be stored wherever a HistoryBean is expected, such as a
 * HotelHistoryItem's bean slot.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean;

import java.util.List;

public class HistoryAll extends HistoryBean {
    private String Week;

    public void setHotellistmodle(List<Hotellistmodle> hotellistmodle) {
        Hotellistmodle = hotellistmodle;
    }

    private List<Hotellistmodle> Hotellistmodle;

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public List<Hotellistmodle> getHotellistmodle() {
        return Hotellistmodle;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    private String datetime;

    public String getDatetime() {
        return datetime;
    }
}
