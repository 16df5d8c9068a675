/*
 * Holds two lists, one of CityArrAY elements and one of CanFCityArray elements. Each list is
 * stored and returned as the same reference, so changes made to a returned list show up in this
 * object.
 */
package com.tb.cx.tool.city.bean;

import java.util.List;

public class CityData {
    private List<CityArrAY> CityArrAY;

    public void setCityArrAY(List<CityArrAY> cityArrAY) {
        this.CityArrAY = cityArrAY;
    }

    public List<CityArrAY> getCityArrAY() {
        return CityArrAY;
    }

    private List<CanFCityArray> CanFCityArray;

    public void setCanFCityArray(List<CanFCityArray> cityArrAY) {
        this.CanFCityArray = cityArrAY;
    }

    public List<CanFCityArray> getCanFCityArray() {
        return CanFCityArray;
    }
}
