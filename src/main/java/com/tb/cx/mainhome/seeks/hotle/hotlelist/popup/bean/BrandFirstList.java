/*
 * Middle level of the brand tree: a name kept in SecondlevelName and a list of
 * BrandSecondlevelList leaves. Brand holds lists of these.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

import java.util.List;

public class BrandFirstList {

    /**
     * Stays null until setBrandSecondlevelList is called, and the getter returns the stored
     * reference itself.
     */
    private List<BrandSecondlevelList> BrandSecondlevelList;

    private String SecondlevelName;

    public void setBrandSecondlevelList(List<BrandSecondlevelList> BrandSecondlevelList) {
        this.BrandSecondlevelList = BrandSecondlevelList;
    }

    public List<BrandSecondlevelList> getBrandSecondlevelList() {
        return this.BrandSecondlevelList;
    }

    public void setSecondlevelName(String SecondlevelName) {
        this.SecondlevelName = SecondlevelName;
    }

    public String getSecondlevelName() {
        return this.SecondlevelName;
    }
}
