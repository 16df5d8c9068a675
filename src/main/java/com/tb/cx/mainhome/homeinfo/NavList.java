package com.tb.cx.mainhome.homeinfo;

/**
 * One home entry button from the server: its image address, its name and its type
 * (1 flights, 2 hotels, 3 flight+hotel).
 */
public class NavList {

    private String imageurl;
    private String Name;
    private int Type;

    public String getImageurl() {
        return imageurl;
    }

    public String getName() {
        return Name;
    }

    public int getType() {
        return Type;
    }
}
