/*
 * Callback contract for flight filter choices and for three sort orders, each sort taking a sort
 * value and a marketTimeFirst value.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.adapter;

public interface AirFilterCallBack {

    void airfilter(String time, String airline, String cabinlist, String onAirport, String OffAirport);

    void airPunctualitySort(String sort, String marketTimeFirst);

    void airPriceSort(String sort, String marketTimeFirst);

    void airTimeSort(String sort, String marketTimeFirst);
}
