/*
 * Holds one image string, null until setImage is called.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean;

/**
 * @desc 搜索第二层图片bean
 */

public class SeekTwoImage {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
