// Server replacement: flight+hotel packages — a flight of the Timetable on the travel date (its
// cheapest fare in the cabin asked for) with a hotel of the destination for a set number of
// nights (home.json's packageNights), priced as PriceDate prices them: the flight's selling price
// and airport fee plus the hotel's for the stay.
package cxserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class Packages {

    private Packages() {
    }

    /** One package: a fare of a departure and the cheapest room of a hotel for the stay. */
    static class Deal {
        final Timetable.Departure departure;
        final Fares.Fare fare;
        final Data.Hotel hotel;
        final Data.Room room;
        final LocalDate checkIn;
        final int nights;

        Deal(Timetable.Departure departure, Fares.Fare fare, Data.Hotel hotel, Data.Room room, int nights) {
            this.departure = departure;
            this.fare = fare;
            this.hotel = hotel;
            this.room = room;
            // The flight's own day: the app sends CheckTime back as the date of the package's flight.
            this.checkIn = departure.date;
            this.nights = nights;
        }

        int hotelPrice() {
            return room.price * nights;
        }

        /**
         * The package price: the flight's selling price and airport fee (as the cart charges them)
         * plus the hotel's; also the total, since PriceDate prices a fare named by its rule at its
         * selling price.
         */
        int comboPrice() {
            return fare.cabin.price + Timetable.TAX + hotelPrice();
        }
    }

    /** The departure's cheapest fare in economy, or in business/first when premium; null when none. */
    /** Each departure at its cheapest fare in the cabin, with each hotel's cheapest room for the nights. */
    static List<Deal> deals(List<Timetable.Departure> departures, boolean premium, List<Data.Hotel> hotels, int nights) {
        List<Deal> deals = new ArrayList<>();
        for (Timetable.Departure departure : departures) {
            Fares.Fare fare = cheapest(departure, premium);
            if (fare == null) {
                continue;
            }
            for (Data.Hotel hotel : hotels) {
                deals.add(new Deal(departure, fare, hotel, HotelCatalog.cheapestRoom(hotel), nights));
            }
        }
        return deals;
    }

    static Fares.Fare cheapest(Timetable.Departure departure, boolean premium) {
        Fares.Fare best = null;
        for (Fares.Fare fare : Fares.of(departure)) {
            boolean isPremium = !"经济舱".equals(fare.cabin.name);
            if (isPremium == premium && (best == null || fare.cabin.price < best.cabin.price)) {
                best = fare;
            }
        }
        return best;
    }

    /** "2小时33分" between departure and arrival. */
    static String duration(Data.Flight flight) {
        int minutes = Timetable.minutes(flight.arr) - Timetable.minutes(flight.dep);
        if (minutes < 0) {
            minutes += 24 * 60;
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分");
    }

    /** The flight fields shared by a package row (Gettitle) and the flight change screen (More). */
    static void flight(JsonObject o, Data data, Timetable.Departure departure, Fares.Fare fare) {
        Data.Flight flight = departure.flight;
        String airline = data.airline(flight.airline).name;
        String date = departure.date.format(Timetable.DAY);
        o.addProperty("AirName", airline);
        o.addProperty("AirCo", flight.airline);
        o.addProperty("AirNum", flight.no);
        o.addProperty("AirNumandCo", flight.no);
        o.addProperty("FlightNo", flight.no);
        o.addProperty("AirCoandNum", airline + flight.no);
        o.addProperty("AirType", flight.plane + "(" + flight.size + ")");
        o.addProperty("Airport", data.airport(flight.from).name);
        o.addProperty("AirportTo", data.airport(flight.to).name);
        o.addProperty("STerminal", "");
        o.addProperty("ETerminal", "");
        o.addProperty("Take", flight.dep);
        o.addProperty("Arrive", flight.arr);
        o.addProperty("stateY", date + " " + flight.dep);
        o.addProperty("overY", departure.date.plusDays(departure.daysLater()).format(Timetable.DAY) + " " + flight.arr);
        o.addProperty("Houre", duration(flight));
        o.addProperty("HoureS", duration(flight));
        o.addProperty("AdaptDate", date);
        o.addProperty("AirLeve", fare.level());
        o.addProperty("AirPicer", String.valueOf(fare.cabin.price));
        o.addProperty("AirPrice", String.valueOf(fare.cabin.price));
        o.addProperty("RuleId", fare.ruleId());
        o.addProperty("BelongAcount", airline);
    }

    /** One package row as Gettitle reads it. */
    static JsonObject row(Request request, Data data, Deal deal, Data.City from, Data.City to) {
        JsonObject o = new JsonObject();
        flight(o, data, deal.departure, deal.fare);
        Timetable.Cabin cabin = deal.fare.cabin;
        o.addProperty("Seat", cabin.code);
        o.addProperty("AirRoleId", deal.fare.ruleId());
        o.addProperty("PlyID", deal.fare.ruleId());
        o.addProperty("PlyInfo", Rules.change(cabin));
        o.addProperty("PolicyStand", Rules.endorsement(cabin));
        o.addProperty("Rebate", "0");
        o.addProperty("AirDisVal", "0");
        o.addProperty("DisVal", "0");
        o.addProperty("jj", String.valueOf(Timetable.TAX));
        o.addProperty("ry", "0");
        // SeatFare the selling price, Fare the published one: what PriceDate reads back.
        o.addProperty("SeatFare", String.valueOf(cabin.price));
        o.addProperty("Fare", String.valueOf(cabin.fullPrice));
        o.addProperty("IsActualPrice", true);

        Data.Hotel hotel = deal.hotel;
        Data.Room room = deal.room;
        o.addProperty("HotelID", hotel.id);
        o.addProperty("HoteName", hotel.name);
        o.addProperty("HoteNameEnglish", to.pinyin + " hotel " + hotel.id);
        o.addProperty("HoteImg", request.image("hotel-" + hotel.id));
        o.addProperty("HoteStar", String.valueOf(hotel.star));
        o.addProperty("HotelStarName", HotelCatalog.starText(hotel.star));
        o.addProperty("Score", hotel.score + "分");
        o.addProperty("Comment", HotelCatalog.comments(hotel) + "条点评");
        o.addProperty("Address", hotel.address);
        o.addProperty("HoteCity", to.name);
        o.addProperty("CityID", to.id);
        o.addProperty("RoomType", room.name);
        o.addProperty("BadName", room.name + "(" + room.bed + ")");
        o.addProperty("RoomTypeId", room.id);
        o.addProperty("SaleRuleID", room.id);
        o.addProperty("HotelRoleId", hotel.id + "_" + room.id);
        o.addProperty("Isfood", String.valueOf(HotelCatalog.breakfasts(room)));
        o.addProperty("BreakFirstNum", String.valueOf(HotelCatalog.breakfasts(room)));
        o.addProperty("Paymenttype", HotelCatalog.payment(room));
        o.addProperty("BedCode", room.bed);
        o.addProperty("Person", HotelCatalog.persons(room));
        o.addProperty("HotelDisVal", "0");
        o.addProperty("MaxRoom", "9");
        o.addProperty("FcXmlInfo", room.cancel ? "免费取消" : "不可取消");
        o.addProperty("CheckTime", deal.checkIn.format(Timetable.DAY));
        o.addProperty("OutTime", deal.checkIn.plusDays(deal.nights).format(Timetable.DAY));
        o.addProperty("CheckMin", "1");
        o.addProperty("CheckMintwo", String.valueOf(deal.nights));
        o.addProperty("Time", deal.nights + "晚");

        o.addProperty("yuanPrice", String.valueOf(deal.hotelPrice()));
        o.addProperty("CheckPrice", String.valueOf(deal.hotelPrice()));
        o.addProperty("ComBoPrice", String.valueOf(deal.comboPrice()));
        o.addProperty("ComBoPricetwo", String.valueOf(deal.comboPrice()));
        o.addProperty("Price", String.valueOf(deal.comboPrice()));
        o.addProperty("Total", String.valueOf(deal.comboPrice()));
        o.addProperty("FavProce", "0");
        o.addProperty("FavProcetwo", "0");
        o.addProperty("ComBoName", from.name + "—" + to.name + " " + deal.nights + "晚" + HotelCatalog.starText(hotel.star) + "套餐");
        o.addProperty("GoCity", from.name);
        o.addProperty("ToCity", to.name);
        o.addProperty("City", to.name);
        o.addProperty("goandtocity", from.name + "-" + to.name);
        o.addProperty("Type", "1");
        o.addProperty("GENGHUANBIAOSHI", "0");
        return o;
    }

    /** The departure of the flight on the date, or null when it does not fly then. */
    static Timetable.Departure departure(Timetable timetable, Data.City from, Data.City to, LocalDate date, String flightNo) {
        List<Timetable.Departure> departures = timetable.departures(from, to, date);
        for (Timetable.Departure departure : departures) {
            if (departure.flight.no.equalsIgnoreCase(flightNo)) {
                return departure;
            }
        }
        return null;
    }
}
