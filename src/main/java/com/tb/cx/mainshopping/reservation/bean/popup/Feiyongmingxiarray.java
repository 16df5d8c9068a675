/*
 * Aggregates one AirArray, one HotelArray, one PreferentialArray, a Fapiaomingxi and a
 * Baoxianmingxi into one bean that ReservationsItems can carry through setFeiyongmingxiarray. Each
 * part is an independent reference that is null until its setter runs, so readers must check each
 * one before use.
 */
package com.tb.cx.mainshopping.reservation.bean.popup;

public class Feiyongmingxiarray extends ReservationsBean {

    private AirArray airArray;
    private HotelArray hotelArray;
    private PreferentialArray preferentialArray;
    private Fapiaomingxi fapiaomingxi;
    private Baoxianmingxi baoxianmingxi;
    /**
     * Stores the reference as given, so later edits made through that AirArray object are seen
     * here.
     */
    public void setAirArray(AirArray airArray) {
        this.airArray = airArray;
    }
    public AirArray getAirArray() {
        return airArray;
    }

    public void setHotelArray(HotelArray hotelArray) {
        this.hotelArray = hotelArray;
    }
    public HotelArray getHotelArray() {
        return hotelArray;
    }
    public void setPreferentialArray(PreferentialArray preferentialArray) {
        this.preferentialArray = preferentialArray;
    }
    public PreferentialArray getPreferentialArray() {
        return preferentialArray;
    }

    public void setFapiaomingxi(Fapiaomingxi fapiaomingxi) {
        this.fapiaomingxi = fapiaomingxi;
    }
    public Fapiaomingxi getFapiaomingxi() {
        return fapiaomingxi;
    }

    public void setBaoxianmingxi(Baoxianmingxi baoxianmingxi) {
        this.baoxianmingxi = baoxianmingxi;
    }
    public Baoxianmingxi getBaoxianmingxi() {
        return baoxianmingxi;
    }

}
