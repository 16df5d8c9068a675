// Server replacement: Site.CALENDAR (/CALENDAR), type AirTicketCalendarsTwo — the lowest economy
// price of each day in the sale window for a route, as RiLiData2 / DayBean read it.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class CalendarEndpoint implements Endpoint {

    private final Data data;
    private final Timetable timetable;

    CalendarEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"AirTicketCalendarsTwo".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        Data.City from = data.findCity(request.param("CityIDGo"), request.param("gocity"));
        Data.City to = data.findCity(request.param("CityIDTo"), request.param("endcity"));
        if (from == null || to == null || from == to) {
            throw new Answer.Refusal("暂未开通该航线");
        }
        JsonArray days = new JsonArray();
        LocalDate today = Timetable.today();
        for (int d = 0; d <= Timetable.SALE_DAYS; d++) {
            LocalDate date = today.plusDays(d);
            int lowest = Integer.MAX_VALUE;
            for (Timetable.Departure departure : timetable.departures(from, to, date)) {
                lowest = Math.min(lowest, departure.economy().price);
            }
            boolean priced = lowest != Integer.MAX_VALUE;
            JsonObject day = new JsonObject();
            day.addProperty("Time", date.format(Timetable.DAY));
            day.addProperty("nianyuerizhou", date.format(Timetable.DAY));
            day.addProperty("huoqibiaoshiriqi", date.format(Timetable.DAY));
            day.addProperty("day", String.valueOf(date.getDayOfMonth()));
            day.addProperty("sellMoney", priced ? String.valueOf(lowest) : "");
            day.addProperty("MinPrice", priced ? String.valueOf(lowest + Timetable.TAX) : "");
            day.addProperty("biaoji", priced ? "1" : "0");
            day.addProperty("guoqi", "0");
            day.addProperty("isChecked", false);
            days.add(day);
        }
        JsonObject calendar = new JsonObject();
        calendar.add("AirTicketCal", days);
        return Answer.ok(calendar, "");
    }
}
