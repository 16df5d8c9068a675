/*
 * Groups a list of Hotelmingxiziarray rows under the strings zj and secbiati, mirroring AirArray
 * field for field.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

import java.util.List;

public class HotelArray extends ReservationsBean {

    private String zj;
    private String secbiati;
    private List<Hotelmingxiziarray> hotelmingxiziarray;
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
     * Stores the list reference itself rather than a copy, so the caller and this bean share one
     * list; it is null until set.
     */
    public void setHotelmingxiziarray(List<Hotelmingxiziarray> hotelmingxiziarray) {
        this.hotelmingxiziarray = hotelmingxiziarray;
    }
    public List<Hotelmingxiziarray> getHotelmingxiziarray() {
        return hotelmingxiziarray;
    }
}
