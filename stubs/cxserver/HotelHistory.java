// Server replacement: the hotels each user has looked at (Site.GrogItem types 35, 36, 39), kept in
// memory while the server runs, newest first.
package cxserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HotelHistory {

    /** Entries kept per user; the oldest go first. */
    static final int KEEP = 50;

    static final class Visit {
        final String hotelId;
        final LocalDateTime time;
        final String describe;

        Visit(String hotelId, LocalDateTime time, String describe) {
            this.hotelId = hotelId;
            this.time = time;
            this.describe = describe;
        }
    }

    private final Map<String, List<Visit>> visits = new HashMap<>();

    /** Records a look at the hotel; an earlier look at the same hotel on the same day is replaced. */
    synchronized void add(String account, String hotelId, String describe) {
        List<Visit> list = visits.computeIfAbsent(account, k -> new ArrayList<>());
        LocalDateTime now = LocalDateTime.now().withNano(0);
        list.removeIf(v -> v.hotelId.equals(hotelId) && v.time.toLocalDate().equals(now.toLocalDate()));
        list.add(0, new Visit(hotelId, now, describe));
        while (list.size() > KEEP) {
            list.remove(list.size() - 1);
        }
    }

    synchronized List<Visit> list(String account) {
        List<Visit> list = visits.get(account);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Removes the entry with the hotel and time; false when there is none. */
    synchronized boolean remove(String account, String hotelId, String time) {
        List<Visit> list = visits.get(account);
        return list != null && list.removeIf(v -> v.hotelId.equals(hotelId) && v.time.toString().replace('T', ' ').equals(time));
    }
}
