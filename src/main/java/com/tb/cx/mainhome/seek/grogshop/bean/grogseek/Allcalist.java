/*
 * Holds search values as plain fields: two city strings, two time strings, two counts, the pingjie
 * string and a list of Img entries, with no checks or conversion in any accessor.
 */
package com.tb.cx.mainhome.seek.grogshop.bean.grogseek;

import java.util.List;

public class Allcalist {

    private String GoCity;
    private String ToCity;
    /**
     * Times are stored as given; nothing here parses them or checks their order.
     */
    private String Gotime;
    private String Totime;
    /**
     * OldPeople and Child read 0 until set.
     */
    private int OldPeople;
    private int Child;
    private String pingjie;
    /**
     * The list is stored and returned as the same reference and may be null.
     */
    private List<Img> img;

    public void setImg(List<Img> img) {
        this.img = img;
    }

    public List<Img> getImg() {
        return img;
    }

    public void setGoCity(String GoCity) {
        this.GoCity = GoCity;
    }

    public String getGoCity() {
        return GoCity;
    }

    public void setToCity(String ToCity) {
        this.ToCity = ToCity;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setGotime(String Gotime) {
        this.Gotime = Gotime;
    }

    public String getGotime() {
        return Gotime;
    }

    public void setTotime(String Totime) {
        this.Totime = Totime;
    }

    public String getTotime() {
        return Totime;
    }

    public void setOldPeople(int OldPeople) {
        this.OldPeople = OldPeople;
    }

    public int getOldPeople() {
        return OldPeople;
    }

    public void setChild(int Child) {
        this.Child = Child;
    }

    public int getChild() {
        return Child;
    }

    public void setPingjie(String pingjie) {
        this.pingjie = pingjie;
    }

    public String getPingjie() {
        return pingjie;
    }
}
