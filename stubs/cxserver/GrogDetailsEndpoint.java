// Server replacement: Site.GrogDetails (/GrogDetails) — a hotel's rooms and their offers for a
// stay (type HotelListInformation, read as GrogDetailsItem), the popular hotels near it
// (GetHotHotel, HotelBtItem) and the number of its pictures (ImageCount, ShopNmber).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GrogDetailsEndpoint implements Endpoint {

    /** Hotels within this many km count as nearby. */
    static final double NEARBY_KM = 10;
    /** Nearby hotels shown on the details page before "all". */
    static final int PREVIEW = 3;

    private final HotelCatalog catalog;

    GrogDetailsEndpoint(HotelCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "HotelListInformation":
                return rooms(request);
            case "GetHotHotel":
                return nearby(request);
            case "ImageCount": {
                Data.Hotel hotel = catalog.hotel(request.require("id", "缺少酒店"));
                JsonObject count = new JsonObject();
                count.addProperty("idone", HotelCatalog.images(hotel).size());
                count.addProperty("Price", String.valueOf(hotel.lowestPrice()));
                return Answer.ok(count, "");
            }
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private String rooms(Request request) {
        Data.Hotel hotel = catalog.hotel(request.require("id", "缺少酒店"));
        LocalDate[] stay = HotelCatalog.stay(request.param("starttime"), request.param("endtime"));
        Data.City city = catalog.data().city(hotel.city);
        long nights = HotelCatalog.nights(stay);
        JsonArray types = new JsonArray();
        for (Data.Room room : hotel.rooms) {
            JsonObject offer = offer(request, city, hotel, room, stay, nights);
            JsonArray offers = new JsonArray();
            offers.add(offer);
            JsonObject t = new JsonObject();
            t.addProperty("roomname", room.name);
            t.addProperty("roommianji", room.area + "㎡");
            t.addProperty("HasWindow", room.window ? "有窗" : "无窗");
            t.addProperty("roomother", room.bed + " " + room.breakfast);
            t.addProperty("roomprice", String.valueOf(room.price));
            t.addProperty("roomimage", request.image("room-" + room.id));
            JsonArray images = new JsonArray();
            images.add(request.image("room-" + room.id));
            t.add("RoomImageList", images);
            t.addProperty("fangxingId", room.id);
            t.addProperty("strid", room.id);
            t.addProperty("RuleId", hotel.id + "_" + room.id);
            t.addProperty("openbiaoshi", "0");
            t.addProperty("jiudianruzhushijian", stay[0].format(Timetable.DAY));
            t.add("jiudianxqziarray", offers);
            types.add(t);
        }
        List<String[]> pictures = HotelCatalog.images(hotel);
        JsonObject details = new JsonObject();
        details.add("jiudianxiangqingarray", types);
        details.add("facilitiesimg", catalog.imageList(request, hotel, pictures.size()));
        details.addProperty("STime", stay[0].format(Timetable.DAY));
        details.addProperty("ETime", stay[1].format(Timetable.DAY));
        details.addProperty("days", String.valueOf(nights));
        details.addProperty("hotelname", hotel.name);
        details.addProperty("jiudiandizhi", hotel.address);
        details.addProperty("jiudianmiaoshu", hotel.name + "位于" + city.name + hotel.district + "，" + hotel.open + "年开业，设有"
                + String.join("、", hotel.facilities) + "。");
        details.addProperty("ImageCount", String.valueOf(pictures.size()));
        details.addProperty("touimageurl", request.image("hotel-" + hotel.id));
        details.addProperty("otherimg1", request.image("room-" + hotel.rooms.get(0).id));
        details.addProperty("otherimg2", request.image("facility-" + hotel.id + "-0"));
        details.addProperty("toupingfenshu", String.valueOf(hotel.score));
        details.addProperty("toupinglunshu", HotelCatalog.comments(hotel) + "条点评");
        details.addProperty("touquanbudianping", "全部点评");
        details.addProperty("toujiudianqingk", HotelCatalog.starText(hotel.star));
        details.addProperty("touzhungxiu", HotelCatalog.renovated(hotel) + "年装修");
        details.addProperty("ruzhushijian", "14:00以后");
        details.addProperty("lidianshijian", "12:00以前");
        details.addProperty("jiudiandianhua", "400-800-" + hotel.id);
        details.addProperty("zongji", String.valueOf(hotel.lowestPrice() * nights));
        details.addProperty("Breakfast", "早餐");
        details.addProperty("Immediately", "立即确认");
        details.addProperty("Freecancel", "免费取消");
        return Answer.ok(details, "");
    }

    /** The one offer of a room for the stay, as Jiudianxqziarray reads it. */
    static JsonObject offer(Request request, Data.City city, Data.Hotel hotel, Data.Room room, LocalDate[] stay, long nights) {
        JsonObject o = new JsonObject();
        String payment = HotelCatalog.payment(room);
        String cancel = room.cancel ? "免费取消" : "不可取消";
        o.addProperty("HotelID", Integer.parseInt(hotel.id));
        o.addProperty("HotelName", hotel.name);
        o.addProperty("EnglishHotelName", city.pinyin + " hotel " + hotel.id);
        o.addProperty("Start", hotel.star);
        o.addProperty("Specialities", String.join(",", hotel.facilities));
        o.addProperty("Address", hotel.address);
        o.addProperty("HotelCity", city.name);
        o.addProperty("RoomTypeId", room.id);
        o.addProperty("RoomTypeName", room.name + "(" + room.bed + ")");
        o.addProperty("Productname", room.name + " " + room.breakfast);
        o.addProperty("SaleRuleID", room.id);
        o.addProperty("PlanId", room.id);
        o.addProperty("strID", room.id);
        o.addProperty("BedCode", room.bed);
        o.addProperty("bedkuan", room.bed);
        o.addProperty("IsBed", "大床".equals(room.bed) ? 1 : 2);
        o.addProperty("roommianji", room.area + "㎡");
        o.addProperty("roommianjiChu", room.area + "㎡");
        o.addProperty("RoomFloor", String.valueOf(2 + Integer.parseInt(room.id) % 10));
        o.addProperty("Person", HotelCatalog.persons(room));
        o.addProperty("IsFood", String.valueOf(HotelCatalog.breakfasts(room)));
        o.addProperty("BreakFirstNum", HotelCatalog.breakfasts(room));
        o.addProperty("guizemingcheng", room.breakfast);
        o.addProperty("jiudianzibiaoti", room.bed + " " + room.breakfast);
        o.addProperty("jiudianonebiaoti", room.cancel ? "立即确认" : "");
        o.addProperty("UnsubscribeRule", cancel);
        o.addProperty("FcList", cancel);
        o.addProperty("Description", room.name + "，" + room.area + "㎡，" + room.bed + "，" + room.breakfast + "，" + (room.window ? "有窗" : "无窗"));
        o.addProperty("WIFI", "WiFi" + HotelCatalog.wifi(hotel));
        o.addProperty("fukuanfangshi", payment);
        o.addProperty("Paymenttype", payment);
        o.addProperty("RatePlanCategory", payment);
        o.addProperty("jiudianjiaqian", String.valueOf(room.price));
        o.addProperty("roomprice", room.price);
        o.addProperty("preferprice", room.price);
        o.addProperty("HotelDisVal", 0);
        o.addProperty("CheckIn", stay[0].format(Timetable.DAY));
        o.addProperty("CheckOut", stay[1].format(Timetable.DAY));
        o.addProperty("HotelDay", String.valueOf(nights));
        o.addProperty("Url", request.image("room-" + room.id));
        o.addProperty("jiudianimageurl", request.image("room-" + room.id));
        o.addProperty("jiudianchuangmingcheng", room.bed);
        o.addProperty("jiudianjiagouwuche", "加入购物车");
        o.addProperty("jiudianyuding", "预订");
        o.addProperty("jiudiantejiazhifu", payment);
        o.addProperty("jiudianquerenzuidijia", String.valueOf(room.price));
        o.addProperty("jiudianyudingmanyidu", Math.round(hotel.score * 20) + "%");
        o.addProperty("oneandtwobiaoshi", "2");
        o.addProperty("biaoshizhuangtai", "1");
        return o;
    }

    private String nearby(Request request) {
        Data.Hotel hotel = catalog.hotel(request.require("HotelId", "缺少酒店"));
        List<Data.Hotel> near = new ArrayList<>();
        for (Data.Hotel other : catalog.data().hotelsIn(hotel.city)) {
            if (other != hotel && distance(hotel, other) <= NEARBY_KM) {
                near.add(other);
            }
        }
        if (near.isEmpty()) {
            throw new Answer.Refusal("附近暂无热门酒店");
        }
        near.sort(Comparator.comparingDouble(other -> distance(hotel, other)));
        boolean all = "1".equals(request.param("IsAll"));
        JsonArray list = new JsonArray();
        for (Data.Hotel other : near.subList(0, all ? near.size() : Math.min(PREVIEW, near.size()))) {
            JsonObject h = new JsonObject();
            h.addProperty("HotelID", other.id);
            h.addProperty("HotelName", other.name);
            h.addProperty("Distance", String.format("%.1fkm", distance(hotel, other)));
            h.addProperty("FistrImg", request.image("hotel-" + other.id));
            h.addProperty("Minprice", String.valueOf(other.lowestPrice()));
            h.addProperty("hotelStar", HotelCatalog.starText(other.star));
            h.addProperty("Score", String.valueOf(other.score));
            h.addProperty("Longitude", String.valueOf(other.lng));
            h.addProperty("Latitude", String.valueOf(other.lat));
            h.addProperty("Comment", HotelCatalog.comments(other) + "条点评");
            h.addProperty("AddressLine", other.address);
            h.addProperty("ServiceCode", String.join(",", other.facilities));
            h.addProperty("WhenBuilt", HotelCatalog.built(other));
            h.addProperty("LastUpdated", HotelCatalog.renovated(other));
            h.add("imggg", catalog.imageList(request, other, 3));
            list.add(h);
        }
        JsonObject result = new JsonObject();
        result.addProperty("Count", String.valueOf(near.size()));
        result.add("HotelHOT", list);
        return Answer.ok(result, "");
    }

    private static double distance(Data.Hotel a, Data.Hotel b) {
        return HotelCatalog.km(a.lat, a.lng, b.lat, b.lng);
    }
}
