// Server replacement: Site.AirOrGsog (/AirOrGsog) — the flight+hotel packages from one city to
// another on a date with their flight, hotel, sort and page (type 1, read as AOGItem), and the
// flight filter options of the package screens (type 24, AogBean).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class AirOrGsogEndpoint implements Endpoint {

    /** Packages per page. */
    static final int PAGE = 10;
    static final String ECONOMY = "经济舱";
    static final String PREMIUM = "商务/头等舱";

    private final HotelCatalog catalog;
    private final Data data;
    private final Timetable timetable;

    AirOrGsogEndpoint(HotelCatalog catalog) {
        this.catalog = catalog;
        this.data = catalog.data();
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "1":
                return packages(request);
            case "24":
                return options();
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    /** Take-off slots, airlines, cabins, departure and arrival airports, each led by 不限. */
    private String options() {
        JsonArray slots = titles();
        for (String slot : AirSeekEndpoint.TIME_SLOTS) {
            slots.add(title(slot));
        }
        JsonArray airlines = titles();
        for (Data.Airline airline : data.schedule.airlines) {
            airlines.add(title(airline.name));
        }
        JsonArray cabins = titles();
        cabins.add(title(ECONOMY));
        cabins.add(title(PREMIUM));
        JsonArray airports = titles();
        for (Data.City city : data.cities) {
            for (Data.Airport airport : city.airports) {
                airports.add(title(airport.name));
            }
        }
        JsonObject result = new JsonObject();
        result.add("Sclim5", slots);
        result.add("Sclim", airlines);
        result.add("Sclim2", cabins);
        result.add("Sclim3", airports);
        result.add("Sclim4", airports.deepCopy());
        return Answer.ok(result, "");
    }

    private static JsonArray titles() {
        JsonArray list = new JsonArray();
        list.add(title("不限"));
        return list;
    }

    private static JsonObject title(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Airlines", text);
        return o;
    }

    private String packages(Request request) {
        Data.City from = data.findCity(request.param("CityIdGo"), request.param("Gocity"));
        Data.City to = data.findCity(request.param("CityIdTo"), request.param("Tocity"));
        if (from == null || to == null) {
            throw new Answer.Refusal("暂未开通该线路");
        }
        if (from == to) {
            throw new Answer.Refusal("出发城市和到达城市不能相同");
        }
        LocalDate date = Timetable.date(request.require("Gotime", "请选择出发日期"));
        int page = request.param("Size").matches("\\d+") ? Integer.parseInt(request.param("Size")) : 1;

        Set<String> slots = names(request.param("AirTime"));
        Set<String> airlines = names(request.param("Airhansi"));
        Set<String> cabins = names(request.param("Aircanwei"));
        Set<String> goAirports = names(request.param("AirGo"));
        Set<String> toAirports = names(request.param("AirTo"));
        boolean premium = cabins.contains(PREMIUM) && !cabins.contains(ECONOMY);
        HotelCatalog.Query q = new HotelCatalog.Query();
        for (String star : request.param("HotelStarP").split(",")) {
            if (star.trim().matches("[1-5]")) {
                q.stars.add(Integer.parseInt(star.trim()));
            }
        }
        HotelCatalog.brackets(request.param("pircexu"), q.brackets);
        q.keyword = request.param("LikeSelect");
        q.order = request.param("orderbyp");
        boolean filtered = !slots.isEmpty() || !airlines.isEmpty() || !cabins.isEmpty() || !goAirports.isEmpty()
                || !toAirports.isEmpty() || q.filtered();

        int nights = data.home.packageNights;
        List<Packages.Deal> deals = deals(from, to, date, premium, catalog.search(to, q), flight ->
                (slots.isEmpty() || inSlots(slots, flight.dep))
                        && (airlines.isEmpty() || airlines.contains(data.airline(flight.airline).name))
                        && (goAirports.isEmpty() || goAirports.contains(data.airport(flight.from).name))
                        && (toAirports.isEmpty() || toAirports.contains(data.airport(flight.to).name)));
        if (deals.isEmpty()) {
            throw new Answer.Refusal(filtered ? "没有查到符合条件的数据" : "没有查询到数据");
        }
        deals.sort(order(request.param("orderbyp")));
        int pages = (deals.size() + PAGE - 1) / PAGE;
        if (page < 1 || page > pages) {
            // The screen reads this on later pages as the end of the list.
            throw new Answer.Refusal("没有查询到数据");
        }
        JsonArray rows = new JsonArray();
        for (Packages.Deal deal : deals.subList((page - 1) * PAGE, Math.min(deals.size(), page * PAGE))) {
            rows.add(Packages.row(request, data, deal, from, to));
        }
        JsonObject list = new JsonObject();
        list.addProperty("FromCitySan", from.airports.get(0).code);
        list.addProperty("ToCitySan", to.airports.get(0).code);
        list.addProperty("FromCityName", from.name);
        list.addProperty("ToCityName", to.name);
        list.addProperty("GoTime", date.format(Timetable.DAY));
        list.addProperty("CityMeg", from.name + "—" + to.name + " " + nights + "晚");
        list.addProperty("Msgcount", String.valueOf(deals.size()));
        list.add("Gettitle", rows);
        JsonArray lists = new JsonArray();
        lists.add(list);
        JsonObject result = new JsonObject();
        result.addProperty("GoCity", from.name);
        result.addProperty("ToCity", to.name);
        result.addProperty("FromCityName", from.name);
        result.addProperty("ToCityName", to.name);
        result.addProperty("GoTime", date.format(Timetable.DAY));
        result.addProperty("Msgcount", String.valueOf(deals.size()));
        result.add("GetairHotelList", lists);
        return Answer.ok(result, "");
    }

    /**
     * The package that the list shows first for the route and date when nothing is filtered, or
     * null when there is none: what the home page offers for that route.
     */
    Packages.Deal first(Data.City from, Data.City to, LocalDate date) {
        List<Packages.Deal> deals = deals(from, to, date, false, catalog.search(to, new HotelCatalog.Query()), flight -> true);
        deals.sort(order("1"));
        return deals.isEmpty() ? null : deals.get(0);
    }

    /** Each departure on the date that the filter keeps, at its cheapest fare in the cabin, with each hotel. */
    private List<Packages.Deal> deals(Data.City from, Data.City to, LocalDate date, boolean premium,
                                      List<Data.Hotel> hotels, Predicate<Data.Flight> keep) {
        List<Timetable.Departure> kept = new ArrayList<>();
        for (Timetable.Departure departure : timetable.departures(from, to, date)) {
            if (keep.test(departure.flight)) {
                kept.add(departure);
            }
        }
        return Packages.deals(kept, premium, hotels, data.home.packageNights);
    }

    /** 1 recommended (best hotel, then cheapest), 2 cheapest first, 3 dearest first. */
    private static Comparator<Packages.Deal> order(String order) {
        Comparator<Packages.Deal> byPrice = Comparator.comparingInt(Packages.Deal::comboPrice);
        switch (order) {
            case "2":
                return byPrice.thenComparing(d -> d.departure.flight.dep);
            case "3":
                return byPrice.reversed().thenComparing(d -> d.departure.flight.dep);
            default:
                return Comparator.comparingDouble((Packages.Deal d) -> -d.hotel.score).thenComparing(byPrice)
                        .thenComparing(d -> d.departure.flight.dep);
        }
    }

    /** The chosen titles of a filter category ("a,b,"), without 不限. */
    private static Set<String> names(String text) {
        Set<String> names = new LinkedHashSet<>();
        for (String name : text.split(",")) {
            if (!name.trim().isEmpty() && !"不限".equals(name.trim())) {
                names.add(name.trim());
            }
        }
        return names;
    }

    private static boolean inSlots(Set<String> slots, String dep) {
        for (String slot : slots) {
            String[] ends = slot.split("-");
            if (ends.length == 2 && dep.compareTo(ends[0]) >= 0 && dep.compareTo(ends[1]) < 0) {
                return true;
            }
        }
        return false;
    }
}
