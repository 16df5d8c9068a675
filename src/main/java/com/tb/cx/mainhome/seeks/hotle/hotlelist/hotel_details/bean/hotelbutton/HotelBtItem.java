package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.hotelbutton;

import java.util.List;

/**
 * Answer of the nearby hot hotels request ("GetHotHotel"): how many there are and the
 * hotels returned.
 */
public class HotelBtItem {

    private String Count;
    private List<HotelHOT> HotelHOT;

    public String getCount() {
        return Count;
    }

    public List<HotelHOT> getHotelHOT() {
        return HotelHOT;
    }
}
