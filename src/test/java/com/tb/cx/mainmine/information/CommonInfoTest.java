package com.tb.cx.mainmine.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tb.cx.R;
import com.tb.cx.basis.Site;
import com.tb.cx.mainmine.information.infoadd.AddTravellerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import cxserver.CxServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        // Site reads cx.server once per run: a server that another test started is kept.
        if (System.getProperty("cx.server") == null) {
            System.setProperty("cx.server", CxServer.start(0).getUrl());
        }
    }

    @Test
    public void addedTravellerIsListedOnTheTravellersTab() throws Exception {
        logIn("13700137000", "123456");
        Activity infor = Robolectric.buildActivity(InforActivity.class).setup().get();
        RecyclerView travellers = (RecyclerView) infor.findViewById(R.id.tab_one_recycler);
        awaitTrue(() -> text(travellers).contains("添加一下,买票出游更便捷哦"));

        infor.findViewById(R.id.mine_traveller).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(infor).getNextStartedActivityForResult();
        assertEquals(AddTravellerActivity.class.getName(), opened.intent.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(AddTravellerActivity.class, opened.intent).setup().get();
        ((EditText) add.findViewById(R.id.add_traveller_name)).setText("张小明");
        ((EditText) add.findViewById(R.id.add_traveller_tele)).setText("13900001111");
        ((EditText) add.findViewById(R.id.add_traveller_number)).setText("110105199003071239");
        add.findViewById(R.id.add_traveller_button).performClick();
        awaitTrue(add::isFinishing);
        assertEquals(1, shadowOf(add).getResultCode());

        shadowOf(infor).receiveResult(opened.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        awaitTrue(() -> text(travellers).contains("张小明"));
        String shown = text(travellers);
        assertTrue(shown, shown.contains("手机号  13900001111"));
        assertTrue(shown, shown.contains("证件号  110105199003071239"));
        assertEquals(1, travellers.getAdapter().getItemCount());
    }

    /** Logs in with the server's Login answer and stores it as LonginActivity does. */
    private static void logIn(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(Site.Login)
                .post(new FormBody.Builder().add("type", "1").add("phone", phone).add("pwd", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject user = new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("Allcalist").getAsJsonArray("More").get(0).getAsJsonObject();
            RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                    .putString("UserName", user.get("Name").getAsString())
                    .putString("UserGUID", user.get("ID").getAsString())
                    .putString("nameNone", user.get("NameNone").getAsString())
                    .commit();
        }
    }

    private static String text(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        StringBuilder text = new StringBuilder();
        collect(list, text);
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

    private static void awaitTrue(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }
}
