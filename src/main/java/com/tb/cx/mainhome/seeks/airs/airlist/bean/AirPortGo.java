/*
 * Wraps the options that setDate places in the fourth category, the take-off airport group.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class AirPortGo {
    public List<AirFillterBean> takeonList;
}
