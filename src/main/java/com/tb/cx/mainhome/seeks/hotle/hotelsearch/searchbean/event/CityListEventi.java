package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event;

/**
 * Place picked in the city search popup: the city, the place title, its content
 * (coordinate or id), its kind, source id and kind name, the place type number and the
 * city and area ids.
 */
public class CityListEventi {

    private String City;
    private String Title;
    private String Content;
    private String Type;
    private String ProID;
    private String TypeName;
    private int CiteType;
    private String CityID;
    private String CityAreaID;

    public CityListEventi(String City, String Title, String Content, String Type, String ProID, String TypeName, int CiteType, String CityID, String CityAreaID) {
        this.City = City;
        this.Title = Title;
        this.Content = Content;
        this.Type = Type;
        this.ProID = ProID;
        this.TypeName = TypeName;
        this.CiteType = CiteType;
        this.CityID = CityID;
        this.CityAreaID = CityAreaID;
    }

    public String getCity() {
        return City;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getType() {
        return Type;
    }

    public String getProID() {
        return ProID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getCiteType() {
        return CiteType;
    }

    public String getCityID() {
        return CityID;
    }

    public String getCityAreaID() {
        return CityAreaID;
    }
}
