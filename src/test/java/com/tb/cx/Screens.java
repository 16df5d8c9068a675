package com.tb.cx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tb.cx.basis.Site;
import com.tb.cx.tool.json.AirJson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import cxserver.CxServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helpers the Robolectric tests share: the server replacement, waiting on the main looper,
 * the texts of a view tree, laying out and tapping lists, form posts to the server the app uses,
 * and the logged-in user as LonginActivity stores it.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the server replacement; Site reads cx.server once per run, so one already started is kept. */
    public static void startServer() throws Exception {
        if (System.getProperty("cx.server") == null) {
            System.setProperty("cx.server", CxServer.start(0).getUrl());
        }
    }

    /** Runs the main looper, 50 ms apart, while the condition fails, at most the given times; asserts nothing. */
    public static void idleMainLooperUntil(Callable<Boolean> condition, int times) throws Exception {
        for (int i = 0; i < times && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper's tasks of the next 1.1 s (past the screens' one-second delays). */
    public static void idleMainLooperPastOneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Runs the main looper until the value comes (non-null), at most about ten seconds. */
    public static <T> T awaitValue(Callable<T> value) throws Exception {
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

    /** Runs the main looper until the condition holds, at most about ten seconds. */
    public static void awaitTrue(Callable<Boolean> condition) throws Exception {
        awaitValue(() -> condition.call() ? Boolean.TRUE : null);
    }

    /** Runs the main looper until the list shows rows of its data, past a loading or empty view (at most about ten seconds). */
    public static void awaitRows(RecyclerView list) throws Exception {
        awaitTrue(() -> list.getAdapter() instanceof BaseQuickAdapter
                ? !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                : list.getAdapter().getItemCount() > 0);
    }

    /**
     * The latest dialog on show over the activity that holds the view id, or null. A screen of an
     * earlier test may still get its answer (the update check at start) and show its own dialog.
     */
    public static Dialog shownDialog(Activity owner, int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == owner && dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts of every TextView under the view (shown or not), one a line. */
    public static String allTexts(View view) {
        StringBuilder text = new StringBuilder();
        collectTexts(view, text);
        return text.toString();
    }

    private static void collectTexts(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The first TextView under the view that reads exactly this text, or null. */
    public static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with this id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Measures the list at exactly this size and lays it out from the top left corner. */
    public static void layOut(RecyclerView list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    /** Measures and lays the list out where it is, at its size (1080 x 1920 while it has none). */
    public static void layOutInPlace(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        int height = list.getHeight() > 0 ? list.getHeight() : 1920;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
    }

    /** A finger tap on the middle of a view in the list, as the adapter's touch listener hears taps. */
    public static void tap(RecyclerView list, View child) {
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        list.offsetDescendantRectToMyCoords(child, rect);
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0);
        list.dispatchTouchEvent(press);
        list.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        idleMainLooperPastOneSecond();
    }

    /** Posts the form to the URL (an endpoint of Site, the server the app uses) and returns its JSON answer. */
    public static JsonObject post(String url, FormBody form) throws Exception {
        Request request = new Request.Builder().url(url).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Posts the name, value, name, value... form to the URL and returns its JSON answer. */
    public static JsonObject post(String url, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        return post(url, body.build());
    }

    /** As post, and asserts that the server accepted it (its Results is true). */
    public static JsonObject postAccepted(String url, String... form) throws Exception {
        JsonObject answer = post(url, form);
        assertTrue(answer.toString(), answer.get("Results").getAsBoolean());
        return answer;
    }

    /** Puts a one-way economy fare of the flight (成都 to 北京) in the cart as AirDetailsActivity2 does (type 11, typee 1). */
    public static void addOneWayFlightToCart(String phone, String flight, String date) throws Exception {
        AirJson air = new AirJson();
        air.setAirDate(date);
        air.setAirCode(flight);
        air.setAirCoandNum("南航" + flight);
        air.setCabin("经济舱");
        air.setCabinCode("Y");
        JsonObject answer = post(Site.Shopping, new FormBody.Builder()
                .add("UserAccount", phone).add("type", "11").add("typee", "1")
                .add("RuleId", flight + "_" + date + "_Y").add("PlyID", flight + "_" + date + "_Y")
                .add("HoteCity", "成都").add("goandtocity", "成都-北京")
                .add("ShopInfo", new Gson().toJson(air)).build());
        assertTrue(answer.toString(), answer.get("Results").getAsBoolean());
    }

    /** Saves a traveller of the account as AddTravellerActivity does and reads its id as the traveller popup does. */
    public static String addTraveller(String account, String name, String phone, String idCard) throws Exception {
        post(Site.AddT, new FormBody.Builder().add("type", "1").add("CreateAccount", account).add("PsgerType", "1")
                .add("Name", name).add("Phone", phone).add("Codetype", "身份证")
                .add("CodeID", idCard).build());
        JsonObject list = post(Site.TabOne, new FormBody.Builder().add("type", "2").add("CreateAccount", account).build());
        return list.getAsJsonObject("Allcalist").getAsJsonArray("Li").get(0).getAsJsonObject().get("UserID").getAsString();
    }

    /** The "User" preferences, where LonginActivity stores the logged-in user. */
    public static SharedPreferences userPreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    /** Stores the user as LonginActivity does, with the GUID the server gives that phone. */
    public static void storeLoggedInUser(String phone, String nameNone) {
        storeLoggedInUser(phone, UUID.nameUUIDFromBytes(("cx-user-" + phone).getBytes()).toString().toUpperCase(), nameNone);
    }

    private static void storeLoggedInUser(String name, String guid, String nameNone) {
        userPreferences().edit()
                .putString("UserName", name)
                .putString("UserGUID", guid)
                .putString("nameNone", nameNone)
                .commit();
    }

    /** Logs in with the server's Login answer and stores it as LonginActivity does. */
    public static void logIn(String phone, String password) throws Exception {
        JsonObject user = post(Site.Login, "type", "1", "phone", phone, "pwd", password)
                .getAsJsonObject("Allcalist").getAsJsonArray("More").get(0).getAsJsonObject();
        storeLoggedInUser(user.get("Name").getAsString(), user.get("ID").getAsString(),
                user.get("NameNone").getAsString());
    }
}
