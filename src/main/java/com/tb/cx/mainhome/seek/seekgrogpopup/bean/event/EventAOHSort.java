package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

/**
 * Event posted by the package list sort popup: the 1-based sort number and its label.
 */
public class EventAOHSort {

    private String sort;
    private String text;

    public EventAOHSort(String sort, String text) {
        this.sort = sort;
        this.text = text;
    }

    public String getSort() {
        return sort;
    }

    public String getText() {
        return text;
    }
}
