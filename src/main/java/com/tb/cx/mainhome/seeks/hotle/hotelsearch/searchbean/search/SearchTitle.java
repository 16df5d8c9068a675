/*
 * Forms a second-level group that pairs a name with a list of SearchItem options and a click flag
 * for the group itself. The group's flag and each item's flag are separate, and nothing syncs
 * them.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search;

import java.util.List;

public class SearchTitle {


    private boolean isClick;

    private List<SearchItem> BrandSecondlevelList;
    private String SecondlevelName;

    public boolean isClick() {
        return isClick;
    }

    /**
     * Keeps the given list reference rather than a copy. The click flag still starts false.
     */
    public SearchTitle(List<SearchItem> brandSecondlevelList, String secondlevelName) {
        BrandSecondlevelList = brandSecondlevelList;
        SecondlevelName = secondlevelName;
    }

    /**
     * Leaves both the list and the name null. Code reading getBrandSecondlevelList after this
     * constructor must handle null.
     */
    public SearchTitle() {
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public List<SearchItem> getBrandSecondlevelList() {
        return BrandSecondlevelList;
    }

    public void setBrandSecondlevelList(List<SearchItem> brandSecondlevelList) {
        BrandSecondlevelList = brandSecondlevelList;
    }

    public String getSecondlevelName() {
        return SecondlevelName;
    }

    public void setSecondlevelName(String secondlevelName) {
        SecondlevelName = secondlevelName;
    }

}
