/*
 * Wraps one image string, which is reached only through its getter and setter.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.grogimage;

public class Image {

    private String GrogImage;

    public String getGrogImage() {
        return GrogImage;
    }

    public void setGrogImage(String GrogImage) {
        this.GrogImage = GrogImage;
    }
}
