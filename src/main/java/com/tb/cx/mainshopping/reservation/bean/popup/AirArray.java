/*
 * Groups a list of Airmingxiziarray rows under two strings, zj and secbiati, the same shape
 * HotelArray uses for Hotelmingxiziarray.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

import java.util.List;

public class AirArray extends ReservationsBean {
    private String zj;
    private String secbiati;
    private List<Airmingxiziarray> airmingxiziarray;
    public void setZj(String zj) {
        this.zj = zj;
    }
    public String getZj() {
        return zj;
    }
    public void setSecbiati(String secbiati) {
        this.secbiati = secbiati;
    }
    public String getSecbiati() {
        return secbiati;
    }
    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getAirmingxiziarray; the list is null until set.
     */
    public void setAirmingxiziarray(List<Airmingxiziarray> airmingxiziarray) {
        this.airmingxiziarray = airmingxiziarray;
    }
    public List<Airmingxiziarray> getAirmingxiziarray() {
        return airmingxiziarray;
    }
}
