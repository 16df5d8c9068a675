package com.tb.cx.mainhome.seek.seekgrogpopup.bean;

/**
 * Same shape as Sclim: one Airlines string with a plain getter and setter.
 */
public class Sclim5 {

    private String Airlines;

    public void setAirlines(String Airlines) {
        this.Airlines = Airlines;
    }

    public String getAirlines() {
        return Airlines;
    }


}
