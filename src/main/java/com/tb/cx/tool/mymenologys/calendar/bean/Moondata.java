/*
 * One entry of a sectioned list, as BaseRecyclerViewAdapterHelper's SectionEntity models it:
 * either a header carrying text, or an item wrapping a Daydata in t. It also keeps two strings and
 * a list of Daydata, each set and read without checks.
 */
package com.tb.cx.tool.mymenologys.calendar.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class Moondata extends SectionEntity<Daydata> {
    private String hdate;
    private String guolubiaoshi;
    private List<Daydata> daydata;

    /**
     * Builds a header entry; isHeader is true and t is left empty.
     */
    public Moondata(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds an item entry with isHeader false and the given Daydata stored as t.
     */
    public Moondata(Daydata daydata) {
        super(daydata);
    }




    public void setGuolubiaoshi(String name){
        guolubiaoshi=name;
    }

    public String getGuolubiaoshi() {
        return guolubiaoshi;
    }

    public void setHdate(String name){
        hdate=name;
    }

    public String getHdate() {
        return hdate;
    }

    public void setDaydata(List<Daydata> daydataList){
        daydata=daydataList;
    }

    public List<Daydata> getDaydata() {
        return daydata;
    }
}
