package com.tb.cx.tool.city;

import android.content.Context;

import com.google.gson.Gson;
import com.tb.cx.R;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.tool.city.bean.City;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cities the pickers offer from res/raw/city_list.json into QTCApplication's AirList
 * (cities with an airport: id, name, pinyin, initials, first airport's code, and its name
 * when it is the only one, so the flight list of a city of several airports keeps them all) and
 * hotelList (every city). The search screens look a picked name up in these lists.
 */
public class CityStore {

    private static class Airport {
        String code;
        String name;
    }

    private static class Entry {
        String id;
        String name;
        String pinyin;
        List<Airport> airports;
    }

    private static class File {
        List<Entry> cities;
    }

    /**
     * Fills the lists once; later calls keep what is there.
     */
    public static synchronized void load(Context context) {
        QTCApplication app = QTCApplication.newInstance();
        if (app.AirList != null && app.hotelList != null) {
            return;
        }
        ArrayList<City> air = new ArrayList<City>();
        ArrayList<City> hotel = new ArrayList<City>();
        for (Entry e : read(context)) {
            if (e.id == null || e.name == null) {
                continue;
            }
            String pinyin = e.pinyin == null ? "" : e.pinyin.toLowerCase();
            Airport first = e.airports == null || e.airports.isEmpty() ? null : e.airports.get(0);
            City city = new City(e.name, pinyin, initials(pinyin), first == null ? "" : first.code, e.id, e.name);
            city.setAirportName(first == null || e.airports.size() > 1 ? "" : first.name);
            city.setAreaId("");
            hotel.add(city);
            if (first != null) {
                air.add(city);
            }
        }
        if (app.AirList == null) {
            app.AirList = air;
        }
        if (app.hotelList == null) {
            app.hotelList = hotel;
        }
    }

    /**
     * Upper-case first letter of the pinyin, used for the index headers ("#" if none).
     */
    static String initials(String pinyin) {
        if (pinyin == null || pinyin.length() == 0 || !Character.isLetter(pinyin.charAt(0))) {
            return "#";
        }
        return pinyin.substring(0, 1).toUpperCase();
    }

    private static List<Entry> read(Context context) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.city_list);
            Reader reader = new InputStreamReader(in, "UTF-8");
            try {
                File file = new Gson().fromJson(reader, File.class);
                if (file != null && file.cities != null) {
                    return file.cities;
                }
            } finally {
                reader.close();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return new ArrayList<Entry>();
    }
}
