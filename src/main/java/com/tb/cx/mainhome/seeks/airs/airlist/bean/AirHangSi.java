/*
 * Wraps the airline filter options that the filter popup's setDate reads.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class AirHangSi {
    public List<AirFillterBean> aircoList;
}
