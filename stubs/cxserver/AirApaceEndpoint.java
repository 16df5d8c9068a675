// Server replacement: Site.AirApace (/AirApace), type 18 — a package's flight on its date (More)
// and the fares it sells in the tab asked for (typee 0 economy, 1 business/first; All), as AApItem
// reads them, for changing the flight's cabin in a flight+hotel package.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class AirApaceEndpoint implements Endpoint {

    private final Data data;
    private final Timetable timetable;

    AirApaceEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        if (!"18".equals(request.param("type"))) {
            throw new Answer.Refusal("未知操作: type=" + request.param("type"));
        }
        Data.City from = data.findCity(request.param("CityIdGo"), request.param("GoCity"));
        Data.City to = data.findCity(request.param("CityIdTo"), request.param("ToCity"));
        if (from == null || to == null || from == to) {
            throw new Answer.Refusal("暂未开通该航线");
        }
        LocalDate date = Timetable.date(request.require("time", "请选择出发日期"));
        String flightNo = request.require("FlightNo", "缺少航班");
        Timetable.Departure departure = Packages.departure(timetable, from, to, date, flightNo);
        if (departure == null) {
            throw new Answer.Refusal("该航班当日不售票");
        }
        boolean premium = "1".equals(request.param("typee"));
        Fares.Fare cheapest = Packages.cheapest(departure, false);

        JsonObject more = new JsonObject();
        Packages.flight(more, data, departure, cheapest);
        more.addProperty("AirImg", request.image("airline-" + departure.flight.airline));
        more.addProperty("Punctuality", "准点率" + (70 + Math.abs(departure.flight.no.hashCode()) % 25) + "%");
        more.addProperty("AllTime", Packages.duration(departure.flight));
        more.addProperty("GoCity", from.name);
        more.addProperty("HoteCity", to.name);
        more.addProperty("goandtocity", from.name + "-" + to.name);
        more.addProperty("name", data.airline(departure.flight.airline).name);
        more.addProperty("type", premium ? "1" : "0");
        more.addProperty("Seatl", cheapest.cabin.code);
        JsonArray mores = new JsonArray();
        mores.add(more);

        JsonArray all = new JsonArray();
        for (Fares.Fare fare : Fares.of(departure)) {
            if (premium == "经济舱".equals(fare.cabin.name)) {
                continue;
            }
            Timetable.Cabin cabin = fare.cabin;
            JsonObject f = new JsonObject();
            f.addProperty("Type", premium ? "1" : "0");
            f.addProperty("Seatl", cabin.code);
            f.addProperty("SeatLevel", cabin.name);
            f.addProperty("SandN", cabin.name + " " + cabin.code + "舱");
            f.addProperty("SeatNum", cabin.seatText());
            f.addProperty("Discount", cabin.discountText());
            // SeatFare the selling price, Fare the published one: what PriceDate reads back.
            f.addProperty("SeatFare", cabin.price);
            f.addProperty("Fare", cabin.fullPrice);
            f.addProperty("FareYouHui", String.valueOf(cabin.fullPrice - cabin.price));
            f.addProperty("Ruleid", fare.ruleId());
            f.addProperty("PlyID", fare.ruleId());
            f.addProperty("PoicyStandard", Rules.endorsement(cabin) + " " + Rules.change(cabin));
            f.addProperty("PlyInfo", Rules.change(cabin));
            f.addProperty("PlyAdder", data.airline(departure.flight.airline).name);
            f.addProperty("PolicyStand", 0);
            f.addProperty("AirDisVal", 0);
            f.addProperty("Rebate", "0");
            f.addProperty("jj", String.valueOf(Timetable.TAX));
            f.addProperty("ry", "0");
            f.addProperty("xuanzhe", "选择");
            f.addProperty("SHOP", "0");
            f.addProperty("ShopInfo", "");
            all.add(f);
        }
        JsonObject result = new JsonObject();
        result.add("More", mores);
        result.add("All", all);
        return Answer.ok(result, "");
    }
}
