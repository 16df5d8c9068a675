/*
 * Pairs a jipiaoxinxi string with a list of Passengersarray entries. OrderItem holds one instance
 * of this class, and the list is kept by the reference given to the setter.
 */
package com.tb.cx.mainmine.orderinformation.info;

import java.util.List;

public class Passengersmsg extends OrderItemBean {
    private String jipiaoxinxi;
    private List<Passengersarray> passengersarray;

    public void setJipiaoxinxi(String jipiaoxinxi) {
        this.jipiaoxinxi = jipiaoxinxi;
    }
    public String getJipiaoxinxi(){
        return this.jipiaoxinxi;
    }
    public void setPassengersarray(List<Passengersarray> passengersarray) {
        this.passengersarray = passengersarray;
    }
    public List<Passengersarray> getPassengersarray(){
        return this.passengersarray;
    }
}
