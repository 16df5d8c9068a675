/*
 * Robolectric tests that drive InforActivity's travellers, addresses and invoices pages against
 * the test server, each logged in as the same account. Every test taps a page's add button, fills
 * the screen that opens for a result, saves, and passes that screen's result back to InforActivity
 * by hand. It then polls the page's list until the saved entry shows. openForResult only peeks at
 * the host's queue of started-for-result intents, which leaves the entry for saveAndReturn to
 * remove later; so each opened screen must be saved through saveAndReturn before the next one is
 * opened.
 */
package com.tb.cx.mainmine.information;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.tb.cx.MainActivity;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.mainmine.information.infoadd.AddSiteActivity;
import com.tb.cx.mainmine.information.infoadd.AddTravellerActivity;
import com.tb.cx.mainmine.information.infoadd.AddVoucherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common-info job: a logged-in user opens InforActivity, whose travellers tab first offers to
 * add one (the server has none), adds a traveller on AddTravellerActivity as a user does, and on
 * return the tab lists that traveller from the server; an address picked on AddSiteActivity and
 * edited to the located region keeps that region; a value-added company invoice title lists the
 * company's Chinese address.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonInfoTest {

    /**
     * The server is started once for the class, so all three tests share its stored travellers,
     * addresses and invoices.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void addedTravellerIsListedOnTheTravellersTab() throws Exception {
        Screens.logIn("13700137000", "123456");
        Activity infor = Robolectric.buildActivity(InforActivity.class).setup().get();
        RecyclerView travellers = (RecyclerView) infor.findViewById(R.id.tab_one_recycler);
        // Polls until the empty-list prompt is drawn, which shows that the traveller list has
        // loaded from the server and is empty.
        Screens.awaitTrue(() -> text(travellers).contains("添加一下,买票出游更便捷哦"));

        infor.findViewById(R.id.mine_traveller).performClick();
        // getNextStartedActivityForResult removes the entry from the host's queue; the same intent
        // is kept to deliver the result below.
        ShadowActivity.IntentForResult opened = shadowOf(infor).getNextStartedActivityForResult();
        assertEquals(AddTravellerActivity.class.getName(), opened.intent.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(AddTravellerActivity.class, opened.intent).setup().get();
        ((EditText) add.findViewById(R.id.add_traveller_name)).setText("张小明");
        ((EditText) add.findViewById(R.id.add_traveller_tele)).setText("13900001111");
        ((EditText) add.findViewById(R.id.add_traveller_number)).setText("110105199003071239");
        add.findViewById(R.id.add_traveller_button).performClick();
        // Saving waits on the server, so the result code is read only once the screen is
        // finishing.
        Screens.awaitTrue(add::isFinishing);
        // The add screen reports a saved traveller with result code 1, and that code is what the
        // host receives next.
        assertEquals(1, shadowOf(add).getResultCode());

        // Robolectric does not hand results back between activities by itself; receiveResult gives
        // infor the code and intent as the framework would.
        shadowOf(infor).receiveResult(opened.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Screens.awaitTrue(() -> text(travellers).contains("张小明"));
        String shown = text(travellers);
        assertTrue(shown, shown.contains("手机号  13900001111"));
        assertTrue(shown, shown.contains("证件号  110105199003071239"));
        // Exactly one row: the prompt row has been replaced, and the new traveller is listed once.
        assertEquals(1, travellers.getAdapter().getItemCount());
    }

    @Test
    public void addressEditedToTheLocatedRegionKeepsIt() throws Exception {
        Screens.logIn("13700137000", "123456");
        // The home tab locates the user as the app starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the application holds a located address, so that 定位 on the edit screen has a
        // region to fill in.
        Screens.awaitTrue(() -> !TextUtils.isEmpty(QTCApplication.newInstance().getAddress()));
        Activity infor = Robolectric.buildActivity(InforActivity.class).setup().get();
        ((ViewPager) infor.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The list on the pager's second page exists only after the pager has built that page, so
        // its lookup is polled.
        RecyclerView addresses = Screens.awaitValue(() -> (RecyclerView) infor.findViewById(R.id.tab_two_recycler));

        infor.findViewById(R.id.mine_site).performClick();
        Activity add = openForResult(infor, AddSiteActivity.class);
        ((EditText) add.findViewById(R.id.add_site_name)).setText("李四");
        ((EditText) add.findViewById(R.id.add_site_number)).setText("13900003333");
        ((EditText) add.findViewById(R.id.add_site_detailed_address)).setText("建设路1号");
        // The region row opens the picker, confirmed on its first choice.
        add.findViewById(R.id.add_site_address_lyout).performClick();
        // The latest popup is the picker that the region row just opened; confirming it without
        // scrolling takes its first choice, 成华区.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.address_picker_confirm).performClick();
        assertEquals("四川省 成都市 成华区", Screens.text(add, R.id.add_site_address));
        saveAndReturn(infor, add, R.id.add_site_button);
        // The row shows the city joined to the detailed address, as in 成都市建设路1号.
        Screens.awaitTrue(() -> text(addresses).contains("成都市建设路1号"));

        // Editing it, 定位 fills in the located region, which the saved address keeps.
        Screens.tap(addresses, addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_address_layout));
        Activity edit = openForResult(infor, AddSiteActivity.class);
        // allTexts ends each text with a newline, so the button holds just the one text 定位.
        assertEquals("定位\n", Screens.allTexts(edit.findViewById(R.id.add_site_address_image)));
        edit.findViewById(R.id.add_site_address_image).performClick();
        // The region moves from the picked 成华区 to the located 青羊区, which shows that the button
        // fills it from the location.
        assertEquals("四川省 成都市 青羊区", Screens.text(edit, R.id.add_site_address));
        ((EditText) edit.findViewById(R.id.add_site_detailed_address)).setText("人民路2号");
        saveAndReturn(infor, edit, R.id.add_site_button);
        Screens.awaitTrue(() -> text(addresses).contains("成都市人民路2号"));
        Screens.tap(addresses, addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_address_layout));
        // Reopening the saved row shows that the stored address kept the located region.
        assertEquals("四川省 成都市 青羊区", Screens.text(openForResult(infor, AddSiteActivity.class), R.id.add_site_address));
    }

    @Test
    public void valueAddedCompanyInvoiceListsTheCompanysAddress() throws Exception {
        Screens.logIn("13700137000", "123456");
        Activity infor = Robolectric.buildActivity(InforActivity.class).setup().get();
        ((ViewPager) infor.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView invoices = Screens.awaitValue(() -> (RecyclerView) infor.findViewById(R.id.tabfour_recycler));

        infor.findViewById(R.id.mine_voucher).performClick();
        Activity add = openForResult(infor, AddVoucherActivity.class);
        ((EditText) add.findViewById(R.id.add_voucher_name)).setText("某某科技有限公司");
        ((EditText) add.findViewById(R.id.add_voucher_serialnumber)).setText("91510100MA6C123456");
        // The switch turns on the value-added kind, which the address, phone and bank fields
        // filled below belong to.
        add.findViewById(R.id.add_voucher_switchView).performClick();
        ((EditText) add.findViewById(R.id.add_voucher_address)).setText("成都市府河路3号");
        ((EditText) add.findViewById(R.id.add_voucher_phone)).setText("028-88886666");
        ((EditText) add.findViewById(R.id.add_voucher_bank_name)).setText("工商银行");
        ((EditText) add.findViewById(R.id.add_voucher_bank_account)).setText("6222000011112222");
        saveAndReturn(infor, add, R.id.add_voucher_button);
        Screens.awaitTrue(() -> text(invoices).contains("某某科技有限公司"));
        String shown = text(invoices);
        // One string checks that all four fields are shown in this order, each on its own line.
        assertTrue(shown, shown.contains("成都市府河路3号\n028-88886666\n工商银行\n6222000011112222"));
    }

    /** The screen that the host just started for a result, started from that intent. */
    private static Activity openForResult(Activity host, Class<? extends Activity> screen) {
        // The class name check makes sure the tap opened the expected screen.
        ShadowActivity.IntentForResult opened = shadowOf(host).peekNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened.intent).setup().get();
    }

    /** Taps the screen's save button, waits for it to close and hands its result to the host. */
    private static void saveAndReturn(Activity host, Activity screen, int save) throws Exception {
        screen.findViewById(save).performClick();
        Screens.awaitTrue(screen::isFinishing);
        // Removes the entry that openForResult peeked at, so the host gets the result for that
        // same intent.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static String text(RecyclerView list) {
        // A RecyclerView creates and binds its rows only when laid out, so without this the text
        // would be empty.
        Screens.layOut(list, 1000, 4000);
        return Screens.allTexts(list);
    }
}
