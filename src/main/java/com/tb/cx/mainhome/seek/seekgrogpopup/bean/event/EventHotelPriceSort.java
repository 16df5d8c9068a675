package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

/**
 * Event posted by the hotel sort popup: the 1-based sort number and its label.
 */
public class EventHotelPriceSort {

    private String sort;
    private String text;

    public EventHotelPriceSort(String sort, String text) {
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
