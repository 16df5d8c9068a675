/*
 * One room facility entry made of a numeric id and a name.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.roombean;

public class RoomBean {

    public int FacilityId;
    public String FacilityName;
}
