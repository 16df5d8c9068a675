/*
 * Holds one link or location entry as a plain mutable record. Every field is private and is read
 * and written only through its own getter and setter pair, with no validation, conversion or
 * shared state. Unset String fields stay null and unset int fields stay 0. A caller therefore
 * cannot tell an id of 0 from one that was never set.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.bean;

public class Link {
    private String SimpleName;
    private String ThreeCode;
    private String Title;
    private String Name;
    private int Id;
    private String coordinate;
    private String Typename;
    /**
     * This int type is separate from the String Typename and APPtype and from the int SearchType.
     * Each has its own accessor, and none is derived from another.
     */
    private int type;
    /**
     * ParentId and ParentName are stored independently, so nothing keeps the pair consistent; a
     * caller that changes one must also update the other.
     */
    private int ParentId;
    private String CityName;
    private String ParentName;
    private int appCityId;
    private int appareaId;
    private String textColor;

    /**
     * APPLinkName and APPtype keep their uppercase prefix in the accessor names getAPPLinkName and
     * getAPPtype. Any name-based binding must use that exact spelling.
     */
    private String APPLinkName;
    private String APPtype;

    private int SearchType;


    public int getAppCityId() {
        return appCityId;
    }

    public void setAppCityId(int appCityId) {
        this.appCityId = appCityId;
    }

    public int getAppareaId() {
        return appareaId;
    }

    public void setAppareaId(int appareaId) {
        this.appareaId = appareaId;
    }

    public String getAPPLinkName() {
        return APPLinkName;
    }

    public void setAPPLinkName(String APPLinkName) {
        this.APPLinkName = APPLinkName;
    }

    public int getSearchType() {
        return SearchType;
    }

    /**
     * The parameter is lowercase searchType, so this plain assignment reaches the capitalised
     * field SearchType without needing this.
     */
    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    /**
     * SourceId is declared between methods but is an ordinary instance field. It has no
     * initializer, so its position does not affect construction.
     */
    private String SourceId;

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }



    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setThreeCode(String ThreeCode) {
        this.ThreeCode = ThreeCode;
    }

    public String getThreeCode() {
        return ThreeCode;
    }

    public void setSimpleName(String SimpleName) {
        this.SimpleName = SimpleName;
    }

    public String getSimpleName() {
        return SimpleName;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setTypename(String Typename) {
        this.Typename = Typename;
    }

    public String getTypename() {
        return Typename;
    }

    /**
     * Stores the int kind, whereas setTypename stores the text label; the two setters write
     * different fields.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setAPPtype(String APPtype) {
        this.APPtype = APPtype;
    }

    public String getAPPtype() {
        return APPtype;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
