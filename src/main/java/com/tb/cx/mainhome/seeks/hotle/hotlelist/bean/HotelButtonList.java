/*
 * Serializable value for one selectable option: a display name, a values string, a type, a chose
 * flag, a priceType and a title. The three filling constructors set fewer and fewer fields, and
 * any field they skip keeps Java's default of 0 for ints or null for strings.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.bean;

import java.io.Serializable;

public class HotelButtonList implements Serializable {

    private String name;              //名称
    private int type;
    /**
     * Selection is held as an int rather than a boolean, so the meaning of each value is decided
     * by the callers.
     */
    private int chose;                 //是否选择
    private int priceType;             //类型
    private String values;             //类型
    private String title;


    /**
     * Leaves every field at its default, so the caller must fill it through the setters.
     */
    public HotelButtonList() {
    }

    public HotelButtonList(String name, String values, int type, int chose, int priceType, String title) {
        this.name = name;
        this.type = type;
        this.values = values;
        this.chose = chose;
        this.priceType = priceType;
        this.title = title;
    }

    /**
     * Same as the six-argument form but leaves title null.
     */
    public HotelButtonList(String name, String values, int type, int chose, int priceType) {
        this.name = name;
        this.type = type;
        this.values = values;
        this.chose = chose;
        this.priceType = priceType;
    }

    /**
     * Leaves title null and priceType at 0.
     */
    public HotelButtonList(String name, String values, int type, int chose) {
        this.name = name;
        this.type = type;
        this.values = values;
        this.chose = chose;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getChose() {
        return chose;
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
