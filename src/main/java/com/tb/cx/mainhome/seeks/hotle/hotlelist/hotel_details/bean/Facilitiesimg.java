package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean;

import java.io.Serializable;

/**
 * One hotel picture with its name. Serializable because GrogDetailsItem and ListMore
 * are passed in Intents with lists of these.
 */
public class Facilitiesimg implements Serializable {

    private String ImageUrl;
    private String ImageName;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }
}
