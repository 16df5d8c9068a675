/*
 * Holds the same eight String fields as Cities, each behind a plain getter and setter, and adds
 * constructors that fill different subsets of them. A field that a constructor does not take stays
 * null until its setter is called, and no method validates or derives any value.
 */
package com.tb.cx.tool.city.bean;

public class City {

    /**
     * Leaves all eight fields null, so callers fill them through the setters.
     */
    public City() {
    }

    private String AirportName;

    public String getAirportName() {
        return AirportName;
    }

    public void setAirportName(String airportName) {
        AirportName = airportName;
    }

    private String AreaId;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    /**
     * Sets only cityname and pinyin, so py, szm, cityid, city, AirportName and AreaId stay null.
     */
    public City(String cityname, String pinyin) {
        this.cityname = cityname;
        this.pinyin = pinyin;
    }

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private String cityname;

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCityname() {
        return cityname;
    }

    private String pinyin;

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    private String py;

    public void setPy(String py) {
        this.py = py;
    }

    public String getPy() {
        return py;
    }

    private String szm;

    public void setSzm(String szm) {
        this.szm = szm;
    }

    public String getSzm() {
        return szm;
    }

    private String cityid;

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityid() {
        return cityid;
    }

    /**
     * Fills six fields. For example, City("a","b","c","d","1","e") leaves only AirportName and
     * AreaId null.
     */
    public City(String cityname, String pinyin, String py, String szm, String cityid, String city) {
        this.cityname = cityname;
        this.pinyin = pinyin;
        this.py = py;
        this.szm = szm;
        this.cityid = cityid;
        this.city = city;
    }

    /**
     * Works like the six-argument constructor but does not take city, so city, AirportName and
     * AreaId all stay null.
     */
    public City(String cityname, String pinyin, String py, String szm, String cityid) {
        this.cityname = cityname;
        this.pinyin = pinyin;
        this.py = py;
        this.szm = szm;
        this.cityid = cityid;
    }
}
