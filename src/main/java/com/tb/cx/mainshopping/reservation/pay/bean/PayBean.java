/*
 * Serializable holder for a single string field, read and written through one getter and setter.
 */
package com.tb.cx.mainshopping.reservation.pay.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    private String idone;

    public String getIdone() {
        return idone;
    }

    public void setIdone(String idone) {
        this.idone = idone;
    }
}
