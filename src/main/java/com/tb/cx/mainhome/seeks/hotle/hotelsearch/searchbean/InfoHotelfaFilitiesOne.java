/*
 * Describes one selectable facility entry with an id, a parent id, a name, a type label and a
 * longitude and latitude. All values are kept as plain strings with getters and setters and no
 * checks.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean;

/**
 * Extending the empty SearchGrogBean gives this class a common supertype with
 * InfoHotelfaFilitiesTwo, so both can be held in one list typed by the base class.
 */
public class InfoHotelfaFilitiesOne extends SearchGrogBean {

    private String ProID;
    private String ID;
    private String Name;
    /**
     * Longitude and latitude are kept as strings, so no numeric parsing or range check happens
     * here.
     */
    private String HotelLongitude;
    private String HotelLatitude;
    private String TypeName;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        ProID = proID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setHotelLongitude(String HotelLongitude) {
        this.HotelLongitude = HotelLongitude;
    }

    public String getHotelLongitude() {
        return HotelLongitude;
    }

    public void setHotelLatitude(String HotelLatitude) {
        this.HotelLatitude = HotelLatitude;
    }

    public String getHotelLatitude() {
        return HotelLatitude;
    }
}
