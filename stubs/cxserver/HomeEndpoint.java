// Server replacement: Site.Home (/Home) — the home page for the city the request names: banners,
// entries, the cheapest flights out of that city and flight+hotel picks, as HomeItem reads them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeEndpoint implements Endpoint {

    private final Data data;
    private final Timetable timetable;
    private final AirOrGsogEndpoint packages;

    HomeEndpoint(Data data, AirOrGsogEndpoint packages) {
        this.data = data;
        this.timetable = new Timetable(data);
        this.packages = packages;
    }

    @Override
    public String answer(Request request) {
        if (!"2".equals(request.param("type"))) {
            throw new Answer.Refusal("未知操作: type=" + request.param("type"));
        }
        Data.City city = data.findCity(request.param("CityIdGo"), request.param("city"));
        if (city == null) {
            throw new Answer.Refusal("暂未开通该城市: " + request.param("city"));
        }
        JsonObject home = new JsonObject();
        home.addProperty("TiTleName", city.name);
        JsonArray banners = new JsonArray();
        for (String banner : data.home.banners) {
            JsonObject item = new JsonObject();
            item.addProperty("imageurl", request.image(banner + "-" + city.pinyin));
            banners.add(item);
        }
        home.add("PhList", banners);
        JsonArray entries = new JsonArray();
        for (Data.Entry entry : data.home.entries) {
            JsonObject item = new JsonObject();
            item.addProperty("imageurl", request.image(entry.image));
            item.addProperty("Name", entry.name);
            item.addProperty("Type", entry.type);
            entries.add(item);
        }
        home.add("NavList", entries);
        home.add("PlaneAirli", cheapFlights(request, city));
        home.add("PlaneHotelList", packages(request, city));
        return Answer.ok(home, "");
    }

    /**
     * For each other city, the cheapest economy ticket out of this one over the coming days,
     * cheapest first.
     */
    private JsonArray cheapFlights(Request request, Data.City from) {
        List<JsonObject> items = new ArrayList<>();
        LocalDate first = Timetable.today().plusDays(1);
        for (Data.City to : data.cities) {
            if (to == from) {
                continue;
            }
            Timetable.Departure best = null;
            for (int d = 0; d < data.home.cheapFlightDays; d++) {
                for (Timetable.Departure departure : timetable.departures(from, to, first.plusDays(d))) {
                    if (best == null || departure.economy().price < best.economy().price) {
                        best = departure;
                    }
                }
            }
            if (best != null) {
                items.add(cheapFlight(request, from, to, best));
            }
        }
        items.sort(Comparator.comparingDouble(o -> o.get("Fare").getAsDouble()));
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private JsonObject cheapFlight(Request request, Data.City from, Data.City to, Timetable.Departure departure) {
        Data.Flight flight = departure.flight;
        Timetable.Cabin economy = departure.economy();
        JsonObject item = new JsonObject();
        item.addProperty("FromCityID", from.id);
        item.addProperty("ToCityId", to.id);
        item.addProperty("FromCityName", from.name);
        item.addProperty("ToCityName", to.name);
        item.addProperty("Fare", economy.price);
        item.addProperty("SeatLevel", economy.name);
        item.addProperty("AdaptDate", departure.date.format(Timetable.DAY));
        item.addProperty("AdaptWeek", weekdays(flight.days));
        item.addProperty("Discount", (int) Math.round(economy.price * 10.0 / economy.fullPrice));
        item.addProperty("SeatFare", String.valueOf(Timetable.TAX));
        item.addProperty("Gan", Rules.endorsement(economy));
        item.addProperty("ZeCan", flight.meal ? "国内含餐" : "国内不含餐");
        item.addProperty("Gu", Rules.change(economy));
        item.addProperty("PlaneType", flight.plane + "(" + flight.size + ")");
        item.addProperty("AirUrl", request.image("city-" + to.pinyin));
        item.addProperty("CangTime", departure.date.format(Timetable.DAY));
        item.addProperty("AirCo", flight.airline);
        item.addProperty("FlightNo", flight.no);
        return item;
    }

    /**
     * For each other city, the package that the package list shows first for the route on the
     * day a set number of days ahead: a flight there with a hotel for a set number of nights.
     * Cheapest first.
     */
    private JsonArray packages(Request request, Data.City from) {
        LocalDate in = Timetable.today().plusDays(data.home.packageLeadDays);
        List<JsonObject> items = new ArrayList<>();
        for (Data.City to : data.cities) {
            Packages.Deal deal = to == from ? null : packages.first(from, to, in);
            if (deal == null) {
                continue;
            }
            Data.Hotel hotel = deal.hotel;
            LocalDate out = deal.checkIn.plusDays(deal.nights);
            JsonObject item = new JsonObject();
            item.addProperty("GoCityID", from.id);
            item.addProperty("ToCityID", to.id);
            item.addProperty("CheckTimeWeek", in.format(Timetable.DAY));
            item.addProperty("OutTimeWeek", out.format(Timetable.DAY));
            item.addProperty("PackageName", "【" + deal.nights + "晚" + hotel.star + "星】" + hotel.name + "+单程机票");
            item.addProperty("Img", request.image("hotel-" + hotel.id));
            item.addProperty("HoteMessage", hotel.district + " " + hotel.address);
            item.addProperty("StartCity", from.name);
            item.addProperty("ArriveCity", to.name);
            item.addProperty("MergeCity", from.name + "—" + to.name);
            item.addProperty("TotalPrice", String.valueOf(deal.comboPrice()));
            item.addProperty("Time", "※有效入住:" + monthDay(deal.checkIn) + " - " + monthDay(out) + "。");
            item.addProperty("CheckTime", "入住 " + monthDay(deal.checkIn));
            item.addProperty("OutTime", "离店 " + monthDay(out));
            item.addProperty("Gu", "有效期内可预订" + monthDay(in) + "前出行。");
            item.addProperty("WeekDay", "1,2,3,4,5,6,7");
            item.addProperty("PhType", "1");
            items.add(item);
        }
        items.sort(Comparator.comparingInt(o -> Integer.parseInt(o.get("TotalPrice").getAsString())));
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static String monthDay(LocalDate date) {
        return date.getMonthValue() + "月" + date.getDayOfMonth() + "日";
    }

    /**
     * The schedule's weekdays (1 = Monday) in the app's numbering (1 = Sunday, 2 = Monday ...),
     * comma-separated and ascending.
     */
    static String weekdays(String days) {
        StringBuilder sb = new StringBuilder();
        for (int app = 1; app <= 7; app++) {
            int iso = app == 1 ? 7 : app - 1;
            if (days.indexOf((char) ('0' + iso)) >= 0) {
                sb.append(sb.length() == 0 ? "" : ",").append(app);
            }
        }
        return sb.toString();
    }
}
