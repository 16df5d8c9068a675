/*
 * Holds eight independent String fields, each with one getter and one setter, and declares no
 * constructor, so a new instance starts with every field null. No method checks, parses or links
 * values, so each getter returns exactly the reference last passed to its setter. Its field names
 * and accessor names match those of City, but it has none of City's constructors that fill fields.
 */
package com.tb.cx.tool.city.bean;

public class Cities {
    private String AirportName;

    public String getAirportName() {
        return AirportName;
    }

    public void setAirportName(String airportName) {
        AirportName = airportName;
    }

    private String AreaId;

    private String city;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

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

}
