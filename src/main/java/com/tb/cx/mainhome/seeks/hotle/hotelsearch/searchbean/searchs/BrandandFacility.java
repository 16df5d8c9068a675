/*
 * Holds the list of PositionListFour entries that BrandItem reaches through its single
 * BrandandFacility.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs;

import java.util.List;

public class BrandandFacility {
    /**
     * Like the field in BrandItem, this field is named after its element type. It stays null until
     * setPositionListFour stores a list reference.
     */
    private List<PositionListFour> PositionListFour;


    public void setPositionListFour(List<PositionListFour> PositionListFour) {
        this.PositionListFour = PositionListFour;
    }

    public List<PositionListFour> getPositionListFour() {
        return PositionListFour;
    }

}
