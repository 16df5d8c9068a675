/*
 * A row in a sectioned calendar list, either a month header or a wrapped Daydata. The header
 * constructor passes its text to the base class, but CalendarSAdapter shows getHdate, so hdate
 * must be set as well for a header to show text.
 */
package com.tb.cx.tool.mymenologys.calendars.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class Moondata extends SectionEntity<Daydata> {

    private String hdate;
    private String guolubiaoshi;
    private List<Daydata> daydata;

    public Moondata(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Wraps a day as a non-header row; the adapter reads it back through the inherited field t.
     */
    public Moondata(Daydata daydata) {
        super(daydata);
    }

    public void setGuolubiaoshi(String guolubiaoshi) {
        this.guolubiaoshi = guolubiaoshi;
    }

    public String getGuolubiaoshi() {
        return guolubiaoshi;
    }

    public void setHdate(String hdate) {
        this.hdate = hdate;
    }

    public String getHdate() {
        return hdate;
    }

    public void setDaydata(List<Daydata> daydata) {
        this.daydata = daydata;
    }

    public List<Daydata> getDaydata() {
        return daydata;
    }

}
