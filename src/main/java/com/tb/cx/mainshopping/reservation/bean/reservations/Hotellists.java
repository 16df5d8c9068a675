/*
 * Holds a list of Hotellist entries together with a dingdanfenleibiaoti string; both are plain
 * fields with no checks, so each getter returns null until its setter runs.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 * describe：酒店列表
 *
 */

public class Hotellists {

    private List<Hotellist> hotellist;//酒店信息
    private String dingdanfenleibiaoti;

    public List<Hotellist> getHotellist() {
        return hotellist;
    }

    public void setHotellist(List<Hotellist> hotellist) {
        this.hotellist = hotellist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
