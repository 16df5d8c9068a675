package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean;

/**
 * Keyword search result for the hotel search screen: the text, the marker ("1" for a
 * picked entry with an ID), the entry ID and its latitude/kind value.
 */
public class SearchEventH {

    private String Msg;
    private String BiaoShi;
    private String ID;
    private String Lat;

    public SearchEventH(String Msg, String BiaoShi, String ID, String Lat) {
        this.Msg = Msg;
        this.BiaoShi = BiaoShi;
        this.ID = ID;
        this.Lat = Lat;
    }

    public String getMsg() {
        return Msg;
    }

    public String getBiaoShi() {
        return BiaoShi;
    }

    public String getID() {
        return ID;
    }

    public String getLat() {
        return Lat;
    }
}
