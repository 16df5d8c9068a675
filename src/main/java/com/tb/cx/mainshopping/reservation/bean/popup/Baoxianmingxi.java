package com.tb.cx.mainshopping.reservation.bean.popup;

import java.util.List;

/**
 * Insurance section of the booking cost detail: its heading and its insurance rows.
 */
public class Baoxianmingxi extends ReservationsBean {

    private String name;
    private List<BaoXian> baoXian;

    public String getName() {
        return name;
    }

    public List<BaoXian> getBaoXian() {
        return baoXian;
    }
}
