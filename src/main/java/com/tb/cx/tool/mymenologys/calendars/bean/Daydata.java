/*
 * Holds one calendar cell as CalendarSAdapter reads it: a yyyy-MM-dd date key, a display day, a
 * price string and string flags that the adapter compares with "1" and "2".
 */
package com.tb.cx.tool.mymenologys.calendars.bean;

public class Daydata {

    private String nianyuerizhou;
    private String sellMoney;
    private String day;
    private String huoqibiaoshiriqi;
    /**
     * "1" makes the adapter draw the cell as disabled with no click listener.
     */
    private String guoqi;
    /**
     * Starts as "" so the adapter's equals checks work before it is set; "1" marks the start day
     * and "2" the end day.
     */
    private String biaoji="";
    /**
     * When true, the adapter paints the cell with the selected background.
     */
    private boolean state;//选中状态
    /**
     * "1" colours the price red; the adapter calls equals on it whenever sellMoney is non-empty.
     */
    private String MinPrice;

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public String getBiaoji() {
        return biaoji;
    }

    public void setBiaoji(String biaoji) {
        this.biaoji = biaoji;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setGuoqi(String guoqi) {
        this.guoqi = guoqi;
    }

    public String getGuoqi() {
        return guoqi;
    }

    public void setNianyuerizhou(String nianyuerizhou) {
        this.nianyuerizhou = nianyuerizhou;
    }

    public String getNianyuerizhou() {
        return nianyuerizhou;
    }

    public void setHuoqibiaoshiriqi(String huoqibiaoshiriqi) {
        this.huoqibiaoshiriqi = huoqibiaoshiriqi;
    }


    public String getHuoqibiaoshiriqi() {
        return huoqibiaoshiriqi;
    }


    public void setSellMoney(String sellMoney) {
        this.sellMoney = sellMoney;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

}
