package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean;

import java.io.Serializable;

/**
 * One picture address for the picture pager. Serializable because lists of these are
 * passed in Intents.
 */
public class Room implements Serializable {

    private String IMAGEURL;

    public Room() {
    }

    public Room(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }
}
