/*
 * Groups the data for one search: departure and arrival cities, the Gotime and Totime strings, two
 * passenger counts, a pingjie string and an Img list, each behind a plain accessor pair.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.airgrogseek;

import java.util.List;

public class Allcalist {

    private List<Img> img;
    /**
     * setImg keeps the list reference it receives, so later edits to that list show through
     * getImg, and the field is null until it is set.
     */
    public void setImg(List<Img> img) {
        this.img = img;
    }
    public List<Img> getImg() {
        return img;
    }

    private String GoCity;
    public void setGoCity(String GoCity) {
        this.GoCity = GoCity;
    }
    public String getGoCity() {
        return GoCity;
    }

    private String ToCity;
    public void setToCity(String ToCity) {
        this.ToCity = ToCity;
    }
    public String getToCity() {
        return ToCity;
    }

    private String Gotime;
    public void setGotime(String Gotime) {
        this.Gotime = Gotime;
    }
    public String getGotime() {
        return Gotime;
    }

    private String Totime;
    public void setTotime(String Totime) {
        this.Totime = Totime;
    }
    public String getTotime() {
        return Totime;
    }

    /**
     * The count fields are ints and read 0 when never set, while the String fields read null.
     */
    private int OldPeople;
    public void setOldPeople(int OldPeople) {
        this.OldPeople = OldPeople;
    }
    public int getOldPeople() {
        return OldPeople;
    }

    private int Child;
    public void setChild(int Child) {
        this.Child = Child;
    }
    public int getChild() {
        return Child;
    }

    private String pingjie;
    public void setPingjie(String pingjie) {
        this.pingjie = pingjie;
    }
    public String getPingjie() {
        return pingjie;
    }

}
