/*
 * Describes one selectable metro-style entry. It has name, value, type and ProID strings, a
 * CheckIs string and a NameInfo string, plus a click flag. The type label starts as a fixed
 * non-null string. Every field is accessed only through plain getters and setters.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs;

public class Metro {

    private boolean isClick;
    /**
     * The default is applied at construction, so getTypeName returns it until setTypeName replaces
     * it.
     */
    private String TypeName = "地铁";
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

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * CheckIs is a String kept apart from the boolean isClick, and nothing keeps the two in step.
     * Callers must decide which one reflects selection.
     */
    private String CheckIs;
    private String NameInfo;

    /**
     * These accessors refer to Name, Value and Type, which are declared further down. Java allows
     * this because fields are class members, whatever their textual position.
     */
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

    private String Name;
    private String Value;
    private String Type;


    public void setNameInfo(String NameInfo) {
        this.NameInfo = NameInfo;
    }

    public String getNameInfo() {
        return NameInfo;
    }

    public void setCheckIs(String CheckIs) {
        this.CheckIs = CheckIs;
    }

    public String getCheckIs() {
        return CheckIs;
    }


}
