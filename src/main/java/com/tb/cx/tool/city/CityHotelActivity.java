package com.tb.cx.tool.city;

import com.tb.cx.basis.QTCApplication;
import com.tb.cx.tool.city.bean.City;

import java.util.List;

/**
 * City picker of the hotel searches: the same screen as CityAirActivity over every city with
 * hotels (QTCApplication.hotelList), without airport codes. Returns the "picked_city" extra.
 */
public class CityHotelActivity extends CityAirActivity {

    @Override
    protected List<City> cities() {
        return QTCApplication.newInstance().hotelList;
    }

    @Override
    protected String title() {
        return "选择入住城市";
    }

    @Override
    protected boolean showAirport() {
        return false;
    }
}
