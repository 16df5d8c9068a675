/*
 * One position group: a PositionName and a list of FirstlevelList entries, matching Facility
 * except for the name of its label field.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

import java.util.List;

public class Position {

    private List<FirstlevelList> FirstlevelList;

    private String PositionName;

    public void setFirstlevelList(List<FirstlevelList> FirstlevelList) {
        this.FirstlevelList = FirstlevelList;
    }

    public List<FirstlevelList> getFirstlevelList() {
        return this.FirstlevelList;
    }

    public void setPositionName(String PositionName) {
        this.PositionName = PositionName;
    }

    public String getPositionName() {
        return this.PositionName;
    }
}
