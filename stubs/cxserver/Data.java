// Server replacement: the data files it ships (cities, airports, flight schedule, hotels, home
// page settings, app versions, seed accounts), read from the class path under /cxserver/data/.
package cxserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Data {

    static class Airport {
        String code;
        String name;
    }

    static class City {
        String id;
        String name;
        String pinyin;
        double lat;
        double lng;
        List<Airport> airports;
    }

    static class Airline {
        String code;
        String name;
    }

    static class Stop {
        String city;
        int minutes;
    }

    /**
     * One scheduled flight; fare is the full economy fare, days the weekdays it flies (1 = Monday).
     */
    static class Flight {
        String no;
        String airline;
        String from;
        String to;
        String dep;
        String arr;
        String plane;
        String size;
        int fare;
        String days;
        boolean meal;
        Stop stop;
    }

    static class Schedule {
        List<Airline> airlines;
        List<Flight> flights;
    }

    static class Room {
        String id;
        String name;
        String bed;
        int area;
        String breakfast;
        int price;
        boolean cancel;
        boolean window;
    }

    static class Hotel {
        String id;
        String city;
        String name;
        int star;
        String brand;
        String district;
        String address;
        double lat;
        double lng;
        double score;
        int open;
        List<String> facilities;
        List<Room> rooms;

        int lowestPrice() {
            int lowest = Integer.MAX_VALUE;
            for (Room room : rooms) {
                lowest = Math.min(lowest, room.price);
            }
            return lowest;
        }
    }

    static class Hotels {
        List<Hotel> hotels;
    }

    static class CityList {
        List<City> cities;
    }

    static class VersionList {
        List<Version> versions;
    }

    static class AccountList {
        List<Account> accounts;
    }

    static class Entry {
        String name;
        int type;
        String image;
    }

    static class Home {
        List<String> banners;
        List<Entry> entries;
        int cheapFlightDays;
        int packageLeadDays;
        int packageNights;
    }

    static class Version {
        int code;
        String name;
        String notes;
        boolean force;
    }

    static class Account {
        String phone;
        String password;
        String nick;
    }

    final List<City> cities;
    final Schedule schedule;
    final List<Hotel> hotels;
    final Home home;
    final List<Version> versions;
    final List<Account> accounts;

    private Data() {
        cities = read("cities.json", CityList.class).cities;
        schedule = read("flights.json", Schedule.class);
        hotels = read("hotels.json", Hotels.class).hotels;
        home = read("home.json", Home.class);
        versions = read("versions.json", VersionList.class).versions;
        accounts = read("accounts.json", AccountList.class).accounts;
    }

    static Data load() {
        return new Data();
    }

    private static <T> T read(String name, Class<T> type) {
        InputStream in = Data.class.getResourceAsStream("/cxserver/data/" + name);
        if (in == null) {
            throw new IllegalStateException("missing data file /cxserver/data/" + name);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Answer.GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    City city(String id) {
        for (City city : cities) {
            if (city.id.equals(id)) {
                return city;
            }
        }
        return null;
    }

    City cityNamed(String name) {
        for (City city : cities) {
            if (city.name.equals(name) || (name.startsWith(city.name) && name.length() <= city.name.length() + 1)) {
                return city;
            }
        }
        return null;
    }

    /**
     * The city by its id, else by its name, else by one of its airport codes; null when none.
     */
    City findCity(String id, String name) {
        City city = id.isEmpty() ? null : city(id);
        if (city == null && !name.isEmpty()) {
            city = cityNamed(name);
        }
        if (city == null && !id.isEmpty()) {
            city = cityOfAirport(id);
        }
        return city;
    }

    City cityOfAirport(String code) {
        for (City city : cities) {
            for (Airport airport : city.airports) {
                if (airport.code.equalsIgnoreCase(code)) {
                    return city;
                }
            }
        }
        return null;
    }

    Airport airport(String code) {
        for (City city : cities) {
            for (Airport airport : city.airports) {
                if (airport.code.equals(code)) {
                    return airport;
                }
            }
        }
        return null;
    }

    Airline airline(String code) {
        for (Airline airline : schedule.airlines) {
            if (airline.code.equals(code)) {
                return airline;
            }
        }
        return null;
    }

    List<Hotel> hotelsIn(String cityId) {
        List<Hotel> list = new ArrayList<>();
        for (Hotel hotel : hotels) {
            if (hotel.city.equals(cityId)) {
                list.add(hotel);
            }
        }
        return list;
    }

    Version newestVersion() {
        Version newest = null;
        for (Version version : versions) {
            if (newest == null || version.code > newest.code) {
                newest = version;
            }
        }
        return newest;
    }
}
