package com.tb.cx.mainhome.seeks.air_or_hotle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tb.cx.R;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.tb.cx.mainhome.seek.airorgrog.inquire.GrogFormActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cxserver.CxServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight+hotel job (job 5) as a user runs it: the package search form's button (成都 → 北京
 * today, the app's defaults) opens the package list, which shows the packages the server
 * computed, flight, hotel and price; a package's 更换酒店 opens the room choice, which shows the
 * server's rooms of that hotel for the stay; the sort popup's 价格从低到高 reloads the list with the
 * server's cheapest packages first.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("cx.server", CxServer.start(0).getUrl());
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
            assertEquals("成都 一 北京", text(row, R.id.aog_comboname));
        }

        // 更换酒店 on the first package: the room choice of its hotel for its stay.
        tap(list, rows.get(0).findViewById(R.id.aog_seek_changegsog));
        Intent choice = shadowOf(packages).getNextStartedActivity();
        assertEquals(GrogFormActivity.class.getName(), choice.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(GrogFormActivity.class, choice).setup().get();
        RecyclerView rooms = (RecyclerView) form.findViewById(R.id.grogform_recyclerview);
        await(rooms);
        JsonObject first = served.get(0).getAsJsonObject();
        JsonObject stay = servedRooms(first);
        assertEquals(first.get("CheckTime").getAsString(), text(form.findViewById(android.R.id.content), R.id.grogform_checktime));
        assertEquals(first.get("OutTime").getAsString(), text(form.findViewById(android.R.id.content), R.id.grogform_outtime));
        JsonArray types = stay.getAsJsonArray("Allcallist");
        List<View> shown = rows(rooms);
        assertEquals(types.size(), shown.size());
        boolean packaged = false;
        for (int i = 0; i < types.size(); i++) {
            JsonObject type = types.get(i).getAsJsonObject();
            assertEquals(type.get("RoomType").getAsString(), text(shown.get(i), R.id.grogform1_nametext));
            assertEquals(type.get("pirce").getAsString(), text(shown.get(i), R.id.grogform1_jiage));
            packaged |= type.get("RoomType").getAsString().equals(first.get("RoomType").getAsString());
        }
        // The package's own room is among them.
        assertTrue(packaged);
    }

    @Test
    public void sortPopupsCheapestFirstShowsTheServersCheapestPackagesFirst() throws Exception {
        RecyclerView list = openListFromSearch();
        AirOrGsogActivity packages = (AirOrGsogActivity) list.getContext();
        packages.findViewById(R.id.aog_sort).performClick();
        idle();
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
        for (int i = 0; i < 100 && !expected.equals(shown(rows(list))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("价格从低到高", text(packages.findViewById(android.R.id.content), R.id.aog_sortTV));
        List<String> shown = shown(rows(list));
        assertEquals(expected, shown);
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.toString(), price(shown.get(i - 1)) <= price(shown.get(i)));
        }
    }

    /** Opens the search form, presses its button and opens the package list it asks for. */
    private static RecyclerView openListFromSearch() throws Exception {
        AirHotelSearchActivity search = Robolectric.buildActivity(AirHotelSearchActivity.class).setup().get();
        idle();
        assertEquals("成都", text(search.findViewById(android.R.id.content), R.id.air_hotel_one_start));
        assertEquals("北京", text(search.findViewById(android.R.id.content), R.id.air_hotel_one_end));
        search.findViewById(R.id.air_hotel_one_btn).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(AirOrGsogActivity.class.getName(), next.getComponent().getClassName());

        AirOrGsogActivity packages = Robolectric.buildActivity(AirOrGsogActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) packages.findViewById(R.id.aog_recyclerview);
        await(list);
        return list;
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
            list.add(text(row, R.id.aog_airnumandco) + " " + text(row, R.id.aog_gotime) + " "
                    + text(row, R.id.aog_hotename) + " " + text(row, R.id.aog_comboprice));
        }
        return list;
    }

    private static int price(String shown) {
        return Integer.parseInt(shown.substring(shown.lastIndexOf(' ') + 1));
    }

    /** The first page of packages the server answers for 成都 → 北京 today in the order asked for. */
    private static JsonArray servedPackages(String order) throws Exception {
        JsonObject answer = post(Site.AirOrGsog, "type", "1", "Gocity", "成都", "Tocity", "北京", "CityIdGo", "2511",
                "CityIdTo", "1", "Gotime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "orderbyp", order,
                "Size", "1");
        return answer.getAsJsonObject("Allcalist").getAsJsonArray("GetairHotelList").get(0).getAsJsonObject()
                .getAsJsonArray("Gettitle");
    }

    /** The server's rooms of the package's hotel for its stay. */
    private static JsonObject servedRooms(JsonObject p) throws Exception {
        JsonObject answer = post(Site.GrogItem, "type", "3", "HoteId", p.get("HotelID").getAsString(),
                "StateTime", p.get("CheckTime").getAsString(), "EndTime", p.get("OutTime").getAsString());
        return answer.getAsJsonObject("Allcalist").getAsJsonObject("Center").getAsJsonArray("Centter").get(0)
                .getAsJsonObject();
    }

    private static JsonObject post(String url, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        String text = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build())
                .execute().body().string();
        JsonElement json = new JsonParser().parse(text);
        assertTrue(text, json.getAsJsonObject().get("Results").getAsBoolean());
        return json.getAsJsonObject();
    }

    /** Runs the main looper until the list has rows (not its empty view), at most about ten seconds. */
    private static void await(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 200 && count(list) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("nothing shown", count(list) > 0);
        idle();
    }

    /** Every row of the list, laid out tall enough to hold them all. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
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

    /** A finger tap on the middle of a view in a row, as the adapter's touch listener hears taps. */
    private static void tap(RecyclerView list, View child) {
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        list.offsetDescendantRectToMyCoords(child, rect);
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0);
        list.dispatchTouchEvent(press);
        list.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
