/*
 * Holds a list of AircoList entries; the setter keeps the given list reference, and the getter
 * returns null until it is set.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

public class Airlines {

    private List<AircoList> aircoList;

    public void setAircoList(List<AircoList> airCoList) { this.aircoList = airCoList; }

    public List<AircoList> getAircoList() {
        return aircoList;
    }
}
