package com.tb.cx.mainmine.information;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.mainmine.information.infoadd.AddTravellerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common-info job: a logged-in user opens InforActivity, whose travellers tab first offers to
 * add one (the server has none), adds a traveller on AddTravellerActivity as a user does, and on
 * return the tab lists that traveller from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void addedTravellerIsListedOnTheTravellersTab() throws Exception {
        Screens.logIn("13700137000", "123456");
        Activity infor = Robolectric.buildActivity(InforActivity.class).setup().get();
        RecyclerView travellers = (RecyclerView) infor.findViewById(R.id.tab_one_recycler);
        Screens.awaitTrue(() -> text(travellers).contains("添加一下,买票出游更便捷哦"));

        infor.findViewById(R.id.mine_traveller).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(infor).getNextStartedActivityForResult();
        assertEquals(AddTravellerActivity.class.getName(), opened.intent.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(AddTravellerActivity.class, opened.intent).setup().get();
        ((EditText) add.findViewById(R.id.add_traveller_name)).setText("张小明");
        ((EditText) add.findViewById(R.id.add_traveller_tele)).setText("13900001111");
        ((EditText) add.findViewById(R.id.add_traveller_number)).setText("110105199003071239");
        add.findViewById(R.id.add_traveller_button).performClick();
        Screens.awaitTrue(add::isFinishing);
        assertEquals(1, shadowOf(add).getResultCode());

        shadowOf(infor).receiveResult(opened.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Screens.awaitTrue(() -> text(travellers).contains("张小明"));
        String shown = text(travellers);
        assertTrue(shown, shown.contains("手机号  13900001111"));
        assertTrue(shown, shown.contains("证件号  110105199003071239"));
        assertEquals(1, travellers.getAdapter().getItemCount());
    }

    private static String text(RecyclerView list) {
        Screens.layOut(list, 1000, 4000);
        return Screens.allTexts(list);
    }
}
