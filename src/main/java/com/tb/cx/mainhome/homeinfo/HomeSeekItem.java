package com.tb.cx.mainhome.homeinfo;

/**
 * One home entry button as the home grid shows it: image address, name and type
 * (1 flights, 2 hotels, 3 flight+hotel).
 */
public class HomeSeekItem {

    private String imageurl;
    private String Name;
    private int Type;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
