package com.tb.cx.mainjourney;

import android.app.Activity;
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
import com.tb.cx.MainActivity;
import com.tb.cx.R;
import com.tb.cx.Screens;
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

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The journey tab: a logged-in user with no orders sees the no-data page (its picture cards, and
 * an add button that offers the searches); once the user has booked a return flight, the tab (told
 * by the pay screen's JourneyEvent) lists that trip, and its order button opens the order, whose
 * flight row keeps the outbound stop city when the return flight stops too.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {

    /** An account of its own (accounts.json): no other test books for it. */
    private static final String PHONE = "13600136000";
    /** Flies every day from Chengdu to Beijing, stopping at 广州 (flights.json). */
    private static final String FLIGHT = "ZH1052";
    /** Flies every day from Beijing to Chengdu, with a stop too. */
    private static final String BACK = "CA1118";
    private static final int JOURNEY_TAB = 2;

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    /** Logged in the way LonginActivity stores the user. */
    @Before
    public void logIn() {
        Screens.storeLoggedInUser(PHONE, "旅客6000");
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
        Fragment noData = Screens.awaitValue(() -> {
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

        // The user books a return flight (cart, then the booking), as the booking screens post it.
        String date = LocalDate.now().plusDays(8).toString();
        String orderId = bookReturnFlight(date);
        // The pay screen tells the journey tab to reload; it does so the next time it shows.
        EventBus.getDefault().post(new JourneyEvent("行程更新"));
        tabs.check(tabs.getChildAt(4).getId());
        shadowOf(Looper.getMainLooper()).idle();
        tabs.check(tabs.getChildAt(JOURNEY_TAB).getId());

        RecyclerView list = (RecyclerView) journey.getView().findViewById(R.id.joueney_recyclerview);
        String rows = Screens.awaitValue(() -> {
            String t = rows(list);
            return t.contains(FLIGHT) ? t : null;
        });
        assertFalse(noData.isVisible());
        // The trip's header (from, to, first day) and its flight row.
        assertTrue(rows, rows.contains(date));
        assertTrue(rows, rows.contains("成都"));
        assertTrue(rows, rows.contains("北京"));
        assertTrue(rows, rows.contains("深航" + FLIGHT));
        assertTrue(rows, rows.contains("10:20"));
        assertTrue(rows, rows.contains("14:13"));
        assertTrue(rows, rows.contains("国航" + BACK));

        // The flight row's button opens that order.
        tap(list, R.id.joueney_button);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertNotNull(order);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("Pss"));
        Activity details = Robolectric.buildActivity(OrderActivity.class, order).setup().get();
        RecyclerView legs = (RecyclerView) details.findViewById(R.id.order_recyclerview);
        View stop = Screens.awaitValue(() -> legs.getAdapter() == null ? null : legs.findViewById(R.id.order_air_GoStopName_One));
        rows(legs);
        assertEquals("广州", ((TextView) stop).getText().toString());
    }

    /** Cart (type 43, as AirDetailsActivity2 adds it), a traveller, then the booking (operation 3); the order id. */
    private static String bookReturnFlight(String date) throws Exception {
        Screens.postAccepted(Site.Shopping, "UserAccount", PHONE, "type", "43", "typee", "1",
                "ShopInfo", leg(FLIGHT, date), "ShopInfotwo", leg(BACK, LocalDate.parse(date).plusDays(3).toString()));
        String traveller = Screens.addTraveller(PHONE, "李四", "13600136001", "110101199002021234");
        JsonObject booked = Screens.post(Site.Reservation, new FormBody.Builder().add("type", "ToGenerateOrders")
                .add("account", PHONE).add("operation", "3").add("shopid", "no")
                .add("passengers", traveller + ",").add("contacts", "李四").add("contactsphone", "13600136001")
                .build());
        assertTrue(booked.toString(), booked.get("Results").getAsBoolean());
        return booked.getAsJsonObject("Allcalist").get("dingdanzongjiaqians").getAsString();
    }

    /** A leg's economy fare as the flight details screen sends it (AirJson). */
    private static String leg(String flight, String date) {
        AirJson air = new AirJson();
        air.setAirDate(date);
        air.setAirCode(flight);
        air.setCabin("经济舱");
        air.setCabinCode("Y");
        return new Gson().toJson(air);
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
        Screens.layOut(list, 1080, 6000);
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
}
