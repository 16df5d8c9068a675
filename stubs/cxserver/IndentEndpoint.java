// Server replacement: Site.Indent (/Indent) — the user's orders, newest first, by state and kind
// ten to a page (type SelectOrders), and deleting one from the list (type DeleteOrder).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

final class IndentEndpoint implements Endpoint {

    static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final State state;
    private final ShopState shop;

    IndentEndpoint(State state, ShopState shop) {
        this.state = state;
        this.shop = shop;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "SelectOrders":
                return select(request);
            case "DeleteOrder": {
                ShopState.Order order = shop.order(request.require("orderid", "缺少订单号"));
                if (order == null) {
                    throw new Answer.Refusal("订单不存在");
                }
                shop.delete(order);
                return Answer.ok(Accounts.codeInfo("删除成功"), "删除成功");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    static String stateText(ShopState.Order order) {
        return order.state == ShopState.UNPAID ? "待付款" : "已取消";
    }

    private String select(Request request) {
        String account = request.require("Account", "请先登录");
        if (state.user(account) == null) {
            throw new Answer.Refusal("请先登录");
        }
        int page;
        try {
            page = request.param("Count").isEmpty() ? 0 : Integer.parseInt(request.param("Count"));
        } catch (NumberFormatException e) {
            throw new Answer.Refusal("页码有误");
        }
        List<String> states = Arrays.asList(request.param("OrderState").split(","));
        List<String> kinds = Arrays.asList(request.param("OrderType").split(","));
        boolean anyKind = request.param("OrderType").replace(",", "").isEmpty();
        JsonArray rows = new JsonArray();
        int skipped = 0;
        for (ShopState.Order order : shop.orders(account)) {
            if (!states.contains(String.valueOf(order.state)) || (!anyKind && !kinds.contains(order.kind()))) {
                continue;
            }
            if (skipped++ < page * PAGE || rows.size() == PAGE) {
                continue;
            }
            rows.add(row(order));
        }
        JsonObject answer = new JsonObject();
        answer.add("mydingdanarray", rows);
        return Answer.ok(answer, "");
    }

    private JsonObject row(ShopState.Order order) {
        ShopState.Item first = order.items.get(0);
        String detail;
        if (first.isFlight()) {
            detail = shop.data.cityOfAirport(first.go.flight.from).name + "-" + shop.data.cityOfAirport(first.go.flight.to).name
                    + " " + first.go.flight.no + " " + first.go.date.format(Timetable.DAY);
        } else {
            detail = first.hotel.name + " " + first.checkIn.format(Timetable.DAY);
        }
        JsonObject row = new JsonObject();
        row.addProperty("dingdansrtID", order.id);
        row.addProperty("dingdanfenleibiaoti", PayEndpoint.title(order) + "订单");
        row.addProperty("dingdanzhifuzhuangtai", stateText(order));
        row.addProperty("dingdanzibiaoti", "下单时间：" + order.created.format(TIME));
        row.addProperty("dingdanzizibiaoti", detail);
        row.addProperty("dingdanjiaqian", "¥" + order.total);
        row.addProperty("ImgType", order.kind());
        row.addProperty("OrderType", order.kind());
        row.addProperty("count", order.items.size());
        if (first.isFlight()) {
            row.addProperty("dingdanjipiaochufadi", shop.data.cityOfAirport(first.go.flight.from).name);
            row.addProperty("dingdanjipiaomudidi", shop.data.cityOfAirport(first.go.flight.to).name);
        }
        return row;
    }
}
