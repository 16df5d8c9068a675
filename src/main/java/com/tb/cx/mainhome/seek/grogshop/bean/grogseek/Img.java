/*
 * Holds a single image URL string, which the accessors set and return unchanged.
 */
package com.tb.cx.mainhome.seek.grogshop.bean.grogseek;

public class Img {
    private String imageurl;

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
