/*
 * Wraps one imageurl string and is the element type of Allcalist's img list.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.airgrogseek;

public class Img {

    private String imageurl;
    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
    public String getImageurl() {
        return imageurl;
    }
}
