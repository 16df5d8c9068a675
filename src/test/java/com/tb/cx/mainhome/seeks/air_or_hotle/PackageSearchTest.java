package com.tb.cx.mainhome.seeks.air_or_hotle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirApaceActivity;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.tb.cx.mainhome.seek.airorgrog.inquire.GrogFormActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.AirListActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.HotelListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.GrogDetailsActivity;
import com.tb.cx.mainshopping.ShoppingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight+hotel job as a user runs it: the package search form's button (成都 → 北京
 * today, the app's defaults) opens the package list, which shows the packages the server
 * computed, flight, hotel and price; a package's 更换酒店 opens the room choice, which shows the
 * server's rooms of that hotel for the stay; its other 更换酒店 opens the hotel list, which left by
 * back leaves the app out of the change, and through which a room of another hotel replaces the
 * package's with that hotel's stars, at the price the cart then charges; on 北京 → 三亚, a room
 * type chosen with two types open and then a cabin are priced as chosen, and the cabin screen
 * shows the overnight flight on its own day from its own airport; the sort popup's 价格从低到高
 * reloads the list with the server's cheapest packages first.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void searchShowsTheServersPackagesAndAPackagesHotelOffersItsRooms() throws Exception {
        RecyclerView list = openListFromSearch();
        AirOrGsogActivity packages = (AirOrGsogActivity) list.getContext();
        JsonArray served = servedPackages("1");
        assertTrue(served.size() > 1);
        List<View> rows = rows(list);
        assertEquals(shown(served), shown(rows));
        for (View row : rows) {
            assertEquals("成都 一 北京", Screens.text(row, R.id.aog_comboname));
        }

        // 更换酒店 on the first package: the room choice of its hotel for its stay.
        Screens.tap(list, rows.get(0).findViewById(R.id.aog_seek_changegsog));
        Intent choice = shadowOf(packages).getNextStartedActivity();
        assertEquals(GrogFormActivity.class.getName(), choice.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(GrogFormActivity.class, choice).setup().get();
        RecyclerView rooms = (RecyclerView) form.findViewById(R.id.grogform_recyclerview);
        await(rooms);
        JsonObject first = served.get(0).getAsJsonObject();
        JsonObject stay = servedRooms(first);
        assertEquals(first.get("CheckTime").getAsString(), Screens.text(form.findViewById(android.R.id.content), R.id.grogform_checktime));
        assertEquals(first.get("OutTime").getAsString(), Screens.text(form.findViewById(android.R.id.content), R.id.grogform_outtime));
        JsonArray types = stay.getAsJsonArray("Allcallist");
        List<View> shown = rows(rooms);
        assertEquals(types.size(), shown.size());
        boolean packaged = false;
        for (int i = 0; i < types.size(); i++) {
            JsonObject type = types.get(i).getAsJsonObject();
            assertEquals(type.get("RoomType").getAsString(), Screens.text(shown.get(i), R.id.grogform1_nametext));
            assertEquals(type.get("pirce").getAsString(), Screens.text(shown.get(i), R.id.grogform1_jiage));
            packaged |= type.get("RoomType").getAsString().equals(first.get("RoomType").getAsString());
        }
        // The package's own room is among them.
        assertTrue(packaged);

        // 更换酒店 through the hotel list, left by back, ends the change: a round-trip search from
        // the form's second tab then opens the flight list.
        ActivityController<HotelListActivity> left = hotelChange(list, rows.get(0));
        left.get().findViewById(R.id.hotel_list_brack).performClick();
        left.pause().stop().destroy();
        AirHotelSearchActivity search = Robolectric.buildActivity(AirHotelSearchActivity.class).setup().get();
        Screens.findByText(search.findViewById(R.id.air_hotel_search_tab), "往返").performClick();
        search.findViewById(R.id.air_hotel_two_btn).performClick();
        Intent roundTrip = shadowOf(search).getNextStartedActivity();
        assertEquals(AirListActivity.class.getName(), roundTrip.getComponent().getClassName());
        Activity flights = Robolectric.buildActivity(AirListActivity.class, roundTrip).setup().get();
        assertEquals("选去程：成都—北京", Screens.text(flights, R.id.toolbar_title));

        // 更换酒店 to a hotel of other stars, its first room: the row shows that hotel and its stars,
        // and the cart charges it and an unchanged package at the rows' prices.
        HotelListActivity hotels = hotelChange(list, rows.get(0)).get();
        RecyclerView hotelRows = (RecyclerView) hotels.findViewById(R.id.hotel_list_recycler);
        Screens.layOut(hotelRows, 1080, 20000);
        View other = hotelRows.findViewHolderForAdapterPosition(0).itemView;
        for (int i = 1; Screens.text(other, R.id.item_hotel_xingji).equals(Screens.text(rows.get(0), R.id.aog_xingji)); i++) {
            other = hotelRows.findViewHolderForAdapterPosition(i).itemView;
        }
        Screens.tap(hotelRows, other);
        Activity details = Robolectric.buildActivity(GrogDetailsActivity.class, shadowOf(hotels).getNextStartedActivity()).setup().get();
        RecyclerView offers = (RecyclerView) details.findViewById(R.id.grog_details_recyclerview);
        Screens.awaitRows(offers);
        Screens.layOut(offers, 1080, 20000);
        Screens.tap(offers, offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.asdasdasdasd));
        Screens.layOut(offers, 1080, 20000);
        // The last room type is opened too; the first type's offer is still the one priced, for the stay.
        Screens.tap(offers, offers.findViewHolderForAdapterPosition(offers.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.asdasdasdasd));
        Screens.layOut(offers, 1080, 20000);
        long nights = ChronoUnit.DAYS.between(LocalDate.parse(first.get("CheckTime").getAsString()), LocalDate.parse(first.get("OutTime").getAsString()));
        long price = first.get("AirPrice").getAsLong() + first.get("jj").getAsLong()
                + nights * Long.parseLong(Screens.text(offers.findViewHolderForAdapterPosition(1).itemView, R.id.item_grog_details_jiudianjiaqian));
        Screens.tap(offers, offers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_grog_details_three_xuanze));
        Screens.awaitTrue(details::isFinishing);
        View changed = rows(list).get(0);
        assertEquals(String.valueOf(price), Screens.text(changed, R.id.aog_comboprice));
        assertEquals(Screens.text(other, R.id.item_hotel_hotename), Screens.text(changed, R.id.aog_hotename));
        assertEquals(Screens.text(other, R.id.item_hotel_xingji), Screens.text(changed, R.id.aog_xingji));
        View unchanged = rows(list).get(1);
        Screens.storeLoggedInUser("13700137000", "旅客7000");
        // Other tests share this account's cart: what it held before counts too.
        JsonObject held = Screens.post(Site.Shopping, "UserAccount", "13700137000", "type", "13");
        int before = held.get("Results").getAsBoolean() ? held.getAsJsonObject("Allcalist").get("Pirce").getAsInt() : 0;
        int toasts = ShadowToast.shownToastCount();
        Screens.tap(list, changed.findViewById(R.id.add_shop_airorgsog));
        Screens.tap(list, unchanged.findViewById(R.id.add_shop_airorgsog));
        Screens.awaitTrue(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        int both = before + Integer.parseInt(Screens.text(changed, R.id.aog_comboprice)) + Integer.parseInt(Screens.text(unchanged, R.id.aog_comboprice));
        Activity cart = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        Screens.idleMainLooperUntil(() -> String.valueOf(both).equals(Screens.text(cart, R.id.tv_total_price)), 200);
        assertEquals(String.valueOf(both), Screens.text(cart, R.id.tv_total_price));
    }

    @Test
    public void roomAndCabinChangesPriceWhatWasChosen() throws Exception {
        // 北京 → 三亚, whose late flight lands after midnight.
        AirHotelSearchActivity search = Robolectric.buildActivity(AirHotelSearchActivity.class).setup().get();
        search.findViewById(R.id.air_hotel_one_btn).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        FlightData route = (FlightData) next.getSerializableExtra("FlightData");
        route.SCity = "北京";
        route.SCityID = "1";
        route.ECity = "三亚";
        route.ECityID = "2103";
        AirOrGsogActivity packages = Robolectric.buildActivity(AirOrGsogActivity.class, next.putExtra("FlightData", route)).setup().get();
        RecyclerView list = (RecyclerView) packages.findViewById(R.id.aog_recyclerview);
        await(list);
        int n = 0;
        while (Screens.text(rows(list).get(n), R.id.aog_totime).compareTo(Screens.text(rows(list).get(n), R.id.aog_gotime)) > 0) {
            n++;
        }
        JsonObject served = servedPackages("1", route).get(n).getAsJsonObject();

        // 更换房型 with the second and the last room types open: the second's offer is the one priced.
        Screens.tap(list, rows(list).get(n).findViewById(R.id.aog_seek_changegsog));
        Intent roomChange = shadowOf(packages).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(GrogFormActivity.class, roomChange).setup().get();
        RecyclerView rooms = (RecyclerView) form.findViewById(R.id.grogform_recyclerview);
        await(rooms);
        Screens.tap(rooms, rows(rooms).get(1).findViewById(R.id.asdwdqwqwqwqdwdqwd));
        Screens.tap(rooms, rows(rooms).get(rows(rooms).size() - 1).findViewById(R.id.asdwdqwqwqwqdwdqwd));
        long room = Long.parseLong(Screens.text(rows(rooms).get(2), R.id.from2_jiudianjiaqian));
        Screens.tap(rooms, rows(rooms).get(2).findViewById(R.id.grogform_chose));
        Screens.awaitTrue(form::isFinishing);
        shadowOf(packages).receiveResult(roomChange, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        long flight = served.get("AirPrice").getAsLong() + served.get("jj").getAsLong();
        assertEquals(String.valueOf(flight + room), Screens.text(rows(list).get(n), R.id.aog_comboprice));

        // 更换舱位 shows the flight on its own day from its own airport; a fare chosen keeps that room.
        Screens.tap(list, rows(list).get(n).findViewById(R.id.aog_spaceair1));
        Intent cabinChange = shadowOf(packages).getNextStartedActivity();
        Activity cabins = Robolectric.buildActivity(AirApaceActivity.class, cabinChange).setup().get();
        RecyclerView fares = (RecyclerView) cabins.findViewById(R.id.air_apace_viewpager);
        await(fares);
        assertEquals(route.GoTime + " " + served.get("Take").getAsString(), Screens.text(cabins, R.id.air_apace_statey));
        assertEquals(served.get("Airport").getAsString(), Screens.text(cabins, R.id.air_apace_airprice));
        View fare = rows(fares).get(rows(fares).size() - 1);
        long seat = Long.parseLong(Screens.text(fare, R.id.air_apace_seatfare));
        Screens.tap(fares, fare.findViewById(R.id.airxuanze));
        Screens.awaitTrue(cabins::isFinishing);
        shadowOf(packages).receiveResult(cabinChange, shadowOf(cabins).getResultCode(), shadowOf(cabins).getResultIntent());
        assertEquals(String.valueOf(seat + served.get("jj").getAsLong() + room), Screens.text(rows(list).get(n), R.id.aog_comboprice));
    }

    @Test
    public void sortPopupsCheapestFirstShowsTheServersCheapestPackagesFirst() throws Exception {
        RecyclerView list = openListFromSearch();
        AirOrGsogActivity packages = (AirOrGsogActivity) list.getContext();
        packages.findViewById(R.id.aog_sort).performClick();
        Screens.idleMainLooperPastOneSecond();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup options = (ViewGroup) popup.getContentView().findViewById(R.id.popup_hotspot_anima);
        View cheapest = null;
        for (int i = 0; i < options.getChildCount(); i++) {
            if ("价格从低到高".equals(((TextView) ((ViewGroup) options.getChildAt(i)).getChildAt(0)).getText().toString())) {
                cheapest = options.getChildAt(i);
            }
        }
        assertNotNull(cheapest);
        cheapest.performClick();

        List<String> expected = shown(servedPackages("2"));
        assertNotEquals(shown(servedPackages("1")), expected);
        Screens.idleMainLooperUntil(() -> expected.equals(shown(rows(list))), 100);
        assertEquals("价格从低到高", Screens.text(packages.findViewById(android.R.id.content), R.id.aog_sortTV));
        List<String> shown = shown(rows(list));
        assertEquals(expected, shown);
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.toString(), price(shown.get(i - 1)) <= price(shown.get(i)));
        }
    }

    /** Opens the search form, presses its button and opens the package list it asks for. */
    private static RecyclerView openListFromSearch() throws Exception {
        AirHotelSearchActivity search = Robolectric.buildActivity(AirHotelSearchActivity.class).setup().get();
        Screens.idleMainLooperPastOneSecond();
        assertEquals("成都", Screens.text(search.findViewById(android.R.id.content), R.id.air_hotel_one_start));
        assertEquals("北京", Screens.text(search.findViewById(android.R.id.content), R.id.air_hotel_one_end));
        search.findViewById(R.id.air_hotel_one_btn).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(AirOrGsogActivity.class.getName(), next.getComponent().getClassName());

        AirOrGsogActivity packages = Robolectric.buildActivity(AirOrGsogActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) packages.findViewById(R.id.aog_recyclerview);
        await(list);
        return list;
    }

    /** Taps the row's 更换酒店 that opens the hotel list, and opens it with its hotels shown. */
    private static ActivityController<HotelListActivity> hotelChange(RecyclerView list, View row) throws Exception {
        Screens.tap(list, row.findViewById(R.id.aog_seek_changegsog2));
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(HotelListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HotelListActivity> hotels = Robolectric.buildActivity(HotelListActivity.class, next).setup();
        RecyclerView rows = (RecyclerView) hotels.get().findViewById(R.id.hotel_list_recycler);
        // The list shows its loading view (as the empty view) until the hotels come.
        Screens.awaitRows(rows);
        Screens.idleMainLooperPastOneSecond();
        return hotels;
    }

    /** Each package as "flight take-off hotel price", from the server's rows. */
    private static List<String> shown(JsonArray served) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : served) {
            JsonObject p = e.getAsJsonObject();
            list.add(p.get("AirNum").getAsString() + " " + p.get("Take").getAsString() + " "
                    + p.get("HoteName").getAsString() + " " + p.get("ComBoPrice").getAsString());
        }
        return list;
    }

    /** Each package as "flight take-off hotel price", as the list shows it. */
    private static List<String> shown(List<View> rows) {
        List<String> list = new ArrayList<>();
        for (View row : rows) {
            list.add(Screens.text(row, R.id.aog_airnumandco) + " " + Screens.text(row, R.id.aog_gotime) + " "
                    + Screens.text(row, R.id.aog_hotename) + " " + Screens.text(row, R.id.aog_comboprice));
        }
        return list;
    }

    private static int price(String shown) {
        return Integer.parseInt(shown.substring(shown.lastIndexOf(' ') + 1));
    }

    /** The first page of packages the server answers for 成都 → 北京 today in the order asked for. */
    private static JsonArray servedPackages(String order) throws Exception {
        FlightData route = new FlightData();
        route.SCity = "成都";
        route.SCityID = "2511";
        route.ECity = "北京";
        route.ECityID = "1";
        route.GoTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return servedPackages(order, route);
    }

    /** The first page of packages the server answers for the route and day in the order asked for. */
    private static JsonArray servedPackages(String order, FlightData route) throws Exception {
        JsonObject answer = Screens.postAccepted(Site.AirOrGsog, "type", "1", "Gocity", route.SCity, "Tocity", route.ECity,
                "CityIdGo", route.SCityID, "CityIdTo", route.ECityID, "Gotime", route.GoTime,
                "orderbyp", order, "Size", "1");
        return answer.getAsJsonObject("Allcalist").getAsJsonArray("GetairHotelList").get(0).getAsJsonObject()
                .getAsJsonArray("Gettitle");
    }

    /** The server's rooms of the package's hotel for its stay. */
    private static JsonObject servedRooms(JsonObject p) throws Exception {
        JsonObject answer = Screens.postAccepted(Site.GrogItem, "type", "3", "HoteId", p.get("HotelID").getAsString(),
                "StateTime", p.get("CheckTime").getAsString(), "EndTime", p.get("OutTime").getAsString());
        return answer.getAsJsonObject("Allcalist").getAsJsonObject("Center").getAsJsonArray("Centter").get(0)
                .getAsJsonObject();
    }

    /** Runs the main looper until the list has rows (not its empty view), at most about ten seconds. */
    private static void await(RecyclerView list) throws Exception {
        Screens.idleMainLooperUntil(() -> count(list) > 0, 200);
        assertTrue("nothing shown", count(list) > 0);
        Screens.idleMainLooperPastOneSecond();
    }

    /** Every row of the list, laid out tall enough to hold them all. */
    private static List<View> rows(RecyclerView list) {
        Screens.layOut(list, 1080, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, holder);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
