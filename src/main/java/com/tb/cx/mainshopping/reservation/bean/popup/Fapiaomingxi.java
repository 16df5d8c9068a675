package com.tb.cx.mainshopping.reservation.bean.popup;

import java.util.List;

/**
 * Invoice section of the booking cost detail: its heading and its invoice rows.
 */
public class Fapiaomingxi extends ReservationsBean {

    private String name;
    private List<FaPiao> faPiao;

    public String getName() {
        return name;
    }

    public List<FaPiao> getFaPiao() {
        return faPiao;
    }
}
