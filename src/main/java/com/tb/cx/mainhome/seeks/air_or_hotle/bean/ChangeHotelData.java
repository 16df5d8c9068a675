/*
 * Plain serializable holder of public String fields for a chosen hotel; every field starts null.
 */
package com.tb.cx.mainhome.seeks.air_or_hotle.bean;

import java.io.Serializable;

public class ChangeHotelData implements Serializable {
    public String PlyID, City, CityID, AreaID, Fare, DisVal,StateTime,EndTime,SeatFare, yuanPrice,HotelRoleId,AirRoleId;
}
