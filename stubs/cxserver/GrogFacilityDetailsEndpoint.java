// Server replacement: Site.GrogFacilityDetails (/GrogFacilityDetails) — a room type's facilities
// (type GetRoomMessge, read as RoomResult) and a hotel's facilities, policies and description
// (GetHotelMessge, HotelFacilitiResult).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GrogFacilityDetailsEndpoint implements Endpoint {

    /** The facility group of each hotel facility the data names; others go to 其他服务. */
    private static final String[][] GROUPS = {
            {"免费WiFi", "网络设施"},
            {"停车场", "交通服务"}, {"接机服务", "交通服务"}, {"行李寄存", "交通服务"},
            {"餐厅", "餐饮服务"},
            {"健身房", "休闲娱乐"}, {"游泳池", "休闲娱乐"},
            {"会议室", "商务服务"},
    };

    private final HotelCatalog catalog;

    GrogFacilityDetailsEndpoint(HotelCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "GetRoomMessge":
                return room(request);
            case "GetHotelMessge":
                return hotel(request);
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private String room(Request request) {
        String id = request.require("RoomID", "缺少房型");
        for (Data.Hotel hotel : catalog.data().hotels) {
            for (Data.Room room : hotel.rooms) {
                if (room.id.equals(id)) {
                    JsonArray groups = new JsonArray();
                    groups.add(roomGroup(1, "便利设施", room.bed + " " + bedWidth(room), room.area + "㎡",
                            room.window ? "有窗" : "无窗", room.cancel ? "可免费取消" : "不可取消"));
                    groups.add(roomGroup(2, "媒体/科技", "WiFi" + HotelCatalog.wifi(hotel), "液晶电视", "电话"));
                    groups.add(roomGroup(3, "食品和饮品", "无早".equals(room.breakfast) ? "不含早餐" : "含" + room.breakfast,
                            "电热水壶", "免费瓶装水"));
                    JsonObject result = new JsonObject();
                    result.add("room", groups);
                    return Answer.ok(result, "");
                }
            }
        }
        throw new Answer.Refusal("没有找到该房型");
    }

    private static String bedWidth(Data.Room room) {
        return "大床".equals(room.bed) ? (room.area >= 36 ? "1.8米" : "1.5米") : "1.2米×2";
    }

    private static JsonObject roomGroup(int id, String name, String... facilities) {
        JsonArray children = new JsonArray();
        for (int i = 0; i < facilities.length; i++) {
            JsonObject child = new JsonObject();
            child.addProperty("FacilityId", id * 100 + i);
            child.addProperty("FacilityName", facilities[i]);
            children.add(child);
        }
        JsonObject group = new JsonObject();
        group.addProperty("ParentId", id);
        group.addProperty("ParentName", name);
        group.add("childFacility", children);
        return group;
    }

    private String hotel(Request request) {
        Data.Hotel hotel = catalog.hotel(request.require("HotelID", "缺少酒店"));
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String facility : hotel.facilities) {
            String group = "其他服务";
            for (String[] g : GROUPS) {
                if (g[0].equals(facility)) {
                    group = g[1];
                }
            }
            groups.computeIfAbsent(group, k -> new ArrayList<>()).add(facility);
        }
        JsonArray facilities = new JsonArray();
        int id = 1;
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            JsonArray children = new JsonArray();
            for (int i = 0; i < group.getValue().size(); i++) {
                JsonObject child = new JsonObject();
                child.addProperty("PlatServicesId", String.valueOf(id * 100 + i));
                child.addProperty("PlatServiceName", group.getValue().get(i));
                children.add(child);
            }
            JsonObject g = new JsonObject();
            g.addProperty("ParentID", id);
            g.addProperty("ParentName", group.getKey());
            g.addProperty("Type", String.valueOf(id));
            g.addProperty("Img", request.image("icon-" + group.getKey()));
            g.add("childFacility", children);
            facilities.add(g);
            id++;
        }
        JsonArray policy = new JsonArray();
        policy.add(policy("入住和离店", "入住时间：14:00以后，离店时间：12:00以前"));
        int cancellable = 0;
        int breakfast = 0;
        for (Data.Room room : hotel.rooms) {
            cancellable += room.cancel ? 1 : 0;
            breakfast += "无早".equals(room.breakfast) ? 0 : 1;
        }
        policy.add(policy("取消政策", cancellable == hotel.rooms.size() ? "所有房型均可免费取消"
                : cancellable == 0 ? "预订后不可取消" : hotel.rooms.size() + "种房型中" + cancellable + "种可免费取消"));
        policy.add(policy("早餐", breakfast == 0 ? "房费不含早餐" : hotel.rooms.size() + "种房型中" + breakfast + "种含早餐"));
        policy.add(policy("Meals", "餐厅：" + (hotel.facilities.contains("餐厅") ? "有" : "无")));
        JsonObject description = new JsonObject();
        description.addProperty("Description", hotel.name + "位于" + hotel.address + "，" + hotel.open + "年开业，"
                + HotelCatalog.renovated(hotel) + "年装修，" + HotelCatalog.starText(hotel.star) + "，共" + hotel.rooms.size()
                + "种房型，设有" + String.join("、", hotel.facilities) + "。");
        JsonObject result = new JsonObject();
        // Minutes since the last booking: busier (more reviewed) hotels were booked more lately.
        result.addProperty("NewTime", 6000 / Math.max(1, HotelCatalog.comments(hotel) / 10));
        result.add("decription", description);
        result.add("hotelFacility", facilities);
        result.add("policy", policy);
        return Answer.ok(result, "");
    }

    private static JsonObject policy(String name, String text) {
        JsonObject p = new JsonObject();
        p.addProperty("PloicyName", name);
        p.addProperty("PolicyText", text);
        return p;
    }
}
