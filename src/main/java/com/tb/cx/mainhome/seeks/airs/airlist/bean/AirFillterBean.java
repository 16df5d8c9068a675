/*
 * Holds one filter option; the popup reads only Airlines, as the option's title.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

public class AirFillterBean {
    public String Airlines;

    public String tpebs;
}
