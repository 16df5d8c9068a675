package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

/**
 * Event posted by the flight sort popup: the 1-based sort number, its label and the
 * kind of sort (1 time, 2 fare).
 */
public class EventAirTimeSort {

    private String sort;
    private String text;
    private int type;

    public EventAirTimeSort(String sort, String text, int type) {
        this.sort = sort;
        this.text = text;
        this.type = type;
    }

    public String getSort() {
        return sort;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
