/*
 * Holds one dated price entry with an integer price and a selection flag.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.bean;

public class RiLiData {

    public String Time;

    public int Price;

    public boolean isChecked;

}
