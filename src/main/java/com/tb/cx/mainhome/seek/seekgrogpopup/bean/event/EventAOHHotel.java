package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

/**
 * Event posted by the package search price/star popups: the price and star
 * selections and the label text built from them.
 */
public class EventAOHHotel {

    private String prcie;
    private String star;
    private String describe;

    public EventAOHHotel(String prcie, String star, String describe) {
        this.prcie = prcie;
        this.star = star;
        this.describe = describe;
    }

    public String getPrcie() {
        return prcie;
    }

    public String getStar() {
        return star;
    }

    public String getDescribe() {
        return describe;
    }
}
