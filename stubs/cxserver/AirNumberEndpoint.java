// Server replacement: Site.AirNumber (/AirNumber) — an order's cost details (type CostInfo) and
// the ticket numbers of one of its flights per traveller (type AirNumInfo; none before payment).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AirNumberEndpoint implements Endpoint {

    private final ShopState shop;

    AirNumberEndpoint(ShopState shop) {
        this.shop = shop;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        ShopState.Order order = shop.order(request.require("orderid", "缺少订单号"));
        if (order == null) {
            throw new Answer.Refusal("订单不存在");
        }
        switch (type) {
            case "CostInfo":
                return Answer.ok(costs(order), "");
            case "AirNumInfo":
                return Answer.ok(tickets(order, request.require("airnum", "缺少航班号")), "");
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private static JsonObject list(String name, JsonArray rows) {
        JsonObject list = new JsonObject();
        list.add(name, rows);
        return list;
    }

    /** CostdetailItem. */
    private static JsonObject costs(ShopState.Order order) {
        int people = Math.max(1, order.travellers.size());
        JsonArray airs = new JsonArray();
        JsonArray hotels = new JsonArray();
        int legs = 0;
        for (ShopState.Item item : order.items) {
            if (item.isFlight()) {
                for (ShopState.Leg leg : item.back == null ? new ShopState.Leg[]{item.go} : new ShopState.Leg[]{item.go, item.back}) {
                    legs++;
                    JsonObject row = new JsonObject();
                    row.addProperty("jipiaodabiaoti", leg.flight.no + " " + leg.date.format(Timetable.DAY));
                    row.addProperty("AllPrice", "¥" + leg.total() * people);
                    row.addProperty("jipiaochengrenBT", "成人票");
                    row.addProperty("jipiaochengren", "¥" + leg.price + "×" + people);
                    row.addProperty("jijianranyouBT", "机建+燃油");
                    row.addProperty("jijianranyou", "¥" + Timetable.TAX + "×" + people);
                    airs.add(row);
                }
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("Title", item.hotel.name);
                row.addProperty("AllPrice", "¥" + item.total());
                row.addProperty("jiudianname", item.room.name + " " + item.rooms + "间×" + item.nights() + "晚");
                row.addProperty("jiudianprice", "¥" + item.room.price);
                hotels.add(row);
            }
        }
        JsonObject costs = new JsonObject();
        costs.add("airCostInfoLists", list("aircostInfoList", airs));
        costs.add("hotelCostInfoLists", list("hotelcostInfoList", hotels));
        if (order.delay || order.accident) {
            int delay = order.delay ? ShopState.DELAY_PRICE * people * legs : 0;
            int accident = order.accident ? ShopState.ACCIDENT_PRICE * people * legs : 0;
            JsonObject insurance = new JsonObject();
            insurance.addProperty("Title", "保险");
            insurance.addProperty("AllPrice", "¥" + (delay + accident));
            if (order.delay) {
                insurance.addProperty("hangkongyiweixianBT", "航空延误险");
                insurance.addProperty("hangkonghanyanxian", "¥" + delay);
            }
            if (order.accident) {
                insurance.addProperty("hangkongyiweixianBY", "航空意外险");
                insurance.addProperty("hangkongyiwaixian", "¥" + accident);
            }
            costs.add("InsuranceList", insurance);
        }
        JsonArray invoices = new JsonArray();
        if (order.invoice) {
            JsonObject invoice = new JsonObject();
            invoice.addProperty("Name", "报销凭证");
            invoice.addProperty("Value", "行程结束后寄出");
            invoices.add(invoice);
        }
        costs.add("ALLFaPiaoList", list("FaPiaoLists", invoices));
        JsonObject all = new JsonObject();
        all.addProperty("OrdersoriginalpriceBT", "订单总价");
        all.addProperty("Ordersoriginalprice", "¥" + order.total);
        all.addProperty("OrdersknockBT", "优惠");
        all.addProperty("Ordersknock", "¥0");
        all.addProperty("SettlementpriceBT", "应付金额");
        all.addProperty("Settlementprice", "¥" + order.total);
        JsonArray alls = new JsonArray();
        alls.add(all);
        costs.add("allCostInfoLists", list("allcostInfoList", alls));
        return costs;
    }

    /** AirNumberItem: one row per traveller; ticket numbers come only with a paid order. */
    private static JsonObject tickets(ShopState.Order order, String flightNo) {
        ShopState.Leg leg = AirRefundEndpoint.leg(order, flightNo);
        StringBuilder names = new StringBuilder();
        JsonArray rows = new JsonArray();
        for (ShopState.Traveller traveller : order.travellers) {
            names.append(names.length() == 0 ? "" : "、").append(traveller.name);
            JsonObject row = new JsonObject();
            row.addProperty("lianrenID", traveller.id);
            row.addProperty("xingming", traveller.name);
            row.addProperty("shengfenzhenghao", traveller.idNumber);
            row.addProperty("piaohao", "");
            row.addProperty("zhuangtai", order.state == ShopState.UNPAID ? "待支付" : "已取消");
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("dabiaoti", leg.flight.no + " " + leg.date.format(Timetable.DAY));
        answer.addProperty("chuxingren", names.toString());
        answer.add("piaohaorenarray", rows);
        return answer;
    }
}
