/*
 * Callback contract for flight-plus-hotel results: a sort, a three-part star choice and a
 * five-part flight filter.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.adapter;

/**
 * 机+酒
 */

public interface AirHotelCallBack {

    void airHotelSort(String adprice, String time);

    void airHotelStar(String ah1, String ah2, String ah3);

    void airHotelFilter(String takeTime, String airline, String cabin, String takeOnAirport, String takeOffAirport);

}
