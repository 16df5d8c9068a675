/*
 * Data holder with the same two string fields as AirSeekBanner, GUid and imageurl, used as the
 * element type of AirSeekItem's list.
 */
package com.tb.cx.mainhome.seek.air.bean;

public class Jipiaoguanggaolanarray {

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
