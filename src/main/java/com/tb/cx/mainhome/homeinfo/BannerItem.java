/*
 * Holds a single banner image address, read and written through its accessor pair.
 */
package com.tb.cx.mainhome.homeinfo;

public class BannerItem {

    String ImageUls;

    public String getImageUls() {
        return ImageUls;
    }

    public void setImageUls(String ImageUls) {
        this.ImageUls = ImageUls;
    }

}
