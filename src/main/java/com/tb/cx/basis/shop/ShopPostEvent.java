/*
 * Wraps one integer, set by the constructor and readable or replaceable afterwards.
 */
package com.tb.cx.basis.shop;

public class ShopPostEvent {
   int Nmber;

    public ShopPostEvent(int nmber) {
        Nmber = nmber;
    }

    public  int getNmber() {
        return Nmber;
    }

    public void setNmber(int nmber) {
        Nmber = nmber;
    }
}
