/*
 * Gathers one order's sections into a single object: flight, hotel, passenger, contact,
 * preferential, delay and accident groups, each held as its own wrapper type, plus three strings
 * that include the total and discount price. It only stores and returns references, with no checks
 * or derived values, so any section that was never set reads as null.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

/**
 * describe：预定订单标题类
 *
 */

public class OderDetailAllcalist {
    private String newpassengers;
    /**
     * Kept as a string like DiscountPrice, so nothing in this class parses, rounds or sums prices.
     */
    private String dingdanzongjiaqians;//订单总价
    private Airlists airlists;//航班信息
    private Hotellists hotellist;//酒店列表
    private Passengerslists passengerslists;//乘客列表
    private Contactlists contactlists;//联系人信息
    private Preferentiallists preferentiallists;//优惠信息
    private Delaylists delaylists;//延误险
    private Accidentlists accidentlists;//意外险
    /**
     * Capitalized unlike the other fields, which is why setDiscountPrice can assign it without
     * this; giving the parameter the same spelling would turn that line into a self-assignment.
     */
    private String DiscountPrice;

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public Delaylists getDelaylists() {
        return delaylists;
    }

    public void setDelaylists(Delaylists delaylists) {
        this.delaylists = delaylists;
    }

    public Accidentlists getAccidentlists() {
        return accidentlists;
    }

    public void setAccidentlists(Accidentlists accidentlists) {
        this.accidentlists = accidentlists;
    }

    public String getNewpassengers() {
        return newpassengers;
    }

    public void setNewpassengers(String newpassengers) {
        this.newpassengers = newpassengers;
    }

    public void setDingdanzongjiaqians(String dingdanzongjiaqians) {
        this.dingdanzongjiaqians = dingdanzongjiaqians;
    }

    public String getDingdanzongjiaqians() {
        return dingdanzongjiaqians;
    }

    public void setAirlists(Airlists airlists) {
        this.airlists = airlists;
    }

    public Airlists getAirlists() {
        return airlists;
    }

    /**
     * Despite the name, takes the Hotellists wrapper rather than a raw list; the list itself is
     * reached through getHotellist().getHotellist().
     */
    public void setHotellist(Hotellists hotellist) {
        this.hotellist = hotellist;
    }

    public Hotellists getHotellist() {
        return hotellist;
    }

    public void setPassengerslists(Passengerslists passengerslists) {
        this.passengerslists = passengerslists;
    }

    public Passengerslists getPassengerslists() {
        return passengerslists;
    }

    public void setContactlists(Contactlists contactlists) {
        this.contactlists = contactlists;
    }

    public Contactlists getContactlists() {
        return contactlists;
    }

    public void setPreferentiallists(Preferentiallists preferentiallists) {
        this.preferentiallists = preferentiallists;
    }

    public Preferentiallists getPreferentiallists() {
        return preferentiallists;
    }
}
