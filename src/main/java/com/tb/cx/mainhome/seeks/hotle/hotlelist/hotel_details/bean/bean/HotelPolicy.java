/*
 * Pairs a policy's name with its text.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean;

public class HotelPolicy {

    public String PloicyName;
    public String PolicyText;
}
