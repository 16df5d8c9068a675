/*
 * Holds a list of XingChengTou in allcalists; the setter keeps the given list object and the
 * getter returns it.
 */
package com.tb.cx.mainjourney.bean;

import java.util.List;

public class XingChengDate {
    /**
     * 行程城市
     */
    private List<XingChengTou> allcalists;

    public void setAllcalists(List<XingChengTou> allcalists) {
        this.allcalists = allcalists;
    }

    public List<XingChengTou> getAllcalists() {
        return allcalists;
    }
}
