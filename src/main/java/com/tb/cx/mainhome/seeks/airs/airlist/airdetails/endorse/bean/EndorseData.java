/*
 * Groups a flight's change and refund rules as EndorBean lists, alongside plain text fields that
 * include food and luggage notes.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.bean;

import java.util.List;

public class EndorseData {
    //饭
    public String food;

    public List<EndorBean> Change;

    public List<EndorBean> Refund;

    public String Endor;

    public String One;

    public String Two;

    public String Three;

    //行李
    public String Luggage;

}
