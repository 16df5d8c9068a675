/*
 * Serializable holder of hotel search input as public strings: city, city and area ids, check-in
 * and check-out times and a shop id, read and written with no accessors.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.bean;

import java.io.Serializable;

public class HotelData implements Serializable{
    public String City;                         //城市名转编号
    public String CityID;                       //酒店城市编号
    public String CityAreaID;                   //酒店城市区域编号
    public String EndTime;                      //离店时间
    public String StateTime;                    //入住时间
    public String shopid;                       //商店id
}
