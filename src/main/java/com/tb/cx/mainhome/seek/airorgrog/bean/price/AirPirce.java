/*
 * Plain holder for two strings, Price and idone, each set and read through its own setter and
 * getter, with no checks or conversion.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.price;

public class AirPirce {

    private String Price;
    private String idone;

    public void setIdone(String idone) {
        this.idone = idone;
    }

    public String getIdone() {
        return idone;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPrice() {
        return Price;
    }

}
