/*
 * Wraps the cabin filter options, which the filter popup turns into its cabin category.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class AirCabin {
    public List<AirFillterBean> cabinlist;
}
