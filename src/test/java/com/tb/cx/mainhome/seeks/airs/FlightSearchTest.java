package com.tb.cx.mainhome.seeks.airs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seeks.airs.airlist.AirListActivity;
import com.tb.cx.tool.city.CityAirActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight job as a user runs it: the one-way search form, 北京 picked in the city list,
 * opens the flight list for 成都 → 北京 today, which shows the flights the server replacement
 * computed to both of its airports; the list's price and time sorts and its filter popup reorder
 * and narrow the rows, and the list opened again keeps the order; the return tab saves a route
 * searched after its history was cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    /** A flight row as the list shows it. */
    private static class Row {
        final String name;
        final String time;
        final int price;

        Row(View row) {
            name = Screens.text(row, R.id.item_air_AirName);
            time = Screens.text(row, R.id.item_air_timeGo);
            price = Integer.parseInt(Screens.text(row, R.id.item_air_TicketPrice));
        }

        @Override
        public String toString() {
            return time + " " + name + " " + price;
        }
    }

    @Test
    public void searchButtonOpensTheListOfTheServersFlightsForTheRoute() throws Exception {
        RecyclerView list = openListFromSearch();
        Map<String, JsonObject> served = serverFlights();
        List<Row> rows = rows(list);

        assertEquals(served.size(), rows.size());
        // CZ1031 (南航, 08:35) flies CTU→PKX every day in the server's schedule.
        assertTrue(served.containsKey("CZ1031"));
        boolean sawCz1031 = false;
        for (Row row : rows) {
            JsonObject flight = served.get(flightNo(row));
            assertNotNull("not served: " + row, flight);
            assertEquals(flight.get("jipiaochaxunzibiaoti").getAsString(), row.name);
            assertEquals(flight.get("jipiaochaxunchufashijian").getAsString(), row.time);
            // No cabin chosen: the economy price is shown.
            assertEquals(flight.get("AirPriceEconomics").getAsInt(), row.price);
            if (row.name.startsWith("南航CZ1031")) {
                sawCz1031 = "08:35".equals(row.time);
            }
        }
        assertTrue(sawCz1031);
        // With no sort chosen yet the list opens cheapest first.
        assertPriceOrder(rows, true);

        // The return tab: a route searched again after its history was cleared is saved again.
        AirSearchActivity search = Robolectric.buildActivity(AirSearchActivity.class).setup().get();
        ((ViewGroup) search.findViewById(R.id.flight_search_tab)).getChildAt(1).performClick();
        Screens.idleMainLooperPastOneSecond();
        search.findViewById(R.id.flight_two_btn).performClick();
        search.findViewById(R.id.flight_two_history_clear).performClick();
        Screens.idleMainLooperPastOneSecond();
        search.findViewById(R.id.flight_two_btn).performClick();
        assertEquals("成都—北京\n", Screens.allTexts(search.findViewById(R.id.flight_two_history_Layout)));
    }

    @Test
    public void sortsAndTheTimeFilterReorderAndNarrowTheList() throws Exception {
        RecyclerView list = openListFromSearch();
        AirListActivity activity = (AirListActivity) list.getContext();
        int all = list.getAdapter().getItemCount();

        activity.findViewById(R.id.air_list_priceLayout).performClick();
        Screens.idleMainLooperPastOneSecond();
        assertEquals("价格 高→低", ((TextView) activity.findViewById(R.id.air_list_priceTV)).getText().toString());
        List<Row> rows = rows(list);
        assertEquals(all, rows.size());
        assertPriceOrder(rows, false);

        activity.findViewById(R.id.air_list_timeLayout).performClick();
        Screens.idleMainLooperPastOneSecond();
        assertEquals("时间 早→晚", ((TextView) activity.findViewById(R.id.air_list_timeTV)).getText().toString());
        rows = rows(list);
        assertEquals(all, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.toString(), rows.get(i - 1).time.compareTo(rows.get(i).time) <= 0);
        }

        // Filter: departure time 06:00-12:00 only (the popup opens on its time category).
        activity.findViewById(R.id.air_list_filterLayout).performClick();
        Screens.idleMainLooperPastOneSecond();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View popupView = popup.getContentView();
        RecyclerView options = (RecyclerView) popupView.findViewById(R.id.ari_fillter_right_RecyclerView);
        assertEquals("06:00-12:00", Screens.text(options.getChildAt(2), R.id.item_district_tv));
        Screens.tap(options, options.getChildAt(2));
        popupView.findViewById(R.id.popup_ari_fillter_sure).performClick();
        Screens.idleMainLooperPastOneSecond();

        List<String> expected = new ArrayList<>();
        for (JsonObject flight : serverFlights().values()) {
            String dep = flight.get("jipiaochaxunchufashijian").getAsString();
            if (dep.compareTo("06:00") >= 0 && dep.compareTo("12:00") < 0) {
                expected.add(flight.get("AirCo").getAsString() + flight.get("AirNo").getAsString());
            }
        }
        // The schedule's daily morning flights: CZ1031 at 08:35 and ZH1052 at 10:20.
        assertEquals(Arrays.asList("CZ1031", "ZH1052"), expected);
        List<String> shown = new ArrayList<>();
        for (Row row : rows(list)) {
            shown.add(flightNo(row));
        }
        assertEquals(expected, shown);

        // The list opened again keeps the last order chosen: time, late to early.
        activity.findViewById(R.id.air_list_timeLayout).performClick();
        Screens.idleMainLooperPastOneSecond();
        AirListActivity again = Robolectric.buildActivity(AirListActivity.class, activity.getIntent()).setup().get();
        RecyclerView againList = (RecyclerView) again.findViewById(R.id.air_list_RecyclerView);
        Screens.idleMainLooperUntil(() -> againList.getAdapter().getItemCount() == all, 200);
        assertEquals("时间 晚→早", ((TextView) again.findViewById(R.id.air_list_timeTV)).getText().toString());
        rows = rows(againList);
        assertEquals(all, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.toString(), rows.get(i - 1).time.compareTo(rows.get(i).time) >= 0);
        }
    }

    /** Opens the search screen, presses its search button and opens the list it asks for. */
    private static RecyclerView openListFromSearch() throws Exception {
        AirSearchActivity search = Robolectric.buildActivity(AirSearchActivity.class).setup().get();
        Screens.idleMainLooperPastOneSecond();
        assertEquals("成都", ((TextView) search.findViewById(R.id.flight_one_start)).getText().toString());
        assertEquals("北京", ((TextView) search.findViewById(R.id.flight_one_end)).getText().toString());
        // The user picks 北京 in the city list: a city of two airports, whose flights all stay listed.
        search.findViewById(R.id.end_click).performClick();
        Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(CityAirActivity.class, pick).setup().get();
        View beijing = Screens.findByText(picker.getWindow().getDecorView(), "北京  PEK");
        ListView cities = (ListView) beijing.getParent();
        cities.performItemClick(beijing, cities.getPositionForView(beijing), 0);
        shadowOf(search).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        search.findViewById(R.id.flight_one_btn).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(AirListActivity.class.getName(), next.getComponent().getClassName());

        AirListActivity activity = Robolectric.buildActivity(AirListActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.air_list_RecyclerView);
        Screens.awaitRows(list);
        assertTrue("no flights shown", list.getAdapter().getItemCount() > 0);
        Screens.idleMainLooperPastOneSecond();
        return list;
    }

    /** The flights the server answers for 成都 → 北京 today, by airline code and number, in its order. */
    private static Map<String, JsonObject> serverFlights() throws Exception {
        FormBody form = new FormBody.Builder()
                .add("type", "SelectAirTicketSecnd")
                .add("CityIdGo", "2511")
                .add("CityIdTo", "1")
                .add("SCity", "成都")
                .add("ECity", "北京")
                .add("GoTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .build();
        JsonArray flights = Screens.post(Site.AirSeek, form).getAsJsonObject("Allcalist").getAsJsonArray("jipiaoarray");
        Map<String, JsonObject> byNo = new LinkedHashMap<>();
        for (JsonElement flight : flights) {
            byNo.put(flight.getAsJsonObject().get("AirCo").getAsString() + flight.getAsJsonObject().get("AirNo").getAsString(),
                    flight.getAsJsonObject());
        }
        return byNo;
    }

    private static String flightNo(Row row) {
        // The name reads airline + flight number + " " + plane, e.g. "南航CZ1031 波音737(中)".
        Matcher matcher = Pattern.compile("([A-Z0-9]{2}\\d{3,4}) ").matcher(row.name);
        assertTrue(row.name, matcher.find());
        return matcher.group(1);
    }

    private static void assertPriceOrder(List<Row> rows, boolean ascending) {
        for (int i = 1; i < rows.size(); i++) {
            int a = rows.get(i - 1).price;
            int b = rows.get(i).price;
            assertTrue(rows.toString(), ascending ? a <= b : a >= b);
        }
    }

    /** Every row of the list, each laid out in turn. */
    private static List<Row> rows(RecyclerView list) {
        List<Row> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.layOutInPlace(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, holder);
            rows.add(new Row(holder.itemView));
        }
        return rows;
    }
}
