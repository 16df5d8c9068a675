package com.tb.cx.wxapi.bean;

/**
 * The account that a QQ or WeChat bind answers with (id, name and nickname); also posted
 * on the EventBus to the login screen once such a login succeeds.
 */
public class More {

    private String ID;
    private String Name;
    private String NameNone;

    public More(String ID, String Name, String NameNone) {
        this.ID = ID;
        this.Name = Name;
        this.NameNone = NameNone;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getNameNone() {
        return NameNone;
    }
}
