/*
 * Plain serializable holder of public String fields for a chosen flight; every field stays null
 * until a caller assigns it.
 */
package com.tb.cx.mainhome.seeks.air_or_hotle.bean;

import java.io.Serializable;

public class ChangeAirData implements Serializable{
    public String PlyID, ECity, ECityID, ECityThreeWord, SCity,
            SCityID, SCitThreeWord, Fare, AirLeve, AirPortGo, AirPortTo, yuanPrice, DisVal, GoTime, SeatFare,HotelRoleId,AirRoleId;
}
