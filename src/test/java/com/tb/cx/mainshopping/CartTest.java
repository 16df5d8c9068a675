package com.tb.cx.mainshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.Site;
import com.tb.cx.mainmine.indent.IndentActivity;
import com.tb.cx.mainshopping.reservation.ReservationActivity;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.mainshopping.reservation.pay.PayActivity;
import com.tb.cx.mainshopping.reservation.pay.PayActivity2;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart job: a logged-in user's flight, put in the cart the way the flight details screen
 * posts it, shows in the cart from the server; a hotel's rooms and check in the cart agree with its
 * total when the cart opens again; booking them from the cart shows the room's details and charge,
 * and with the invoice on and a delivery address chosen reaches the pay screen, paying there takes no money (the Alipay
 * stand-in), and the order waits unpaid in the order list; once deleted there, paying it is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private static final String PHONE = "13800138000";
    /** Flies every day (flights.json); ten days ahead is inside the sale window. */
    private static final String FLIGHT = "CZ1031";

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    /** Logged in the way LonginActivity stores the user. */
    @Before
    public void logIn() {
        Screens.storeLoggedInUser(PHONE, "旅客8000");
    }

    @Test
    public void flightAddedFromDetailsShowsInTheCart() throws Exception {
        String date = LocalDate.now().plusDays(10).toString();
        Screens.addOneWayFlightToCart(PHONE, FLIGHT, date);

        Activity cart = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        String rows = Screens.awaitValue(() -> {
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
        Screens.addOneWayFlightToCart(PHONE, FLIGHT, LocalDate.now().plusDays(12).toString());
        // Two nights of a 标准间 at 680 (hotels.json), added as GrogDetailsActivity adds a room (type 17).
        Screens.postAccepted(Site.Shopping, "UserAccount", PHONE, "type", "17", "HotelID", "1001", "RoomTypeId", "100101",
                "StartDate", LocalDate.now().plusDays(12).toString(), "EndDate", LocalDate.now().plusDays(14).toString());
        String traveller = Screens.addTraveller(PHONE, "张三", "13800138001", "110101199001011234");

        // A second room, then the hotel unchecked: the cart opened again shows the row's price per
        // room and the hotel still unchecked, left out of its total; checked there, it counts again.
        Activity first = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        RecyclerView firstRows = (RecyclerView) first.findViewById(R.id.recyclerview);
        Screens.awaitValue(() -> rows(firstRows).contains(FLIGHT) ? "" : null);
        int before = Integer.parseInt(Screens.text(first, R.id.tv_total_price));
        Screens.tap(firstRows, firstRows.findViewById(R.id.item_grogshop_add));
        Screens.awaitValue(() -> String.valueOf(before + 1360).equals(Screens.text(first, R.id.tv_total_price)) ? "" : null);
        rows(firstRows);
        Screens.tap(firstRows, firstRows.findViewById(R.id.item_grogshop_cb_check));
        Screens.awaitValue(() -> String.valueOf(before - 1360).equals(Screens.text(first, R.id.tv_total_price)) ? "" : null);
        Activity cart = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        RecyclerView cartRows = (RecyclerView) cart.findViewById(R.id.recyclerview);
        Screens.awaitValue(() -> rows(cartRows).contains(FLIGHT) ? "" : null);
        assertEquals("1360", Screens.text(cartRows, R.id.item_grogshop_price));
        assertEquals("2", Screens.text(cartRows, R.id.item_grogshop_quantity));
        assertEquals(String.valueOf(before - 1360), Screens.text(cart, R.id.tv_total_price));
        rows(cartRows);
        Screens.tap(cartRows, cartRows.findViewById(R.id.item_grogshop_cb_check));
        Screens.awaitValue(() -> String.valueOf(before + 1360).equals(Screens.text(cart, R.id.tv_total_price)) ? "" : null);
        // Back to one room, for the one traveller.
        rows(cartRows);
        Screens.tap(cartRows, cartRows.findViewById(R.id.item_grogshop_subtract));
        Screens.awaitValue(() -> String.valueOf(before).equals(Screens.text(cart, R.id.tv_total_price)) ? "" : null);
        cart.findViewById(R.id.tv_go_to_pay).performClick();
        Intent booking = Screens.awaitValue(() -> shadowOf(cart).getNextStartedActivity());
        assertEquals(ReservationActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("1", booking.getStringExtra("gouwuche"));

        Activity reservation = Robolectric.buildActivity(ReservationActivity.class, booking).setup().get();
        // The footer with the contact fields comes with the first answer.
        View page = reservation.findViewById(R.id.reservation_recyclerview_one);
        EditText name = Screens.awaitValue(() -> rows(page).contains("双流机场") ? (EditText) reservation.findViewById(R.id.reservation_name) : null);
        // What the traveller popup posts when the user confirms the chosen traveller.
        EventBus.getDefault().post(new OrderFillBean(traveller + ",", "选择旅客"));
        Screens.awaitValue(() -> rows(page).contains("张三") ? "" : null);
        // The room's details and the cost details' room charge, from the booking answer.
        Screens.tap((RecyclerView) page, page.findViewById(R.id.reservation_hotel_pop));
        assertTrue(Screens.allTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("房型: 标准间"));
        reservation.findViewById(R.id.reservation_particulars).performClick();
        View costs = Screens.awaitValue(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.reservation_popup_recyclerview));
        assertTrue(rows(costs).contains("房费 ￥680×1间×2晚"));
        name.setText("张三");
        ((EditText) reservation.findViewById(R.id.reservation_phone)).setText("13800138000");
        // The invoice on: a flight order asks for no invoice title, only a delivery address,
        // chosen in the address popup from the user's addresses (one saved as AddSiteActivity does).
        RecyclerView pageList = (RecyclerView) page;
        rows(page);
        Screens.tap(pageList, reservation.findViewById(R.id.reservation_switch));
        View address = Screens.awaitValue(() -> rows(page).contains("请选择配送地址") ? reservation.findViewById(R.id.reservation_Invoice_address) : null);
        assertTrue(address.isShown());
        assertFalse(reservation.findViewById(R.id.reservation_Invoice_Name).isShown());
        Screens.postAccepted(Site.AddS, "type", "2", "CreateAccount", PHONE, "name", "张三",
                "phone", "13800138001", "addr", "四川省 成都市 武侯区", "detail", "人民南路四段1号");
        Screens.tap(pageList, address);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView addresses = (RecyclerView) popup.getContentView().findViewById(R.id.popup_address_RecyclerView);
        View chosen = Screens.awaitValue(() -> rows(addresses).contains("人民南路四段1号") ? Screens.findByText(addresses, "人民南路四段1号") : null);
        Screens.tap(addresses, chosen);
        Screens.awaitValue(() -> rows(page).contains("四川省成都市武侯区人民南路四段1号") ? "" : null);
        reservation.findViewById(R.id.reservation_next).performClick();

        Intent pay = Screens.awaitValue(() -> shadowOf(reservation).getNextStartedActivity());
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("Ps");
        Activity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        TextView number = (TextView) payScreen.findViewById(R.id.pay_order_number);
        Screens.awaitValue(() -> number.getText().length() > 0 ? "" : null);
        assertEquals(orderId, number.getText().toString());
        // Paying goes to Alipay, which takes no payment here: the order stays unpaid.
        payScreen.findViewById(R.id.pay_button).performClick();
        Screens.awaitValue(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) ? "" : null);

        Activity orders = Robolectric.buildActivity(IndentActivity.class).setup().get();
        String list = Screens.awaitValue(() -> {
            String text = rows(orders.findViewById(R.id.indent_recyclerview));
            return text.contains(orderId) ? text : null;
        });
        assertTrue(list, list.contains("待付款"));
        // Pulled up at its end the list has no more; the filter's hotels then list from the first page.
        View pull = orders.findViewById(R.id.indent_refreshLayout);
        long now = SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1400}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 500, move[1], 0));
        }
        Screens.awaitValue(() -> "没有更多订单了".equals(ShadowToast.getTextOfLatestToast()) ? "" : null);
        orders.findViewById(R.id.indent_filtrate).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.popup_indent_text3).performClick();
        filter.findViewById(R.id.popup_indent_ok).performClick();
        Screens.awaitValue(() -> rows(orders.findViewById(R.id.indent_recyclerview)).contains(orderId) ? null : "");

        // Deleted from the list (newest first), the order is gone: paying it, on either pay
        // screen, shows the refusal.
        Activity payScreen2 = Robolectric.buildActivity(PayActivity2.class, new Intent(pay).setClass(payScreen, PayActivity2.class)).setup().get();
        TextView number2 = (TextView) payScreen2.findViewById(R.id.pay_order_number);
        Screens.awaitValue(() -> ("订单编号:" + orderId).equals(number2.getText().toString()) ? "" : null);
        Activity reopened = Robolectric.buildActivity(IndentActivity.class).setup().get();
        RecyclerView orderRows = (RecyclerView) reopened.findViewById(R.id.indent_recyclerview);
        Screens.awaitValue(() -> rows(orderRows).contains(orderId) ? "" : null);
        Screens.tap(orderRows, orderRows.findViewById(R.id.indent_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.findByText(confirm.getWindow().getDecorView(), "确定删除").performClick();
        Screens.awaitValue(() -> rows(orderRows).contains(orderId) ? null : "");
        for (Activity screen : new Activity[]{payScreen, payScreen2}) {
            ShadowToast.reset();
            screen.findViewById(R.id.pay_button).performClick();
            Screens.awaitValue(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()) ? "" : null);
        }
    }

    /** The texts of the list's rows, laid out as a screen would. */
    private static String rows(View list) {
        Screens.layOut((RecyclerView) list, 1080, 6000);
        return Screens.allTexts(list);
    }
}
