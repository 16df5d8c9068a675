/*
 * Pairs a list of Passengerslist entries with a dingdanfenleibiaoti string; the getter hands back
 * the stored list reference itself, so callers that modify it change this object's contents too.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.util.List;

public class Passengerslists {
    private List<Passengerslist> passengerslist;//乘客列表
    private String dingdanfenleibiaoti;

    public void setPassengerslist(List<Passengerslist> passengerslist) {
        this.passengerslist = passengerslist;
    }

    public List<Passengerslist> getPassengerslist() {
        return passengerslist;
    }

    public void setDingdanfenleibiaoti(String dingdanfenleibiaoti) {
        this.dingdanfenleibiaoti = dingdanfenleibiaoti;
    }

    public String getDingdanfenleibiaoti() {
        return dingdanfenleibiaoti;
    }
}
