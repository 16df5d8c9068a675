// Server replacement: the ticket rules a cabin's price carries (endorsement and change).
package cxserver;

final class Rules {

    private Rules() {
    }

    static String endorsement(Timetable.Cabin cabin) {
        return cabin.price >= cabin.fullPrice ? "可签转" : "不得签转";
    }

    static String change(Timetable.Cabin cabin) {
        double share = cabin.price / (double) cabin.fullPrice;
        if (share >= 1.0) {
            return "免费改期";
        } else if (share >= 0.7) {
            return "改期收取票面价10%手续费";
        } else if (share >= 0.5) {
            return "改期收取票面价30%手续费";
        }
        return "不可改签";
    }
}
