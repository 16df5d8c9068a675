/*
 * Pairs a list of Preferentiallist entries with a dingdanfenleibiaoti string, mirroring
 * Passengerslists; both values are stored and returned by reference and read as null until set.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.util.List;

public class Preferentiallists {
    private List<Preferentiallist> preferentiallist;
    private String dingdanfenleibiaoti;

    public void setPreferentiallist(List<Preferentiallist> preferentiallist) {
        this.preferentiallist = preferentiallist;
    }

    public List<Preferentiallist> getPreferentiallist() {
        return preferentiallist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
