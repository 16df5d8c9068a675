/*
 * Groups a hotel's description, facility categories and policy list into one result object.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean;

import java.util.List;

public class HotelFacilitiResult {


    public int NewTime;
    public Decription decription;
    public List<HotelFcilicty> hotelFacility;
    public List<HotelPolicy> policy;
}
