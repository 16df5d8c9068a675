// Server replacement: Site.AirRefund (/AirRefund), type RefChangeInfo — the refund, change,
// baggage and endorsement rules of one flight of an order, from its fare (Fares, Rules).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AirRefundEndpoint implements Endpoint {

    private final ShopState shop;

    AirRefundEndpoint(ShopState shop) {
        this.shop = shop;
    }

    /** The order's leg with this flight number; refuses when there is none. */
    static ShopState.Leg leg(ShopState.Order order, String flightNo) {
        for (ShopState.Item item : order.items) {
            if (item.isFlight() && item.go.flight.no.equalsIgnoreCase(flightNo)) {
                return item.go;
            }
            if (item.isFlight() && item.back != null && item.back.flight.no.equalsIgnoreCase(flightNo)) {
                return item.back;
            }
        }
        throw new Answer.Refusal("订单中没有该航班");
    }

    /** The fee before and after the cut-off two hours before departure. */
    private static String fees(int[] percents, int price, String none) {
        String before = percents[0] < 0 ? none : "收取" + Fares.fee(percents[0], price) + "元";
        String after = percents[1] < 0 ? none : "收取" + Fares.fee(percents[1], price) + "元";
        return "起飞前2小时以前" + before + "，起飞前2小时以后" + after;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"RefChangeInfo".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        ShopState.Order order = shop.order(request.require("orderid", "缺少订单号"));
        if (order == null) {
            throw new Answer.Refusal("订单不存在");
        }
        ShopState.Leg leg = leg(order, request.require("airnum", "缺少航班号"));
        Timetable.Cabin cabin = new Timetable.Cabin(leg.cabinCode, leg.cabinName, leg.price, leg.fullPrice, 0);
        double share = leg.price / (double) leg.fullPrice;
        JsonObject rules = new JsonObject();
        rules.addProperty("TuiGaitextstr", "退票：" + fees(Fares.refundPercent(share), leg.price, "不可退票"));
        rules.addProperty("GengGaitextstr", "改期：" + fees(Fares.changePercent(share), leg.price, "不可改期"));
        rules.addProperty("XingLitextstr", "行李：" + Fares.luggage(leg.cabinName));
        rules.addProperty("CStextstr", "签转：" + Rules.endorsement(cabin));
        JsonArray list = new JsonArray();
        list.add(rules);
        JsonObject answer = new JsonObject();
        answer.addProperty("biaotistr", leg.flight.no + " " + leg.cabinName + " 退改签规则");
        answer.add("tgsmarray", list);
        return Answer.ok(answer, "");
    }
}
