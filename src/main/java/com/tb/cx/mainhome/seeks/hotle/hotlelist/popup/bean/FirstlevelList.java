/*
 * Entry used by both Facility and Position. It holds Name, Value, Type and ProID strings plus a
 * First list of further FirstlevelList entries, so entries can nest to any depth.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

import java.util.List;

public class FirstlevelList {

    private String Name;

    private String Value;

    private String Type;

    private String ProID;

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        ProID = proID;
    }

    public List<FirstlevelList> getFirst() {
        return First;
    }

    public void setFirst(List<FirstlevelList> first) {
        First = first;
    }

    /**
     * Declared after its accessors, which Java allows. It stays null when no nested entries are
     * set, so code that walks the tree must check it before iterating.
     */
    private List<FirstlevelList> First;

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return this.Name;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getValue() {
        return this.Value;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return this.Type;
    }
}
