/*
 * Plain mutable holder for one calendar day: six String fields and a boolean, each read and
 * written through a getter and setter that store the value unchanged, with no checks and no
 * defaults beyond Java's own.
 */
package com.tb.cx.tool.mymenologys.calendar.bean;

//时间要多加的数据
public class Daydata {
    private String day;
    private String guoqi;
    private String huoqibiaoshiriqi;
    private String nianyuerizhou;
    private String sellMoney;
    private String biaoji;
    /**
     * Starts false, and setState is its only writer, so a new instance reports false until
     * something sets it.
     */
    private boolean state;

    /**
     * The setter assigns without "this." because its parameter is the lowercase minPrice, which
     * does not shadow this field.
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



    public void setGuoqi(String name){
        guoqi=name;
    }
    public String getGuoqi() {
        return guoqi;
    }
    public void setNianyuerizhou(String name){
        nianyuerizhou=name;
    }
    public String getNianyuerizhou() {
        return nianyuerizhou;
    }
    public void setHuoqibiaoshiriqi(String name){
        huoqibiaoshiriqi=name;
    }
    public String getHuoqibiaoshiriqi() {
        return huoqibiaoshiriqi;
    }
    public void setSellMoney(String name){
        sellMoney=name;
    }
    public String getSellMoney() {
        return sellMoney;
    }
    public void setDay(String name){
        day=name;
    }
    public String getDay() {
        return day;
    }


}
