/*
 * Empty base type that lets ReservationsItems.setBean accept any popup bean, such as AirArray or
 * FaPiao.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

public class ReservationsBean {

    public ReservationsBean() {
    }
}
