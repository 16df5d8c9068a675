/*
 * Response body of the price request in AirApaceActivity.PriceDate, where getIdone fills the
 * "pirce" extra and getPrice fills "ComBoPrice".
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.price;

public class GrogPirce {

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
