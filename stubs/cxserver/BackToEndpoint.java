// Server replacement: Site.BackTo (/BackTo), type 29 — the refund, change, endorsement and luggage
// rules of a booking class, in one answer that both readers take: EndorseData (the flight's
// fare, by AirCo and FlightNo, DepartDate and CabinCode; fees in yuan) and Backtoitem (by AirCode
// and Seat alone; fees in percent).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class BackToEndpoint implements Endpoint {

    private static final String BEFORE = "起飞前2小时(含)以前";
    private static final String AFTER = "起飞前2小时以后";

    private final Data data;
    private final Timetable timetable;

    BackToEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"29".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        String code = request.param("CabinCode").isEmpty() ? request.param("Seat") : request.param("CabinCode");
        double share = Fares.share(code);
        if (share < 0) {
            throw new Answer.Refusal("未知舱位: " + code);
        }
        String level = Fares.level(code);
        int price = -1;
        Boolean meal = null;
        if (!request.param("FlightNo").isEmpty()) {
            Fares.Fare fare = fare(request.flightNo("AirCo", "FlightNo", AirDetailsEndpoint.NO_FLIGHT),
                    Timetable.date(request.require("DepartDate", "请选择出发日期")), code);
            price = fare.cabin.price;
            meal = fare.departure.flight.meal;
        }
        Timetable.Cabin cabin = Fares.cabinOf(code);
        int[] refund = Fares.refundPercent(share);
        int[] change = Fares.changePercent(share);

        JsonObject rules = new JsonObject();
        rules.addProperty("One", level + code.toUpperCase() + "舱" + (price < 0 ? "" : "  ¥" + price));
        rules.addProperty("Two", Rules.endorsement(cabin));
        rules.addProperty("Three", Rules.change(cabin));
        rules.addProperty("Luggage", Fares.luggage(level));
        rules.addProperty("food", meal == null ? "以航班实际安排为准" : meal ? "提供餐食" : "不提供餐食");
        rules.addProperty("Endor", Rules.endorsement(cabin));
        rules.add("Refund", lines(1, refund, price, "不可退票"));
        rules.add("Change", lines(2, change, price, "不可改期"));
        // Backtoitem: the same rules as percent and fee text.
        rules.addProperty("Canwei", level + code.toUpperCase() + "舱");
        rules.addProperty("CanweiValue", cabin.discountText());
        rules.addProperty("RefundFee", "退票费");
        rules.addProperty("RefundFeePercentage", percent(refund[0], "不可退票"));
        rules.addProperty("RefundFeeValue", value(refund[0], price));
        rules.addProperty("RefundFeePercentage2", percent(refund[1], "不可退票"));
        rules.addProperty("RefundFeeValue2", value(refund[1], price));
        rules.addProperty("Changefee", "改期费");
        rules.addProperty("ChangefeePercentage", percent(change[0], "不可改期"));
        rules.addProperty("ChangefeeValue", value(change[0], price));
        rules.addProperty("ChangefeePercentage2", percent(change[1], "不可改期"));
        rules.addProperty("ChangefeeValue2", value(change[1], price));
        rules.addProperty("SpecialInstructions", "退改费用按票面价计算，机建燃油全额退还");
        return Answer.ok(rules, "");
    }

    private Fares.Fare fare(String flightNo, LocalDate date, String code) {
        for (Data.Flight flight : data.schedule.flights) {
            if (!flight.no.equalsIgnoreCase(flightNo)) {
                continue;
            }
            for (Timetable.Departure departure : timetable.departures(data.cityOfAirport(flight.from),
                    data.cityOfAirport(flight.to), date)) {
                if (departure.flight == flight) {
                    Fares.Fare fare = Fares.find(departure, code);
                    if (fare == null) {
                        throw new Answer.Refusal("该航班没有" + code + "舱");
                    }
                    return fare;
                }
            }
        }
        throw new Answer.Refusal(AirDetailsEndpoint.NO_FLIGHT);
    }

    /** The two rule lines (before and after the cut-off) as EndorBean rows. */
    private static JsonArray lines(int type, int[] percents, int price, String refused) {
        JsonArray lines = new JsonArray();
        String[] titles = {BEFORE, AFTER};
        for (int i = 0; i < titles.length; i++) {
            JsonObject line = new JsonObject();
            line.addProperty("Type", type);
            line.addProperty("Title", titles[i]);
            String description;
            if (percents[i] < 0) {
                description = refused;
            } else if (percents[i] == 0) {
                description = "免费";
            } else if (price < 0) {
                description = "票面价的" + percents[i] + "%";
            } else {
                description = "¥" + Fares.fee(percents[i], price) + "/人";
            }
            line.addProperty("Description", description);
            lines.add(line);
        }
        return lines;
    }

    private static String percent(int percent, String refused) {
        return percent < 0 ? refused : percent + "%";
    }

    private static String value(int percent, int price) {
        if (percent < 0) {
            return "";
        }
        return price < 0 ? "按票面价计收" : "¥" + Fares.fee(percent, price);
    }
}
