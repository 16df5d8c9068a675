/*
 * Wraps the options that setDate places in the fifth category, the landing airport group.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class AirPortTo {
    public List<AirFillterBean> takeoffList;
}
