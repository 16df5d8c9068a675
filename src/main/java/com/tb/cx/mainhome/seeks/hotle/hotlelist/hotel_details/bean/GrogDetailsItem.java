/*
 * Holds hotel details as one Serializable object: a list of Jiudianxiangqingarray beans, a list of
 * Facilitiesimg beans, and String fields for stay times, policies, description, phone, address,
 * rating, comment count and images. Every member is a plain field with a getter and setter that
 * store and return it unchanged, with no checks. Serializable lets the object be put in an Intent
 * or Bundle and written through Java serialization.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the ID comes from the class structure, and adding or
 * removing fields makes previously serialized copies unreadable.
 */
public class GrogDetailsItem implements Serializable {
    /**
     * Declaring Serializable does not cover these lists: writing the object throws
     * NotSerializableException unless each list and its elements are serializable too.
     */
    private List<Jiudianxiangqingarray> jiudianxiangqingarray;
    private List<Facilitiesimg> facilitiesimg;
    //入住时间
    private String STime;
    //退房时间
    private String ETime;
    //天数
    private String days;
    //早餐
    private String Breakfast;
    //即时确认
    private String Immediately;
    //免费取消
    private String Freecancel;
    //酒店描述
    private String jiudianmiaoshu;
    //图片总数
    private String ImageCount;
    private String zongji;
    //图片1
    private String otherimg1;
    //图片2
    private String otherimg2;
    //住入时间
    private String ruzhushijian;
    //离店时间
    private String lidianshijian;
    //酒店电话
    private String jiudiandianhua;
    //总评论数
    private String toupinglunshu;
    //酒店名称
    private String hotelname;
    //图片
    private String touimageurl;
    //酒店概况
    private String toujiudianqingk;
    //装修
    private String touzhungxiu;
    //全部点评
    private String touquanbudianping;
    //评分
    private String toupingfenshu;
    //酒店地址
    private String jiudiandizhi;

    /**
     * ImageCount is text and is not tied to the size of facilitiesimg. Parse it before comparing,
     * and expect null if it was never set.
     */
    public String getImageCount() {
        return ImageCount;
    }

    public void setImageCount(String imageCount) {
        ImageCount = imageCount;
    }

    public String getOtherimg1() {
        return otherimg1;
    }

    public void setOtherimg1(String otherimg1) {
        this.otherimg1 = otherimg1;
    }

    public String getOtherimg2() {
        return otherimg2;
    }

    public void setOtherimg2(String otherimg2) {
        this.otherimg2 = otherimg2;
    }

    public String getJiudiandizhi() {
        return jiudiandizhi;
    }

    public void setJiudiandizhi(String jiudiandizhi) {
        this.jiudiandizhi = jiudiandizhi;
    }

    public String getZongji() {
        return zongji;
    }

    public void setZongji(String zongji) {
        this.zongji = zongji;
    }

    /**
     * ruzhushijian and lidianshijian are kept apart from STime and ETime, and nothing copies one
     * pair into the other.
     */
    public String getRuzhushijian() {
        return ruzhushijian;
    }

    public void setRuzhushijian(String ruzhushijian) {
        this.ruzhushijian = ruzhushijian;
    }

    public String getLidianshijian() {
        return lidianshijian;
    }

    public void setLidianshijian(String lidianshijian) {
        this.lidianshijian = lidianshijian;
    }

    public String getJiudiandianhua() {
        return jiudiandianhua;
    }

    public void setJiudiandianhua(String jiudiandianhua) {
        this.jiudiandianhua = jiudiandianhua;
    }

    public String getToupinglunshu() {
        return toupinglunshu;
    }

    public void setToupinglunshu(String toupinglunshu) {
        this.toupinglunshu = toupinglunshu;
    }

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    /**
     * touimageurl is a single URL string, separate from otherimg1, otherimg2 and facilitiesimg.
     */
    public String getTouimageurl() {
        return touimageurl;
    }

    public void setTouimageurl(String touimageurl) {
        this.touimageurl = touimageurl;
    }

    public String getToujiudianqingk() {
        return toujiudianqingk;
    }

    public void setToujiudianqingk(String toujiudianqingk) {
        this.toujiudianqingk = toujiudianqingk;
    }

    public String getTouzhungxiu() {
        return touzhungxiu;
    }

    public void setTouzhungxiu(String touzhungxiu) {
        this.touzhungxiu = touzhungxiu;
    }

    public String getTouquanbudianping() {
        return touquanbudianping;
    }

    public void setTouquanbudianping(String touquanbudianping) {
        this.touquanbudianping = touquanbudianping;
    }

    public String getToupingfenshu() {
        return toupingfenshu;
    }

    public void setToupingfenshu(String toupingfenshu) {
        this.toupingfenshu = toupingfenshu;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * object.
     */
    public List<Jiudianxiangqingarray> getJiudianxiangqingarray() {
        return jiudianxiangqingarray;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here.
     */
    public void setJiudianxiangqingarray(List<Jiudianxiangqingarray> jiudianxiangqingarray) {
        this.jiudianxiangqingarray = jiudianxiangqingarray;
    }

    public List<Facilitiesimg> getFacilitiesimg() {
        return facilitiesimg;
    }

    public void setFacilitiesimg(List<Facilitiesimg> facilitiesimg) {
        this.facilitiesimg = facilitiesimg;
    }

    public String getSTime() {
        return STime;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }

    public String getETime() {
        return ETime;
    }

    public void setETime(String ETime) {
        this.ETime = ETime;
    }

    /**
     * days is not computed from STime and ETime, so whoever fills the object must keep them
     * consistent.
     */
    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Breakfast, Immediately and Freecancel are free text, and no accessor turns them into
     * booleans.
     */
    public String getBreakfast() {
        return Breakfast;
    }

    public void setBreakfast(String breakfast) {
        Breakfast = breakfast;
    }

    public String getImmediately() {
        return Immediately;
    }

    public void setImmediately(String immediately) {
        Immediately = immediately;
    }

    public String getFreecancel() {
        return Freecancel;
    }

    public void setFreecancel(String freecancel) {
        Freecancel = freecancel;
    }

    public String getJiudianmiaoshu() {
        return jiudianmiaoshu;
    }

    public void setJiudianmiaoshu(String jiudianmiaoshu) {
        this.jiudianmiaoshu = jiudianmiaoshu;
    }


}
