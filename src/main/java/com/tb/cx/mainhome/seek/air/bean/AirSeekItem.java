/*
 * Data holder for one search entry: four string fields (chufaidi, mudidi, wangfanriqi, chufariqi)
 * and a list of Jipiaoguanggaolanarray records, each reached through a plain getter and setter
 * with no validation.
 */
package com.tb.cx.mainhome.seek.air.bean;

import java.util.List;

public class AirSeekItem {

    private String chufaidi;
    private String mudidi;
    private String wangfanriqi;
    private String chufariqi;
    /**
     * The setter stores the caller's list reference, so changes made to that list later show
     * through the getter; the field stays null until the setter is called.
     */
    private List<Jipiaoguanggaolanarray> jipiaoguanggaolanarray;

    public void setChufaidi(String chufaidi) {
        this.chufaidi = chufaidi;
    }

    public String getChufaidi() {
        return chufaidi;
    }

    public void setMudidi(String mudidi) {
        this.mudidi = mudidi;
    }

    public String getMudidi() {
        return mudidi;
    }

    public void setWangfanriqi(String wangfanriqi) {
        this.wangfanriqi = wangfanriqi;
    }

    public String getWangfanriqi() {
        return wangfanriqi;
    }

    public void setChufariqi(String chufariqi) {
        this.chufariqi = chufariqi;
    }

    public String getChufariqi() {
        return chufariqi;
    }

    public void setJipiaoguanggaolanarray(List<Jipiaoguanggaolanarray> jipiaoguanggaolanarray) {
        this.jipiaoguanggaolanarray = jipiaoguanggaolanarray;
    }

    public List<Jipiaoguanggaolanarray> getJipiaoguanggaolanarray() {
        return jipiaoguanggaolanarray;
    }
}
