// Server replacement: Site.AirSeek (/AirSeek), type SelectAirTicketSecnd — the flights between
// two cities on a date with their economy and business/first prices and the filter options, as
// AirListResult reads them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AirSeekEndpoint implements Endpoint {

    static final String[] TIME_SLOTS = {"00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-24:00"};

    private final Data data;
    private final Timetable timetable;

    AirSeekEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"SelectAirTicketSecnd".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        Data.City from = data.findCity(request.param("CityIdGo"), request.param("SCity"));
        Data.City to = data.findCity(request.param("CityIdTo"), request.param("ECity"));
        if (from == null || to == null) {
            throw new Answer.Refusal("暂未开通该航线");
        }
        if (from == to) {
            throw new Answer.Refusal("出发城市和到达城市不能相同");
        }
        LocalDate date = Timetable.date(request.require("GoTime", "请选择出发日期"));
        if (!request.param("ToTime").isEmpty() && Timetable.date(request.param("ToTime")).isBefore(date)) {
            throw new Answer.Refusal("返程日期不能早于去程日期");
        }
        List<Timetable.Departure> departures = timetable.departures(from, to, date);
        if (departures.isEmpty()) {
            throw new Answer.Refusal("没有查到符合条件的数据");
        }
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
        result.addProperty("jijiajiutaocanarray", "");
        result.addProperty("dajipiaochufadabiaoti", from.name);
        result.addProperty("dajipiaomudibiaoti", to.name);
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
        return Answer.ok(result, "");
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
        row.addProperty("AirNo", flight.no);
        row.addProperty("AirCo", airline);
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
