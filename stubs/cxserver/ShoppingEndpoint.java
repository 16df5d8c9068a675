// Server replacement: Site.Shopping (/Shopping) — the cart: add a one-way flight (type 11), a
// return flight (43), a flight+hotel package (12) or hotel rooms (17), list (13), delete (14),
// check (15), count (16), price check (19), room count (30) and the check before booking (49).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class ShoppingEndpoint implements Endpoint {

    private final State state;
    private final ShopState shop;

    ShoppingEndpoint(State state, ShopState shop) {
        this.state = state;
        this.shop = shop;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "11":
                return addFlight(request, false);
            case "43":
                return addFlight(request, true);
            case "12":
                return addPackage(request);
            case "17":
                return addHotel(request);
            case "13":
                return list(account(request));
            case "14":
                return delete(request);
            case "15":
                return check(request);
            case "16":
                return count(account(request));
            case "19":
                priceCheck(request.param("Airyanjia") + "," + request.param("saleruleid"));
                return Answer.ok(new JsonObject(), "验价通过");
            case "30":
                return rooms(request);
            case "49":
                return beforeBooking(request);
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    /** The logged-in user's account; an unknown one refuses the request. */
    private String account(Request request) {
        String account = request.require("UserAccount", "请先登录");
        if (state.user(account) == null) {
            throw new Answer.Refusal("请先登录");
        }
        return account;
    }

    private static JsonObject json(String text, String reason) {
        try {
            JsonElement element = new JsonParser().parse(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw new Answer.Refusal(reason);
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private ShopState.Leg leg(JsonObject info) {
        return shop.leg(text(info, "AirCode") + " " + text(info, "AirCoandNum"), text(info, "AirDate"),
                text(info, "CabinCode"), text(info, "Cabin"));
    }

    /** In the change mode the app names the item that the new one replaces. */
    private void replace(String account, String shopid) {
        if (!shopid.isEmpty() && !shopid.equals("null")) {
            ShopState.Item old = shop.item(account, shopid);
            if (old != null) {
                shop.remove(old);
            }
        }
    }

    private String addFlight(Request request, boolean twoWays) {
        String account = account(request);
        ShopState.Leg go = leg(json(request.require("ShopInfo", "缺少航班信息"), "航班信息有误"));
        ShopState.Leg back = null;
        if (twoWays) {
            back = leg(json(request.require("ShopInfotwo", "缺少返程航班信息"), "返程航班信息有误"));
            if (back.date.isBefore(go.date)) {
                throw new Answer.Refusal("返程日期不能早于去程日期");
            }
        }
        replace(account, request.param("shopid"));
        ShopState.Item item = shop.addFlight(account, go, back);
        return added(item, null);
    }

    private ShopState.Item rooms(String account, Request request, JsonObject info, String roomParam) {
        String hotelId = request.param("HotelID");
        if (hotelId.isEmpty()) {
            hotelId = text(info, "HotelID");
        }
        String room = request.param(roomParam);
        if (room.isEmpty()) {
            room = text(info, "RoomTypeId");
        }
        if (room.isEmpty()) {
            room = text(info, "RoomTypeName");
        }
        String start = request.param("StartDate").isEmpty() ? text(info, "CheckIn") : request.param("StartDate");
        String end = request.param("EndDate").isEmpty() ? text(info, "CheckOut") : request.param("EndDate");
        int count;
        try {
            count = request.param("RoomNumber").isEmpty() ? 1 : Integer.parseInt(request.param("RoomNumber"));
        } catch (NumberFormatException e) {
            throw new Answer.Refusal("房间数有误");
        }
        return shop.hotelItem(account, hotelId, room, start, end, count);
    }

    private String addHotel(Request request) {
        String account = account(request);
        JsonObject info = request.param("HotelInfo").isEmpty() ? new JsonObject() : json(request.param("HotelInfo"), "酒店信息有误");
        ShopState.Item rooms = rooms(account, request, info, "RoomTypeId");
        replace(account, request.param("shopid"));
        return added(shop.addHotel(rooms), null);
    }

    private String addPackage(Request request) {
        String account = account(request);
        ShopState.Leg go = leg(json(request.require("AirInfo", "缺少航班信息"), "航班信息有误"));
        JsonObject info = json(request.require("HotelInfo", "缺少酒店信息"), "酒店信息有误");
        ShopState.Item rooms = rooms(account, request, info, "RoomtypeId");
        if (rooms.checkIn.isBefore(go.date)) {
            throw new Answer.Refusal("入住日期不能早于航班日期");
        }
        ShopState.Item flight = shop.addFlight(account, go, null);
        return added(flight, shop.addHotel(rooms));
    }

    /** AOGyuding: the new item id(s) and the price check values for booking at once. */
    private String added(ShopState.Item item, ShopState.Item hotel) {
        List<ShopState.Item> items = new ArrayList<>();
        items.add(item);
        if (hotel != null) {
            items.add(hotel);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("idone", hotel == null ? String.valueOf(item.id) + (item.idTwo == 0 ? "" : "," + item.idTwo)
                : item.id + "," + hotel.id);
        answer.addProperty("Price", String.valueOf(total(items)));
        answer.addProperty("AirYanjia", priceCheckIds(items, true));
        answer.addProperty("HotelYanjia", priceCheckIds(items, false));
        return Answer.ok(answer, "已加入购物车");
    }

    static int total(List<ShopState.Item> items) {
        int total = 0;
        for (ShopState.Item item : items) {
            total += item.total();
        }
        return total;
    }

    /** "id:price," per flight (or hotel) item: what the price check (type 19) compares. */
    static String priceCheckIds(List<ShopState.Item> items, boolean flights) {
        StringBuilder ids = new StringBuilder();
        for (ShopState.Item item : items) {
            if (item.isFlight() == flights) {
                ids.append(item.id).append(':').append(item.total()).append(',');
            }
        }
        return ids.toString();
    }

    private String list(String account) {
        List<ShopState.Item> cart = shop.cart(account);
        if (cart.isEmpty()) {
            throw new Answer.Refusal("购物车为空");
        }
        JsonArray air = new JsonArray();
        JsonArray hote = new JsonArray();
        for (ShopState.Item item : cart) {
            if (item.isFlight()) {
                air.add(flightRow(item));
            } else {
                hote.add(hotelRow(item));
            }
        }
        JsonObject answer = totals(account);
        answer.addProperty("Pirce", answer.get("TotalPirce").getAsString());
        answer.addProperty("Concessional", "0");
        answer.addProperty("AllCheck", answer.get("AllCheck").getAsInt() == 1 ? "1" : "2");
        answer.add("air", air);
        answer.add("hote", hote);
        return Answer.ok(answer, "");
    }

    private void leg(JsonObject row, ShopState.Leg leg, String two) {
        Data.Flight flight = leg.flight;
        Data.City from = shop.data.cityOfAirport(flight.from);
        Data.City to = shop.data.cityOfAirport(flight.to);
        String airline = shop.data.airline(flight.airline).name;
        row.addProperty("AirDate" + two, leg.date.format(Timetable.DAY));
        row.addProperty("AirDepTime" + two, flight.dep);
        row.addProperty("AirArrTime" + two, flight.arr);
        row.addProperty("AirCode" + two, airline + flight.no);
        row.addProperty("AirCo" + two, airline);
        row.addProperty("FlightNo" + two, flight.no);
        row.addProperty("AirType" + two, flight.plane);
        row.addProperty("Cabin" + two, leg.cabinName);
        row.addProperty("CabinCode" + two, leg.cabinCode);
        row.addProperty("CapitalPrice" + two, String.valueOf(Timetable.TAX));
        row.addProperty("FuelPrice" + two, "0");
        row.addProperty("DepAirport" + two, shop.data.airport(flight.from).name);
        row.addProperty("ArrAirport" + two, shop.data.airport(flight.to).name);
        row.addProperty("GoCity" + two, from.name);
        row.addProperty("ToCity" + two, to.name);
        row.addProperty("airpirce" + two, leg.price);
        row.addProperty("airpirceDiscout" + two, leg.price);
        row.addProperty("oldpeople" + two, 1);
        row.addProperty("Maxpeople" + two, 9);
        row.addProperty("IsCarrier" + two, 0);
        row.addProperty("StopStatus" + two, flight.stop == null ? 0 : 1);
        row.addProperty("StopCityName" + two, flight.stop == null ? "" : shop.data.city(flight.stop.city).name);
        row.addProperty("StopTime" + two, flight.stop == null ? "" : flight.stop.minutes + "分钟");
    }

    private JsonObject flightRow(ShopState.Item item) {
        JsonObject row = new JsonObject();
        leg(row, item.go, "");
        if (item.back != null) {
            leg(row, item.back, "Two");
            row.addProperty("gouwuIDTwo", String.valueOf(item.idTwo));
        }
        String invalid = item.expired() ? "1" : "0";
        row.addProperty("type", item.back == null ? "0" : "1");
        row.addProperty("gouwuID", String.valueOf(item.id));
        row.addProperty("ischeck", item.checked ? 1 : 2);
        row.addProperty("Invalid", invalid);
        row.addProperty("InvalidTwo", item.back == null ? "" : invalid);
        Data.City from = shop.data.cityOfAirport(item.go.flight.from);
        Data.City to = shop.data.cityOfAirport(item.go.flight.to);
        row.addProperty("CityIDGo", from.id);
        row.addProperty("CityIDTo", to.id);
        row.addProperty("AreaIDGo", from.id);
        row.addProperty("AreaIDTo", to.id);
        row.addProperty("GoCityFig", item.go.flight.from);
        row.addProperty("ToCityFig", item.go.flight.to);
        int total = item.go.price + (item.back == null ? 0 : item.back.price);
        row.addProperty("TotalAllPrice", total);
        row.addProperty("TotalAllPriceDis", total);
        return row;
    }

    private JsonObject hotelRow(ShopState.Item item) {
        Data.Hotel hotel = item.hotel;
        Data.City city = shop.data.city(hotel.city);
        JsonObject row = new JsonObject();
        row.addProperty("gouwuID", String.valueOf(item.id));
        row.addProperty("HotelID", hotel.id);
        row.addProperty("HotelName", hotel.name);
        row.addProperty("Address", hotel.address);
        row.addProperty("Start", String.valueOf(hotel.star));
        row.addProperty("RoomTypeId", item.room.id);
        row.addProperty("RoomTypeName", item.room.name);
        row.addProperty("Productname", item.room.bed + " " + item.room.breakfast);
        row.addProperty("BreakFirstNum", item.room.breakfast);
        row.addProperty("CheckIn", item.checkIn.format(Timetable.DAY));
        row.addProperty("CheckOut", item.checkOut.format(Timetable.DAY));
        row.addProperty("CityIDGo", hotel.city);
        row.addProperty("AreaID", hotel.city);
        row.addProperty("HotelCityName", city == null ? "" : city.name);
        row.addProperty("room", item.rooms);
        // Per room for the stay: the row shows it beside the room count, which changes without a reload.
        row.addProperty("hotepirce", item.room.price * item.nights());
        row.addProperty("said", item.id + ":" + item.total());
        row.addProperty("ischeck", item.checked ? 1 : 2);
        row.addProperty("Invalid", item.expired() ? "1" : "0");
        return row;
    }

    /** AHDete: the checked items' ids, totals and price check values. */
    private JsonObject totals(String account) {
        List<ShopState.Item> checked = new ArrayList<>();
        int valid = 0;
        for (ShopState.Item item : shop.cart(account)) {
            if (item.expired()) {
                continue;
            }
            valid++;
            if (item.checked) {
                checked.add(item);
            }
        }
        StringBuilder ids = new StringBuilder();
        for (ShopState.Item item : checked) {
            ids.append(item.id).append(',');
            if (item.idTwo != 0) {
                ids.append(item.idTwo).append(',');
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("Pingjieid", ids.toString());
        totals.addProperty("TotalPirce", String.valueOf(total(checked)));
        totals.addProperty("DiscountPirce", "0");
        totals.addProperty("Airyanjia", priceCheckIds(checked, true));
        totals.addProperty("yanjia", priceCheckIds(checked, false));
        totals.addProperty("CheckCount", checked.size());
        totals.addProperty("AllCheck", valid > 0 && checked.size() == valid ? 1 : 2);
        return totals;
    }

    private String delete(Request request) {
        List<ShopState.Item> gone = new ArrayList<>();
        for (String id : new String[]{request.require("shopid", "请选择要删除的产品"), request.param("shopidtwo")}) {
            ShopState.Item item = id.isEmpty() ? null : shop.item(id);
            if (item != null && !gone.contains(item)) {
                gone.add(item);
            }
        }
        if (gone.isEmpty()) {
            throw new Answer.Refusal("购物车中没有该产品");
        }
        for (ShopState.Item item : gone) {
            shop.remove(item);
        }
        return Answer.ok(totals(gone.get(0).account), "删除成功");
    }

    private String check(Request request) {
        String account = account(request);
        String ischeck = request.param("ischeck");
        if (!ischeck.equals("1") && !ischeck.equals("2")) {
            throw new Answer.Refusal("失效产品不能勾选");
        }
        List<ShopState.Item> items = shop.items(account, request.require("shopid", "请选择产品"));
        for (ShopState.Item item : items) {
            if (ischeck.equals("1") && item.expired()) {
                continue;
            }
            item.checked = ischeck.equals("1");
        }
        return Answer.ok(totals(account), "");
    }

    private String count(String account) {
        List<ShopState.Item> cart = shop.cart(account);
        JsonObject count = new JsonObject();
        count.addProperty("idone", cart.size());
        count.addProperty("Price", String.valueOf(total(cart)));
        return Answer.ok(count, "");
    }

    private String rooms(Request request) {
        String account = account(request);
        ShopState.Item item = shop.item(account, request.require("shopid", "请选择酒店"));
        if (item == null || item.isFlight()) {
            throw new Answer.Refusal("购物车中没有该酒店");
        }
        int rooms;
        try {
            rooms = Integer.parseInt(request.require("RoomNum", "请选择房间数"));
        } catch (NumberFormatException e) {
            throw new Answer.Refusal("房间数有误");
        }
        if (rooms < 1 || rooms > ShopState.MAX_ROOMS) {
            throw new Answer.Refusal("房间数须为1-" + ShopState.MAX_ROOMS + "间");
        }
        item.rooms = rooms;
        return Answer.ok(totals(account), "");
    }

    /**
     * Re-prices the "id:price" entries; a departed flight or stay refuses with the text the app
     * knows, changed prices refuse with one line per change (ShopPopup lists them) after the
     * items take the new price.
     */
    private void priceCheck(String entries) {
        List<String> changes = new ArrayList<>();
        for (String entry : entries.split(",")) {
            int colon = entry.indexOf(':');
            if (colon < 0) {
                continue;
            }
            ShopState.Item item = shop.item(entry.substring(0, colon).trim());
            if (item == null) {
                throw new Answer.Refusal("购物车中没有该产品");
            }
            if (item.expired()) {
                throw new Answer.Refusal(item.isFlight() ? "机票起飞日期在当前日期前" : "酒店入住日期在当前日期前");
            }
            int before = Integer.parseInt(entry.substring(colon + 1).trim());
            if (item.isFlight()) {
                item.go = shop.leg(item.go.flight.no, item.go.date.toString(), item.go.cabinCode, item.go.cabinName);
                if (item.back != null) {
                    item.back = shop.leg(item.back.flight.no, item.back.date.toString(), item.back.cabinCode, item.back.cabinName);
                }
            }
            if (item.total() != before) {
                String name = item.isFlight() ? item.go.flight.no : item.hotel.name;
                changes.add(name + "价格由" + before + "元变动为" + item.total() + "元");
            }
        }
        if (!changes.isEmpty()) {
            throw new Answer.Refusal(String.join(",", changes));
        }
    }

    private String beforeBooking(Request request) {
        String account = account(request);
        List<ShopState.Item> items = shop.items(account, request.require("shopid", "请勾选机票/酒店之后在进行结算"));
        if (items.isEmpty()) {
            throw new Answer.Refusal("请勾选机票/酒店之后在进行结算");
        }
        for (ShopState.Item item : items) {
            if (item.expired()) {
                throw new Answer.Refusal("存在已失效的产品");
            }
        }
        return Answer.ok(Accounts.codeInfo("可以结算"), "");
    }
}
