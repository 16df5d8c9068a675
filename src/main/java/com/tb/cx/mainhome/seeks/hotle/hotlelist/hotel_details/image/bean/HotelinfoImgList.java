package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean;

import java.util.List;

/**
 * One group of hotel pictures: its cover picture, name, kind ("1" rooms, "2" outside,
 * "3" inside, "0" other) and the pictures of the group.
 */
public class HotelinfoImgList {

    private String IMAGEURL;
    private String Name;
    private String imgtype;
    private List<Room> Room;

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public String getName() {
        return Name;
    }

    public String getImgtype() {
        return imgtype;
    }

    public List<Room> getRoom() {
        return Room;
    }
}
