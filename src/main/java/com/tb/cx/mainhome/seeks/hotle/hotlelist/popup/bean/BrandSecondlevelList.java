/*
 * Leaf of the brand tree: four plain strings, Name, Value, Type and ProID, with no checks or
 * defaults, each null until its setter runs.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean;

public class BrandSecondlevelList {

    private String Name;

    private String Value;

    private String Type;

    private String ProID;


    public String getProID() {
        return ProID;
    }

    /**
     * Assigns through the bare field name because the parameter is spelled proID, not ProID, so it
     * does not shadow the field.
     */
    public void setProID(String proID) {
        ProID = proID;
    }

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
