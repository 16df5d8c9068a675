// Server replacement: Site.JouenryOne (/JouenryOne), type SelectItinerary — the user's trips made
// from their orders in the state asked for: coming ones (TimeType 1) or past ones (2), ten a page;
// each answer holds every trip up to the page asked for, since the journey tab rebuilds its list
// from each answer.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class JourneyEndpoint implements Endpoint {

    static final int PAGE = 10;

    private final State state;
    private final ShopState shop;

    JourneyEndpoint(State state, ShopState shop) {
        this.state = state;
        this.shop = shop;
    }

    /** The trip's first day: its first flight or check-in. */
    private static LocalDate start(ShopState.Order order) {
        LocalDate start = null;
        for (ShopState.Item item : order.items) {
            LocalDate day = item.isFlight() ? item.go.date : item.checkIn;
            if (start == null || day.isBefore(start)) {
                start = day;
            }
        }
        return start;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"SelectItinerary".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        String account = request.require("Account", "请先登录");
        if (state.user(account) == null) {
            throw new Answer.Refusal("请先登录");
        }
        int page;
        try {
            page = request.param("IndexPage").isEmpty() ? 0 : Integer.parseInt(request.param("IndexPage"));
        } catch (NumberFormatException e) {
            throw new Answer.Refusal("页码有误");
        }
        boolean coming = !"2".equals(request.param("TimeType"));
        LocalDate today = Timetable.today();
        List<ShopState.Order> trips = new ArrayList<>();
        for (ShopState.Order order : shop.orders(account)) {
            boolean ahead = !start(order).isBefore(today);
            if (String.valueOf(order.state).equals(request.param("OrderState")) && ahead == coming) {
                trips.add(order);
            }
        }
        trips.sort((a, b) -> coming ? start(a).compareTo(start(b)) : start(b).compareTo(start(a)));
        if (trips.isEmpty()) {
            throw new Answer.Refusal("无行程!!");
        }
        if (page * PAGE >= trips.size()) {
            throw new Answer.Refusal("未能查询到数据!!");
        }
        JsonArray list = new JsonArray();
        for (ShopState.Order order : trips.subList(0, Math.min(trips.size(), (page + 1) * PAGE))) {
            list.add(trip(request, order));
        }
        JsonObject answer = new JsonObject();
        answer.add("allcalists", list);
        return Answer.ok(answer, "");
    }

    private JsonObject trip(Request request, ShopState.Order order) {
        JsonArray entries = new JsonArray();
        String from = "";
        String to = "";
        for (ShopState.Item item : order.items) {
            if (item.isFlight()) {
                entries.add(flight(order, item.go));
                if (from.isEmpty()) {
                    from = shop.data.cityOfAirport(item.go.flight.from).name;
                    to = shop.data.cityOfAirport(item.go.flight.to).name;
                }
                if (item.back != null) {
                    entries.add(flight(order, item.back));
                }
            } else {
                JsonObject entry = new JsonObject();
                entry.addProperty("xingchengbiaoshi", "0");
                entry.addProperty("orderid", order.id);
                entry.addProperty("jiudianid", item.hotel.id);
                entry.addProperty("xingchengjiudianmingcheng", item.hotel.name);
                entry.addProperty("xingchengjiudiandizhi", item.hotel.address);
                entry.addProperty("xingchengjiudiankaitime", item.checkIn.format(Timetable.DAY));
                entry.addProperty("xingchengjiudianjiesutime", item.checkOut.format(Timetable.DAY));
                entries.add(entry);
                if (to.isEmpty()) {
                    Data.City city = shop.data.city(item.hotel.city);
                    to = city == null ? "" : city.name;
                }
            }
        }
        JsonObject trip = new JsonObject();
        trip.addProperty("xingchengcityname", to);
        trip.addProperty("xingchengchufadi", from);
        trip.addProperty("xingchengchufatime", start(order).format(Timetable.DAY));
        trip.addProperty("xingchengweidu", "");
        Data.City city = to.isEmpty() ? null : shop.data.cityNamed(to);
        trip.addProperty("image", request.image("city-" + (city == null ? "" : city.pinyin)));
        trip.add("xingchengjipiaoshuzu", entries);
        return trip;
    }

    private JsonObject flight(ShopState.Order order, ShopState.Leg leg) {
        Data.Flight flight = leg.flight;
        JsonObject entry = new JsonObject();
        entry.addProperty("xingchengbiaoshi", "1");
        entry.addProperty("orderid", order.id);
        entry.addProperty("jipiaoid", flight.no);
        entry.addProperty("xingchengchufadidi", shop.data.cityOfAirport(flight.from).name);
        entry.addProperty("xingchengdadaodidi", shop.data.cityOfAirport(flight.to).name);
        entry.addProperty("xingchengchufajichang", shop.data.airport(flight.from).name);
        entry.addProperty("xingchengdaodajichang", shop.data.airport(flight.to).name);
        entry.addProperty("xingchengchufariqi", leg.date.format(Timetable.DAY));
        entry.addProperty("xingchengchufatime", flight.dep);
        entry.addProperty("xingchengdaodatime", flight.arr);
        entry.addProperty("xingchenghangkonggongsi", shop.data.airline(flight.airline).name + flight.no);
        return entry;
    }
}
