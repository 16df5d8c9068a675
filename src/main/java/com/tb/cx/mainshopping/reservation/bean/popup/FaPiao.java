/*
 * Holds FapiaoName and Fapiaojiage as text, null until set; the field names are capitalised, so
 * the setters need this. to tell them apart from their same-named parameters.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

public class FaPiao extends ReservationsBean {

    private String FapiaoName;
    private String Fapiaojiage;

    public void setFapiaoName(String FapiaoName) {
        this.FapiaoName = FapiaoName;
    }

    public String getFapiaoName() {
        return FapiaoName;
    }

    public void setFapiaojiage(String Fapiaojiage) {
        this.Fapiaojiage = Fapiaojiage;
    }

    public String getFapiaojiage() {
        return Fapiaojiage;
    }
}
