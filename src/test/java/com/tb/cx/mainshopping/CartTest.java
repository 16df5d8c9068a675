package com.tb.cx.mainshopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tb.cx.R;
import com.tb.cx.mainmine.indent.IndentActivity;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.mainshopping.reservation.pay.PayActivity;
import com.tb.cx.tool.json.AirJson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.UUID;
import java.util.concurrent.Callable;

import cxserver.CxServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart job: a logged-in user's flight, put in the cart the way the flight details screen
 * posts it, shows in the cart from the server; booking it from the cart reaches the pay screen,
 * paying there takes no money (the Alipay stand-in), and the order waits unpaid in the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private static final String PHONE = "13800138000";
    /** Flies every day (flights.json); ten days ahead is inside the sale window. */
    private static final String FLIGHT = "CZ1031";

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
                .putString("nameNone", "旅客8000")
                .commit();
    }

    @Test
    public void flightAddedFromDetailsShowsInTheCart() throws Exception {
        String date = LocalDate.now().plusDays(10).toString();
        addOneWayFlight(date);

        Activity cart = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        String rows = awaitValue(() -> {
            String text = rows(cart.findViewById(R.id.recyclerview));
            return text.contains(FLIGHT) ? text : null;
        });
        assertTrue(rows, rows.contains(date));
        assertTrue(rows, rows.contains("经济舱"));
        // The full economy fare of the schedule (flights.json), per traveller.
        assertTrue(rows, rows.contains("¥ 1340 /人"));
    }

    @Test
    public void bookingFromTheCartLeavesAnUnpaidOrder() throws Exception {
        addOneWayFlight(LocalDate.now().plusDays(12).toString());
        String traveller = addTraveller();

        Activity cart = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        awaitValue(() -> rows(cart.findViewById(R.id.recyclerview)).contains(FLIGHT) ? "" : null);
        cart.findViewById(R.id.tv_go_to_pay).performClick();
        Intent booking = awaitValue(() -> shadowOf(cart).getNextStartedActivity());
        assertEquals(ReservationActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("1", booking.getStringExtra("gouwuche"));

        Activity reservation = Robolectric.buildActivity(ReservationActivity.class, booking).setup().get();
        // The footer with the contact fields comes with the first answer.
        View page = reservation.findViewById(R.id.reservation_recyclerview_one);
        EditText name = awaitValue(() -> rows(page).contains("双流机场") ? (EditText) reservation.findViewById(R.id.reservation_name) : null);
        // What the traveller popup posts when the user confirms the chosen traveller.
        EventBus.getDefault().post(new OrderFillBean(traveller + ",", "选择旅客"));
        awaitValue(() -> rows(page).contains("张三") ? "" : null);
        name.setText("张三");
        ((EditText) reservation.findViewById(R.id.reservation_phone)).setText("13800138000");
        reservation.findViewById(R.id.reservation_next).performClick();

        Intent pay = awaitValue(() -> shadowOf(reservation).getNextStartedActivity());
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("Ps");
        Activity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        TextView number = (TextView) payScreen.findViewById(R.id.pay_order_number);
        awaitValue(() -> number.getText().length() > 0 ? "" : null);
        assertEquals(orderId, number.getText().toString());
        // Paying goes to Alipay, which takes no payment here: the order stays unpaid.
        payScreen.findViewById(R.id.pay_button).performClick();
        awaitValue(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) ? "" : null);

        Activity orders = Robolectric.buildActivity(IndentActivity.class).setup().get();
        String list = awaitValue(() -> {
            String text = rows(orders.findViewById(R.id.indent_recyclerview));
            return text.contains(orderId) ? text : null;
        });
        assertTrue(list, list.contains("待付款"));
    }

    /** Posts a one-way economy fare as AirDetailsActivity2 adds it to the cart (type 11, typee 1). */
    private static void addOneWayFlight(String date) throws Exception {
        AirJson air = new AirJson();
        air.setAirDate(date);
        air.setAirCode(FLIGHT);
        air.setAirCoandNum("南航" + FLIGHT);
        air.setCabin("经济舱");
        air.setCabinCode("Y");
        JsonObject answer = post("/Shopping", new FormBody.Builder()
                .add("UserAccount", PHONE).add("type", "11").add("typee", "1")
                .add("RuleId", FLIGHT + "_" + date + "_Y").add("PlyID", FLIGHT + "_" + date + "_Y")
                .add("HoteCity", "成都").add("goandtocity", "成都-北京")
                .add("ShopInfo", new Gson().toJson(air)).build());
        assertTrue(answer.toString(), answer.get("Results").getAsBoolean());
    }

    /** Saves a traveller as AddTravellerActivity does and reads its id as the traveller popup does. */
    private static String addTraveller() throws Exception {
        post("/AddT", new FormBody.Builder().add("type", "1").add("CreateAccount", PHONE).add("PsgerType", "1")
                .add("Name", "张三").add("Phone", "13800138001").add("Codetype", "身份证")
                .add("CodeID", "110101199001011234").build());
        JsonObject list = post("/TabOne", new FormBody.Builder().add("type", "2").add("CreateAccount", PHONE).build());
        return list.getAsJsonObject("Allcalist").getAsJsonArray("Li").get(0).getAsJsonObject().get("UserID").getAsString();
    }

    private static JsonObject post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("cx.server") + path).post(form).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The texts of the list's rows, laid out as a screen would. */
    private static String rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);
        StringBuilder text = new StringBuilder();
        collect(recycler, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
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
