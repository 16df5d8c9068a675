/*
 * Holds two String fields for one entry of the passengersarray list in Passengersmsg, with plain
 * getters and setters and no checks.
 */
package com.tb.cx.mainmine.orderinformation.info;

public class Passengersarray extends OrderItemBean {
    private String username;
    private String usertel;

    public void setUsertel(String usertel) {
        this.usertel = usertel;
    }
    public String getUsertel(){
        return this.usertel;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getUsername(){
        return this.username;
    }
}
