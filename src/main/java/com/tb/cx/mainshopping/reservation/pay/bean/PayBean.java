package com.tb.cx.mainshopping.reservation.pay.bean;

/**
 * Holds only idone; PayDate carries an instance of it as Allcalist.
 */
public class PayBean {
    private String idone;

    public String getIdone() {
        return idone;
    }

    public void setIdone(String idone) {
        this.idone = idone;
    }
}
