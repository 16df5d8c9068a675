// Server replacement: Site.Pay (/Pay) — the pay step of an order: its settlement (type
// Settlement) and the Alipay order string for paying it (type PayOrder). Nothing here marks an
// order paid: that needs a payment, and the Alipay stand-in never makes one.
package cxserver;

import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;

final class PayEndpoint implements Endpoint {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final ShopState shop;

    PayEndpoint(ShopState shop) {
        this.shop = shop;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        ShopState.Order order = unpaid(request.require("orderid", "缺少订单号"));
        switch (type) {
            case "Settlement":
                return Answer.ok(settlement(order), "");
            case "PayOrder": {
                JsonObject pay = new JsonObject();
                pay.addProperty("idone", "out_trade_no=\"" + order.id + "\"&subject=\"" + title(order) + "订单\"&total_fee=\""
                        + order.total + ".00\"&it_b_pay=\"" + Math.max(1, order.secondsToPay() / 60) + "m\"");
                return Answer.ok(pay, "");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    /** The order waiting for payment; a lapsed one answers "订单超时". */
    private ShopState.Order unpaid(String id) {
        ShopState.Order order = shop.order(id);
        if (order == null) {
            throw new Answer.Refusal("订单不存在");
        }
        if (order.state == ShopState.CANCELLED) {
            throw new Answer.Refusal("订单超时");
        }
        if (order.state != ShopState.UNPAID) {
            throw new Answer.Refusal("该订单无需支付");
        }
        return order;
    }

    static String title(ShopState.Order order) {
        switch (order.kind()) {
            case "1":
                return "机+酒";
            case "2":
                return "机票";
            default:
                return "酒店";
        }
    }

    /** PayItem. */
    private static JsonObject settlement(ShopState.Order order) {
        StringBuilder names = new StringBuilder();
        for (ShopState.Traveller traveller : order.travellers) {
            names.append(names.length() == 0 ? "" : "、").append(traveller.name);
        }
        JsonObject item = new JsonObject();
        item.addProperty("dabiaoti", title(order));
        item.addProperty("dingdanbianhao", order.id);
        item.addProperty("jine", String.valueOf(order.total));
        item.addProperty("renshu", String.valueOf(order.travellers.size()));
        item.addProperty("lvkexinxi", names.toString());
        item.addProperty("xiadantime", order.created.format(TIME));
        item.addProperty("remaining", (int) order.secondsToPay());
        item.addProperty("tip", "请在" + ShopState.PAY_MINUTES + "分钟内完成支付，超时订单将自动取消");
        return item;
    }
}
