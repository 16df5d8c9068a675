package com.tb.cx.mainhome.seeks.hotelmap.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * One place found near the hotel on the map screen: its name, its address and its point.
 */
public class beans {

    private String Name;
    private String Text;
    private LatLng latLng;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
