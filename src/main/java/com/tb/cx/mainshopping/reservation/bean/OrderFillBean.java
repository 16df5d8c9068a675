/*
 * Holds a string type plus either a passenger ID or an integer id, depending on which constructor
 * builds it; every field stays mutable through setters, and unset fields keep their defaults (null
 * or 0).
 */
package com.tb.cx.mainshopping.reservation.bean;

public class OrderFillBean {
    private String type;
//我的乘机人
    private String passengersID;
    private int id;

    /**
     * Passenger ID comes first and type second here, the reverse of the type-first order in the
     * other two-argument constructor; id stays 0.
     */
    public OrderFillBean(String passengersID, String type) {
        this.passengersID = passengersID;
        this.type = type;
    }

    public OrderFillBean(String type, int id) {
        this.type = type;
        this.id = id;
    }

    public OrderFillBean() {
    }

    public String getPassengersID() {
        return passengersID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPassengersID(String passengersID) {
        this.passengersID = passengersID;
    }

    public String getType() {
        return type;
    }

    /**
     * Prints passengersID and type only, so two beans that differ only in id print the same.
     */
    @Override
    public String toString() {
        return "OrderFillBean{" +
                "passengersID='" + passengersID + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void setType(String type) {
        this.type = type;
    }
}
