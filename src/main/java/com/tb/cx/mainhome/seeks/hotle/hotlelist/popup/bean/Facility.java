/*
 * One facility group: a name kept in SecondlevelName and a list of FirstlevelList entries. It has
 * the same shape as Position except for the name of that field.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

import java.util.List;

public class Facility {

    private List<FirstlevelList> FirstlevelList;

    private String SecondlevelName;

    public void setFirstlevelList(List<FirstlevelList> FirstlevelList) {
        this.FirstlevelList = FirstlevelList;
    }

    public List<FirstlevelList> getFirstlevelList() {
        return this.FirstlevelList;
    }

    public void setSecondlevelName(String SecondlevelName) {
        this.SecondlevelName = SecondlevelName;
    }

    public String getSecondlevelName() {
        return this.SecondlevelName;
    }
}
