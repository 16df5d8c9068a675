/*
 * Serializable result holder pairing a PayBean payload with a success flag and a reason string;
 * since the fields are capitalized, the setters assign them without a this prefix.
 */
package com.tb.cx.mainshopping.reservation.pay.bean;

import java.io.Serializable;

public class PayDate implements Serializable {
    private PayBean  Allcalist;
    /**
     * A primitive boolean, so isResults returns false until setResults is called.
     */
    private boolean Results;
    private String Reason;

    public void setAllcalist(PayBean allcalist) {
        Allcalist = allcalist;
    }

    public PayBean getAllcalist() {
        return Allcalist;
    }

    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
