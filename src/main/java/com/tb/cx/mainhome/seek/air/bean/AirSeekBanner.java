/*
 * Plain data holder pairing a GUid string with an imageurl string through getters and setters,
 * with no checks or other behaviour.
 */
package com.tb.cx.mainhome.seek.air.bean;

public class AirSeekBanner {

    private String GUid;
    private String imageurl;

    public void setGUid(String GUid) {
        this.GUid = GUid;
    }

    public String getGUid() {
        return GUid;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
