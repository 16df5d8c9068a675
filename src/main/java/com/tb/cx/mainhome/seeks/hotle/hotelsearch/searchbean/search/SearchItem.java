/*
 * Describes one selectable option with a name, value, type, ProID and a click flag. The type label
 * starts as a fixed non-null string and stays that way unless replaced.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search;

public class SearchItem {

    /**
     * This default is applied before any setter runs, so getTypeName returns it until setTypeName
     * replaces it, including with null.
     */
    private String TypeName = "品牌";
    /**
     * Starts false. The isClick/setClick pair follows JavaBean boolean naming, so the property is
     * named click.
     */
    private boolean isClick;
    private String ProID;

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        ProID = proID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    /**
     * Name, Value and Type are declared after some methods but are ordinary fields that stay null
     * until set.
     */
    private String Name;
    private String Value;
    private String Type;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }


    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getValue() {
        return Value;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }
}
