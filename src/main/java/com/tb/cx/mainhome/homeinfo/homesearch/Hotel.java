/*
 * Plain data holder of five string values for one hotel entry, set and read only through paired
 * setters and getters with no checks or conversion.
 */
package com.tb.cx.mainhome.homeinfo.homesearch;

public class Hotel {
    private String CityName;
    private String CityDescribe;
    /**
     * The price is kept as text, so any numeric formatting or parsing is left to whoever reads it.
     */
    private String HotelPrice;
    private String Gu;
    private String imgUrl;

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityDescribe(String CityDescribe) {
        this.CityDescribe = CityDescribe;
    }

    public String getCityDescribe() {
        return CityDescribe;
    }

    public void setHotelPrice(String HotelPrice) {
        this.HotelPrice = HotelPrice;
    }

    public String getHotelPrice() {
        return HotelPrice;
    }

    public void setGu(String Gu) {
        this.Gu = Gu;
    }

    public String getGu() {
        return Gu;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

}
