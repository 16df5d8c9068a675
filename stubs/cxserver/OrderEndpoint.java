// Server replacement: Site.Order (/Order), type OrderMsg — one order's details as OrderActivity
// shows them: state, price, flights, hotels, travellers and contact.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;

final class OrderEndpoint implements Endpoint {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] LEG_TITLES = {"第一程", "第二程"};

    private final ShopState shop;

    OrderEndpoint(ShopState shop) {
        this.shop = shop;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"OrderMsg".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        ShopState.Order order = shop.order(request.require("orderid", "缺少订单号"));
        if (order == null) {
            throw new Answer.Refusal("订单不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("dingdanxinxi", order.state == ShopState.UNPAID ? "等待支付" : "已取消");
        answer.addProperty("dingdanzhuangtai", IndentEndpoint.stateText(order));
        answer.addProperty("dingdanbianhao", order.id);
        answer.addProperty("feiyongmingxi", "订单编号：" + order.id);
        answer.addProperty("xiadanshijian", order.created.format(TIME));
        answer.addProperty("jiaqian", "¥" + order.total);
        answer.addProperty("PriceDiscount", "0");
        JsonArray airs = new JsonArray();
        JsonArray hotels = new JsonArray();
        for (ShopState.Item item : order.items) {
            if (item.isFlight()) {
                JsonObject row = new JsonObject();
                row.addProperty("IsReturn", item.back == null ? "1" : "2");
                leg(row, order, item.go, "", LEG_TITLES[0]);
                if (item.back != null) {
                    leg(row, order, item.back, "two", LEG_TITLES[1]);
                }
                airs.add(row);
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("jiudianmingcheng", item.hotel.name);
                row.addProperty("jiudianrulishijian", item.checkIn.format(Timetable.DAY) + "入住 " + item.checkOut.format(Timetable.DAY)
                        + "离店 共" + item.nights() + "晚");
                row.addProperty("jiudianchuangpuleixing", item.room.name + " " + item.room.bed + " " + item.rooms + "间");
                row.addProperty("jiudianquerenzhuangtai", "待确认");
                row.addProperty("jiudiandingdanzhuangtai", IndentEndpoint.stateText(order));
                hotels.add(row);
            }
        }
        if (airs.size() > 0) {
            JsonObject airmsg = new JsonObject();
            airmsg.addProperty("jipiaoxinxi", "机票信息");
            airmsg.addProperty("tuigaiguize", "退改签规则");
            airmsg.add("airarray", airs);
            answer.add("airmsg", airmsg);
        }
        if (hotels.size() > 0) {
            JsonObject hotelmsg = new JsonObject();
            hotelmsg.addProperty("jiudianxinxi", "酒店信息");
            hotelmsg.add("hotelarray", hotels);
            answer.add("hotelmsg", hotelmsg);
        }
        JsonArray people = new JsonArray();
        for (ShopState.Traveller traveller : order.travellers) {
            JsonObject person = new JsonObject();
            person.addProperty("username", traveller.name);
            person.addProperty("usertel", traveller.phone);
            people.add(person);
        }
        JsonObject passengers = new JsonObject();
        passengers.addProperty("jipiaoxinxi", "旅客信息");
        passengers.add("passengersarray", people);
        answer.add("passengersmsg", passengers);
        JsonArray links = new JsonArray();
        JsonObject link = new JsonObject();
        link.addProperty("linkname", order.contact);
        link.addProperty("linktel", order.contactPhone);
        links.add(link);
        JsonObject linksmsg = new JsonObject();
        linksmsg.addProperty("jipiaoxinxi", "联系人信息");
        linksmsg.add("linkarray", links);
        answer.add("linksmsg", linksmsg);
        return Answer.ok(answer, "");
    }

    private void leg(JsonObject row, ShopState.Order order, ShopState.Leg leg, String two, String title) {
        Data.Flight flight = leg.flight;
        String airline = shop.data.airline(flight.airline).name;
        row.addProperty("dijichengbiaoti" + two, title + " " + airline + flight.no);
        row.addProperty("chupiaozuangtai" + two, order.state == ShopState.UNPAID ? "待支付" : "已取消");
        row.addProperty("gaiqianzhuangtai" + two, "");
        row.addProperty("ordernum" + two, order.id);
        row.addProperty("airnum" + two, flight.no);
        row.addProperty("hangkonggongsi" + two, airline);
        row.addProperty("chufariqi" + two, leg.date.format(Timetable.DAY));
        row.addProperty("chufashijian" + two, flight.dep);
        row.addProperty("dandashijian" + two, flight.arr);
        row.addProperty("chufajichang" + two, shop.data.airport(flight.from).name);
        row.addProperty("dadaojichang" + two, shop.data.airport(flight.to).name);
        row.addProperty("piaohao" + two, "");
        row.addProperty("AirCo" + two, flight.airline);
        row.addProperty("FlightNo" + two, flight.no);
        row.addProperty("DepartDate" + two, leg.date.format(Timetable.DAY));
        row.addProperty("CabinPrice" + two, String.valueOf(leg.price));
        row.addProperty("CabinCode" + two, leg.cabinCode);
        row.addProperty("FromCity" + two, flight.from);
        row.addProperty("ToCity" + two, flight.to);
        row.addProperty("IsCarrier" + two, "0");
        row.addProperty("StopStatus" + two, flight.stop == null ? 0 : 1);
        row.addProperty("StopCityName" + two, flight.stop == null ? "" : shop.data.city(flight.stop.city).name);
        row.addProperty("StopTime" + two, flight.stop == null ? "" : flight.stop.minutes + "分钟");
    }
}
