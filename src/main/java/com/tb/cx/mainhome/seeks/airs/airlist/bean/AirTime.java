/*
 * Wraps the take-off time ranges that become the popup's first filter category.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

import java.util.List;

public class AirTime {
    public List<AirFillterBean> taketimeList;
}
