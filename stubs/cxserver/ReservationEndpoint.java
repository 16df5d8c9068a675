// Server replacement: Site.Reservation (/Reservation), type ToGenerateOrders — the booking page
// built from cart items: operation 1/2 show it (with travellers, contact, insurance, invoice),
// 5 drops a traveller, 4 gives the cost details and 3 makes the order (unpaid).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ReservationEndpoint implements Endpoint {

    private final State state;
    private final ShopState shop;

    ReservationEndpoint(State state, ShopState shop) {
        this.state = state;
        this.shop = shop;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"ToGenerateOrders".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        String account = request.require("account", "请先登录");
        if (state.user(account) == null) {
            throw new Answer.Refusal("请先登录");
        }
        String operation = request.param("operation");
        List<ShopState.Item> items = items(account, request.param("shopid"));
        List<String> ids = passengerIds(request.param("passengers"));
        ids.remove(request.param("deletepassenger"));
        List<ShopState.Traveller> travellers = travellers(account, ids);
        boolean delay = "2".equals(request.param("delay"));
        boolean accident = "2".equals(request.param("accident"));
        switch (operation) {
            case "1":
            case "2":
            case "5":
                return Answer.ok(page(request, account, items, ids, travellers, delay, accident), "");
            case "4":
                return Answer.ok(costs(items, travellers.size(), delay, accident), "");
            case "3":
                return Answer.ok(book(request, account, items, ids, travellers, delay, accident), "订单生成成功");
            default:
                throw new Answer.Refusal("未知操作: operation=" + operation);
        }
    }

    /** The items named by shopid; "no" (the cost details from the cart) means the checked ones. */
    private List<ShopState.Item> items(String account, String shopid) {
        List<ShopState.Item> items;
        if (shopid.equals("no")) {
            items = new ArrayList<>();
            for (ShopState.Item item : shop.cart(account)) {
                if (item.checked && !item.expired()) {
                    items.add(item);
                }
            }
        } else {
            items = shop.items(account, shopid);
        }
        if (items.isEmpty()) {
            throw new Answer.Refusal("请勾选机票/酒店之后在进行结算");
        }
        return items;
    }

    private static List<String> passengerIds(String passengers) {
        List<String> ids = new ArrayList<>();
        for (String id : passengers.split(",")) {
            id = id.trim();
            if (!id.isEmpty() && !id.equals("null") && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private List<ShopState.Traveller> travellers(String account, List<String> ids) {
        List<ShopState.Traveller> list = new ArrayList<>();
        for (String id : ids) {
            ShopState.Traveller traveller = shop.traveller(account, id);
            if (traveller == null) {
                throw new Answer.Refusal("旅客信息不存在，请重新选择旅客");
            }
            list.add(traveller);
        }
        return list;
    }

    private static int flightCount(List<ShopState.Item> items) {
        int legs = 0;
        for (ShopState.Item item : items) {
            if (item.isFlight()) {
                legs += item.back == null ? 1 : 2;
            }
        }
        return legs;
    }

    /** Flights per traveller (one at least, for the price shown before any is added), hotels as booked. */
    private static int total(List<ShopState.Item> items, int travellers, boolean delay, boolean accident) {
        int people = Math.max(1, travellers);
        int total = 0;
        for (ShopState.Item item : items) {
            total += item.isFlight() ? item.total() * people : item.total();
        }
        int legs = flightCount(items);
        total += legs * people * ((delay ? ShopState.DELAY_PRICE : 0) + (accident ? ShopState.ACCIDENT_PRICE : 0));
        return total;
    }

    private static String day(LocalDate date) {
        return date.format(Timetable.DAY) + " " + date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA);
    }

    private void leg(JsonObject row, Request request, ShopState.Leg leg, String two) {
        Data.Flight flight = leg.flight;
        String airline = shop.data.airline(flight.airline).name;
        String from = shop.data.cityOfAirport(flight.from).name;
        String to = shop.data.cityOfAirport(flight.to).name;
        int minutes = Timetable.minutes(flight.arr) - Timetable.minutes(flight.dep);
        if (minutes < 0) {
            minutes += 24 * 60;
        }
        row.addProperty("jipiaoshuomingbiaoti" + two, (two.isEmpty() ? "去程 " : "返程 ") + from + "-" + to);
        row.addProperty("jipiaoshijian" + two, day(leg.date));
        row.addProperty("jipiaozibiaopti" + two, airline + flight.no + " " + flight.plane + " " + leg.cabinName);
        row.addProperty("jipiaomeirenjiage" + two, String.valueOf(leg.price));
        row.addProperty("jipiaotanchuangtou" + two, "退改签规则");
        row.addProperty("jipiaotanchuangmsg" + two, "签转：" + Rules.endorsement(cabin(leg)) + "；改期：" + Rules.change(cabin(leg)));
        row.addProperty("jipiaocoimg" + two, request.image("airline-" + flight.airline));
        row.addProperty("chufashijian" + two, flight.dep);
        row.addProperty("daodashijian" + two, flight.arr);
        row.addProperty("chufajichang" + two, shop.data.airport(flight.from).name);
        row.addProperty("daodajichang" + two, shop.data.airport(flight.to).name);
        row.addProperty("IsCarrier" + two, "0");
        row.addProperty("StopStatus" + two, flight.stop == null ? "0" : "1");
        row.addProperty("StopCityName" + two, flight.stop == null ? "" : shop.data.city(flight.stop.city).name);
        row.addProperty("StopTime" + two, flight.stop == null ? "" : flight.stop.minutes + "分钟");
        row.addProperty("DepartDate" + two, leg.date.format(Timetable.DAY));
        row.addProperty("FromCitySan" + two, flight.from);
        row.addProperty("ToCitySan" + two, flight.to);
        row.addProperty("FlightNo" + two, flight.no);
        row.addProperty("AirCo" + two, flight.airline);
        row.addProperty("CabinCode" + two, leg.cabinCode);
        row.addProperty("Cabin" + two, leg.cabinName);
        row.addProperty("Hours" + two, (minutes / 60) + "小时" + (minutes % 60) + "分");
        row.addProperty("JJ" + two, String.valueOf(Timetable.TAX));
        row.addProperty("RY" + two, "0");
        row.addProperty("GoCity" + two, from);
        row.addProperty("ToCity" + two, to);
        row.addProperty("TimeAndWeek" + two, day(leg.date));
    }

    private static Timetable.Cabin cabin(ShopState.Leg leg) {
        return new Timetable.Cabin(leg.cabinCode, leg.cabinName, leg.price, leg.fullPrice, 0);
    }

    private static JsonObject section(String title, String listName, JsonArray list) {
        JsonObject section = new JsonObject();
        section.addProperty("dingdanfenleibiaoti", title);
        section.add(listName, list);
        return section;
    }

    /** OderDetailAllcalist: the booking page. */
    private JsonObject page(Request request, String account, List<ShopState.Item> items, List<String> ids, List<ShopState.Traveller> travellers,
                            boolean delay, boolean accident) {
        JsonArray airs = new JsonArray();
        JsonArray hotels = new JsonArray();
        for (ShopState.Item item : items) {
            if (item.isFlight()) {
                JsonObject row = new JsonObject();
                row.addProperty("chanpinID", String.valueOf(item.id));
                row.addProperty("IsReturnAir", item.back == null ? "1" : "2");
                leg(row, request, item.go, "");
                if (item.back != null) {
                    row.addProperty("chanpinIDtwo", String.valueOf(item.idTwo));
                    leg(row, request, item.back, "two");
                }
                airs.add(row);
            } else {
                Data.Hotel hotel = item.hotel;
                JsonObject row = new JsonObject();
                row.addProperty("chanpinID", String.valueOf(item.id));
                row.addProperty("shopid", String.valueOf(item.id));
                row.addProperty("jiudianmingcheng", hotel.name);
                row.addProperty("jiudianzibiaoti", item.room.name + " " + item.room.bed + " " + item.room.breakfast);
                row.addProperty("jiudianruzhujieshijian", item.checkIn.format(Timetable.DAY) + "至" + item.checkOut.format(Timetable.DAY));
                row.addProperty("ruzhushijian", item.checkIn.format(Timetable.DAY));
                row.addProperty("lidianshijian", item.checkOut.format(Timetable.DAY));
                row.addProperty("gongjiwan", String.valueOf(item.nights()));
                row.addProperty("yudingjianshu", String.valueOf(item.rooms));
                row.addProperty("Person", HotelCatalog.persons(item.room));
                row.addProperty("RoomNum", String.valueOf(ShopState.MAX_ROOMS));
                row.addProperty("HotelPrice", String.valueOf(item.total()));
                row.addProperty("HotelPopup", GrogDetailsEndpoint.offer(request, shop.data.city(hotel.city), hotel, item.room,
                        new LocalDate[]{item.checkIn, item.checkOut}, item.nights()).toString());
                row.addProperty("Address", hotel.address);
                row.addProperty("UnsubscribeRule", item.room.cancel ? "入住前一天18:00前可免费取消" : "预订后不可取消");
                row.addProperty("jiudiantoutu", request.image("hotel-" + hotel.id));
                row.addProperty("jiudianxiangqing", hotel.district + " " + hotel.address);
                hotels.add(row);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("newpassengers", ids.isEmpty() ? "" : String.join(",", ids) + ",");
        page.addProperty("dingdanzongjiaqians", String.valueOf(total(items, travellers.size(), delay, accident)));
        page.addProperty("DiscountPrice", "0");
        page.add("airlists", section(airs.size() == 0 ? "" : "机票信息", "airlist", airs));
        if (hotels.size() > 0) {
            page.add("hotellist", section("酒店信息", "hotellist", hotels));
        }
        JsonArray people = new JsonArray();
        for (ShopState.Traveller traveller : travellers) {
            JsonObject person = new JsonObject();
            person.addProperty("lvkexingmeng", traveller.name);
            person.addProperty("lvkeshenfenzhanghao", traveller.idType + " " + traveller.idNumber);
            person.addProperty("useridnum", traveller.id);
            person.addProperty("useridcardnum", traveller.idNumber);
            person.addProperty("userphonenum", traveller.phone);
            person.addProperty("zhengjianleixing", traveller.idType);
            person.addProperty("shengri", traveller.birthday);
            person.addProperty("xingbie", traveller.gender);
            people.add(person);
        }
        page.add("passengerslists", section("旅客信息", "passengerslist", people));
        JsonArray contacts = new JsonArray();
        JsonObject contact = new JsonObject();
        contact.addProperty("lianxirenbiaoti", request.param("contacts"));
        contact.addProperty("lianxirentel", request.param("contactsphone"));
        contacts.add(contact);
        page.add("contactlists", section("联系人信息", "contactlist", contacts));
        JsonArray delays = new JsonArray();
        JsonArray accidents = new JsonArray();
        if (flightCount(items) > 0) {
            delays.add(insurance("航空延误险", "YW", ShopState.DELAY_PRICE, delay));
            accidents.add(insurance("航空意外险", "YD", ShopState.ACCIDENT_PRICE, accident));
        }
        page.add("delaylists", section("保险", "delayinfo", delays));
        page.add("accidentlists", section("保险", "accidentinfo", accidents));
        JsonArray invoices = new JsonArray();
        invoices.add(invoice(account, request.param("invoiceEntID")));
        page.add("preferentiallists", section("报销凭证", "preferentiallist", invoices));
        return page;
    }

    /** Preferentiallist: the invoice title picked (else the one chosen last) and the default address. */
    private JsonObject invoice(String account, String picked) {
        InfoState.Invoice invoice = null;
        try {
            invoice = shop.info.invoice(Integer.parseInt(picked));
        } catch (NumberFormatException e) {
            invoice = null;
        }
        if (invoice == null || !invoice.account.equals(account)) {
            invoice = null;
            for (InfoState.Invoice saved : shop.info.invoices(account)) {
                if (saved.used == 1) {
                    invoice = saved;
                }
            }
        }
        InfoState.Address address = null;
        for (InfoState.Address saved : shop.info.addresses(account)) {
            if (saved.used == 1) {
                address = saved;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("FapiaoID", invoice == null ? 0 : invoice.id);
        row.addProperty("fapiaotaitou", invoice == null ? "" : invoice.head);
        row.addProperty("InvoiceType", invoice == null ? 0 : invoice.type);
        row.addProperty("AddressId", address == null ? 0 : address.id);
        row.addProperty("baoxiaoren", address == null ? "" : address.name);
        row.addProperty("baoxiaodizhi", address == null ? "" : address.province + address.city + address.district + address.details);
        row.addProperty("baoxiaodianhua", address == null ? "" : address.phone);
        row.addProperty("peisongfangshi", "快递");
        row.addProperty("peosongneisong", "行程结束后寄出");
        return row;
    }

    private static JsonObject insurance(String name, String code, int price, boolean chosen) {
        JsonObject insurance = new JsonObject();
        insurance.addProperty("InsuranceName", name);
        insurance.addProperty("InsuranceCode", code);
        insurance.addProperty("InsurancePirce", "￥" + price);
        insurance.addProperty("isInsurance", chosen ? "1" : "2");
        return insurance;
    }

    /** ReservationsItems: the cost details popup. */
    private JsonObject costs(List<ShopState.Item> items, int travellers, boolean delay, boolean accident) {
        int people = Math.max(1, travellers);
        JsonArray airRows = new JsonArray();
        JsonArray hotelRows = new JsonArray();
        int airTotal = 0;
        int hotelTotal = 0;
        for (ShopState.Item item : items) {
            if (item.isFlight()) {
                for (ShopState.Leg leg : item.back == null ? new ShopState.Leg[]{item.go} : new ShopState.Leg[]{item.go, item.back}) {
                    JsonObject row = new JsonObject();
                    row.addProperty("type", "1");
                    row.addProperty("strID", String.valueOf(item.id));
                    row.addProperty("dabiaoti", leg.flight.no + " " + leg.date.format(Timetable.DAY));
                    row.addProperty("xiaobiaoti", "成人票");
                    row.addProperty("xiaobiaotivalue", "￥" + leg.price + "×" + people);
                    row.addProperty("jijianxiaobiaoti", "机建");
                    row.addProperty("jijianxiaobiaotivalue", "￥" + Timetable.TAX + "×" + people);
                    row.addProperty("renyouxiaobiaoti", "燃油");
                    row.addProperty("renyouxiaobiaotivalue", "￥0×" + people);
                    airRows.add(row);
                    airTotal += leg.total() * people;
                }
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("type", "2");
                row.addProperty("strID", String.valueOf(item.id));
                row.addProperty("dabiaoti", item.hotel.name + " " + item.room.name);
                // The hotel row shows dabiaoti and xiaobiaoti only: the room charge goes in xiaobiaoti.
                row.addProperty("xiaobiaoti", "房费 ￥" + item.room.price + "×" + item.rooms + "间×" + item.nights() + "晚");
                hotelRows.add(row);
                hotelTotal += item.total();
            }
        }
        JsonObject details = new JsonObject();
        if (airRows.size() > 0) {
            details.add("airArray", money("机票", airTotal, "airmingxiziarray", airRows));
        }
        if (hotelRows.size() > 0) {
            details.add("hotelArray", money("酒店", hotelTotal, "hotelmingxiziarray", hotelRows));
        }
        if (flightCount(items) > 0) {
            JsonObject insurance = new JsonObject();
            insurance.addProperty("hangyixiang", "航空延误险");
            insurance.addProperty("hangyixiangValue", delay ? "￥" + ShopState.DELAY_PRICE * people * flightCount(items) : "未购买");
            insurance.addProperty("yiwaixiang", "航空意外险");
            insurance.addProperty("yiwaixiangValue", accident ? "￥" + ShopState.ACCIDENT_PRICE * people * flightCount(items) : "未购买");
            JsonArray list = new JsonArray();
            list.add(insurance);
            JsonObject section = new JsonObject();
            section.addProperty("name", "保险");
            section.add("baoXian", list);
            details.add("baoxianmingxi", section);
        }
        JsonObject preferential = new JsonObject();
        preferential.addProperty("youhui", "优惠");
        preferential.addProperty("youhuivalue", "￥0");
        details.add("preferentialArray", preferential);
        JsonObject answer = new JsonObject();
        answer.add("feiyongmingxiarray", details);
        answer.addProperty("youhuijia", "0");
        return answer;
    }

    private static JsonObject money(String title, int total, String listName, JsonArray rows) {
        JsonObject section = new JsonObject();
        section.addProperty("secbiati", title);
        section.addProperty("zj", "￥" + total);
        section.add(listName, rows);
        return section;
    }

    /** Operation 3: checks the booking and makes the order; its id is the answer's dingdanzongjiaqians. */
    private JsonObject book(Request request, String account, List<ShopState.Item> items, List<String> ids,
                           List<ShopState.Traveller> travellers, boolean delay, boolean accident) {
        for (ShopState.Item item : items) {
            if (item.expired()) {
                throw new Answer.Refusal(item.isFlight() ? "存在已售罄机票" : "存在售罄的酒店");
            }
        }
        if (travellers.isEmpty()) {
            throw new Answer.Refusal("请添加旅客");
        }
        for (ShopState.Item item : items) {
            if (!item.isFlight() && travellers.size() < item.rooms) {
                throw new Answer.Refusal(item.hotel.name + "最小入住人数为" + item.rooms + "人");
            }
        }
        String contact = request.require("contacts", "请添加联系人信息");
        String phone = request.require("contactsphone", "请添加联系人信息");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Answer.Refusal("联系人电话格式不正确");
        }
        boolean invoice = "1".equals(request.param("haveinvoice"));
        if (invoice && invoice(account, request.param("invoiceEntID")).get("AddressId").getAsInt() == 0) {
            throw new Answer.Refusal("请选择配送地址");
        }
        ShopState.Order order = shop.order(account, items, travellers, contact, phone, delay, accident,
                invoice, total(items, travellers.size(), delay, accident));
        JsonObject answer = new JsonObject();
        answer.addProperty("dingdanzongjiaqians", order.id);
        answer.addProperty("newpassengers", String.join(",", ids) + ",");
        answer.addProperty("DiscountPrice", "0");
        return answer;
    }
}
