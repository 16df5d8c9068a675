package com.tb.cx.mainhome.seek;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seek.air.AirSeekActivity;
import com.tb.cx.mainhome.seek.air.AirSeekFragmentOne;
import com.tb.cx.mainhome.seek.air.seekair.SeekAirActivity;
import com.tb.cx.mainhome.seek.grogshop.GrogSeekActivity;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.GrogDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second flight and hotel flows (job 6) as a user runs them: the flight search page's one-way
 * tab, filled with the route the server proposes, opens the flight list of that route and date;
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
        AirSeekActivity search = Robolectric.buildActivity(AirSeekActivity.class).setup().get();
        AirSeekFragmentOne oneWay = null;
        for (Fragment fragment : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AirSeekFragmentOne) {
                oneWay = (AirSeekFragmentOne) fragment;
            }
        }
        assertNotNull(oneWay);
        TextView from = (TextView) oneWay.findViewById(R.id.start);
        TextView to = (TextView) oneWay.findViewById(R.id.end);
        TextView date = (TextView) oneWay.findViewById(R.id.air_seek_text);
        Screens.idleMainLooperUntil(() -> from.getText().length() > 0, 200);
        // The page proposes a trip from the app's city tomorrow.
        assertEquals("成都", from.getText().toString());
        assertFalse(to.getText().toString().isEmpty());
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow, date.getText().toString());

        oneWay.findViewById(R.id.airseek_button).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SeekAirActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(SeekAirActivity.class, next).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.air_recyclerview);
        waitForRows(rows);

        List<String> served = new ArrayList<>();
        for (JsonElement flight : Screens.postAccepted(Site.AirSeek, "type", "ClickSelectAirTicket", "SCity", "成都",
                "ECity", to.getText().toString(), "GoTime", tomorrow, "TimeType", "0")
                .getAsJsonObject("Allcalist").getAsJsonArray("jipiaoarray")) {
            JsonObject f = flight.getAsJsonObject();
            served.add(f.get("jipiaochaxunchufashijian").getAsString() + " "
                    + f.get("jipiaochaxunzibiaoti").getAsString() + " " + f.get("jipiaochaxunjiaqian").getAsString());
        }
        assertFalse(served.isEmpty());
        assertEquals(served, shown(rows, R.id.jipiaochaxunchufashijian, R.id.jipiaochaxunzibiaoti,
                R.id.jipiaochaxunjiaqian));
        assertEquals("成都", Screens.text(list, R.id.air_dajipiaomudibiaoti));
        assertEquals(to.getText().toString(), Screens.text(list, R.id.air_dajipiaochufadabiaoti));
        assertEquals(tomorrow, Screens.text(list, R.id.air_dajipiaochufariqi));
    }

    @Test
    public void hotelSearchOpensTheHotelsOfTheCity() throws Exception {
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
        for (JsonElement hotel : Screens.postAccepted(Site.GrogItem, "type", "10", "City", "成都", "StateTime", today,
                "EndTime", LocalDate.now().plusDays(1).toString(), "orderbyp", "1", "count", "1")
                .getAsJsonObject("Allcalist").getAsJsonArray("More")) {
            JsonObject h = hotel.getAsJsonObject();
            served.add(h.get("HoteName").getAsString() + " " + h.get("hotelPirce").getAsString());
        }
        assertFalse(served.isEmpty());
        assertEquals(served, shown(rows, R.id.item_grog_hotename, R.id.item_grog_hotelpirce));

        // A hotel's row opens its details, with its rooms for the stay.
        Screens.tap(rows, rows.findViewHolderForAdapterPosition(0).itemView);
        Intent hotel = shadowOf(list).getNextStartedActivity();
        assertEquals(GrogDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(GrogDetailsActivity.class, hotel).setup().get();
        RecyclerView rooms = (RecyclerView) details.findViewById(R.id.grog_details_recyclerview);
        waitForRows(rooms);
        assertEquals(served.get(0).split(" ")[0], Screens.text(details, R.id.grog_details_hotelname));
        assertEquals(Site.getTime(today), Screens.text(details, R.id.grog_details_jiudianruzhushijian));
    }

    private static void waitForRows(RecyclerView rows) throws Exception {
        Screens.idleMainLooperUntil(() -> !data(rows).isEmpty(), 200);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        assertFalse("no rows shown", data(rows).isEmpty());
    }

    private static List<?> data(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }

    /** Each row's texts of the given views, joined by spaces, every row laid out in turn. */
    private static List<String> shown(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < data(list).size(); i++) {
            list.scrollToPosition(i);
            Screens.layOut(list, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, holder);
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() == 0 ? "" : " ").append(Screens.text(holder.itemView, id));
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
