// Server replacement: Site.GrogItem (/GrogItem) — the hotel list with its filters, sort and pages
// (type 10, read as HotelListItem, or as GrogItem by the second hotel flow), the list's filter
// options (37), brands (40), metro lines (44) and facilities (33), the user's hotel history
// (35 add, 36 list, 39 delete), a package hotel's rooms for its stay (3, FromItem) and the
// reload gate (23).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GrogItemEndpoint implements Endpoint {

    private final HotelCatalog catalog;
    private final State state;
    private final HotelHistory history = new HotelHistory();

    GrogItemEndpoint(HotelCatalog catalog, State state) {
        this.catalog = catalog;
        this.state = state;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "10":
                return list(request);
            case "37":
                return options(request);
            case "40":
                return brands(request);
            case "44":
                return metro(request);
            case "33":
                return facilities(request);
            case "35":
                return addHistory(request);
            case "36":
                return listHistory(request);
            case "39":
                return removeHistory(request);
            case "3":
                return packageRooms(request);
            case "23": {
                JsonObject info = new JsonObject();
                info.addProperty("Results", true);
                info.addProperty("Reason", "");
                return Answer.ok(info, "");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    // ------------------------------------------------------------------ list

    private String list(Request request) {
        Data.City city = catalog.city(request);
        LocalDate[] stay = HotelCatalog.stay(request.param("StateTime"), request.param("EndTime"));
        // The second hotel flow (GrogActivity) sends the city name alone, with its own filters.
        boolean second = request.param("CityID").isEmpty() && request.param("Sprice").isEmpty();
        HotelCatalog.Query q = HotelCatalog.query(request);
        if (second) {
            secondFlowFilters(request, q);
        }
        List<Data.Hotel> found = catalog.search(city, q);
        if (second) {
            found.removeIf(h -> !roomMatches(request, h));
        }
        int page = request.param("count").matches("\\d+") ? Integer.parseInt(request.param("count")) : 1;
        int pages = (found.size() + HotelCatalog.PAGE - 1) / HotelCatalog.PAGE;
        if (found.isEmpty()) {
            throw new Answer.Refusal(q.filtered() || second && filteredRooms(request) ? "没筛选到你想要的数据" : "没有查询到数据");
        }
        if (page < 1 || page > pages) {
            throw new Answer.Refusal("没有更多数据了");
        }
        JsonArray rows = new JsonArray();
        for (Data.Hotel hotel : found.subList((page - 1) * HotelCatalog.PAGE, Math.min(found.size(), page * HotelCatalog.PAGE))) {
            JsonObject row = catalog.row(request, city, hotel, stay);
            if (second) {
                // GrogItem's More reads the pictures as plain URLs.
                JsonArray urls = new JsonArray();
                for (int i = 0; i < row.getAsJsonArray("imggg").size(); i++) {
                    urls.add(row.getAsJsonArray("imggg").get(i).getAsJsonObject().get("ImageUrl").getAsString());
                }
                row.add("imggg", urls);
            }
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("Allcount", pages);
        result.add("More", rows);
        return Answer.ok(result, "");
    }

    /** The second flow's price brackets ("1,2,") and facilities ("a|b|"). */
    private static void secondFlowFilters(Request request, HotelCatalog.Query q) {
        HotelCatalog.brackets(request.param("pircexu"), q.brackets);
        for (String facility : request.param("Facility").split("[,|]")) {
            if (!facility.trim().isEmpty()) {
                q.facilities.add(facility.trim());
            }
        }
    }

    private static boolean filteredRooms(Request request) {
        return request.param("breakfast").matches(".*[12].*") || !request.param("BedType").isEmpty();
    }

    /**
     * A hotel passes the second flow's breakfast ("1,2,": breakfasts per room) and bed choices
     * when one of its rooms does.
     */
    private static boolean roomMatches(Request request, Data.Hotel hotel) {
        String breakfast = request.param("breakfast");
        String bed = request.param("BedType");
        for (Data.Room room : hotel.rooms) {
            boolean b = !breakfast.matches(".*[12].*") || breakfast.contains(String.valueOf(HotelCatalog.breakfasts(room)));
            boolean d = bed.isEmpty() || bed.contains("不限") || bed.contains(room.bed);
            if (b && d) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ options

    private String options(Request request) {
        Data.City city = catalog.city(request);
        JsonObject brand = new JsonObject();
        brand.addProperty("FirstName", "品牌");
        brand.add("BrandFirstList", catalog.brandGroups(city, true));
        JsonArray brands = new JsonArray();
        brands.add(brand);

        JsonArray facilityList = new JsonArray();
        facilityList.add(HotelCatalog.option("不限", "", "", "none-设施", "设施"));
        for (String facility : catalog.facilities(city)) {
            facilityList.add(HotelCatalog.facilityOption(facility));
        }
        JsonObject facility = new JsonObject();
        facility.addProperty("SecondlevelName", "设施");
        facility.add("FirstlevelList", facilityList);
        JsonArray facilities = new JsonArray();
        facilities.add(facility);

        JsonObject both = new JsonObject();
        both.add("Brand", brands);
        both.add("Facility", facilities);
        both.add("Position", catalog.positions(city));
        JsonObject result = new JsonObject();
        result.add("BrandandFacility", both);
        return Answer.ok(result, "");
    }

    private String brands(Request request) {
        Data.City city = catalog.city(request);
        JsonArray groups = catalog.brandGroups(city, false);
        if (groups.size() == 0) {
            throw new Answer.Refusal("该城市暂无品牌酒店");
        }
        JsonObject result = new JsonObject();
        result.addProperty("FirstName", "品牌");
        result.add("BrandFirstList", groups);
        return Answer.ok(result, "");
    }

    private String metro(Request request) {
        Data.City city = catalog.city(request);
        HotelCatalog.Areas areas = catalog.areas(city);
        if (areas.lines.isEmpty()) {
            throw new Answer.Refusal("该城市暂无地铁");
        }
        JsonArray lines = new JsonArray();
        for (HotelCatalog.Line line : areas.lines) {
            JsonArray stations = new JsonArray();
            for (HotelCatalog.Place station : line.stations) {
                JsonObject s = HotelCatalog.stationOption(line, station);
                s.addProperty("NameInfo", line.name + " " + station.name);
                s.addProperty("CheckIs", "0");
                s.addProperty("isClick", false);
                stations.add(s);
            }
            JsonObject l = new JsonObject();
            l.addProperty("Number", line.name);
            l.addProperty("Type", "1");
            l.addProperty("isClick", false);
            l.add("metro", stations);
            lines.add(l);
        }
        JsonObject four = new JsonObject();
        four.add("PositionListFour", lines);
        JsonObject result = new JsonObject();
        result.add("BrandandFacility", four);
        return Answer.ok(result, "");
    }

    private String facilities(Request request) {
        Data.City city = catalog.city(request);
        JsonArray ones = new JsonArray();
        for (String facility : catalog.facilities(city)) {
            JsonObject one = new JsonObject();
            one.addProperty("Name", facility);
            one.addProperty("ID", facility);
            one.addProperty("HotelLatitude", 3);
            one.addProperty("HotelLongitude", 0);
            ones.add(one);
        }
        JsonObject two = new JsonObject();
        two.addProperty("Title", "设施");
        two.addProperty("TitleImg", "");
        two.add("infoHotelfaFilitiesOne", ones);
        JsonArray twos = new JsonArray();
        twos.add(two);
        JsonObject result = new JsonObject();
        result.add("infoHotelfaFilitiesTwo", twos);
        return Answer.ok(result, "");
    }

    // ------------------------------------------------------------------ history

    private String account(Request request) {
        String account = request.require("UserAccount", "请先登录");
        if (state.user(account) == null) {
            throw new Answer.Refusal("请先登录");
        }
        return account;
    }

    private String addHistory(Request request) {
        String account = account(request);
        Data.Hotel hotel = catalog.hotel(request.require("HotelID", "缺少酒店"));
        history.add(account, hotel.id, request.param("HotelDescribe"));
        return Answer.ok(new JsonObject(), "已加入浏览记录");
    }

    private String listHistory(Request request) {
        String account = account(request);
        List<HotelHistory.Visit> visits = history.list(account);
        if (visits.isEmpty()) {
            throw new Answer.Refusal("暂无历史记录");
        }
        Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
        for (HotelHistory.Visit visit : visits) {
            Data.Hotel hotel = catalog.hotel(visit.hotelId);
            Data.City city = catalog.data().city(hotel.city);
            JsonObject h = new JsonObject();
            h.addProperty("HotelID", hotel.id);
            h.addProperty("HotelName", hotel.name);
            h.addProperty("HotelScore", hotel.score + "分");
            h.addProperty("CommentNum", HotelCatalog.comments(hotel) + "条点评");
            h.addProperty("HotelStar", HotelCatalog.starText(hotel.star));
            h.addProperty("HotelRemark", hotel.address);
            h.addProperty("CreateTime", visit.time.toString().replace('T', ' '));
            h.addProperty("GoTime", Timetable.today().format(Timetable.DAY));
            h.addProperty("ToTime", Timetable.today().plusDays(1).format(Timetable.DAY));
            h.addProperty("MinPrice", hotel.lowestPrice());
            h.addProperty("Image", request.image("hotel-" + hotel.id));
            h.addProperty("CityID", city.id);
            h.addProperty("AreaID", "");
            h.addProperty("City", city.name);
            h.addProperty("IsPriceF", "暂无报价");
            h.addProperty("HotelDescribe", visit.describe);
            h.addProperty("Facility", String.join(",", hotel.facilities));
            h.addProperty("HotelLatitude", String.valueOf(hotel.lat));
            h.addProperty("HotelLongitude", String.valueOf(hotel.lng));
            days.computeIfAbsent(visit.time.toLocalDate(), d -> new JsonArray()).add(h);
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<LocalDate, JsonArray> day : days.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("datetime", day.getKey().format(Timetable.DAY));
            d.addProperty("Week", day.getKey().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
            d.add("Hotellistmodle", day.getValue());
            all.add(d);
        }
        JsonObject result = new JsonObject();
        result.add("historyAll", all);
        return Answer.ok(result, "");
    }

    private String removeHistory(Request request) {
        String account = account(request);
        if (!history.remove(account, request.require("HotelID", "缺少酒店"), request.param("createtime"))) {
            throw new Answer.Refusal("该记录不存在");
        }
        return Answer.ok(new JsonObject(), "删除成功");
    }

    // ------------------------------------------------------------------ package rooms

    /** The rooms of a package's hotel for its stay, each with its one offer, priced for the stay. */
    private String packageRooms(Request request) {
        Data.Hotel hotel = catalog.hotel(request.require("HoteId", "缺少酒店"));
        LocalDate[] stay = HotelCatalog.stay(request.param("StateTime"), request.param("EndTime"));
        long nights = HotelCatalog.nights(stay);
        Data.City city = catalog.data().city(hotel.city);
        JsonArray types = new JsonArray();
        for (Data.Room room : hotel.rooms) {
            long price = room.price * nights;
            String payment = HotelCatalog.payment(room);
            JsonObject offer = new JsonObject();
            offer.addProperty("HotelID", hotel.id);
            offer.addProperty("HotelName", hotel.name);
            offer.addProperty("EnglishHotelName", city.pinyin + " hotel " + hotel.id);
            offer.addProperty("Start", String.valueOf(hotel.star));
            offer.addProperty("Specialities", String.join(",", hotel.facilities));
            offer.addProperty("Address", hotel.address);
            offer.addProperty("HotelCity", city.name);
            offer.addProperty("RoomTypeId", room.id);
            offer.addProperty("RoomTypeName", room.name + "(" + room.bed + ")");
            offer.addProperty("Productname", room.name + " " + room.breakfast);
            offer.addProperty("SaleRuleID", room.id);
            offer.addProperty("PlanId", room.id);
            offer.addProperty("strID", room.id);
            offer.addProperty("BedCode", room.bed);
            offer.addProperty("bedkuan", room.bed);
            offer.addProperty("Person", HotelCatalog.persons(room));
            offer.addProperty("fangjianshu", "1");
            offer.addProperty("IsFood", String.valueOf(HotelCatalog.breakfasts(room)));
            offer.addProperty("BreakFirstNum", String.valueOf(HotelCatalog.breakfasts(room)));
            offer.addProperty("Paymenttype", payment);
            offer.addProperty("fukuanfangshi", payment);
            offer.addProperty("FcList", room.cancel ? "免费取消" : "不可取消");
            offer.addProperty("CheckIn", stay[0].format(Timetable.DAY));
            offer.addProperty("CheckOut", stay[1].format(Timetable.DAY));
            offer.addProperty("Url", request.image("room-" + room.id));
            offer.addProperty("jiudianimageurl", request.image("room-" + room.id));
            offer.addProperty("jiudiantoutu", request.image("hotel-" + hotel.id));
            offer.addProperty("roommianji", room.area + "㎡");
            offer.addProperty("guizemingcheng", room.breakfast);
            offer.addProperty("jiudianjiaqian", String.valueOf(price));
            offer.addProperty("lijianjia", "0");
            offer.addProperty("jiudianzibiaoti", room.bed + " " + room.breakfast + " " + (room.cancel ? "免费取消" : "不可取消"));
            offer.addProperty("jiudianchuangmingcheng", room.bed);
            offer.addProperty("jiudianonebiaoti", room.cancel ? "立即确认" : "");
            offer.addProperty("jiudianyudingmanyidu", Math.round(hotel.score * 20) + "%");
            offer.addProperty("jiudianquerenzuidijia", String.valueOf(price));
            offer.addProperty("jiudiantejiazhifu", payment);
            offer.addProperty("jiudianyuding", "选择");
            offer.addProperty("jiudianjiagouwuche", "");
            offer.addProperty("oneandtwobiaoshi", "2");
            offer.addProperty("biaoshizhuangtai", "1");
            JsonArray offers = new JsonArray();
            offers.add(offer);
            JsonObject type = new JsonObject();
            type.addProperty("HotelID", Integer.parseInt(hotel.id));
            type.addProperty("RoomType", room.name);
            type.addProperty("house", room.area + "㎡");
            type.addProperty("typeh", room.window ? "有窗" : "无窗");
            type.addProperty("BedType", room.bed);
            type.addProperty("pirce", price);
            type.addProperty("SaleRuleName", room.breakfast);
            type.addProperty("productId", room.id);
            type.addProperty("roomtypeid", Integer.parseInt(room.id));
            type.addProperty("planid", room.id);
            type.addProperty("RuleId", hotel.id + "_" + room.id);
            type.addProperty("Img", request.image("room-" + room.id));
            type.addProperty("Favorable", "");
            type.add("disanceng", offers);
            types.add(type);
        }
        JsonObject stayInfo = new JsonObject();
        stayInfo.addProperty("checkTime", stay[0].format(Timetable.DAY));
        stayInfo.addProperty("OutTime", stay[1].format(Timetable.DAY));
        stayInfo.addProperty("late", "最晚18:00到店");
        stayInfo.addProperty("Room", 1);
        stayInfo.addProperty("GoCity", request.param("City1"));
        stayInfo.addProperty("ToCity", city.name);
        stayInfo.add("Allcallist", types);
        JsonArray stays = new JsonArray();
        stays.add(stayInfo);
        JsonObject center = new JsonObject();
        center.addProperty("pingF", String.valueOf(hotel.score));
        center.addProperty("pingCount", HotelCatalog.comments(hotel) + "条点评");
        center.addProperty("StarLevel", HotelCatalog.starText(hotel.star));
        center.addProperty("Img", request.image("hotel-" + hotel.id));
        center.add("Centter", stays);
        JsonObject result = new JsonObject();
        result.add("Center", center);
        return Answer.ok(result, "");
    }
}
