package com.tb.cx.mainjourney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tb.cx.MainActivity;
import com.tb.cx.R;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seeks.airs.AirSearchActivity;
import com.tb.cx.mainjourney.bean.JourneyEvent;
import com.tb.cx.mainmine.orderinformation.OrderActivity;
import com.tb.cx.tool.json.AirJson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.UUID;
import java.util.concurrent.Callable;

import cxserver.CxServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The journey tab: a logged-in user with no orders sees the no-data page (its picture cards, and
 * an add button that offers the searches); once the user has booked a flight, the tab (told by
 * the pay screen's JourneyEvent) lists that trip, and its order button opens the order.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {

    /** An account of its own (accounts.json): no other test books for it. */
    private static final String PHONE = "13600136000";
    /** Flies every day from Chengdu to Beijing (flights.json). */
    private static final String FLIGHT = "CZ1031";
    private static final int JOURNEY_TAB = 2;

    @BeforeClass
    public static void startServer() throws Exception {
        // Site reads cx.server once per run: a server that another test started is kept.
        if (System.getProperty("cx.server") == null) {
            System.setProperty("cx.server", CxServer.start(0).getUrl());
        }
    }

    /** Logged in the way LonginActivity stores the user. */
    @Before
    public void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                .putString("UserName", PHONE)
                .putString("UserGUID", UUID.nameUUIDFromBytes(("cx-user-" + PHONE).getBytes()).toString().toUpperCase())
                .putString("nameNone", "旅客6000")
                .commit();
    }

    @Test
    public void noTripsShowsTheNoDataPageThenABookedFlightIsListed() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tabs.check(tabs.getChildAt(JOURNEY_TAB).getId());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment journey = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(JOURNEY_TAB));
        assertTrue(journey instanceof JourneyFragment);

        // No orders yet: the server answers "无行程!!" and the no-data page shows.
        Fragment noData = awaitValue(() -> {
            Fragment f = journey.getChildFragmentManager().findFragmentById(R.id.fragment_no_data);
            return f != null && f.isVisible() && text(f.getView()).contains("桂  林") ? f : null;
        });
        String page = text(noData.getView());
        assertTrue(page, page.contains("添加行程"));
        assertTrue(page, page.contains("杭  州"));
        // Its add button opens the choices popup; the flight choice opens the flight search.
        noData.getView().findViewById(R.id.joueney_add).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_joueney_air).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(AirSearchActivity.class.getName(), search.getComponent().getClassName());

        // The user books a flight (cart, then the booking), as the booking screens post it.
        String date = LocalDate.now().plusDays(8).toString();
        String orderId = bookOneWayFlight(date);
        // The pay screen tells the journey tab to reload; it does so the next time it shows.
        EventBus.getDefault().post(new JourneyEvent("行程更新"));
        tabs.check(tabs.getChildAt(4).getId());
        shadowOf(Looper.getMainLooper()).idle();
        tabs.check(tabs.getChildAt(JOURNEY_TAB).getId());

        RecyclerView list = (RecyclerView) journey.getView().findViewById(R.id.joueney_recyclerview);
        String rows = awaitValue(() -> {
            String t = rows(list);
            return t.contains(FLIGHT) ? t : null;
        });
        assertFalse(noData.isVisible());
        // The trip's header (from, to, first day) and its flight row.
        assertTrue(rows, rows.contains(date));
        assertTrue(rows, rows.contains("成都"));
        assertTrue(rows, rows.contains("北京"));
        assertTrue(rows, rows.contains("南航" + FLIGHT));
        assertTrue(rows, rows.contains("08:35"));
        assertTrue(rows, rows.contains("11:08"));

        // The flight row's button opens that order.
        tap(list, R.id.joueney_button);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertNotNull(order);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("Pss"));
    }

    /** Cart (type 11, as AirDetailsActivity2 adds it), a traveller, then the booking (operation 3); the order id. */
    private static String bookOneWayFlight(String date) throws Exception {
        AirJson air = new AirJson();
        air.setAirDate(date);
        air.setAirCode(FLIGHT);
        air.setAirCoandNum("南航" + FLIGHT);
        air.setCabin("经济舱");
        air.setCabinCode("Y");
        JsonObject cart = post("/Shopping", new FormBody.Builder()
                .add("UserAccount", PHONE).add("type", "11").add("typee", "1")
                .add("RuleId", FLIGHT + "_" + date + "_Y").add("PlyID", FLIGHT + "_" + date + "_Y")
                .add("HoteCity", "成都").add("goandtocity", "成都-北京")
                .add("ShopInfo", new Gson().toJson(air)).build());
        assertTrue(cart.toString(), cart.get("Results").getAsBoolean());
        post("/AddT", new FormBody.Builder().add("type", "1").add("CreateAccount", PHONE).add("PsgerType", "1")
                .add("Name", "李四").add("Phone", "13600136001").add("Codetype", "身份证")
                .add("CodeID", "110101199002021234").build());
        JsonObject travellers = post("/TabOne", new FormBody.Builder().add("type", "2").add("CreateAccount", PHONE).build());
        String traveller = travellers.getAsJsonObject("Allcalist").getAsJsonArray("Li").get(0).getAsJsonObject()
                .get("UserID").getAsString();
        JsonObject booked = post("/Reservation", new FormBody.Builder().add("type", "ToGenerateOrders")
                .add("account", PHONE).add("operation", "3").add("shopid", "no")
                .add("passengers", traveller + ",").add("contacts", "李四").add("contactsphone", "13600136001")
                .build());
        assertTrue(booked.toString(), booked.get("Results").getAsBoolean());
        return booked.getAsJsonObject("Allcalist").get("dingdanzongjiaqians").getAsString();
    }

    private static JsonObject post(String path, FormBody form) throws Exception {
        // The server that the app talks to (Site reads cx.server once per run).
        Request request = new Request.Builder().url(Site.HOST + path).post(form).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Taps the first shown view with this id in the list's rows, as a finger would. */
    private static void tap(RecyclerView list, int id) {
        View target = null;
        for (int i = 0; i < list.getChildCount() && target == null; i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found != null && found.isShown()) {
                target = found;
            }
        }
        assertNotNull("no row with the view", target);
        Rect rect = new Rect(0, 0, target.getWidth(), target.getHeight());
        list.offsetDescendantRectToMyCoords(target, rect);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the list's rows, laid out as a screen would. */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return text(list);
    }

    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static <T> T awaitValue(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.call();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        T found = value.call();
        assertNotNull("nothing came within 10 s", found);
        return found;
    }
}
