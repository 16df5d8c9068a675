/*
 * Holds one address string, set through the constructor or setter and read back unchanged.
 */
package com.tb.cx;

public class MapLocation {
    private String MSG;//地址
    public MapLocation(String MSG) {
        this.MSG = MSG;
    }

    public MapLocation() {
    }


    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }


}
