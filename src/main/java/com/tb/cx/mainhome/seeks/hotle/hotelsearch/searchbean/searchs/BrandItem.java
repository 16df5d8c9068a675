/*
 * Wraps exactly one BrandandFacility value, which is null until set.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs;

public class BrandItem {

    /**
     * The field shares its type's name. In type positions BrandandFacility means the class, and in
     * expressions it means this field.
     */
    private BrandandFacility BrandandFacility;

    public void setBrandandFacility(BrandandFacility BrandandFacility) {
        this.BrandandFacility = BrandandFacility;
    }

    public BrandandFacility getBrandandFacility() {
        return BrandandFacility;
    }


}
