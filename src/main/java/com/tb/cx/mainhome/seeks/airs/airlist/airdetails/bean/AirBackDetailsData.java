/*
 * Holds price entries plus two lists of priced options, one per direction.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean;

import java.util.List;

public class AirBackDetailsData {
    public List<AirDetailsPrice> Price;
    public List<AirDetailsList> GoAir;
    public List<AirDetailsList> BackAir;
}
