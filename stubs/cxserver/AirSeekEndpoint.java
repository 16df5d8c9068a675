// Server replacement: Site.AirSeek (/AirSeek) — type SelectAirTicketSecnd, the flights between
// two cities on a date with their economy and business/first prices and the filter options, as
// AirListResult reads them; SelectAirTicketWangfang, the return flights for a chosen outbound one
// (AirListResult2); ClickSelectAirTicket, the same list for the day before, the day or the day
// after, filtered and sorted, with the flight+hotel packages of those flights (AirItem);
// SelectAirTicket, the flight search page (AirSeekItem).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AirSeekEndpoint implements Endpoint {

    static final String[] TIME_SLOTS = {"00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-24:00"};
    static final String NO_DATA = "没有查到符合条件的数据";

    private final Data data;
    private final Timetable timetable;

    AirSeekEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if ("SelectAirTicketSecnd".equals(type)) {
            return oneWay(request);
        }
        if ("SelectAirTicketWangfang".equals(type)) {
            return returns(request);
        }
        if ("ClickSelectAirTicket".equals(type)) {
            return filtered(request);
        }
        if ("SelectAirTicket".equals(type)) {
            return searchPage(request);
        }
        throw new Answer.Refusal("未知操作: type=" + type);
    }

    /** The searched cities, by id (CityIdGo, CityIdTo) or name (SCity, ECity). */
    private Data.City[] route(Request request) {
        Data.City from = data.findCity(request.param("CityIdGo"), request.param("SCity"));
        Data.City to = data.findCity(request.param("CityIdTo"), request.param("ECity"));
        if (from == null || to == null) {
            throw new Answer.Refusal("暂未开通该航线");
        }
        if (from == to) {
            throw new Answer.Refusal("出发城市和到达城市不能相同");
        }
        return new Data.City[]{from, to};
    }

    private String oneWay(Request request) {
        Data.City[] route = route(request);
        LocalDate date = Timetable.date(request.require("GoTime", "请选择出发日期"));
        if (!request.param("ToTime").isEmpty() && Timetable.date(request.param("ToTime")).isBefore(date)) {
            throw new Answer.Refusal("返程日期不能早于去程日期");
        }
        List<Timetable.Departure> departures = timetable.departures(route[0], route[1], date);
        if (departures.isEmpty()) {
            throw new Answer.Refusal(NO_DATA);
        }
        JsonObject result = list(request, route, date, departures);
        result.addProperty("jijiajiutaocanarray", "");
        return Answer.ok(result, "");
    }

    /**
     * The return flights on ToTime from the destination back, leaving at least an hour after the
     * outbound flight (AirCo and FlightNo on GoTime) lands; jipiaoarray holds that outbound flight.
     */
    private String returns(Request request) {
        Data.City[] route = route(request);
        LocalDate goDate = Timetable.date(request.require("GoTime", "请选择出发日期"));
        LocalDate backDate = Timetable.date(request.require("ToTime", "请选择返程日期"));
        if (backDate.isBefore(goDate)) {
            throw new Answer.Refusal("返程日期不能早于去程日期");
        }
        String flightNo = request.flightNo("AirCo", "FlightNo", "请先选择去程航班");
        Timetable.Departure outbound = null;
        for (Timetable.Departure departure : timetable.departures(route[0], route[1], goDate)) {
            if (departure.flight.no.equalsIgnoreCase(flightNo)) {
                outbound = departure;
            }
        }
        if (outbound == null) {
            throw new Answer.Refusal("请先选择去程航班");
        }
        int landed = Timetable.minutes(outbound.flight.arr) + outbound.daysLater() * 24 * 60;
        List<Timetable.Departure> back = new ArrayList<>();
        for (Timetable.Departure departure : timetable.departures(route[1], route[0], backDate)) {
            if (backDate.isAfter(goDate) || Timetable.minutes(departure.flight.dep) >= landed + 60) {
                back.add(departure);
            }
        }
        if (back.isEmpty()) {
            throw new Answer.Refusal(NO_DATA);
        }
        JsonObject result = list(request, new Data.City[]{route[1], route[0]}, backDate, back);
        result.add("jipiaoarrayBack", result.remove("jipiaoarray"));
        JsonArray chosen = new JsonArray();
        chosen.add(row(request, outbound));
        result.add("jipiaoarray", chosen);
        result.addProperty("jijiajiutaocanarray", "");
        return Answer.ok(result, "");
    }

    /**
     * The list for GoTime moved by TimeType (1 the day before, 2 the day after), kept to the
     * chosen take-off slots, airlines, cabins and airports (comma-separated titles, as the filter
     * popup sends them), sorted by time (selecttime 1 early first, 2 late first), then by price
     * (selectfare 1 low first, 2 high first).
     */
    private String filtered(Request request) {
        Data.City[] route = route(request);
        LocalDate date = Timetable.date(request.require("GoTime", "请选择出发日期"));
        if ("1".equals(request.param("TimeType"))) {
            date = date.minusDays(1);
        } else if ("2".equals(request.param("TimeType"))) {
            date = date.plusDays(1);
        }
        if (date.isBefore(Timetable.today())) {
            throw new Answer.Refusal("出发日期不能早于今天");
        }
        List<String> slots = titles(request.param("timeperiod"));
        List<String> airlines = titles(request.param("airco"));
        List<String> cabins = titles(request.param("aircabin"));
        List<String> starts = titles(request.param("airportsta"));
        List<String> ends = titles(request.param("airportend"));
        List<Timetable.Departure> all = timetable.departures(route[0], route[1], date);
        List<Timetable.Departure> kept = new ArrayList<>();
        for (Timetable.Departure departure : all) {
            Data.Flight flight = departure.flight;
            int dep = Timetable.minutes(flight.dep);
            boolean slot = slots.isEmpty();
            for (int i = 0; i < TIME_SLOTS.length; i++) {
                slot |= slots.contains(TIME_SLOTS[i]) && dep >= i * 6 * 60 && dep < (i + 1) * 6 * 60;
            }
            boolean cabin = cabins.isEmpty() || cabins.contains("经济舱")
                    || (departure.premium() != null && cabins.contains("商务/头等舱"));
            if (slot && cabin
                    && (airlines.isEmpty() || airlines.contains(data.airline(flight.airline).name))
                    && (starts.isEmpty() || starts.contains(data.airport(flight.from).name))
                    && (ends.isEmpty() || ends.contains(data.airport(flight.to).name))) {
                kept.add(departure);
            }
        }
        if ("2".equals(request.param("selecttime"))) {
            kept.sort((a, b) -> Integer.compare(Timetable.minutes(b.flight.dep), Timetable.minutes(a.flight.dep)));
        }
        if ("1".equals(request.param("selectfare"))) {
            kept.sort((a, b) -> Integer.compare(a.economy().price, b.economy().price));
        } else if ("2".equals(request.param("selectfare"))) {
            kept.sort((a, b) -> Integer.compare(b.economy().price, a.economy().price));
        }
        if (kept.isEmpty()) {
            throw new Answer.Refusal(NO_DATA);
        }
        JsonObject result = list(request, route, date, kept);
        JsonArray packages = packages(request, route, kept);
        if (packages.size() > 0) {
            result.add("jijiajiutaocanarray", packages);
        }
        // The filter options always come from the whole day's list.
        result.add("selectinfo", list(request, route, date, all).get("selectinfo"));
        if (date.minusDays(1).isBefore(Timetable.today())) {
            result.addProperty("nengbunengtiaozhuan", "0");
        }
        return Answer.ok(result, "");
    }

    /**
     * The flight+hotel packages of the listed flights (each one's cheapest economy fare with each
     * destination hotel's cheapest room), cheapest first, a page of them, as Jijiajiutaocanarray
     * reads them: each row under getairhotel.
     */
    private JsonArray packages(Request request, Data.City[] route, List<Timetable.Departure> departures) {
        List<Packages.Deal> deals = Packages.deals(departures, false, data.hotelsIn(route[1].id), data.home.packageNights);
        deals.sort(Comparator.comparingInt(Packages.Deal::comboPrice).thenComparing(d -> d.departure.flight.dep));
        JsonArray packages = new JsonArray();
        for (Packages.Deal deal : deals.subList(0, Math.min(deals.size(), AirOrGsogEndpoint.PAGE))) {
            JsonObject row = new JsonObject();
            row.add("getairhotel", Packages.row(request, data, deal, route[0], route[1]));
            packages.add(row);
        }
        return packages;
    }

    private static List<String> titles(String joined) {
        List<String> titles = new ArrayList<>();
        for (String title : joined.split(",")) {
            if (!title.trim().isEmpty() && !"不限".equals(title.trim())) {
                titles.add(title.trim());
            }
        }
        return titles;
    }

    /**
     * The search page for the user's city: it proposes the destination with the cheapest flight
     * tomorrow, tomorrow as the date and three days later for a return, and a banner per
     * destination served from the city.
     */
    private String searchPage(Request request) {
        Data.City from = data.findCity("", request.param("city"));
        if (from == null) {
            throw new Answer.Refusal("暂未开通该城市: " + request.param("city"));
        }
        LocalDate tomorrow = Timetable.today().plusDays(1);
        JsonArray banners = new JsonArray();
        Data.City cheapest = null;
        int lowest = Integer.MAX_VALUE;
        for (Data.City to : data.cities) {
            if (to == from) {
                continue;
            }
            boolean served = false;
            for (int d = 0; d < 7; d++) {
                served |= !timetable.departures(from, to, tomorrow.plusDays(d)).isEmpty();
            }
            if (!served) {
                continue;
            }
            JsonObject banner = new JsonObject();
            banner.addProperty("GUid", from.airports.get(0).code + "-" + to.airports.get(0).code);
            banner.addProperty("imageurl", request.image("route-" + from.pinyin + "-" + to.pinyin));
            banners.add(banner);
            for (Timetable.Departure departure : timetable.departures(from, to, tomorrow)) {
                if (departure.economy().price < lowest) {
                    lowest = departure.economy().price;
                    cheapest = to;
                }
            }
        }
        if (cheapest == null) {
            throw new Answer.Refusal(NO_DATA);
        }
        JsonObject page = new JsonObject();
        page.addProperty("chufaidi", from.name);
        page.addProperty("mudidi", cheapest.name);
        page.addProperty("chufariqi", tomorrow.format(Timetable.DAY));
        page.addProperty("wangfanriqi", tomorrow.plusDays(3).format(Timetable.DAY));
        page.add("jipiaoguanggaolanarray", banners);
        return Answer.ok(page, "");
    }

    /** The list answer for the route, date and flights: titles, rows and filter options. */
    private JsonObject list(Request request, Data.City[] route, LocalDate date, List<Timetable.Departure> departures) {
        JsonArray flights = new JsonArray();
        Map<String, String> airlines = new LinkedHashMap<>();
        Map<String, String> takeOn = new LinkedHashMap<>();
        Map<String, String> takeOff = new LinkedHashMap<>();
        boolean premium = false;
        for (Timetable.Departure departure : departures) {
            flights.add(row(request, departure));
            Data.Flight flight = departure.flight;
            airlines.put(flight.airline, data.airline(flight.airline).name);
            takeOn.put(flight.from, data.airport(flight.from).name);
            takeOff.put(flight.to, data.airport(flight.to).name);
            premium |= departure.premium() != null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("nengbunengtiaozhuan", "1");
        result.addProperty("dajipiaochufadabiaoti", route[0].name);
        result.addProperty("dajipiaomudibiaoti", route[1].name);
        result.addProperty("dajipiaochufariqi", date.format(Timetable.DAY));
        result.addProperty("dajipiaoqianyitianbiaoti", date.minusDays(1).format(Timetable.DAY));
        result.addProperty("dajipiaohouyitianbiaoti", date.plusDays(1).format(Timetable.DAY));
        result.add("jipiaoarray", flights);

        JsonObject select = new JsonObject();
        Map<String, String> slots = new LinkedHashMap<>();
        for (int i = 0; i < TIME_SLOTS.length; i++) {
            slots.put(String.valueOf(i + 1), TIME_SLOTS[i]);
        }
        select.add("taketime", options("taketimeList", slots));
        select.add("Airlines", options("aircoList", airlines));
        Map<String, String> cabins = new LinkedHashMap<>();
        cabins.put("Y", "经济舱");
        if (premium) {
            cabins.put("CF", "商务/头等舱");
        }
        select.add("cabin", options("cabinlist", cabins));
        select.add("takeon", options("takeonList", takeOn));
        select.add("takeoff", options("takeoffList", takeOff));
        result.add("selectinfo", select);
        return result;
    }

    /** A filter category: "不限" first, then each option's title (Airlines) and code (tpebs). */
    private static JsonObject options(String listName, Map<String, String> titles) {
        JsonArray list = new JsonArray();
        list.add(option("不限", "0"));
        for (Map.Entry<String, String> entry : titles.entrySet()) {
            list.add(option(entry.getValue(), entry.getKey()));
        }
        JsonObject category = new JsonObject();
        category.add(listName, list);
        return category;
    }

    private static JsonObject option(String title, String code) {
        JsonObject option = new JsonObject();
        option.addProperty("Airlines", title);
        option.addProperty("tpebs", code);
        return option;
    }

    private JsonObject row(Request request, Timetable.Departure departure) {
        Data.Flight flight = departure.flight;
        String airline = data.airline(flight.airline).name;
        Data.Airport go = data.airport(flight.from);
        Data.Airport arrive = data.airport(flight.to);
        Timetable.Cabin economy = departure.economy();
        Timetable.Cabin premium = departure.premium();
        JsonObject row = new JsonObject();
        // AirNo the number after the airline code: the lists join hangSi + AirCo + AirNo.
        row.addProperty("AirNo", flight.no.substring(flight.airline.length()));
        row.addProperty("AirCo", flight.airline);
        row.addProperty("jipiaochaxunhangkonggongsimingcheng", airline);
        row.addProperty("jipiaochaxunzibiaotiCaName", airline);
        row.addProperty("jipiaochaxunzibiaoti", airline + flight.no + " " + flight.plane + "(" + flight.size + ")");
        row.addProperty("aircoimg", request.image("airline-" + flight.airline));
        row.addProperty("jipiaochaxunchufajichang", go.name);
        row.addProperty("jipiaochaxunchufajichangName", go.name);
        row.addProperty("jipiaochaxundaodajichang", arrive.name);
        row.addProperty("jipiaochaxundaodajichangName", arrive.name);
        row.addProperty("jipiaochaxunchufashijian", flight.dep);
        row.addProperty("jipiaochaxundaodashijian", flight.arr);
        row.addProperty("jipiaochaxunchufashijians", flight.dep.replace(":", ""));
        row.addProperty("shifoukuatian", departure.daysLater() > 0 ? "+" + departure.daysLater() : "");
        row.addProperty("CangWei", economy.name);
        row.addProperty("AirPriceEconomics", economy.price);
        row.addProperty("jipiaochaxunjiaqian", economy.price);
        row.addProperty("jipiaochaxundazhe", economy.discountText());
        row.addProperty("jipiaoshuliang", economy.seatText());
        row.addProperty("AirPrice", premium == null ? 0 : premium.price);
        row.addProperty("jipiaochaxundazheTwo", premium == null ? "" : premium.name + premium.discountText());
        row.addProperty("jipiaoshuliangTwo", premium == null ? "" : premium.seatText());
        row.addProperty("isChecked", false);
        if (flight.stop != null) {
            Data.City stop = data.city(flight.stop.city);
            row.addProperty("IsCarrier", 1);
            row.addProperty("StopStatus", 1);
            row.addProperty("StopTime", flight.stop.minutes + "分钟");
            row.addProperty("StopCityId", stop.airports.get(0).code);
            row.addProperty("StopCityName", stop.name);
        } else {
            row.addProperty("IsCarrier", 0);
            row.addProperty("StopStatus", 0);
            row.addProperty("StopTime", "");
            row.addProperty("StopCityId", "");
            row.addProperty("StopCityName", "");
        }
        return row;
    }
}
