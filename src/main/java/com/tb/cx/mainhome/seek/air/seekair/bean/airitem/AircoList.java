/*
 * Wraps one String named Airlines behind a getter and setter; inside this class that simple name
 * resolves to the field rather than to the Airlines class of this package.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

public class AircoList {
    public void setAirlines(String airlines) {
        Airlines = airlines;
    }

    public String getAirlines() {
        return Airlines;
    }

    private String Airlines;
}
