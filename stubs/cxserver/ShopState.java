// Server replacement: the state the cart and order endpoints keep in memory — each user's cart
// items (flights priced from the Timetable, hotel rooms from hotels.json) and their orders, with
// the travellers booked as they were then.
package cxserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopState {

    /** How long an order may stay unpaid. */
    static final long PAY_MINUTES = 30;
    /** Most rooms one hotel item may hold. */
    static final int MAX_ROOMS = 9;
    /** Flight delay and accident insurance, per traveller and flight. */
    static final int DELAY_PRICE = 20;
    static final int ACCIDENT_PRICE = 30;

    /** Order states, as IndentActivity's tabs ask for them. */
    static final int UNPAID = 1;
    static final int CANCELLED = 3;

    /** One flight leg in the cart: a scheduled flight on a date in one cabin. */
    static final class Leg {
        final Data.Flight flight;
        final LocalDate date;
        final String cabinCode;
        final String cabinName;
        final int price;
        final int fullPrice;

        Leg(Data.Flight flight, LocalDate date, Timetable.Cabin cabin) {
            this.flight = flight;
            this.date = date;
            this.cabinCode = cabin.code;
            this.cabinName = cabin.name;
            this.price = cabin.price;
            this.fullPrice = cabin.fullPrice;
        }

        /** Per person: the ticket and the airport fee. */
        int total() {
            return price + Timetable.TAX;
        }
    }

    /** One cart item: a flight (one way or return) or hotel rooms for some nights. */
    static final class Item {
        final int id;
        /** The return leg's own cart id, or 0. */
        final int idTwo;
        final String account;
        Leg go;
        Leg back;
        final Data.Hotel hotel;
        final Data.Room room;
        final LocalDate checkIn;
        final LocalDate checkOut;
        int rooms;
        boolean checked = true;

        Item(int id, int idTwo, String account, Leg go, Leg back) {
            this.id = id;
            this.idTwo = idTwo;
            this.account = account;
            this.go = go;
            this.back = back;
            this.hotel = null;
            this.room = null;
            this.checkIn = null;
            this.checkOut = null;
        }

        Item(int id, String account, Data.Hotel hotel, Data.Room room, LocalDate checkIn, LocalDate checkOut, int rooms) {
            this.id = id;
            this.idTwo = 0;
            this.account = account;
            this.go = null;
            this.back = null;
            this.hotel = hotel;
            this.room = room;
            this.checkIn = checkIn;
            this.checkOut = checkOut;
            this.rooms = rooms;
        }

        boolean isFlight() {
            return go != null;
        }

        int nights() {
            return (int) ChronoUnit.DAYS.between(checkIn, checkOut);
        }

        /** Per traveller for a flight, for all rooms and nights for a hotel. */
        int total() {
            if (isFlight()) {
                return go.total() + (back == null ? 0 : back.total());
            }
            return room.price * nights() * rooms;
        }

        /** A flight that has left or a stay that has begun can no longer be booked. */
        boolean expired() {
            LocalDate today = Timetable.today();
            if (isFlight()) {
                return go.date.isBefore(today);
            }
            return checkIn.isBefore(today);
        }
    }

    /** A traveller as the booking shows it. */
    static final class Traveller {
        final String id;
        final String name;
        final String idType;
        final String idNumber;
        final String phone;
        final String birthday;
        final String gender;

        Traveller(String id, String name, String idType, String idNumber, String phone, String birthday, String gender) {
            this.id = id;
            this.name = name;
            this.idType = idType;
            this.idNumber = idNumber;
            this.phone = phone;
            this.birthday = birthday;
            this.gender = gender;
        }
    }

    static final class Order {
        final String id;
        final String account;
        final List<Item> items;
        final List<Traveller> travellers;
        final String contact;
        final String contactPhone;
        final boolean delay;
        final boolean accident;
        final boolean invoice;
        final int total;
        final LocalDateTime created;
        int state = UNPAID;

        Order(String id, String account, List<Item> items, List<Traveller> travellers, String contact, String contactPhone,
              boolean delay, boolean accident, boolean invoice, int total, LocalDateTime created) {
            this.id = id;
            this.account = account;
            this.items = items;
            this.travellers = travellers;
            this.contact = contact;
            this.contactPhone = contactPhone;
            this.delay = delay;
            this.accident = accident;
            this.invoice = invoice;
            this.total = total;
            this.created = created;
        }

        /** "1" flight and hotel, "2" flights, "3" hotels (IndentSortPopup's values). */
        String kind() {
            boolean flights = false;
            boolean hotels = false;
            for (Item item : items) {
                flights |= item.isFlight();
                hotels |= !item.isFlight();
            }
            return flights && hotels ? "1" : flights ? "2" : "3";
        }

        long secondsToPay() {
            return Math.max(0, ChronoUnit.SECONDS.between(LocalDateTime.now(), created.plusMinutes(PAY_MINUTES)));
        }
    }

    final Data data;
    final Timetable timetable;
    /** The users' travellers, delivery addresses and invoice titles. */
    final InfoState info;
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextId = 1001;
    private int nextOrder = 1;

    ShopState(Data data, InfoState info) {
        this.data = data;
        this.timetable = new Timetable(data);
        this.info = info;
    }

    /** The user's saved traveller as the booking keeps it, or null. */
    Traveller traveller(String account, String id) {
        InfoState.Traveller saved = info.traveller(id);
        if (saved == null || !saved.account.equals(account)) {
            return null;
        }
        return new Traveller(saved.id, saved.name, saved.codeType, saved.codeId, saved.phone, saved.birthday, saved.gender);
    }

    /** The flight leg for a flight number, date and booking class (or cabin name); refuses unknown ones. */
    Leg leg(String flightText, String dateText, String cabinCode, String cabinName) {
        Data.Flight flight = null;
        String text = flightText.toUpperCase();
        for (Data.Flight f : data.schedule.flights) {
            if (text.contains(f.no)) {
                flight = f;
                break;
            }
        }
        if (flight == null) {
            throw new Answer.Refusal("未找到该航班");
        }
        LocalDate date = Timetable.date(dateText);
        Timetable.Departure departure = null;
        for (Timetable.Departure d : timetable.departures(data.cityOfAirport(flight.from), data.cityOfAirport(flight.to), date)) {
            if (d.flight == flight) {
                departure = d;
            }
        }
        if (departure == null) {
            throw new Answer.Refusal("该航班当日不售票");
        }
        // The booking classes the flight's fare list offers (AirDetails), else the cabin by name.
        List<Fares.Fare> fares = Fares.of(departure);
        for (Fares.Fare fare : fares) {
            if (fare.cabin.code.equalsIgnoreCase(cabinCode)) {
                return new Leg(flight, date, fare.cabin);
            }
        }
        for (Fares.Fare fare : fares) {
            boolean premium = cabinName.contains("公务") || cabinName.contains("商务");
            if (cabinName.contains(fare.cabin.name.substring(0, 2)) || (premium && fare.cabin.code.matches("[CD]"))) {
                return new Leg(flight, date, fare.cabin);
            }
        }
        throw new Answer.Refusal("该舱位已售罄");
    }

    /** Hotel rooms by hotel id and room id (or name); refuses unknown ones and bad dates. */
    Item hotelItem(String account, String hotelId, String roomText, String start, String end, int rooms) {
        Data.Hotel hotel = null;
        for (Data.Hotel h : data.hotels) {
            if (h.id.equals(hotelId)) {
                hotel = h;
            }
        }
        if (hotel == null) {
            throw new Answer.Refusal("未找到该酒店");
        }
        Data.Room room = null;
        for (Data.Room r : hotel.rooms) {
            if (r.id.equals(roomText) || (room == null && !roomText.isEmpty() && roomText.contains(r.name))) {
                room = r;
            }
        }
        if (room == null) {
            throw new Answer.Refusal("未找到该房型");
        }
        LocalDate checkIn = Timetable.date(start);
        LocalDate checkOut = Timetable.date(end);
        if (!checkOut.isAfter(checkIn)) {
            throw new Answer.Refusal("离店日期须晚于入住日期");
        }
        if (checkIn.isBefore(Timetable.today())) {
            throw new Answer.Refusal("入住日期不能早于今天");
        }
        if (rooms < 1 || rooms > MAX_ROOMS) {
            throw new Answer.Refusal("房间数须为1-" + MAX_ROOMS + "间");
        }
        return new Item(0, account, hotel, room, checkIn, checkOut, rooms);
    }

    synchronized Item addFlight(String account, Leg go, Leg back) {
        int id = nextId++;
        Item item = new Item(id, back == null ? 0 : nextId++, account, go, back);
        items.put(id, item);
        return item;
    }

    synchronized Item addHotel(Item rooms) {
        Item item = new Item(nextId++, rooms.account, rooms.hotel, rooms.room, rooms.checkIn, rooms.checkOut, rooms.rooms);
        items.put(item.id, item);
        return item;
    }

    /** The user's item whose id (or return leg id) this is, or null. */
    synchronized Item item(String account, String id) {
        for (Item item : items.values()) {
            if (item.account.equals(account) && (String.valueOf(item.id).equals(id) || (item.idTwo != 0 && String.valueOf(item.idTwo).equals(id)))) {
                return item;
            }
        }
        return null;
    }

    /** The items named in a comma list of ids (flight legs count once); refuses unknown ids. */
    synchronized List<Item> items(String account, String ids) {
        List<Item> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.isEmpty() || id.equals("null") || id.equals("0")) {
                continue;
            }
            Item item = item(account, id);
            if (item == null) {
                throw new Answer.Refusal("购物车中没有该产品");
            }
            if (!list.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }

    synchronized List<Item> cart(String account) {
        List<Item> list = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.account.equals(account)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Any user's item by its id or return leg id (the delete and price check send no account). */
    synchronized Item item(String id) {
        for (Item item : items.values()) {
            if (String.valueOf(item.id).equals(id) || (item.idTwo != 0 && String.valueOf(item.idTwo).equals(id))) {
                return item;
            }
        }
        return null;
    }

    synchronized void remove(Item item) {
        items.remove(item.id);
    }

    /** Makes an order of the items, which leave the cart. */
    synchronized Order order(String account, List<Item> bought, List<Traveller> travellers, String contact, String phone,
                             boolean delay, boolean accident, boolean invoice, int total) {
        LocalDateTime now = LocalDateTime.now();
        String id = String.format("CX%s%04d", now.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm")), nextOrder++);
        Order order = new Order(id, account, new ArrayList<>(bought), new ArrayList<>(travellers), contact, phone,
                delay, accident, invoice, total, now);
        orders.put(id, order);
        for (Item item : bought) {
            items.remove(item.id);
        }
        return order;
    }

    /** The order by id, with an unpaid one past its time cancelled; null when none. */
    synchronized Order order(String id) {
        Order order = orders.get(id);
        if (order != null && order.state == UNPAID && order.secondsToPay() == 0) {
            order.state = CANCELLED;
        }
        return order;
    }

    synchronized List<Order> orders(String account) {
        List<Order> list = new ArrayList<>();
        for (String id : new ArrayList<>(orders.keySet())) {
            Order order = order(id);
            if (order.account.equals(account)) {
                list.add(0, order);
            }
        }
        return list;
    }

    synchronized void delete(Order order) {
        orders.remove(order.id);
    }
}
