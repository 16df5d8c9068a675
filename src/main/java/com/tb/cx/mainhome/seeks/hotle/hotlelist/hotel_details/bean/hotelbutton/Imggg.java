/*
 * Serializable pair of an image URL and its display name, read and written through getters and
 * setters. Because it is serializable it can sit inside HotelHOT's image list when that object is
 * serialized.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.hotelbutton;

import java.io.Serializable;

public class Imggg implements Serializable {

    private String ImageUrl;
    private String ImageName;

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }

    public String getImageName() {
        return ImageName;
    }
}
