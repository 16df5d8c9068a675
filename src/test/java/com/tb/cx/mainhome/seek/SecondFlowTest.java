/*
 * Runs the flight and hotel search screens end to end under Robolectric against the server
 * replacement. Each screen is built from the intent the previous one started, read through
 * shadowOf(...).getNextStartedActivity(). What each list shows is compared with the server's
 * answer to the same query, posted directly through Screens.postAccepted. Rows are reached through
 * rowAt, which scrolls and lays the list out at 1080 x 1920 so the row's holder exists. Waits are
 * main-looper idles with short real sleeps, because the answers arrive asynchronously.
 */
package com.tb.cx.mainhome.seek;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seek.air.AirSeekActivity;
import com.tb.cx.mainhome.seek.air.AirSeekFragmentOne;
import com.tb.cx.mainhome.seek.air.seekair.AirDetailsActivity;
import com.tb.cx.mainhome.seek.air.seekair.SeekAirActivity;
import com.tb.cx.mainhome.seek.airorgrog.inquire.GrogFormActivity;
import com.tb.cx.mainhome.seek.grogshop.GrogSeekActivity;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.tb.cx.mainhome.seeks.hotelmap.HotelMapActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.GrogDetailsActivity;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.Moondata;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second flight and hotel flows as a user runs them: the flight search page's one-way
 * tab, filled with the route the server proposes and the day picked in its calendar, opens the
 * list of that route and day, the server's package on top, then its flights; the list's calendar
 * changes the day, the package's hotel offers its rooms, and a flight's fare row books it;
 * the hotel search page, filled with the app's city, opens the hotel list of that city, whose
 * rows open the hotel's details.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void oneWaySearchOpensTheFlightsOfTheProposedRoute() throws Exception {
        // Stores a logged-in user from the server's Login answer before any screen is built, so
        // the screens find it in the User preferences.
        Screens.logIn("13700137000", "123456");
        AirSeekActivity search = Robolectric.buildActivity(AirSeekActivity.class).setup().get();
        AirSeekFragmentOne oneWay = null;
        // The one-way tab is a fragment of the search activity; if several match, the last
        // AirSeekFragmentOne among the support fragments is kept.
        for (Fragment fragment : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AirSeekFragmentOne) {
                oneWay = (AirSeekFragmentOne) fragment;
            }
        }
        assertNotNull(oneWay);
        TextView from = (TextView) oneWay.findViewById(R.id.start);
        TextView to = (TextView) oneWay.findViewById(R.id.end);
        TextView date = (TextView) oneWay.findViewById(R.id.air_seek_text);
        // The page fills its fields once its data arrives, so wait until the origin has text, up
        // to 200 rounds of 50 ms.
        Screens.idleMainLooperUntil(() -> from.getText().length() > 0, 200);
        // The page proposes a trip from the app's city tomorrow.
        assertEquals("成都", from.getText().toString());
        // The destination is whatever the server proposes; its text is reused as the route's end
        // in every later comparison.
        assertFalse(to.getText().toString().isEmpty());
        // LocalDate.toString yields yyyy-MM-dd, the same form the page shows.
        assertEquals(LocalDate.now().plusDays(1).toString(), date.getText().toString());
        // The date opens the calendar; the day picked there is the page's date.
        String day = LocalDate.now().plusDays(3).toString();
        date.performClick();
        // The intent the date click started is the calendar's; after pickDay taps the cell, the
        // page's date must read the picked day.
        pickDay(shadowOf(search).getNextStartedActivity(), day);
        assertEquals(day, date.getText().toString());

        oneWay.findViewById(R.id.airseek_button).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SeekAirActivity.class.getName(), next.getComponent().getClassName());
        // Building the list from the exact intent the search started passes it the route and day
        // the page chose.
        Activity list = Robolectric.buildActivity(SeekAirActivity.class, next).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.air_recyclerview);
        waitForRows(rows);
        // The check runs against a direct server query for the same route and day, so it holds
        // whatever flights the server offers.
        assertListShows(rows, to.getText().toString(), day);
        assertEquals("成都", Screens.text(list, R.id.air_dajipiaomudibiaoti));
        assertEquals(to.getText().toString(), Screens.text(list, R.id.air_dajipiaochufadabiaoti));
        assertEquals(day, Screens.text(list, R.id.air_dajipiaochufariqi));

        // The list's date opens the calendar too; the list then shows the picked day's flights.
        String later = LocalDate.now().plusDays(5).toString();
        list.findViewById(R.id.air_dajipiaochufariqi).performClick();
        pickDay(shadowOf(list).getNextStartedActivity(), later);
        // The list updates after the calendar closes, so wait up to 200 rounds for its date text
        // to change before its rows are compared.
        Screens.idleMainLooperUntil(() -> later.equals(Screens.text(list, R.id.air_dajipiaochufariqi)), 200);
        assertEquals(later, Screens.text(list, R.id.air_dajipiaochufariqi));
        // The returned package is kept so that its RoomType can be looked for in the hotel's room
        // list.
        JsonObject served = assertListShows(rows, to.getText().toString(), later);

        // The package's 更换酒店 opens the room choice of its hotel, which shows the hotel's rooms.
        Screens.tap(rows, rowAt(rows, 0).findViewById(R.id.air_aog_seek_changegsog));
        // Screens.tap idles the looper past one second, so the started intent is already recorded
        // here.
        Intent rooms = shadowOf(list).getNextStartedActivity();
        assertEquals(GrogFormActivity.class.getName(), rooms.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(GrogFormActivity.class, rooms).setup().get();
        RecyclerView roomRows = (RecyclerView) form.findViewById(R.id.grogform_recyclerview);
        Screens.awaitRows(roomRows);
        // The room list must be laid out so its rows exist as views for allTexts to read.
        Screens.layOut(roomRows, 1080, 1920);
        assertTrue(Screens.allTexts(roomRows).contains(served.get("RoomType").getAsString()));

        // A flight's details: the fare row's 预订 books it (the reservation opens).
        Screens.tap(rows, rowAt(rows, 1).findViewById(R.id.air_seek_click));
        // Position 1 is the first flight, since position 0 holds the package; its details list the
        // flight's fares.
        Activity details = Robolectric.buildActivity(AirDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView fares = (RecyclerView) details.findViewById(R.id.air_details_recyclerview);
        waitForRows(fares);
        View fare = rowAt(fares, 0);
        // The 预订 view is found by its text inside the first fare row and tapped through the list's
        // touch handling.
        Screens.tap(fares, Screens.findByText(fare, "预订"));
        // The reservation may start only after a server answer, so its intent is awaited rather
        // than read at once.
        Intent booking = Screens.awaitValue(() -> shadowOf(details).getNextStartedActivity());
        assertEquals(ReservationActivity.class.getName(), booking.getComponent().getClassName());

        // 后一天 shows the next day's flights; pulled down, the list reloads that same day.
        String dayAfter = LocalDate.now().plusDays(6).toString();
        // air_rear moves the list forward one day, from five days out to six.
        list.findViewById(R.id.air_rear).performClick();
        Screens.idleMainLooperUntil(() -> dayAfter.equals(Screens.text(list, R.id.air_dajipiaochufariqi)), 200);
        assertEquals(dayAfter, Screens.text(list, R.id.air_dajipiaochufariqi));
        // Pulls the refresh layout down by hand at x 500 with the same event time: down at 0,
        // moves to 100 and 1400, then up at 1400.
        View pull = list.findViewById(R.id.air_refreshLayout);
        long now = SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 1400}, {MotionEvent.ACTION_UP, 1400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 500, move[1], 0));
        }
        // While the refresh is pending the list is shifted down, so a positive translation shows
        // the pull registered.
        assertTrue(rows.getTranslationY() > 0);
        // Runs looper time in 100 ms steps, at most 200 rounds, until the list is back at rest,
        // and only then checks the reloaded rows.
        for (int i = 0; i < 200 && rows.getTranslationY() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertListShows(rows, to.getText().toString(), dayAfter);
        assertEquals(dayAfter, Screens.text(list, R.id.air_dajipiaochufariqi));
    }

    // Flight half helpers.

    /** Opens the calendar as the intent asks and taps that day's cell; the calendar then closes. */
    private static void pickDay(Intent intent, String day) throws Exception {
        // Fails at once if the started intent is not the calendar.
        assertEquals(MyCalendarActivity.class.getName(), intent.getComponent().getClassName());
        Activity calendar = Robolectric.buildActivity(MyCalendarActivity.class, intent).setup().get();
        RecyclerView days = (RecyclerView) calendar.findViewById(R.id.calen_recycler);
        // The calendar sets its adapter after startup, so wait for it before reading the cells.
        Screens.idleMainLooperUntil(() -> days.getAdapter() != null, 200);
        List<?> cells = data(days);
        for (int i = 0; i < cells.size(); i++) {
            // Every cell is a Moondata; header cells are skipped, and a day cell matches when
            // getNianyuerizhou equals the wanted date string.
            Moondata cell = (Moondata) cells.get(i);
            if (!cell.isHeader && day.equals(cell.t.getNianyuerizhou())) {
                // The index into the data is the adapter position, so rowAt can bring that cell
                // into view and lay it out before the tap.
                Screens.tap(days, rowAt(days, i));
                assertTrue(calendar.isFinishing());
                return;
            }
        }
        // Reached only when no non-header cell carries the wanted day.
        fail("no day " + day);
    }

    /**
     * The list shows the server's package for the route and day on top (its flight, hotel and
     * price), then the server's flights; returns the package served.
     */
    private static JsonObject assertListShows(RecyclerView rows, String to, String day) throws Exception {
        // Queries the server directly for the route from 成都 to the destination on the given day.
        JsonObject answer = Screens.postAccepted(Site.AirSeek, "type", "ClickSelectAirTicket", "SCity", "成都",
                "ECity", to, "GoTime", day, "TimeType", "0").getAsJsonObject("Allcalist");
        // The package is the getairhotel object of the first jijiajiutaocanarray entry.
        JsonObject offer = answer.getAsJsonArray("jijiajiutaocanarray").get(0).getAsJsonObject().getAsJsonObject("getairhotel");
        View top = rowAt(rows, 0);
        // The package title joins origin and destination with 一, for example 成都一北京 for a
        // destination of 北京.
        assertEquals("成都一" + to, Screens.text(top, R.id.air_aog_comboname));
        assertEquals(offer.get("HoteName").getAsString(), Screens.text(top, R.id.air_aog_hotename));
        assertEquals(offer.get("AirNumandCo").getAsString(), Screens.text(top, R.id.air_aog_airnumandco));
        assertEquals(offer.get("ComBoPrice").getAsString(), Screens.text(top, R.id.air_aog_comboprice));
        // The served package must belong to the day that was asked for.
        assertEquals(day, offer.get("AdaptDate").getAsString());
        // Each served flight becomes its jipiaochaxunchufashijian, jipiaochaxunzibiaoti and
        // jipiaochaxunjiaqian joined by spaces, the same three texts read from each row below.
        List<String> served = new ArrayList<>();
        for (JsonElement flight : answer.getAsJsonArray("jipiaoarray")) {
            JsonObject f = flight.getAsJsonObject();
            served.add(f.get("jipiaochaxunchufashijian").getAsString() + " "
                    + f.get("jipiaochaxunzibiaoti").getAsString() + " " + f.get("jipiaochaxunjiaqian").getAsString());
        }
        assertFalse(served.isEmpty());
        List<String> shown = new ArrayList<>();
        // Starts at 1 because position 0 is the package; every later row must match the served
        // flights in order.
        for (int i = 1; i < data(rows).size(); i++) {
            View row = rowAt(rows, i);
            shown.add(Screens.text(row, R.id.jipiaochaxunchufashijian) + " " + Screens.text(row, R.id.jipiaochaxunzibiaoti)
                    + " " + Screens.text(row, R.id.jipiaochaxunjiaqian));
        }
        assertEquals(served, shown);
        return offer;
    }

    /** The row at the position, laid out. */
    private static View rowAt(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll; the layout that follows binds the row, so
        // findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(position);
        Screens.layOut(list, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    @Test
    public void hotelSearchOpensTheHotelsOfTheCity() throws Exception {
        // The hotel page is built without a login and fills in the city and the check-in date by
        // itself.
        GrogSeekActivity search = Robolectric.buildActivity(GrogSeekActivity.class).setup().get();
        TextView city = (TextView) search.findViewById(R.id.gsog_city);
        Screens.idleMainLooperUntil(() -> city.getText().length() > 0, 200);
        assertEquals("成都", city.getText().toString());
        String today = LocalDate.now().toString();
        assertEquals(today, Screens.text(search, R.id.gsog_stat));

        search.findViewById(R.id.gsog_button).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GrogActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(GrogActivity.class, next).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.grog_recyclerview);
        waitForRows(rows);

        List<String> served = new ArrayList<>();
        JsonObject first = null;
        // Asks the server for 成都 hotels for one night from today, with orderbyp 1 and count 1.
        for (JsonElement hotel : Screens.postAccepted(Site.GrogItem, "type", "10", "City", "成都", "StateTime", today,
                "EndTime", LocalDate.now().plusDays(1).toString(), "orderbyp", "1", "count", "1")
                .getAsJsonObject("Allcalist").getAsJsonArray("More")) {
            JsonObject h = hotel.getAsJsonObject();
            // The first hotel is kept whole for the detail checks that follow.
            first = first == null ? h : first;
            served.add(h.get("HoteName").getAsString() + " " + h.get("hotelPirce").getAsString());
        }
        assertFalse(served.isEmpty());
        // Every row, laid out in turn by shown, must read the served name and price in the same
        // order.
        assertEquals(served, shown(rows, R.id.item_grog_hotename, R.id.item_grog_hotelpirce));

        // A hotel's row opens its details, with its rooms for the stay.
        Screens.tap(rows, rows.findViewHolderForAdapterPosition(0).itemView);
        // Row 0 is the first served hotel, so its details are the ones checked below.
        Intent hotel = shadowOf(list).getNextStartedActivity();
        assertEquals(GrogDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(GrogDetailsActivity.class, hotel).setup().get();
        RecyclerView rooms = (RecyclerView) details.findViewById(R.id.grog_details_recyclerview);
        waitForRows(rooms);
        // The hotel name is the part of the first served entry before its first space.
        assertEquals(served.get(0).split(" ")[0], Screens.text(details, R.id.grog_details_hotelname));
        // Site.getTime turns today's yyyy-MM-dd date into the form the check-in field shows.
        assertEquals(Site.getTime(today), Screens.text(details, R.id.grog_details_jiudianruzhushijian));
        assertEquals(first.get("AddressXian").getAsString(), Screens.text(details, R.id.grog_details_dizhi));
        // Only the first four characters of LastUpdated, the year, are shown, followed by 年装修; for
        // example 2018-06-01 gives 2018年装修.
        assertEquals(first.get("LastUpdated").getAsString().substring(0, 4) + "年装修",
                Screens.text(details, R.id.hotel_details_zhuangxiu));

        // Its map opens at the hotel.
        details.findViewById(R.id.grog_details_map).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelMapActivity.class.getName(), map.getComponent().getClassName());
        // Building the map screen from the started intent is itself the check: setup must not
        // throw.
        Robolectric.buildActivity(HotelMapActivity.class, map).setup();
    }

    private static void waitForRows(RecyclerView rows) throws Exception {
        // Waits for the adapter's data, then runs one more idle and a 50 ms sleep so that queued
        // UI work runs before the final check.
        Screens.idleMainLooperUntil(() -> !data(rows).isEmpty(), 200);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        assertFalse("no rows shown", data(rows).isEmpty());
    }

    private static List<?> data(RecyclerView rows) {
        // This cast assumes a BaseQuickAdapter; any other adapter throws ClassCastException here.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }

    /** Each row's texts of the given views, joined by spaces, every row laid out in turn. */
    private static List<String> shown(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        // Walks the adapter's data rather than the visible children, so rows off screen are
        // scrolled in and bound one at a time.
        for (int i = 0; i < data(list).size(); i++) {
            list.scrollToPosition(i);
            Screens.layOut(list, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, holder);
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // A space goes only between texts, never before the first one.
                row.append(row.length() == 0 ? "" : " ").append(Screens.text(holder.itemView, id));
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
