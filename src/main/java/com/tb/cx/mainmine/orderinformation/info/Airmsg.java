/*
 * Groups a list of Airarray entries with two String fields so they can travel as one object inside
 * OrderItem. The setter keeps the exact list reference it is given, so later changes to that list
 * are visible through getAirarray.
 */
package com.tb.cx.mainmine.orderinformation.info;

import java.util.List;

public class Airmsg extends OrderItemBean {
    private String tuigaiguize;
    private String jipiaoxinxi;
    private List<Airarray> airarray;

    public void setAirarray(List<Airarray> airarray) {
        this.airarray = airarray;
    }
    public List<Airarray> getAirarray(){
        return this.airarray;
    }

    public void setTuigaiguize(String tuigaiguize) {
        this.tuigaiguize = tuigaiguize;
    }
    public String getTuigaiguize(){
        return this.tuigaiguize;
    }
    public void setJipiaoxinxi(String jipiaoxinxi) {
        this.jipiaoxinxi = jipiaoxinxi;
    }
    public String getJipiaoxinxi(){
        return this.jipiaoxinxi;
    }
}
