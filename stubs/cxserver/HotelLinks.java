// Server replacement: the hotel search suggestions for what the user types (/CALENDAR, type
// LinkeAssociation, as HotelSearchItem / Link read them): cities (only when no city is given),
// then districts, brands, facilities and hotels of the city whose name holds the text. APPtype is
// the hotel list's filter kind: 1 place (a district name), 2 brand, 3 facility, 4 keyword.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class HotelLinks {

    /** At most this many suggestions. */
    static final int LIMIT = 20;

    private final Data data;

    HotelLinks(Data data) {
        this.data = data;
    }

    String answer(Request request) {
        String text = request.param("LinkName");
        JsonArray links = new JsonArray();
        if (!text.isEmpty()) {
            Data.City only = request.param("CityID").isEmpty() ? null : data.findCity(request.param("CityID"), "");
            if (only == null) {
                for (Data.City city : data.cities) {
                    if (city.name.contains(text) || city.pinyin.startsWith(text.toLowerCase())) {
                        add(links, link(city, 1, city.name, city.name, "1", "城市", "city-" + city.id));
                    }
                }
            }
            for (Data.City city : data.cities) {
                if (only != null && city != only) {
                    continue;
                }
                List<Data.Hotel> hotels = data.hotelsIn(city.id);
                Set<String> districts = new LinkedHashSet<>();
                Set<String> brands = new LinkedHashSet<>();
                Set<String> facilities = new LinkedHashSet<>();
                for (Data.Hotel hotel : hotels) {
                    districts.add(hotel.district);
                    if (!hotel.brand.isEmpty()) {
                        brands.add(hotel.brand);
                    }
                    facilities.addAll(hotel.facilities);
                }
                for (String district : districts) {
                    if (district.contains(text)) {
                        add(links, link(city, 3, district, district, "1", "行政区", "district-" + district));
                    }
                }
                for (String brand : brands) {
                    if (brand.contains(text)) {
                        add(links, link(city, 6, brand, brand, "2", "品牌", "brand-" + brand));
                    }
                }
                for (String facility : facilities) {
                    if (facility.contains(text)) {
                        add(links, link(city, 7, facility, facility, "3", "设施", "facility-" + facility));
                    }
                }
                for (Data.Hotel hotel : hotels) {
                    if (hotel.name.contains(text)) {
                        add(links, link(city, 4, hotel.name, hotel.lng + "|" + hotel.lat, "4", "酒店", hotel.id));
                    }
                }
            }
        }
        JsonObject item = new JsonObject();
        item.add("Link", links);
        return Answer.ok(item, "");
    }

    private static void add(JsonArray links, JsonObject link) {
        if (links.size() < LIMIT) {
            links.add(link);
        }
    }

    private static JsonObject link(Data.City city, int type, String name, String content, String filter,
                                   String typeName, String sourceId) {
        JsonObject link = new JsonObject();
        link.addProperty("type", type);
        link.addProperty("Name", name);
        link.addProperty("Title", name);
        link.addProperty("SimpleName", name);
        link.addProperty("APPLinkName", name);
        link.addProperty("coordinate", content);
        link.addProperty("APPtype", filter);
        link.addProperty("SearchType", Integer.parseInt(filter));
        link.addProperty("Typename", typeName);
        link.addProperty("SourceId", sourceId);
        link.addProperty("CityName", city.name);
        link.addProperty("ParentName", city.name);
        link.addProperty("ThreeCode", city.airports.get(0).code);
        link.addProperty("appCityId", Integer.parseInt(city.id));
        link.addProperty("ParentId", Integer.parseInt(city.id));
        link.addProperty("appareaId", 0);
        link.addProperty("Id", Math.abs((city.id + sourceId).hashCode()));
        return link;
    }
}
