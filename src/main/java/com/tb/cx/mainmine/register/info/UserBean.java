package com.tb.cx.mainmine.register.info;

/**
 * The account that the login answers with: its id, its name (the phone number) and its
 * nickname.
 */
public class UserBean {

    private String ID;
    private String Name;
    private String NameNone;

    public UserBean(String ID, String name, String nameNone) {
        this.ID = ID;
        Name = name;
        NameNone = nameNone;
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
