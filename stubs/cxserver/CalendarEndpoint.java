// Server replacement: Site.CALENDAR (/CALENDAR) — type AirTicketCalendarsTwo, the lowest economy
// price of each day in the sale window for a route (RiLiData2 / DayBean); AirTicketCalendars, the
// same prices laid out as month grids (calendar.bean.Data: moondata, daydata), and
// NotDataCalendarHotel, the month grids without prices for hotel stays; LinkeAssociation, the
// hotel search suggestions (HotelLinks).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;

final class CalendarEndpoint implements Endpoint {

    private final Data data;
    private final Timetable timetable;
    private final HotelLinks links;

    CalendarEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
        this.links = new HotelLinks(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if ("AirTicketCalendarsTwo".equals(type)) {
            return strip(request);
        }
        if ("AirTicketCalendars".equals(type)) {
            return Answer.ok(months(route(request)), "");
        }
        if ("NotDataCalendarHotel".equals(type)) {
            return Answer.ok(months(null), "");
        }
        if ("LinkeAssociation".equals(type)) {
            return links.answer(request);
        }
        throw new Answer.Refusal("未知操作: type=" + type);
    }

    private Data.City[] route(Request request) {
        Data.City from = data.findCity(request.param("CityIDGo"), request.param("gocity"));
        Data.City to = data.findCity(request.param("CityIDTo"), request.param("endcity"));
        if (from == null || to == null || from == to) {
            throw new Answer.Refusal("暂未开通该航线");
        }
        return new Data.City[]{from, to};
    }

    /** The lowest economy price on the route that day, or -1 when nothing flies. */
    private int lowest(Data.City[] route, LocalDate date) {
        int lowest = -1;
        for (Timetable.Departure departure : timetable.departures(route[0], route[1], date)) {
            if (lowest < 0 || departure.economy().price < lowest) {
                lowest = departure.economy().price;
            }
        }
        return lowest;
    }

    private String strip(Request request) {
        Data.City[] route = route(request);
        JsonArray days = new JsonArray();
        LocalDate today = Timetable.today();
        for (int d = 0; d <= Timetable.SALE_DAYS; d++) {
            LocalDate date = today.plusDays(d);
            int lowest = lowest(route, date);
            boolean priced = lowest >= 0;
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

    /**
     * The months from this one to the end of the sale window, each a seven-column grid that starts
     * on Sunday (blank cells before the first). Days before today or past the window are over
     * (guoqi "1"). With a route, each bookable day carries its lowest price and the month's
     * cheapest days are marked (MinPrice "1").
     */
    private JsonObject months(Data.City[] route) {
        LocalDate today = Timetable.today();
        LocalDate last = today.plusDays(Timetable.SALE_DAYS);
        JsonArray months = new JsonArray();
        for (YearMonth month = YearMonth.from(today); !month.isAfter(YearMonth.from(last)); month = month.plusMonths(1)) {
            int[] prices = new int[month.lengthOfMonth() + 1];
            int cheapest = -1;
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate date = month.atDay(d);
                prices[d] = route == null || date.isBefore(today) || date.isAfter(last) ? -1 : lowest(route, date);
                if (prices[d] >= 0 && (cheapest < 0 || prices[d] < cheapest)) {
                    cheapest = prices[d];
                }
            }
            JsonArray days = new JsonArray();
            for (int blank = month.atDay(1).getDayOfWeek().getValue() % 7; blank > 0; blank--) {
                days.add(cell("", "", "0", -1, false, false));
            }
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate date = month.atDay(d);
                boolean over = date.isBefore(today) || date.isAfter(last);
                days.add(cell(String.valueOf(d), date.format(Timetable.DAY), over ? "1" : "0", prices[d],
                        prices[d] >= 0 && prices[d] == cheapest, date.equals(today)));
            }
            JsonObject item = new JsonObject();
            item.addProperty("hdate", month.getYear() + "年" + month.getMonthValue() + "月");
            item.addProperty("guolubiaoshi", "0");
            item.add("daydata", days);
            months.add(item);
        }
        JsonObject calendar = new JsonObject();
        calendar.add("moondata", months);
        return calendar;
    }

    private static JsonObject cell(String day, String date, String over, int price, boolean cheapest, boolean today) {
        JsonObject cell = new JsonObject();
        cell.addProperty("day", day);
        cell.addProperty("nianyuerizhou", date);
        cell.addProperty("guoqi", over);
        cell.addProperty("huoqibiaoshiriqi", today ? "1" : "0");
        cell.addProperty("sellMoney", price >= 0 ? String.valueOf(price) : "");
        cell.addProperty("MinPrice", cheapest ? "1" : "0");
        cell.addProperty("biaoji", "");
        return cell;
    }
}
