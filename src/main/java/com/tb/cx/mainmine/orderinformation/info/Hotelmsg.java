/*
 * Pairs one String with a list of Hotelarray entries. The list is held by the reference passed to
 * the setter, and it is null if the setter is never called.
 */
package com.tb.cx.mainmine.orderinformation.info;

import java.util.List;

public class Hotelmsg extends OrderItemBean {
    private String jiudianxinxi;
    private List<Hotelarray> hotelarray;

    public void setHotelarray(List<Hotelarray> hotelarray) {
        this.hotelarray = hotelarray;
    }
    public List<Hotelarray> getHotelarray(){
        return this.hotelarray;
    }
    public void setJiudianxinxi(String jiudianxinxi) {
        this.jiudianxinxi = jiudianxinxi;
    }
    public String getJiudianxinxi(){
        return this.jiudianxinxi;
    }
}
