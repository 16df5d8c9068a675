/*
 * Holds one group of the brand tree: a name plus a list of BrandFirstList subgroups, each of which
 * holds its own list of BrandSecondlevelList leaves.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

import java.util.List;

public class Brand {

    private List<BrandFirstList> BrandFirstList;

    private String FirstName;

    public void setBrandFirstList(List<BrandFirstList> BrandFirstList) {
        this.BrandFirstList = BrandFirstList;
    }

    public List<BrandFirstList> getBrandFirstList() {
        return this.BrandFirstList;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getFirstName() {
        return this.FirstName;
    }
}
