/*
 * Models one row for a multi-type list: it implements the imported library's MultiItemEntity, so
 * getItemType reports the itemType fixed by the constructor. Alongside that type it carries a
 * visibility flag, a wrapped AirItemBean, a Selectinfo, several String values and two lists of
 * Jipiaoarray and Jijiajiutaocanarray entries. Setters only assign, so a row is filled field by
 * field after construction, and everything except itemType can change later.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean.airitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AirItem extends AirItemBean implements MultiItemEntity {

    /**
     * Candidate values for the itemType argument; SEEK_AIR equals the int default 0, so new
     * AirItem() reports the same type as new AirItem(SEEK_AIR).
     */
    public static final int SEEK_AIR = 0;
    public static final int SEEK_AIRGROG = 1;
    public Selectinfo getSelectinfo() {
        return selectinfo;
    }

    public void setSelectinfo(Selectinfo selectinfo) {
        this.selectinfo = selectinfo;
    }

    private Selectinfo selectinfo;
    public String getNengbunengtiaozhuan() {
        return nengbunengtiaozhuan;
    }

    public void setNengbunengtiaozhuan(String nengbunengtiaozhuan) {
        this.nengbunengtiaozhuan = nengbunengtiaozhuan;
    }

    private String nengbunengtiaozhuan;

    /**
     * Private with no setter, so only a constructor assigns it, and the value getItemType returns
     * never changes for an instance.
     */
    private int itemType;
    /**
     * A boolean field, so isAirVisibility returns false until setAirVisibility(true) is called.
     */
    private boolean AirVisibility;
    /**
     * Kept apart from the inherited AirItemBean state; it can hold a Getairhotel or a
     * Jijiajiutaocanarray because both extend AirItemBean, and it is null until set.
     */
    private AirItemBean airItemBean;

    public boolean isAirVisibility() {
        return AirVisibility;
    }

    public void setAirVisibility(boolean airVisibility) {
        AirVisibility = airVisibility;
    }

    public AirItemBean getAirItemBean() {
        return airItemBean;
    }

    public void setAirItemBean(AirItemBean airItemBean) {
        this.airItemBean = airItemBean;
    }

    public void setDajipiaohouyitianbiaoti(String dajipiaohouyitianbiaoti) {
        this.dajipiaohouyitianbiaoti = dajipiaohouyitianbiaoti;
    }

    public String getDajipiaohouyitianbiaoti() {
        return dajipiaohouyitianbiaoti;
    }

    private String dajipiaohouyitianbiaoti;

    public void setDajipiaoqianyitianbiaoti(String dajipiaoqianyitianbiaoti) {
        this.dajipiaoqianyitianbiaoti = dajipiaoqianyitianbiaoti;
    }

    public String getDajipiaoqianyitianbiaoti() {
        return dajipiaoqianyitianbiaoti;
    }

    private String dajipiaoqianyitianbiaoti;
    public void setDajipiaochufariqi(String dajipiaochufariqi) {
        this.dajipiaochufariqi = dajipiaochufariqi;
    }

    public String getDajipiaochufariqi() {
        return dajipiaochufariqi;
    }

    private String dajipiaochufariqi;
    public void setDajipiaomudibiaoti(String dajipiaomudibiaoti) {
        this.dajipiaomudibiaoti = dajipiaomudibiaoti;
    }

    public String getDajipiaomudibiaoti() {
        return dajipiaomudibiaoti;
    }

    private String dajipiaomudibiaoti;
    public void setDajipiaochufadabiaoti(String dajipiaochufadabiaoti) {
        this.dajipiaochufadabiaoti = dajipiaochufadabiaoti;
    }
    public String getDajipiaochufadabiaoti() {
        return dajipiaochufadabiaoti;
    }
    private String dajipiaochufadabiaoti;

    /**
     * List setters store the caller's list itself, not a copy, so later additions to that list
     * show through the getter; the getters return null if the setter never ran.
     */
    public void setJipiaoarray(List<Jipiaoarray> jipiaoarray) {
        this.jipiaoarray = jipiaoarray;
    }
    public List<Jipiaoarray> getJipiaoarray() {
        return jipiaoarray;
    }
    private List<Jipiaoarray> jipiaoarray;
    public void setJijiajiutaocanarray(List<Jijiajiutaocanarray> jijiajiutaocanarray) {
        this.jijiajiutaocanarray = jijiajiutaocanarray;
    }

    public List<Jijiajiutaocanarray> getJijiajiutaocanarray() {
        return jijiajiutaocanarray;
    }

    private List<Jijiajiutaocanarray> jijiajiutaocanarray;
    public AirItem() {
    }

    public AirItem(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

}
