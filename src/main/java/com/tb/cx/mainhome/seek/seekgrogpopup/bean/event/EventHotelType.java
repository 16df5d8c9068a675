/*
 * Pairs two strings, facility and describe, set by the constructor and replaceable through
 * setters; either may be null, since nothing checks them.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.bean.event;

public class EventHotelType {
    private String facility;//設施
    private String describe;

    public EventHotelType(String facility, String describe) {
        this.facility = facility;
        this.describe = describe;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
