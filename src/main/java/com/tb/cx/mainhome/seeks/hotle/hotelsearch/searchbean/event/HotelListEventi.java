package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event;

import java.io.Serializable;

/**
 * Search term picked for the hotel list: its title, kind ("1" place, "2" brand,
 * "3" facility, "4" free text), content, source id and kind name. It travels in an Intent,
 * so it is Serializable.
 */
public class HotelListEventi implements Serializable {

    private String Title;
    private String Type;
    private String Content;
    private String ProID;
    private String TypeName;

    public HotelListEventi() {
    }

    public HotelListEventi(String Title, String Type, String Content, String ProID, String TypeName) {
        this.Title = Title;
        this.Type = Type;
        this.Content = Content;
        this.ProID = ProID;
        this.TypeName = TypeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getProID() {
        return ProID;
    }

    public void setProID(String ProID) {
        this.ProID = ProID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
