/*
 * Holds one list of Allcalists; the setter stores the given list object and the getter returns it
 * unchanged.
 */
package com.tb.cx.mainjourney.bean;

import java.util.List;

public class Allcalist {
    /**
     * 行程城市
     */
    private List<Allcalists> allcalists;

    public void setAllcalists(List<Allcalists> allcalists) {
        this.allcalists = allcalists;
    }
    public List<Allcalists> getAllcalists() {
        return allcalists;
    }
}
