package com.tb.cx.mainhome.seek.grogshop.seekgorg.introduce;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the hotel details list. Types 4, 5 and 6 are section titles (title), type 1 a
 * facility (imgname and its picture facilitiesimg), type 2 the description text (name) and type 3
 * the map row.
 */
public class HotelDetailsTtem implements MultiItemEntity {

    private int itemType;
    private String title;
    private String imgname;
    private String facilitiesimg;
    private String name;

    public HotelDetailsTtem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getImgname() {
        return imgname;
    }

    public String getFacilitiesimg() {
        return facilitiesimg;
    }

    public String getName() {
        return name;
    }
}
