/*
 * Wraps a single integer price as one entry of a price list.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.bean;

public class AirDetailsPrice {
    public int price;
}
