/*
 * Holds one named item with a String ID and latitude and longitude values, through plain getters
 * and setters.
 */
package com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans;

public class InfoHotelfaFilitiesOne {
    /**
     * The coordinates are ints here, unlike the String coordinates in More, so only whole numbers
     * fit and they read 0 when unset.
     */
    private int HotelLongitude;
    private String Name;
    private int HotelLatitude;
    private String ID;

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setHotelLongitude(int HotelLongitude) {
        this.HotelLongitude = HotelLongitude;
    }

    public int getHotelLongitude() {
        return HotelLongitude;
    }

    public void setHotelLatitude(int HotelLatitude) {
        this.HotelLatitude = HotelLatitude;
    }

    public int getHotelLatitude() {
        return HotelLatitude;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }
}
