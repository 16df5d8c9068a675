/*
 * Pairs a name with a list of HotelButtonList entries. Values and Price are not set by the
 * constructor and stay null until setValues or setPrice is called; the class mirrors PopupLevel
 * field for field.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event;

import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;

import java.util.List;

public class PopupLevelButton {

    private String Name;
    private String Values;
    private String Price;
    private List<HotelButtonList> ButtonLists;

    /**
     * Assigns the list argument directly rather than copying it, so this object and the caller
     * share one list.
     */
    public PopupLevelButton(String name, List<HotelButtonList> buttonLists) {
        Name = name;
        ButtonLists = buttonLists;
    }

    public List<HotelButtonList> getButtonLists() {
        return ButtonLists;
    }

    public void setButtonLists(List<HotelButtonList> buttonLists) {
        ButtonLists = buttonLists;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValues() {
        return Values;
    }

    public void setValues(String values) {
        Values = values;
    }
}
