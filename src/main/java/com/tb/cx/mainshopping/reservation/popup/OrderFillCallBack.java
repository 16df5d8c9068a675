/*
 * Declares three callbacks, invoiceBack, addressBack and passengersBack, the last taking a guest
 * name string.
 */
package com.tb.cx.mainshopping.reservation.popup;

public interface OrderFillCallBack {
    void  invoiceBack();
    void  addressBack();
    void passengersBack(String guestName);
}
