/*
 * Callback contract for hotel filters: a price filter, a room filter and a two-value price sort.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.adapter;

public interface HotelFilterCallBack {

    void backPrice(String hotelStar,String hotelBrand, String hotelBusiness);

    void backRoom(String hotelroom, String hotelBed, String hotelFloor);

    void backPriceSort(String dprice, String agprice);
}
