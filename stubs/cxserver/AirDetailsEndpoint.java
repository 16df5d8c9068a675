// Server replacement: Site.AirDetails (/AirDetails) — one flight's header and its fares (cabins,
// prices, seats, rules), as AirDetailsData / AirDetailsItem read them: types 5 and 34 for a
// one-way flight (typee 0 all fares, 1 the cheapest per cabin), type 41 for an outbound and
// return pair (AirbackResult, fares paired within each cabin). Same flights and prices as /AirSeek.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AirDetailsEndpoint implements Endpoint {

    static final String NO_FLIGHT = "无此航班数据";

    private final Data data;
    private final Timetable timetable;

    AirDetailsEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if ("5".equals(type) || "34".equals(type)) {
            return oneWay(request);
        }
        if ("41".equals(type)) {
            return roundTrip(request);
        }
        throw new Answer.Refusal("未知操作: type=" + type);
    }

    private String oneWay(Request request) {
        LocalDate date = Timetable.date(request.require("time", "请选择出发日期"));
        Timetable.Departure departure = departure(request.flightNo("AirCo", "FlightNo", NO_FLIGHT), date,
                city(request, "CityIdGo", "GoCity"), city(request, "CityIdTo", "ToCity"));
        List<Fares.Fare> fares = Fares.of(departure);
        if ("1".equals(request.param("typee"))) {
            fares = cheapestPerCabin(fares);
        }
        JsonArray rows = new JsonArray();
        for (Fares.Fare fare : fares) {
            rows.add(row(fare));
        }
        JsonArray more = new JsonArray();
        more.add(header(request, departure));
        JsonObject result = new JsonObject();
        result.add("More", more);
        result.add("All", rows);
        return Answer.ok(result, "");
    }

    private String roundTrip(Request request) {
        LocalDate goDate = Timetable.date(request.require("time", "请选择出发日期"));
        LocalDate backDate = Timetable.date(request.require("totime", "请选择返程日期"));
        if (backDate.isBefore(goDate)) {
            throw new Answer.Refusal("返程日期不能早于去程日期");
        }
        Data.City from = city(request, "CityIDGo", "GoCity");
        Data.City to = city(request, "CityIDTo", "ToCity");
        Timetable.Departure go = departure(request.flightNo("AirCo", "FlightNo", NO_FLIGHT), goDate, from, to);
        Timetable.Departure back = departure(request.flightNo("backAirCo", "backFlightNo", NO_FLIGHT), backDate, to, from);
        if (back.date.equals(go.date) && Timetable.minutes(back.flight.dep)
                < Timetable.minutes(go.flight.arr) + go.daysLater() * 24 * 60 + 60) {
            throw new Answer.Refusal("返程航班须在去程到达一小时后起飞");
        }
        // Fares pair up within a cabin: the cheapest of each flight first, then each dearer fare
        // of either flight with the other's dearest; a cabin only one flight sells gives no pair.
        Map<String, List<Fares.Fare>> goFares = byLevel(Fares.of(go));
        Map<String, List<Fares.Fare>> backFares = byLevel(Fares.of(back));
        JsonArray goRows = new JsonArray();
        JsonArray backRows = new JsonArray();
        JsonArray prices = new JsonArray();
        for (Map.Entry<String, List<Fares.Fare>> level : goFares.entrySet()) {
            List<Fares.Fare> goLevel = level.getValue();
            List<Fares.Fare> backLevel = backFares.get(level.getKey());
            if (backLevel == null) {
                continue;
            }
            for (int i = 0; i < Math.max(goLevel.size(), backLevel.size()); i++) {
                Fares.Fare out = goLevel.get(Math.min(i, goLevel.size() - 1));
                Fares.Fare home = backLevel.get(Math.min(i, backLevel.size() - 1));
                goRows.add(row(out));
                backRows.add(row(home));
                JsonObject price = new JsonObject();
                price.addProperty("price", out.cabin.price + home.cabin.price);
                prices.add(price);
            }
        }
        JsonObject pair = new JsonObject();
        pair.add("Price", prices);
        pair.add("GoAir", goRows);
        pair.add("BackAir", backRows);
        JsonArray between = new JsonArray();
        between.add(pair);
        JsonArray more = new JsonArray();
        more.add(header(request, go));
        more.add(header(request, back));
        JsonObject result = new JsonObject();
        result.add("AirBtw", between);
        result.add("More", more);
        return Answer.ok(result, "");
    }

    /** The city a request names by id or name, or null when it names none. */
    private Data.City city(Request request, String idParam, String nameParam) {
        String id = request.param(idParam);
        String name = request.param(nameParam);
        if (id.isEmpty() && name.isEmpty()) {
            return null;
        }
        Data.City city = data.findCity(id, name);
        if (city == null) {
            throw new Answer.Refusal("暂未开通该航线");
        }
        return city;
    }

    /**
     * The flight with that number on the date, as /AirSeek lists it; the cities, when given, must
     * be its route's.
     */
    private Timetable.Departure departure(String flightNo, LocalDate date, Data.City from, Data.City to) {
        Data.Flight flight = null;
        for (Data.Flight f : data.schedule.flights) {
            if (f.no.equalsIgnoreCase(flightNo)) {
                flight = f;
            }
        }
        if (flight == null) {
            throw new Answer.Refusal(NO_FLIGHT);
        }
        Data.City go = data.cityOfAirport(flight.from);
        Data.City arrive = data.cityOfAirport(flight.to);
        if ((from != null && from != go) || (to != null && to != arrive)) {
            throw new Answer.Refusal(NO_FLIGHT);
        }
        for (Timetable.Departure departure : timetable.departures(go, arrive, date)) {
            if (departure.flight == flight) {
                return departure;
            }
        }
        throw new Answer.Refusal(NO_FLIGHT + ": " + flight.no + " " + date.format(Timetable.DAY) + "不执飞或不在售票期内");
    }

    /** The fares by cabin, each cabin's fares cheapest first. */
    private static Map<String, List<Fares.Fare>> byLevel(List<Fares.Fare> fares) {
        Map<String, List<Fares.Fare>> levels = new LinkedHashMap<>();
        for (Fares.Fare fare : fares) {
            levels.computeIfAbsent(fare.level(), k -> new ArrayList<>()).add(fare);
        }
        for (List<Fares.Fare> level : levels.values()) {
            level.sort((a, b) -> Integer.compare(a.cabin.price, b.cabin.price));
        }
        return levels;
    }

    private static List<Fares.Fare> cheapestPerCabin(List<Fares.Fare> fares) {
        Map<String, Fares.Fare> cheapest = new LinkedHashMap<>();
        for (Fares.Fare fare : fares) {
            Fares.Fare seen = cheapest.get(fare.level());
            if (seen == null || fare.cabin.price < seen.cabin.price) {
                cheapest.put(fare.level(), fare);
            }
        }
        return new ArrayList<>(cheapest.values());
    }

    /** The flight header (AirDetailsHead / AirBackDetailsHead / More). */
    private JsonObject header(Request request, Timetable.Departure departure) {
        Data.Flight flight = departure.flight;
        Data.Airline airline = data.airline(flight.airline);
        Data.City from = data.cityOfAirport(flight.from);
        Data.City to = data.cityOfAirport(flight.to);
        Fares.Fare lowest = Fares.of(departure).get(0);
        String duration = Fares.duration(flight);
        JsonObject head = new JsonObject();
        head.addProperty("name", from.name + "—" + to.name);
        head.addProperty("type", flight.stop == null ? "直飞" : "经停");
        head.addProperty("stateY", "");
        head.addProperty("overY", departure.daysLater() > 0 ? "+" + departure.daysLater() + "天" : "");
        head.addProperty("AdaptDate", departure.date.format(Timetable.DAY));
        head.addProperty("GoCity", from.name);
        head.addProperty("HoteCity", to.name);
        head.addProperty("Airport", data.airport(flight.from).name);
        head.addProperty("AirportTo", data.airport(flight.to).name);
        head.addProperty("STerminal", "");
        head.addProperty("ETerminal", "");
        head.addProperty("Take", flight.dep);
        head.addProperty("Arrive", flight.arr);
        head.addProperty("Houre", duration);
        head.addProperty("HoureS", duration);
        head.addProperty("AllTime", duration);
        head.addProperty("AirCo", flight.airline);
        head.addProperty("AirNum", flight.no);
        head.addProperty("AirNumandCo", flight.no);
        head.addProperty("AirCoandNum", airline.name + flight.no);
        head.addProperty("AirImg", request.image("airline-" + flight.airline));
        head.addProperty("AirName", airline.name);
        head.addProperty("AirType", flight.plane);
        head.addProperty("AirLeve", flight.plane + "(" + flight.size + ")");
        head.addProperty("Punctuality", flight.plane + "(" + flight.size + ")  " + (flight.meal ? "有餐食" : "无餐食"));
        head.addProperty("goandtocity", flight.from + "-" + flight.to);
        head.addProperty("AirPrice", String.valueOf(lowest.cabin.price));
        head.addProperty("AirPicer", String.valueOf(lowest.cabin.price));
        head.addProperty("IsActualPrice", true);
        head.addProperty("RuleId", lowest.ruleId());
        head.addProperty("Seat", lowest.cabin.code);
        head.addProperty("Seatl", lowest.cabin.code);
        head.addProperty("BelongAcount", flight.airline);
        head.addProperty("IsCarrier", 0);
        head.addProperty("Carrier", "");
        head.addProperty("CarrierNo", "");
        head.addProperty("ActualAir", "");
        if (flight.stop != null) {
            Data.City stop = data.city(flight.stop.city);
            int total = Timetable.minutes(flight.arr) - Timetable.minutes(flight.dep);
            if (total < 0) {
                total += 24 * 60;
            }
            int landing = Timetable.minutes(flight.dep) + (total - flight.stop.minutes) / 2;
            head.addProperty("StopStatus", 1);
            head.addProperty("StopCityId", stop.airports.get(0).code);
            head.addProperty("StopCityName", stop.name);
            head.addProperty("StopTime", flight.stop.minutes + "分钟");
            head.addProperty("StopArriveTime", clock(landing));
            head.addProperty("StopDeparTime", clock(landing + flight.stop.minutes));
        } else {
            head.addProperty("StopStatus", 0);
            head.addProperty("StopCityId", "");
            head.addProperty("StopCityName", "");
            head.addProperty("StopTime", "");
            head.addProperty("StopArriveTime", "");
            head.addProperty("StopDeparTime", "");
        }
        return head;
    }

    private static String clock(int minutes) {
        minutes %= 24 * 60;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** One fare row (AirDetailsList / All): the official fare, sold at its published price. */
    private static JsonObject row(Fares.Fare fare) {
        Timetable.Cabin cabin = fare.cabin;
        JsonObject row = new JsonObject();
        row.addProperty("Ruleid", fare.ruleId());
        row.addProperty("PlyID", fare.ruleId());
        row.addProperty("PlyInfo", fare.level() + cabin.code + "舱");
        row.addProperty("PlyAdder", fare.departure.flight.airline);
        row.addProperty("ShopInfo", "");
        row.addProperty("PoicyStandard", "官网");
        row.addProperty("PolicyStand", 0);
        row.addProperty("Rebate", 0);
        row.addProperty("Type", "在线支付");
        row.addProperty("SeatLevel", fare.level());
        row.addProperty("Seatl", cabin.code);
        row.addProperty("Fare", cabin.price);
        row.addProperty("SeatFare", cabin.price);
        row.addProperty("FareYouHui", 0);
        row.addProperty("AirDisVal", 0);
        row.addProperty("jj", Timetable.TAX);
        row.addProperty("ry", 0);
        row.addProperty("price", cabin.price);
        row.addProperty("Discount", cabin.discountText());
        row.addProperty("DiscountS", cabin.discountText());
        row.addProperty("SeatNum", String.valueOf(cabin.seats));
        row.addProperty("SeatNumber", cabin.seats);
        row.addProperty("NuminSeat", cabin.seats);
        row.addProperty("SandN", "退改签  " + Fares.luggage(fare.level()));
        row.addProperty("xuanzhe", "");
        return row;
    }
}
