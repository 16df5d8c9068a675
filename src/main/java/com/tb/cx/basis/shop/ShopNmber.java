/*
 * Plain holder for an integer id and a price that is kept as text.
 */
package com.tb.cx.basis.shop;

public class ShopNmber {

    private int idone;
    private String Price;

    public void setIdone(int idone) {
        this.idone = idone;
    }

    public int getIdone() {
        return idone;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPrice() {
        return Price;
    }
}
