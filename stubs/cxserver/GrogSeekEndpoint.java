// Server replacement: Site.GrogSeek (/GrogSeek) type 9 and Site.SeekTwo (/SeekTwo) type 7 — the
// hotel and flight+hotel search pages for the city the request names: banner pictures and the
// default search (city, tonight to tomorrow, one guest), as the Allcalist beans read them.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

final class GrogSeekEndpoint implements Endpoint {

    /** Banner pictures on a search page. */
    static final int BANNERS = 3;

    private final HotelCatalog catalog;
    private final String type;
    private final boolean packages;

    /** The hotel page (type 9) or, with packages, the flight+hotel page (type 7). */
    GrogSeekEndpoint(HotelCatalog catalog, boolean packages) {
        this.catalog = catalog;
        this.packages = packages;
        this.type = packages ? "7" : "9";
    }

    @Override
    public String answer(Request request) {
        if (!type.equals(request.param("type"))) {
            throw new Answer.Refusal("未知操作: type=" + request.param("type"));
        }
        Data.City city = catalog.city(request);
        List<Data.Hotel> hotels = catalog.data().hotelsIn(city.id);
        hotels.sort(HotelCatalog.order("1"));
        JsonArray images = new JsonArray();
        if (packages) {
            for (String banner : catalog.data().home.banners) {
                JsonObject img = new JsonObject();
                img.addProperty("imageurl", request.image(banner + "-package-" + city.pinyin));
                images.add(img);
            }
        } else {
            for (Data.Hotel hotel : hotels.subList(0, Math.min(BANNERS, hotels.size()))) {
                JsonObject img = new JsonObject();
                img.addProperty("imageurl", request.image("hotel-" + hotel.id));
                images.add(img);
            }
        }
        LocalDate today = Timetable.today();
        JsonObject page = new JsonObject();
        page.add("img", images);
        page.addProperty("GoCity", city.name);
        page.addProperty("ToCity", city.name);
        page.addProperty("Gotime", today.format(Timetable.DAY));
        page.addProperty("Totime", today.plusDays(1).format(Timetable.DAY));
        page.addProperty("OldPeople", 1);
        page.addProperty("Child", 0);
        page.addProperty("pingjie", city.name + "共" + hotels.size() + "家酒店");
        return Answer.ok(page, "");
    }
}
