// Server replacement: the fares one flight sells on one date, one per booking class (the
// Timetable's cabins, plus the full economy fare when economy sells at a discount), and the
// refund, change and luggage rules that a booking class carries.
package cxserver;

import java.util.ArrayList;
import java.util.List;

final class Fares {

    /** Economy booking classes, deepest discount first, one per Timetable discount step. */
    private static final String[] ECONOMY_CLASSES = {"R", "Q", "V", "T", "K", "B", "Y"};
    private static final double[] ECONOMY_SHARES = {0.35, 0.45, 0.55, 0.65, 0.75, 0.85, 1.0};
    /** The discounted business class (Timetable sells business at 80% when economy is cheap). */
    private static final String BUSINESS_DISCOUNT = "D";
    private static final double BUSINESS_DISCOUNT_SHARE = 0.8;

    private Fares() {
    }

    /** One fare: a booking class of one departure, its price and the seats left in it. */
    static class Fare {
        final Timetable.Departure departure;
        final Timetable.Cabin cabin;

        Fare(Timetable.Departure departure, Timetable.Cabin cabin) {
            this.departure = departure;
            this.cabin = cabin;
        }

        /** "CA1093_2026-12-20_T": flight, date and booking class; the fare's rule id. */
        String ruleId() {
            return departure.flight.no + "_" + departure.date.format(Timetable.DAY) + "_" + cabin.code;
        }

        /** 经济舱, 商务舱 or 头等舱. */
        String level() {
            return cabin.name;
        }
    }

    /** The fares of a departure: discounted economy, full economy, business, first. */
    static List<Fare> of(Timetable.Departure departure) {
        List<Fare> fares = new ArrayList<>();
        Timetable.Cabin economy = departure.economy();
        String economyClass = economyClass(economy.price / (double) economy.fullPrice);
        fares.add(new Fare(departure, new Timetable.Cabin(economyClass, economy.name, economy.price,
                economy.fullPrice, economy.seats)));
        if (economy.price < economy.fullPrice) {
            // The full fare stays open when the discount classes run low.
            fares.add(new Fare(departure, new Timetable.Cabin("Y", economy.name, economy.fullPrice,
                    economy.fullPrice, economy.seats + 9)));
        }
        for (int i = 1; i < departure.cabins.size(); i++) {
            Timetable.Cabin cabin = departure.cabins.get(i);
            String code = cabin.code.equals("C") && cabin.price < cabin.fullPrice ? BUSINESS_DISCOUNT : cabin.code;
            fares.add(new Fare(departure, new Timetable.Cabin(code, cabin.name, cabin.price, cabin.fullPrice, cabin.seats)));
        }
        return fares;
    }

    /** The departure's fare in the booking class, or null when it sells none. */
    static Fare find(Timetable.Departure departure, String code) {
        for (Fare fare : of(departure)) {
            if (fare.cabin.code.equalsIgnoreCase(code)) {
                return fare;
            }
        }
        return null;
    }

    static String economyClass(double share) {
        int best = 0;
        for (int i = 1; i < ECONOMY_SHARES.length; i++) {
            if (Math.abs(ECONOMY_SHARES[i] - share) < Math.abs(ECONOMY_SHARES[best] - share)) {
                best = i;
            }
        }
        return ECONOMY_CLASSES[best];
    }

    /** The share of the full fare that a booking class sells at; -1 for an unknown class. */
    static double share(String code) {
        for (int i = 0; i < ECONOMY_CLASSES.length; i++) {
            if (ECONOMY_CLASSES[i].equalsIgnoreCase(code)) {
                return ECONOMY_SHARES[i];
            }
        }
        if (BUSINESS_DISCOUNT.equalsIgnoreCase(code)) {
            return BUSINESS_DISCOUNT_SHARE;
        }
        if ("C".equalsIgnoreCase(code) || "F".equalsIgnoreCase(code)) {
            return 1.0;
        }
        return -1;
    }

    /** 经济舱, 商务舱 or 头等舱 for a booking class. */
    static String level(String code) {
        if ("F".equalsIgnoreCase(code)) {
            return "头等舱";
        }
        if ("C".equalsIgnoreCase(code) || BUSINESS_DISCOUNT.equalsIgnoreCase(code)) {
            return "商务舱";
        }
        return "经济舱";
    }

    /** Free checked luggage per cabin. */
    static String luggage(String level) {
        if (level.contains("头等")) {
            return "免费托运行李40KG";
        }
        if (level.contains("商务")) {
            return "免费托运行李30KG";
        }
        return "免费托运行李20KG";
    }

    /**
     * Refund fee in percent of the ticket price, before (index 0) and after (index 1) the
     * cut-off two hours before departure; -1 where no refund is given. Same steps as Rules.change.
     */
    static int[] refundPercent(double share) {
        if (share >= 1.0) {
            return new int[]{5, 10};
        } else if (share >= 0.7) {
            return new int[]{20, 30};
        } else if (share >= 0.5) {
            return new int[]{30, 50};
        }
        return new int[]{50, -1};
    }

    /** Change fee in percent, before and after the cut-off; -1 where no change is allowed. */
    static int[] changePercent(double share) {
        if (share >= 1.0) {
            return new int[]{0, 5};
        } else if (share >= 0.7) {
            return new int[]{10, 20};
        } else if (share >= 0.5) {
            return new int[]{30, 50};
        }
        return new int[]{-1, -1};
    }

    /** A fee rounded to whole yuan, or -1 where the percent is -1. */
    static int fee(int percent, int price) {
        return percent < 0 ? -1 : (int) Math.round(price * percent / 100.0);
    }

    /** A stand-in cabin for the booking class, to ask Rules about it. */
    static Timetable.Cabin cabinOf(String code) {
        int share = (int) Math.round(share(code) * 100);
        return new Timetable.Cabin(code, level(code), share, 100, 0);
    }

    /** "2小时12分" between departure and arrival, across midnight when needed. */
    static String duration(Data.Flight flight) {
        int minutes = Timetable.minutes(flight.arr) - Timetable.minutes(flight.dep);
        if (minutes < 0) {
            minutes += 24 * 60;
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分");
    }
}
