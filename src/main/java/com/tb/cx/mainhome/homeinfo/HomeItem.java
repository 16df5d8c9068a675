/*
 * Data holder for one home-screen entry in a multi-type list, carrying PlaneHotelList, PhList,
 * PlaneAirli and NavList lists, a title, an item type and a span size. getItemType serves
 * MultiItemEntity, so a BaseMultiItemQuickAdapter picks the row layout by it, and getSpanSize
 * exposes the stored span value.
 */
package com.tb.cx.mainhome.homeinfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class  HomeItem implements MultiItemEntity {

    private List<com.tb.cx.mainhome.homeinfo.PlaneHotelList> PlaneHotelList;
    private List<PhList> PhList;
    private List<PlaneAirli> PlaneAirli;
    private List<NavList> NavList;
    private String TiTleName;//标题

    public List<com.tb.cx.mainhome.homeinfo.NavList> getNavList() {
        return NavList;
    }

    public void setNavList(List<com.tb.cx.mainhome.homeinfo.NavList> navList) {
        NavList = navList;
    }

    public void setPlaneHotelList(List<PlaneHotelList> PlaneHotelList) {
        this.PlaneHotelList = PlaneHotelList;
    }
    public List<PlaneHotelList> getPlaneHotelList() {
        return PlaneHotelList;
    }

    public void setPhList(List<PhList> PhList) {
        this.PhList = PhList;
    }
    public List<PhList> getPhList() {
        return PhList;
    }

    public void setPlaneAirli(List<PlaneAirli> PlaneAirli) {
        this.PlaneAirli = PlaneAirli;
    }
    public List<PlaneAirli> getPlaneAirli() {
        return PlaneAirli;
    }




    public String getTiTleName() {
        return TiTleName;
    }

    public void setTiTleName(String tiTleName) {
        TiTleName = tiTleName;
    }

    /**
     * Sets type and span in one step; the no-arg constructor below leaves both at 0.
     */
    public HomeItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }
    public HomeItem() {
    }

    /**
     * Unlike HomeRecommendItem, type and span can be changed after construction.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }


    private int itemType;
    private int spanSize;

    @Override
    public int getItemType() {
        return itemType;
    }
}
