package com.tb.cx.mainhome.seeks.hotle;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.HotelHistoryActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.HotelListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.GrogDetailsActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.HotelHotActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.HotleRoomDescripActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.GrogImageActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.GrogImageListActivity;
import com.tb.cx.mainshopping.reservation.ReservationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel job as a user runs it: the hotel search form (default city 成都, tonight)
 * opens the hotel list, which shows the server's hotels of that city; the list's sort popup and
 * level popup reorder and narrow the rows as the server computes them; a hotel's details show its
 * room types, and the 大床 chip keeps the big-bed ones; a room's rate goes to the cart and to the
 * booking of that room and stay; the hotel's pictures show each once and open in the viewer; after
 * the page of all nearby hotels, a nearby hotel of the details still opens in place.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void searchButtonOpensTheListOfTheServersHotelsForTheCity() throws Exception {
        RecyclerView list = openListFromSearch();
        List<String> shown = names(list);
        // Recommended order: the server's answer for 成都 (id 2511), best rated first.
        assertEquals(serverHotels("1", ""), shown);
        assertEquals(Arrays.asList("成都锦华国际大酒店", "成都悦途精品酒店", "成都云栖商务酒店",
                "成都云栖快捷酒店", "成都锦华度假酒店"), shown);
        assertEquals("680", Screens.text(row(list, 0), R.id.item_hotel_hotelpirce));
        // The row tells the hotel's class once: its overview names the room types.
        assertEquals("五星级", Screens.text(row(list, 0), R.id.item_hotel_xingji));
        assertFalse(Screens.text(row(list, 0), R.id.item_hotel_badname).contains("星"));
    }

    @Test
    public void sortAndLevelPopupsReorderAndNarrowTheList() throws Exception {
        RecyclerView list = openListFromSearch();
        HotelListActivity activity = (HotelListActivity) list.getContext();

        // Sort: the second option, 低价优先 (cheapest first).
        View sort = openPopup(activity.findViewById(R.id.hotel_list_popuo_sort));
        sort.findViewById(R.id.popup_hotel_sort_text2).performClick();
        waitFor(list, serverHotels("2", ""));
        List<String> cheapFirst = names(list);
        assertEquals(serverHotels("2", ""), cheapFirst);
        assertEquals("成都云栖快捷酒店", cheapFirst.get(0));
        List<Integer> prices = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            prices.add(Integer.parseInt(Screens.text(row(list, i), R.id.item_hotel_hotelpirce)));
        }
        for (int i = 1; i < prices.size(); i++) {
            assertTrue(prices.toString(), prices.get(i - 1) <= prices.get(i));
        }

        // Level: 四星/高档 only, the sort kept.
        View level = openPopup(activity.findViewById(R.id.hotel_list_popuo_level));
        RecyclerView levels = (RecyclerView) level.findViewById(R.id.popup_level_RecyclerView);
        Screens.layOutInPlace(levels);
        View four = null;
        for (int i = 0; i < levels.getChildCount(); i++) {
            if (Screens.findByText(levels.getChildAt(i), "四星/高档") != null) {
                four = levels.getChildAt(i);
            }
        }
        assertNotNull("no 四星/高档 in the level popup", four);
        Screens.tap(levels, four);
        level.findViewById(R.id.popup_hotel_level_sure).performClick();
        waitFor(list, serverHotels("2", "4,"));
        assertEquals(Arrays.asList("成都锦华度假酒店", "成都悦途精品酒店"), names(list));
        assertEquals(serverHotels("2", "4,"), names(list));
    }

    @Test
    public void tappingAHotelOpensItsRoomsAndTheBigBedChipNarrowsThem() throws Exception {
        RecyclerView list = openListFromSearch();
        HotelListActivity activity = (HotelListActivity) list.getContext();
        View first = row(list, 0);
        assertEquals("成都锦华国际大酒店", Screens.text(first, R.id.item_hotel_hotename));
        Screens.tap(list, first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrogDetailsActivity.class.getName(), next.getComponent().getClassName());

        GrogDetailsActivity details = Robolectric.buildActivity(GrogDetailsActivity.class, next).setup().get();
        RecyclerView rooms = (RecyclerView) details.findViewById(R.id.grog_details_recyclerview);
        Screens.idleMainLooperUntil(() -> !roomNames(rooms).isEmpty(), 200);
        Screens.idleMainLooperPastOneSecond();
        // The hotel's four room types from the server's data, in order.
        assertEquals(Arrays.asList("标准间", "大床房", "豪华大床房", "行政套房"), roomNames(rooms));

        details.findViewById(R.id.grog_details_bigBed).performClick();
        Screens.idleMainLooperPastOneSecond();
        assertEquals(Arrays.asList("大床房", "豪华大床房", "行政套房"), roomNames(rooms));

        // The nearby hotels show their scores with one unit.
        RecyclerView nearby = (RecyclerView) details.findViewById(R.id.grog_details_fujinre);
        Screens.awaitRows(nearby);
        String score = Screens.text(row(nearby, 0), R.id.hot_his_fenshu);
        assertTrue(score, score.matches("\\d\\.\\d分"));

        // A logged-in user opens the 大床房's rate: it can be booked, and its text tells the floor once.
        Screens.storeLoggedInUser("13700137000", "旅客7000");
        row(rooms, 0).findViewById(R.id.asdasdasdasd).performClick();
        View offer = row(rooms, 1);
        assertTrue(offer.findViewById(R.id.item_grog_details_three_buy).isShown());
        assertTrue(offer.findViewById(R.id.item_grog_details_three_add).isShown());
        Screens.tap(rooms, offer.findViewById(R.id.hotel_details_lyout));
        Intent text = shadowOf(details).getNextStartedActivity();
        Activity room = Robolectric.buildActivity(HotleRoomDescripActivity.class, text).setup().get();
        String floor = Screens.text(room, R.id.room_louCeng);
        assertTrue(floor, floor.matches("酒店楼层: \\d+层"));
        String persons = Screens.text(room, R.id.room_peopleNumber).replaceAll("\\D", "");
        Screens.tap(rooms, row(rooms, 1).findViewById(R.id.item_grog_details_three_add));
        Screens.awaitTrue(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.tap(rooms, row(rooms, 1).findViewById(R.id.item_grog_details_three_buy));
        Intent booking = Screens.awaitValue(() -> shadowOf(details).getNextStartedActivity());
        assertEquals(ReservationActivity.class.getName(), booking.getComponent().getClassName());
        Activity reservation = Robolectric.buildActivity(ReservationActivity.class, booking).setup().get();
        RecyclerView page = (RecyclerView) reservation.findViewById(R.id.reservation_recyclerview_one);
        Screens.awaitTrue(() -> {
            Screens.layOut(page, 1080, 6000);
            return reservation.findViewById(R.id.reservation_hotel_day) != null;
        });
        assertEquals("成都锦华国际大酒店", Screens.text(reservation, R.id.reservation_hotel_name));
        assertTrue(Screens.text(reservation, R.id.reservation_hotel_type).startsWith("大床房 "));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day.format(Calendar.getInstance().getTime()) + "至" + day.format(tomorrow.getTime()),
                Screens.text(reservation, R.id.reservation_hotel_time));
        assertEquals("共1晚", Screens.text(reservation, R.id.reservation_hotel_day));
        assertEquals("(每间最多可住" + persons + "人)", Screens.text(reservation, R.id.reservation_hotel_peopleNumber));

        // The cover opens the hotel's pictures, each once; the outside view opens in the viewer.
        details.findViewById(R.id.grog_details_touimageurl).performClick();
        Activity pictures = Robolectric.buildActivity(GrogImageListActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView tiles = (RecyclerView) pictures.findViewById(R.id.grog_image_recyclerview);
        TabLayout tabs = (TabLayout) pictures.findViewById(R.id.grog_image_tablayout);
        Screens.awaitTrue(() -> tabs.getTabCount() == 5);
        assertEquals(Screens.text(details, R.id.hotel_details_zongjian), tiles.getAdapter().getItemCount() + "张");
        assertEquals("全部\n" + tiles.getAdapter().getItemCount(), tabs.getTabAt(0).getText().toString());
        Screens.layOutInPlace(tiles);
        assertEquals("成都锦华国际大酒店外观", Screens.text(tiles.getChildAt(0), R.id.image_list_name));
        Screens.tap(tiles, tiles.getChildAt(0));
        Activity viewer = Robolectric.buildActivity(GrogImageActivity.class,
                shadowOf(pictures).getNextStartedActivity()).setup().get();
        assertEquals("/1", Screens.text(viewer, R.id.grog_image_sum));

        // The nearby hotels' own page leaves the inline ones shown: one of them then opens in place.
        details.findViewById(R.id.grog_details_fujin).performClick();
        Intent all = Screens.awaitValue(() -> shadowOf(details).getNextStartedActivity());
        assertEquals(HotelHotActivity.class.getName(), all.getComponent().getClassName());
        String near = Screens.text(row(nearby, 0), R.id.hot_his_name);
        Screens.tap(nearby, row(nearby, 0));
        assertEquals(near, Screens.text(details, R.id.grog_details_hotelname));
    }

    @Test
    public void aVisitedHotelIsListedUnderItsDayInTheHistory() throws Exception {
        Screens.storeLoggedInUser("13700137000", "旅客7000");
        RecyclerView list = openListFromSearch();
        String hotel = Screens.text(row(list, 0), R.id.item_hotel_hotename);
        Screens.tap(list, row(list, 0));
        // The tap opens the hotel and puts it in the user's history.
        assertNotNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        Screens.awaitTrue(() -> Screens.post(Site.GrogItem, "type", "36", "UserAccount", "13700137000")
                .get("Results").getAsBoolean());

        Activity history = Robolectric.buildActivity(HotelHistoryActivity.class).setup().get();
        RecyclerView visits = (RecyclerView) history.findViewById(R.id.hotel_history_recycler);
        Screens.awaitRows(visits);
        // The day's title row opens nothing; the hotel's row under it opens that hotel.
        Screens.tap(visits, row(visits, 0));
        assertNull(shadowOf(history).getNextStartedActivity());
        Screens.tap(visits, Screens.findByText(row(visits, 1), hotel));
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(GrogDetailsActivity.class.getName(), again.getComponent().getClassName());
    }

    /** The room type rows of the details list (their offers collapsed under them). */
    private static List<String> roomNames(RecyclerView rooms) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            View row = row(rooms, i);
            View name = row.findViewById(R.id.item_grog_details_roomname);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /** Opens the hotel search screen, presses its search button and opens the list it asks for. */
    private static RecyclerView openListFromSearch() throws Exception {
        HotlesActivity search = Robolectric.buildActivity(HotlesActivity.class).setup().get();
        Screens.idleMainLooperPastOneSecond();
        assertEquals("成都", ((TextView) search.findViewById(R.id.hotels_seek_city_text)).getText().toString());
        search.findViewById(R.id.hotels_seek_seekgo).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(HotelListActivity.class.getName(), next.getComponent().getClassName());

        HotelListActivity activity = Robolectric.buildActivity(HotelListActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.hotel_list_recycler);
        Screens.awaitRows(list);
        assertTrue("no hotels shown", list.getAdapter().getItemCount() > 0);
        Screens.idleMainLooperPastOneSecond();
        return list;
    }

    /** The hotel names the server answers for 成都 tonight in the given order and levels. */
    private static List<String> serverHotels(String order, String stars) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        FormBody form = new FormBody.Builder()
                .add("type", "10")
                .add("City", "成都")
                .add("CityID", "2511")
                .add("StateTime", day.format(Calendar.getInstance().getTime()))
                .add("EndTime", day.format(tomorrow.getTime()))
                .add("orderbyp", order)
                .add("Sprice", "0")
                .add("Eprice", "0")
                .add("HotelStarP", stars)
                .add("count", "1")
                .build();
        List<String> names = new ArrayList<>();
        for (JsonElement hotel : Screens.post(Site.GrogItem, form).getAsJsonObject("Allcalist").getAsJsonArray("More")) {
            names.add(hotel.getAsJsonObject().get("HoteName").getAsString());
        }
        return names;
    }

    private static void waitFor(RecyclerView list, List<String> expected) throws Exception {
        Screens.idleMainLooperUntil(() -> names(list).equals(expected), 100);
        Screens.idleMainLooperPastOneSecond();
    }

    /** Taps the button until its popup shows: the popups open once the filter options (type 37) have loaded. */
    private static View openPopup(View button) throws Exception {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.idleMainLooperUntil(() -> {
            button.performClick();
            Screens.idleMainLooperPastOneSecond();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        }, 100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(before, popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(Screens.text(row(list, i), R.id.item_hotel_hotename));
        }
        return names;
    }

    /** The row at the position, laid out. */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        Screens.layOutInPlace(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }
}
