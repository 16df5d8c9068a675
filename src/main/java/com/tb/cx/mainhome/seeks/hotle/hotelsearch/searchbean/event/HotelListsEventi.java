/*
 * Carries four strings (message, lat, ID and ProID) as one serializable value. All four are set
 * through the constructor and can be replaced later through setters.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event;

import java.io.Serializable;

public class HotelListsEventi implements Serializable{

    /**
     * Every argument is a String, so swapping two of them still compiles; the order is msg, lat,
     * ID, proID. There is no no-argument constructor, so all four must be supplied, and null is
     * accepted.
     */
    public HotelListsEventi(String msg, String lat, String ID, String proID) {
        Msg = msg;
        Lat = lat;
        this.ID = ID;
        ProID = proID;
    }


    private String Msg;
    private String Lat;
    private String ID;
    private String ProID;

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        ProID = proID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }


}
