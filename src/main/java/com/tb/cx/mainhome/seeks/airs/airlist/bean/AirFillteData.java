/*
 * Bundles the five option groups that the filter popup builds its categories from.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

public class AirFillteData {
    public AirHangSi Airlines;

    public AirPortGo takeon;

    public AirPortTo takeoff;

    public AirTime taketime;

    public AirCabin cabin;
}
