// Server replacement: Site.AirGrogImage (/AirGrogImage), type HotelImg — all pictures of a hotel
// by kind (imgtype 2 outside, 1 rooms with each room's pictures, 3 facilities inside, 0 around;
// each picture but a room's is its own one picture), as ImageListItem reads them; the screen
// sorts them into its tabs itself.
package cxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AirGrogImageEndpoint implements Endpoint {

    private final HotelCatalog catalog;

    AirGrogImageEndpoint(HotelCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public String answer(Request request) {
        if (!"HotelImg".equals(request.param("type"))) {
            throw new Answer.Refusal("未知操作: type=" + request.param("type"));
        }
        Data.Hotel hotel = catalog.hotel(request.require("id", "缺少酒店"));
        JsonArray list = new JsonArray();
        list.add(image(request, "hotel-" + hotel.id, hotel.name + "外观", "2"));
        for (Data.Room room : hotel.rooms) {
            JsonObject item = image(request, "room-" + room.id, room.name, "1");
            JsonArray pictures = new JsonArray();
            for (String view : new String[]{"", "-bath", "-window"}) {
                JsonObject picture = new JsonObject();
                picture.addProperty("IMAGEURL", request.image("room-" + room.id + view));
                pictures.add(picture);
            }
            item.add("Room", pictures);
            list.add(item);
        }
        for (int i = 0; i < hotel.facilities.size(); i++) {
            list.add(image(request, "facility-" + hotel.id + "-" + i, hotel.facilities.get(i), "3"));
        }
        list.add(image(request, "around-" + hotel.id, hotel.district + "周边", "0"));
        JsonObject result = new JsonObject();
        result.add("hotelinfoImgList", list);
        return Answer.ok(result, "");
    }

    private static JsonObject image(Request request, String name, String title, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("IMAGEURL", request.image(name));
        item.addProperty("Name", title);
        item.addProperty("imgtype", type);
        // The viewer shows a picture's Room list: each other picture is its own one page.
        JsonObject picture = new JsonObject();
        picture.addProperty("IMAGEURL", item.get("IMAGEURL").getAsString());
        JsonArray pictures = new JsonArray();
        pictures.add(picture);
        item.add("Room", pictures);
        return item;
    }
}
