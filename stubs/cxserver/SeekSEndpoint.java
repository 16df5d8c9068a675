// Server replacement: Site.SeekS (/SeekS) — the hotel keyword page of a city (type 27: districts,
// business circles, metro, brands and facilities to pick from, as SearchGrogItem reads them) and
// the home search page's hotel picks (type 31: each city's lowest hotel price, HomeSearchItem; its
// Gu is the city's id).
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SeekSEndpoint implements Endpoint {

    private final HotelCatalog catalog;

    SeekSEndpoint(HotelCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public String answer(Request request) {
        String type = request.param("type");
        switch (type) {
            case "27":
                return keywords(request);
            case "31":
                return picks(request);
            default:
                throw new Answer.Refusal("未知操作: type=" + type);
        }
    }

    private String keywords(Request request) {
        Data.City city = catalog.city(request);
        HotelCatalog.Areas areas = catalog.areas(city);
        JsonArray groups = new JsonArray();
        List<JsonObject> items = new ArrayList<>();
        for (String district : catalog.districts(city)) {
            items.add(HotelCatalog.districtOption(district));
        }
        groups.add(group(request, "行政区", items));
        items = new ArrayList<>();
        for (HotelCatalog.Place circle : areas.circles) {
            items.add(HotelCatalog.circleOption(circle));
        }
        groups.add(group(request, "商圈", items));
        items = new ArrayList<>();
        for (HotelCatalog.Line line : areas.lines) {
            for (HotelCatalog.Place station : line.stations) {
                items.add(HotelCatalog.stationOption(line, station));
            }
        }
        if (!items.isEmpty()) {
            groups.add(group(request, "地铁", items));
        }
        items = new ArrayList<>();
        for (String brand : catalog.brands(city)) {
            items.add(HotelCatalog.brandOption(brand));
        }
        if (!items.isEmpty()) {
            groups.add(group(request, "品牌", items));
        }
        items = new ArrayList<>();
        for (String facility : catalog.facilities(city)) {
            items.add(HotelCatalog.facilityOption(facility));
        }
        groups.add(group(request, "设施", items));
        JsonObject result = new JsonObject();
        result.add("infoHotelfaFilitiesTwo", groups);
        return Answer.ok(result, "");
    }

    /** A group of InfoHotelfaFilitiesOne: the option's type goes in HotelLatitude, its value in ID. */
    private static JsonObject group(Request request, String title, List<JsonObject> options) {
        JsonArray ones = new JsonArray();
        for (JsonObject option : options) {
            JsonObject one = new JsonObject();
            one.addProperty("Name", option.get("Name").getAsString());
            one.addProperty("ID", option.get("Value").getAsString());
            one.addProperty("HotelLatitude", option.get("Type").getAsString());
            one.addProperty("HotelLongitude", "");
            one.addProperty("ProID", option.get("ProID").getAsString());
            one.addProperty("TypeName", option.get("TypeName").getAsString());
            ones.add(one);
        }
        JsonObject two = new JsonObject();
        two.addProperty("Title", title);
        two.addProperty("TitleImg", request.image("icon-" + title));
        two.add("infoHotelfaFilitiesOne", ones);
        return two;
    }

    /** Every other city with hotels, cheapest stay first. */
    private String picks(Request request) {
        Data.City here = catalog.city(request);
        List<JsonObject> picks = new ArrayList<>();
        for (Data.City city : catalog.data().cities) {
            List<Data.Hotel> hotels = catalog.data().hotelsIn(city.id);
            if (city == here || hotels.isEmpty()) {
                continue;
            }
            int lowest = Integer.MAX_VALUE;
            int best = 0;
            for (Data.Hotel hotel : hotels) {
                lowest = Math.min(lowest, hotel.lowestPrice());
                best = Math.max(best, hotel.star);
            }
            JsonObject pick = new JsonObject();
            pick.addProperty("CityName", city.name);
            pick.addProperty("CityDescribe", hotels.size() + "家酒店，最高" + HotelCatalog.starText(best));
            pick.addProperty("HotelPrice", String.valueOf(lowest));
            pick.addProperty("Gu", city.id);
            pick.addProperty("imgUrl", request.image("city-" + city.pinyin));
            picks.add(pick);
        }
        if (picks.isEmpty()) {
            throw new Answer.Refusal("暂无推荐");
        }
        picks.sort(Comparator.comparingInt(p -> Integer.parseInt(p.get("HotelPrice").getAsString())));
        JsonArray list = new JsonArray();
        for (JsonObject pick : picks) {
            list.add(pick);
        }
        JsonObject result = new JsonObject();
        result.add("Hotel", list);
        return Answer.ok(result, "");
    }
}
