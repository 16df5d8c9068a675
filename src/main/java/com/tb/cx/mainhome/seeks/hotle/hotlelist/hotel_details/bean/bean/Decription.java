/*
 * Wraps a single free-text description string for a hotel.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean;

public class Decription {

    public String Description;
}
