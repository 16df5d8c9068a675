// Server replacement: the flights on a given date, generated from the schedule in flights.json,
// with their cabins, prices and seats worked out per flight and date.
package cxserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class Timetable {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** How far ahead flights are sold. */
    static final int SALE_DAYS = 90;
    /** Airport fee added to a ticket's price (含税价格). */
    static final int TAX = 50;

    private static final double[] DISCOUNTS = {0.35, 0.45, 0.55, 0.65, 0.75, 0.85, 1.0};

    static class Cabin {
        final String code;
        final String name;
        final int price;
        final int fullPrice;
        final int seats;

        Cabin(String code, String name, int price, int fullPrice, int seats) {
            this.code = code;
            this.name = name;
            this.price = price;
            this.fullPrice = fullPrice;
            this.seats = seats;
        }

        /** "3.5折", or "全价" at the full fare. */
        String discountText() {
            if (price >= fullPrice) {
                return "全价";
            }
            int tenths = (int) Math.round(price * 100.0 / fullPrice);
            return tenths % 10 == 0 ? (tenths / 10) + "折" : (tenths / 10) + "." + (tenths % 10) + "折";
        }

        /** Seats shown as "少量" when under ten are left. */
        String seatText() {
            return seats < 10 ? "少量" : "充足";
        }
    }

    /** One flight on one date. */
    static class Departure {
        final Data.Flight flight;
        final LocalDate date;
        final List<Cabin> cabins = new ArrayList<>();

        Departure(Data.Flight flight, LocalDate date) {
            this.flight = flight;
            this.date = date;
        }

        Cabin economy() {
            return cabins.get(0);
        }

        /** The cheapest business or first cabin, or null when the plane has none. */
        Cabin premium() {
            return cabins.size() > 1 ? cabins.get(1) : null;
        }

        /** Whole days between departure and arrival (0 or 1). */
        int daysLater() {
            return minutes(flight.arr) < minutes(flight.dep) ? 1 : 0;
        }
    }

    private final Data data;

    Timetable(Data data) {
        this.data = data;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** Parses yyyy-MM-dd; a bad date refuses the request. */
    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text, DAY);
        } catch (DateTimeParseException e) {
            throw new Answer.Refusal("日期格式不正确: " + text);
        }
    }

    static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /**
     * The flights from one city to another on the date, in departure order; none outside the
     * sale window.
     */
    List<Departure> departures(Data.City from, Data.City to, LocalDate date) {
        List<Departure> list = new ArrayList<>();
        long ahead = ChronoUnit.DAYS.between(today(), date);
        if (ahead < 0 || ahead > SALE_DAYS) {
            return list;
        }
        String weekday = String.valueOf(date.getDayOfWeek().getValue());
        for (Data.Flight flight : data.schedule.flights) {
            if (!flight.days.contains(weekday) || !serves(from, flight.from) || !serves(to, flight.to)) {
                continue;
            }
            list.add(price(flight, date, ahead));
        }
        list.sort((a, b) -> Integer.compare(minutes(a.flight.dep), minutes(b.flight.dep)));
        return list;
    }

    private static boolean serves(Data.City city, String airportCode) {
        for (Data.Airport airport : city.airports) {
            if (airport.code.equals(airportCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Economy sells at a discount step picked per flight and date, two steps dearer within three
     * days of departure; big planes add business and first class.
     */
    private static Departure price(Data.Flight flight, LocalDate date, long ahead) {
        Departure departure = new Departure(flight, date);
        int mix = Math.abs((flight.no + date.toString()).hashCode());
        int step = mix % 5;
        if (ahead < 3) {
            step += 2;
        }
        double discount = DISCOUNTS[Math.min(step, DISCOUNTS.length - 1)];
        int economy = roundTen(flight.fare * discount);
        departure.cabins.add(new Cabin("Y", "经济舱", economy, flight.fare, 3 + (mix / 7) % 30));
        if ("大".equals(flight.size)) {
            int business = roundTen(flight.fare * 2.2);
            departure.cabins.add(new Cabin("C", "商务舱", roundTen(business * (discount < 0.7 ? 0.8 : 1.0)), business, 1 + (mix / 11) % 12));
            int first = roundTen(flight.fare * 3.4);
            departure.cabins.add(new Cabin("F", "头等舱", first, first, 1 + (mix / 13) % 8));
        }
        return departure;
    }

    private static int roundTen(double price) {
        return (int) Math.round(price / 10.0) * 10;
    }
}
