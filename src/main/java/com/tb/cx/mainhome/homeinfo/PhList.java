/*
 * Holds a single image address, the element type of HomeItem's PhList list.
 */
package com.tb.cx.mainhome.homeinfo;

public class PhList {

    private String imageurl;//图片

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
