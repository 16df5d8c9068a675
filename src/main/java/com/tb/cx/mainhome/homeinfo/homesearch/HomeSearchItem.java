/*
 * Holds a list of Hotel entries, exposed only through a plain setter and getter.
 */
package com.tb.cx.mainhome.homeinfo.homesearch;

import java.util.List;

public class HomeSearchItem {

    private List<Hotel> Hotel;

    public void setHotel(List<Hotel> Hotel) {
        this.Hotel = Hotel;
    }

    public List<Hotel> getHotel() {
        return Hotel;
    }

}
