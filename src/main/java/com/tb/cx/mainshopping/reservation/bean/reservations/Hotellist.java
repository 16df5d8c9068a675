/*
 * Holds one hotel booking's display and pricing details as plain strings, plus a list of
 * Jiudiansheshi objects, and every accessor just stores or returns a value. Nothing is parsed,
 * checked or computed, so prices, counts and times keep whatever text the caller set. Each field
 * is null until its setter runs. Hotellist does not implement Serializable.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.util.List;

/**
 * 酒店
 */

public class Hotellist {

    /**
     * Address has no link to the other location or detail fields, and it is stored and returned
     * exactly as given.
     */
    private String Address;
    /**
     * 每晚酒店费用
     */
    private String HotelPrice;

    /**
     * 酒店确认单内容
     */
    private String HotelPopup;
    /**
     * 购买入住人数
     */
    private String Person;
    /**
     * 房间数
     */
    private String RoomNum;
    /**
     * 退订规则
     */
    private String UnsubscribeRule;

    /**
     * 店铺id
     */
    private String shopid;
    /**
     * 商品id
     */
    private String chanpinID;
    /**
     * 酒店入住和离店时间
     */
    private String jiudianruzhujieshijian;
    /**
     * 酒店子标题
     */
    private String jiudianzibiaoti;
    /**
     * 酒店名称
     */
    private String jiudianmingcheng;
    /**
     * 预订间数
     */
    private String yudingjianshu;
    /**
     * 酒店图片
     */
    private String jiudiantoutu;
    /**
     * 酒店详情
     */
    private String jiudianxiangqing;
    /**
     * 酒店设施
     */
    private List<Jiudiansheshi> jiudiansheshi;

    /**
     * These three strings are stored independently of jiudianruzhujieshijian, and no accessor
     * splits or joins them, so each must be set on its own.
     */
    private String ruzhushijian;
    private String lidianshijian;
    private String gongjiwan;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getUnsubscribeRule() {
        return UnsubscribeRule;
    }

    /**
     * The parameter shares the field's exact name, so this. is required here and in the next four
     * setters; dropping it would reassign only the parameter and leave the field null.
     */
    public void setUnsubscribeRule(String UnsubscribeRule) {
        this.UnsubscribeRule = UnsubscribeRule;
    }

    /**
     * The value is returned as text, so arithmetic on it needs parsing by the caller, and null
     * means unset, not zero.
     */
    public String getHotelPrice() {
        return HotelPrice;
    }

    public void setHotelPrice(String HotelPrice) {
        this.HotelPrice = HotelPrice;
    }

    public String getHotelPopup() {
        return HotelPopup;
    }

    public void setHotelPopup(String HotelPopup) {
        this.HotelPopup = HotelPopup;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String Person) {
        this.Person = Person;
    }

    public String getRoomNum() {
        return RoomNum;
    }

    /**
     * RoomNum and yudingjianshu are two separate strings, and nothing here keeps them in step.
     */
    public void setRoomNum(String RoomNum) {
        this.RoomNum = RoomNum;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getChanpinID() {
        return chanpinID;
    }

    public void setChanpinID(String chanpinID) {
        this.chanpinID = chanpinID;
    }

    public String getJiudianruzhujieshijian() {
        return jiudianruzhujieshijian;
    }

    public void setJiudianruzhujieshijian(String jiudianruzhujieshijian) {
        this.jiudianruzhujieshijian = jiudianruzhujieshijian;
    }

    public String getJiudianzibiaoti() {
        return jiudianzibiaoti;
    }

    public void setJiudianzibiaoti(String jiudianzibiaoti) {
        this.jiudianzibiaoti = jiudianzibiaoti;
    }

    public String getJiudianmingcheng() {
        return jiudianmingcheng;
    }

    public void setJiudianmingcheng(String jiudianmingcheng) {
        this.jiudianmingcheng = jiudianmingcheng;
    }

    public String getYudingjianshu() {
        return yudingjianshu;
    }

    public void setYudingjianshu(String yudingjianshu) {
        this.yudingjianshu = yudingjianshu;
    }

    public String getJiudiantoutu() {
        return jiudiantoutu;
    }

    public void setJiudiantoutu(String jiudiantoutu) {
        this.jiudiantoutu = jiudiantoutu;
    }

    public String getJiudianxiangqing() {
        return jiudianxiangqing;
    }

    public void setJiudianxiangqing(String jiudianxiangqing) {
        this.jiudianxiangqing = jiudianxiangqing;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every holder of
     * this Hotellist, and it is null until set.
     */
    public List<Jiudiansheshi> getJiudiansheshi() {
        return jiudiansheshi;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setJiudiansheshi(List<Jiudiansheshi> jiudiansheshi) {
        this.jiudiansheshi = jiudiansheshi;
    }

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

    public String getGongjiwan() {
        return gongjiwan;
    }

    /**
     * Like the other setters, it stores the value unchanged, with no check for null or empty text.
     */
    public void setGongjiwan(String gongjiwan) {
        this.gongjiwan = gongjiwan;
    }
}
