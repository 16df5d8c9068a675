// Server replacement: Site.PriceDate (/PriceDate), type 32 — the price of a flight+hotel package
// after the flight or the hotel room in it was changed, as GrogPirce reads it: Price the package
// price (the flight's selling price and airport fee plus the hotel's for the package's nights),
// idone the total at published prices.
package cxserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;

final class PriceDateEndpoint implements Endpoint {

    private final Data data;
    private final Timetable timetable;

    PriceDateEndpoint(Data data) {
        this.data = data;
        this.timetable = new Timetable(data);
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        if (!"32".equals(type)) {
            throw new Answer.Refusal("未知操作: type=" + type);
        }
        // The callers send the flight's selling price as Fare and its published price as SeatFare;
        // a rule id from /AirDetails ("CA1093_2026-12-20_T") prices the fare anew instead.
        int sold;
        int published;
        Fares.Fare fare = fare(request.param("RuleIdAir"));
        if (fare != null) {
            sold = fare.cabin.price;
            published = fare.cabin.price;
        } else {
            sold = amount(request.param("Fare"), "缺少机票价格");
            published = request.param("SeatFare").isEmpty() ? sold : amount(request.param("SeatFare"), "机票价格不正确");
        }
        // A hotel rule id ("1001_100101": hotel and room) prices that room for the package's nights,
        // as the flight's rule id prices its fare; yuanPrice counts as the hotel's price otherwise.
        Data.Room room = room(request.param("RuleIdHotle"));
        int hotel = room != null ? room.price * data.home.packageNights
                : amount(request.require("yuanPrice", "缺少酒店价格"), "酒店价格不正确");
        JsonObject price = new JsonObject();
        price.addProperty("Price", String.valueOf(sold + Timetable.TAX + hotel));
        price.addProperty("idone", String.valueOf(Math.max(sold, published) + Timetable.TAX + hotel));
        return Answer.ok(price, "");
    }

    private static int amount(String text, String reason) {
        try {
            double value = Double.parseDouble(text);
            if (value < 0) {
                throw new Answer.Refusal(reason);
            }
            return (int) Math.round(value);
        } catch (NumberFormatException e) {
            throw new Answer.Refusal(reason);
        }
    }

    /** The room a rule id "hotel_room" names, or null when it is not one of ours. */
    private Data.Room room(String ruleId) {
        String[] parts = ruleId.split("_");
        if (parts.length != 2) {
            return null;
        }
        for (Data.Hotel hotel : data.hotels) {
            if (hotel.id.equals(parts[0])) {
                for (Data.Room room : hotel.rooms) {
                    if (room.id.equals(parts[1])) {
                        return room;
                    }
                }
            }
        }
        return null;
    }

    /** The fare a rule id "flight_date_class" names, or null when it is not one of ours. */
    private Fares.Fare fare(String ruleId) {
        String[] parts = ruleId.split("_");
        if (parts.length != 3) {
            return null;
        }
        LocalDate date = Timetable.date(parts[1]);
        for (Data.Flight flight : data.schedule.flights) {
            if (!flight.no.equals(parts[0])) {
                continue;
            }
            for (Timetable.Departure departure : timetable.departures(data.cityOfAirport(flight.from),
                    data.cityOfAirport(flight.to), date)) {
                if (departure.flight == flight) {
                    Fares.Fare fare = Fares.find(departure, parts[2]);
                    if (fare != null) {
                        return fare;
                    }
                }
            }
            throw new Answer.Refusal("该舱位已售完或航班不在售票期内");
        }
        return null;
    }
}
