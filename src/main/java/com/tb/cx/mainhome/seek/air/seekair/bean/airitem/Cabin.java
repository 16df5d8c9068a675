/*
 * Holds a list of Cabinlist entries; setCabinlist stores the given list itself, so getCabinlist
 * returns that same list, or null if it was never set.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

import java.util.List;

public class Cabin {
    public void setCabinlist(List<Cabinlist> cabinlist) {
        this.cabinlist = cabinlist;
    }

    public List<Cabinlist> getCabinlist() {
        return cabinlist;
    }

    private List<Cabinlist> cabinlist;
}
