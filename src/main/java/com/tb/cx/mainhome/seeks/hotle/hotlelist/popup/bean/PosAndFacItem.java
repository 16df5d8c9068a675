/*
 * Wraps a single BrandandFacility, the root of the brand, facility and position lists. It stays
 * null until setBrandandFacility is called.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

public class PosAndFacItem {

    private BrandandFacility BrandandFacility;

    public void setBrandandFacility(BrandandFacility BrandandFacility) {
        this.BrandandFacility = BrandandFacility;
    }

    public BrandandFacility getBrandandFacility() {
        return this.BrandandFacility;
    }
}
