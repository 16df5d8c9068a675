// Server replacement: the hotel side shared by the hotel endpoints — each city's filter options
// (brands, facilities, districts, business circles, metro stations from hotel-areas.json), the
// hotel search with its filters, sort and pages, and the hotel rows and room offers as the app's
// beans read them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class HotelCatalog {

    /** Rows per page of the hotel list. */
    static final int PAGE = 10;
    /** The distance options of the location filter, in km. */
    static final int[] DISTANCES = {1, 3, 5, 10};
    /** Upper ends of the nightly price brackets of the second flow's price popup (1 = ¥400以下 ...). */
    static final int[] BRACKETS = {0, 400, 800, 1200, 1600, Integer.MAX_VALUE};
    /** Brand groups by the star of the brand's best hotel. */
    static final String[] BRAND_GROUPS = {"", "经济型", "经济型", "舒适型", "高档型", "豪华型"};

    static class Place {
        String name;
        double lat;
        double lng;
    }

    static class Line {
        String name;
        List<Place> stations;
    }

    static class Areas {
        String city;
        List<Place> circles;
        List<Line> lines;
    }

    static class AreaList {
        double radius;
        List<Areas> cities;
    }

    private final Data data;
    private final AreaList areas;

    HotelCatalog(Data data) {
        this.data = data;
        InputStream in = HotelCatalog.class.getResourceAsStream("/cxserver/data/hotel-areas.json");
        if (in == null) {
            throw new IllegalStateException("missing data file /cxserver/data/hotel-areas.json");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            areas = Answer.GSON.fromJson(reader, AreaList.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Data data() {
        return data;
    }

    /** The city the request names by CityID (or cityId), else by City (or city); refuses when none. */
    Data.City city(Request request) {
        String id = request.param("CityID").isEmpty() ? request.param("CityIdTo") : request.param("CityID");
        String name = request.param("City").isEmpty() ? request.param("city") : request.param("City");
        Data.City city = data.findCity("null".equals(id) ? "" : id, name);
        if (city == null) {
            throw new Answer.Refusal("暂未开通该城市的酒店");
        }
        return city;
    }

    Data.Hotel hotel(String id) {
        for (Data.Hotel hotel : data.hotels) {
            if (hotel.id.equals(id)) {
                return hotel;
            }
        }
        throw new Answer.Refusal("没有找到该酒店");
    }

    Areas areas(Data.City city) {
        for (Areas a : areas.cities) {
            if (a.city.equals(city.id)) {
                return a;
            }
        }
        Areas none = new Areas();
        none.city = city.id;
        none.circles = new ArrayList<>();
        none.lines = new ArrayList<>();
        return none;
    }

    // ------------------------------------------------------------------ options

    /** The brands of the city's hotels, in data order. */
    List<String> brands(Data.City city) {
        Set<String> brands = new LinkedHashSet<>();
        for (Data.Hotel hotel : data.hotelsIn(city.id)) {
            if (hotel.brand != null && !hotel.brand.isEmpty()) {
                brands.add(hotel.brand);
            }
        }
        return new ArrayList<>(brands);
    }

    /** The star of the brand's best hotel in the city. */
    private int brandStar(Data.City city, String brand) {
        int star = 0;
        for (Data.Hotel hotel : data.hotelsIn(city.id)) {
            if (brand.equals(hotel.brand)) {
                star = Math.max(star, hotel.star);
            }
        }
        return star;
    }

    List<String> facilities(Data.City city) {
        Set<String> facilities = new LinkedHashSet<>();
        for (Data.Hotel hotel : data.hotelsIn(city.id)) {
            facilities.addAll(hotel.facilities);
        }
        return new ArrayList<>(facilities);
    }

    List<String> districts(Data.City city) {
        Set<String> districts = new LinkedHashSet<>();
        for (Data.Hotel hotel : data.hotelsIn(city.id)) {
            districts.add(hotel.district);
        }
        return new ArrayList<>(districts);
    }

    static String point(Place place) {
        return place.lng + "|" + place.lat;
    }

    /** One option: Name, Value, Type (1 location, 2 brand, 3 facility), ProID, TypeName. */
    static JsonObject option(String name, String value, String type, String proId, String typeName) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.addProperty("Value", value);
        o.addProperty("Type", type);
        o.addProperty("ProID", proId);
        o.addProperty("TypeName", typeName);
        return o;
    }

    static JsonObject brandOption(String brand) {
        return option(brand, brand, "2", "brand-" + brand, "品牌");
    }

    static JsonObject facilityOption(String facility) {
        return option(facility, facility, "3", "facility-" + facility, "设施");
    }

    static JsonObject districtOption(String district) {
        return option(district, district, "1", "district-" + district, "行政区");
    }

    static JsonObject circleOption(Place circle) {
        return option(circle.name, point(circle), "1", "circle-" + circle.name, "商圈");
    }

    static JsonObject stationOption(Line line, Place station) {
        return option(station.name, point(station), "1", "metro-" + line.name + "-" + station.name, "地铁");
    }

    private static JsonObject unlimited(String typeName) {
        return option("不限", "", "", "none-" + typeName, typeName);
    }

    /** The brand groups (SecondlevelName, BrandSecondlevelList), each led by 不限. */
    JsonArray brandGroups(Data.City city, boolean withUnlimited) {
        JsonArray groups = new JsonArray();
        for (int star = BRAND_GROUPS.length - 1; star >= 1; star--) {
            String group = BRAND_GROUPS[star];
            boolean seen = false;
            for (int s = star + 1; s < BRAND_GROUPS.length; s++) {
                seen |= BRAND_GROUPS[s].equals(group);
            }
            if (seen) {
                continue;
            }
            JsonArray list = new JsonArray();
            if (withUnlimited) {
                list.add(unlimited("品牌"));
            }
            for (String brand : brands(city)) {
                if (BRAND_GROUPS[Math.max(1, brandStar(city, brand))].equals(group)) {
                    list.add(brandOption(brand));
                }
            }
            if (list.size() > (withUnlimited ? 1 : 0)) {
                JsonObject g = new JsonObject();
                g.addProperty("SecondlevelName", group);
                g.add("BrandSecondlevelList", list);
                groups.add(g);
            }
        }
        if (groups.size() == 0 && withUnlimited) {
            JsonArray list = new JsonArray();
            list.add(unlimited("品牌"));
            JsonObject g = new JsonObject();
            g.addProperty("SecondlevelName", "全部品牌");
            g.add("BrandSecondlevelList", list);
            groups.add(g);
        }
        return groups;
    }

    /** The location groups of the list's location popup: 距离 first, then 行政区, 商圈, 地铁. */
    JsonArray positions(Data.City city) {
        JsonArray positions = new JsonArray();
        JsonArray distance = new JsonArray();
        distance.add(unlimited("距离"));
        for (int km : DISTANCES) {
            distance.add(option(km + "公里内", String.valueOf(km), "1", "distance-" + km, "距离"));
        }
        positions.add(position("距离", distance));
        JsonArray districts = new JsonArray();
        districts.add(unlimited("行政区"));
        for (String district : districts(city)) {
            districts.add(districtOption(district));
        }
        positions.add(position("行政区", districts));
        Areas a = areas(city);
        JsonArray circles = new JsonArray();
        circles.add(unlimited("商圈"));
        for (Place circle : a.circles) {
            circles.add(circleOption(circle));
        }
        positions.add(position("商圈", circles));
        if (!a.lines.isEmpty()) {
            JsonArray lines = new JsonArray();
            for (Line line : a.lines) {
                JsonArray first = new JsonArray();
                first.add(unlimited("地铁"));
                for (Place station : line.stations) {
                    first.add(stationOption(line, station));
                }
                JsonObject l = option(line.name, "", "1", "line-" + line.name, "地铁");
                l.add("First", first);
                lines.add(l);
            }
            positions.add(position("地铁", lines));
        }
        return positions;
    }

    private static JsonObject position(String name, JsonArray list) {
        JsonObject p = new JsonObject();
        p.addProperty("PositionName", name);
        p.add("FirstlevelList", list);
        return p;
    }

    // ------------------------------------------------------------------ search

    /** What the hotel list asks for; empty fields do not filter. */
    static class Query {
        Set<Integer> stars = new HashSet<>();
        int minPrice;
        int maxPrice;
        Set<String> brands = new HashSet<>();
        Set<String> facilities = new HashSet<>();
        Set<String> districts = new HashSet<>();
        List<double[]> points = new ArrayList<>();
        double distance;
        Set<Integer> brackets = new HashSet<>();
        String keyword = "";
        String order = "1";

        boolean filtered() {
            return !stars.isEmpty() || minPrice > 0 || maxPrice > 0 || !brackets.isEmpty() || !brands.isEmpty() || !facilities.isEmpty()
                    || !districts.isEmpty() || !points.isEmpty() || distance > 0 || !keyword.isEmpty();
        }
    }

    /** Reads the list's filter parameters (HotelStarP, Sprice, Eprice, HotelBrand, ...). */
    static Query query(Request request) {
        Query q = new Query();
        for (String star : request.param("HotelStarP").split(",")) {
            // "0" is the second flows' 不限.
            if (!star.trim().isEmpty() && !"0".equals(star.trim())) {
                q.stars.add(number(star.trim(), "星级"));
            }
        }
        q.minPrice = number(request.param("Sprice").isEmpty() ? "0" : request.param("Sprice"), "价格");
        String max = request.param("Eprice");
        q.maxPrice = max.isEmpty() || "不限".equals(max) ? 0 : number(max, "价格");
        for (String brand : request.param("HotelBrand").split(",")) {
            if (!brand.trim().isEmpty()) {
                q.brands.add(brand.trim());
            }
        }
        for (String facility : request.param("HotelFacility").split("\\|")) {
            if (!facility.trim().isEmpty()) {
                q.facilities.add(facility.trim());
            }
        }
        for (String place : request.param("HotelLongitude").split(",")) {
            place = place.trim();
            if (place.isEmpty()) {
                continue;
            }
            int bar = place.indexOf('|');
            if (bar > 0) {
                try {
                    q.points.add(new double[]{Double.parseDouble(place.substring(bar + 1)), Double.parseDouble(place.substring(0, bar))});
                } catch (NumberFormatException e) {
                    throw new Answer.Refusal("位置格式不正确: " + place);
                }
            } else {
                q.districts.add(place);
            }
        }
        String distance = request.param("Distance").replace(",", "").trim();
        q.distance = distance.isEmpty() ? 0 : number(distance, "距离");
        q.keyword = request.param("LikeSelect");
        q.order = request.param("orderbyp").isEmpty() ? "1" : request.param("orderbyp");
        return q;
    }

    private static int number(String text, String what) {
        try {
            return (int) Math.round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            throw new Answer.Refusal(what + "格式不正确: " + text);
        }
    }

    /** The city's hotels that pass the query, in its order. */
    List<Data.Hotel> search(Data.City city, Query q) {
        List<Data.Hotel> found = new ArrayList<>();
        for (Data.Hotel hotel : data.hotelsIn(city.id)) {
            if (matches(city, hotel, q)) {
                found.add(hotel);
            }
        }
        found.sort(order(q.order));
        return found;
    }

    static Comparator<Data.Hotel> order(String order) {
        switch (order) {
            case "2":
                return Comparator.comparingInt(Data.Hotel::lowestPrice).thenComparing(h -> h.id);
            case "3":
                return Comparator.comparingInt((Data.Hotel h) -> -h.lowestPrice()).thenComparing(h -> h.id);
            default:
                return Comparator.comparingDouble((Data.Hotel h) -> -h.score).thenComparingInt(h -> -h.star).thenComparing(h -> h.id);
        }
    }

    private boolean matches(Data.City city, Data.Hotel hotel, Query q) {
        if (!q.stars.isEmpty() && !q.stars.contains(Math.max(1, hotel.star))) {
            return false;
        }
        int price = hotel.lowestPrice();
        if (price < q.minPrice || (q.maxPrice > 0 && price > q.maxPrice) || !inBrackets(q.brackets, price)) {
            return false;
        }
        if (!q.brands.isEmpty() && !q.brands.contains(hotel.brand)) {
            return false;
        }
        if (!hotel.facilities.containsAll(q.facilities)) {
            return false;
        }
        if (!q.districts.isEmpty() || !q.points.isEmpty()) {
            boolean near = q.districts.contains(hotel.district);
            double radius = q.distance > 0 ? q.distance : areas.radius;
            for (double[] p : q.points) {
                near |= km(p[0], p[1], hotel.lat, hotel.lng) <= radius;
            }
            if (!near) {
                return false;
            }
        } else if (q.distance > 0 && km(city.lat, city.lng, hotel.lat, hotel.lng) > q.distance) {
            return false;
        }
        if (!q.keyword.isEmpty()) {
            String text = hotel.name + " " + hotel.brand + " " + hotel.district + " " + hotel.address
                    + " " + String.join(" ", hotel.facilities);
            if (!text.contains(q.keyword)) {
                return false;
            }
        }
        return true;
    }

    /** Reads price brackets "1,2," (0 = 不限) into the set. */
    static void brackets(String codes, Set<Integer> into) {
        for (String code : codes.split(",")) {
            code = code.trim();
            if (code.matches("[1-5]")) {
                into.add(Integer.parseInt(code));
            } else if (!code.isEmpty() && !"0".equals(code)) {
                throw new Answer.Refusal("价格格式不正确: " + codes);
            }
        }
    }

    /** Whether the price falls in one of the brackets; no brackets pass every price. */
    static boolean inBrackets(Set<Integer> brackets, int price) {
        if (brackets.isEmpty()) {
            return true;
        }
        for (int b : brackets) {
            if (price > BRACKETS[b - 1] && price <= BRACKETS[b]) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ rows

    /** The stay's dates; a missing check-out is one night, a bad order refuses the request. */
    static LocalDate[] stay(String in, String out) {
        LocalDate checkIn = in.isEmpty() ? Timetable.today() : Timetable.date(in);
        LocalDate checkOut = out.isEmpty() ? checkIn.plusDays(1) : Timetable.date(out);
        if (checkIn.isBefore(Timetable.today())) {
            throw new Answer.Refusal("入住日期不能早于今天");
        }
        if (!checkOut.isAfter(checkIn)) {
            throw new Answer.Refusal("离店日期必须晚于入住日期");
        }
        return new LocalDate[]{checkIn, checkOut};
    }

    static long nights(LocalDate[] stay) {
        return ChronoUnit.DAYS.between(stay[0], stay[1]);
    }

    /** "五星级" ... "客栈/公寓". */
    static String starText(int star) {
        switch (star) {
            case 5: return "五星级";
            case 4: return "四星级";
            case 3: return "三星级";
            case 2: return "二星级";
            default: return "客栈/公寓";
        }
    }

    /** Reviews so far: more for older, better-rated hotels. */
    static int comments(Data.Hotel hotel) {
        return (int) Math.round((Timetable.today().getYear() - hotel.open + 1) * hotel.score * 37) + Integer.parseInt(hotel.id) % 50;
    }

    static String built(Data.Hotel hotel) {
        return String.valueOf(hotel.open);
    }

    /** The last renovation: every eight years after opening. */
    static String renovated(Data.Hotel hotel) {
        int year = hotel.open;
        while (year + 8 <= Timetable.today().getYear()) {
            year += 8;
        }
        return String.valueOf(year);
    }

    static String payment(Data.Room room) {
        return room.cancel ? "到店付" : "在线付";
    }

    static String wifi(Data.Hotel hotel) {
        return hotel.facilities.contains("免费WiFi") ? "免费" : "收费";
    }

    static Data.Room cheapestRoom(Data.Hotel hotel) {
        Data.Room best = hotel.rooms.get(0);
        for (Data.Room room : hotel.rooms) {
            if (room.price < best.price) {
                best = room;
            }
        }
        return best;
    }

    /** The picture names of a hotel: its front, one per room, one per facility, its surroundings. */
    static List<String[]> images(Data.Hotel hotel) {
        List<String[]> images = new ArrayList<>();
        images.add(new String[]{"hotel-" + hotel.id, "外观"});
        for (Data.Room room : hotel.rooms) {
            images.add(new String[]{"room-" + room.id, room.name});
        }
        for (int i = 0; i < hotel.facilities.size(); i++) {
            images.add(new String[]{"facility-" + hotel.id + "-" + i, hotel.facilities.get(i)});
        }
        images.add(new String[]{"around-" + hotel.id, hotel.district + "周边"});
        return images;
    }

    JsonArray imageList(Request request, Data.Hotel hotel, int max) {
        JsonArray list = new JsonArray();
        for (String[] image : images(hotel)) {
            if (list.size() >= max) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("ImageUrl", request.image(image[0]));
            o.addProperty("ImageName", image[1]);
            list.add(o);
        }
        return list;
    }

    /** One hotel row as ListMore reads it. */
    JsonObject row(Request request, Data.City city, Data.Hotel hotel, LocalDate[] stay) {
        Data.Room cheapest = cheapestRoom(hotel);
        JsonObject row = new JsonObject();
        row.addProperty("city", city.name);
        row.addProperty("CityID", city.id);
        row.addProperty("AreaID", request.param("AreaID"));
        row.addProperty("HotelID", hotel.id);
        row.addProperty("HoteName", hotel.name);
        row.addProperty("HoteNameEnglish", city.pinyin + " hotel " + hotel.id);
        row.addProperty("AddressXian", hotel.address);
        row.addProperty("Address", hotel.district + (hotel.brand.isEmpty() ? "" : " · " + hotel.brand));
        row.addProperty("Activity", cheapest.cancel ? "免费取消" : "");
        row.addProperty("statlevel", comments(hotel) + "条点评");
        row.addProperty("grade", hotel.score + "分");
        row.addProperty("HotelStat", starText(hotel.star));
        row.addProperty("BadName", hotel.rooms.size() + "种房型");
        row.addProperty("RoomType", cheapest.name);
        row.addProperty("RoomTypeId", Integer.parseInt(cheapest.id));
        row.addProperty("SaleRuleID", cheapest.id);
        row.addProperty("Isfood", "无早".equals(cheapest.breakfast) ? "不含早" : "含早");
        row.addProperty("BreakFirstNum", breakfasts(cheapest));
        row.addProperty("Paymenttype", payment(cheapest));
        row.addProperty("CheckTime", stay[0].format(Timetable.DAY));
        row.addProperty("OutTime", stay[1].format(Timetable.DAY));
        row.addProperty("HoteImg", request.image("hotel-" + hotel.id));
        row.addProperty("LastUpdated", renovated(hotel));
        row.addProperty("BulitTime", built(hotel));
        row.addProperty("HotelLatitude", String.valueOf(hotel.lat));
        row.addProperty("HotelLongitude", String.valueOf(hotel.lng));
        row.addProperty("hotelPirce", String.valueOf(hotel.lowestPrice()));
        row.addProperty("IsPriceF", "暂无报价");
        row.addProperty("isClick", false);
        row.add("imggg", imageList(request, hotel, 3));
        return row;
    }

    /** How many guests the room takes: a large double-bed room three, any other two. */
    static String persons(Data.Room room) {
        return "大床".equals(room.bed) && room.area >= 50 ? "3" : "2";
    }

    static int breakfasts(Data.Room room) {
        switch (room.breakfast) {
            case "单早": return 1;
            case "双早": return 2;
            default: return 0;
        }
    }
}
