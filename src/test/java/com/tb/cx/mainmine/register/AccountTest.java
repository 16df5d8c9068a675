package com.tb.cx.mainmine.register;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.tb.cx.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cxserver.CxServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account job against the server replacement: password login on LonginActivity (the user
 * stored in the "User" preferences and the screen closed, or the refusal shown and nothing
 * stored), and registration with the SMS code through registerActivity and registerTwoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Site reads cx.server once per run: a server that another test started is kept.
        if (System.getProperty("cx.server") == null) {
            System.setProperty("cx.server", CxServer.start(0).getUrl());
        }
    }

    @Test
    public void passwordLoginStoresTheUserAndClosesTheScreen() throws Exception {
        Activity login = login("13800138000", "123456");
        awaitTrue(() -> user().contains("UserGUID") && login.isFinishing());
        assertEquals("13800138000", user().getString("UserName", null));
        assertEquals("旅客8000", user().getString("nameNone", null));
        assertEquals(36, user().getString("UserGUID", "").length());
        awaitTrue(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongPasswordShowsTheReasonAndStoresNothing() throws Exception {
        Activity login = login("13800138000", "654321");
        awaitTrue(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user().contains("UserGUID"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        String phone = "13912345678";
        Activity one = Robolectric.buildActivity(registerActivity.class).setup().get();
        type(one, R.id.register_edphone, phone);
        one.findViewById(R.id.register_obtaincode).performClick();
        // No SMS here: the server's Reason carries the code, and the screen logs that Reason.
        String code = awaitValue(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtils")) {
                Matcher m = Pattern.compile(phone.substring(7) + "，验证码：(\\d{6})").matcher(item.msg);
                if (m.find()) return m.group(1);
            }
            return null;
        });
        type(one, R.id.register_edverification, code);
        one.findViewById(R.id.register_xieyiqueren).performClick();
        assertTrue(one.findViewById(R.id.register_button).isEnabled());
        one.findViewById(R.id.register_button).performClick();
        Intent next = awaitValue(() -> shadowOf(one).getNextStartedActivity());
        assertEquals(registerTwoActivity.class.getName(), next.getComponent().getClassName());

        Activity two = Robolectric.buildActivity(registerTwoActivity.class, next).setup().get();
        type(two, R.id.registertwo_edphone, "pass6789");
        type(two, R.id.registertwo_edverification, "pass6789");
        two.findViewById(R.id.registertwo_button).performClick();
        awaitTrue(() -> two.isFinishing() && one.isFinishing());
        awaitTrue(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));

        login(phone, "pass6789");
        awaitTrue(() -> phone.equals(user().getString("UserName", null)));
    }

    /** Opens the login screen (password mode), types phone and password, and taps login. */
    private static Activity login(String phone, String password) {
        Activity login = Robolectric.buildActivity(LonginActivity.class).setup().get();
        type(login, R.id.login_edphone, phone);
        type(login, R.id.login_edverification, password);
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Types the text key by key, as the keyboard does, so the screen's watchers see each edit. */
    private static void type(Activity activity, int id, String text) {
        EditText edit = (EditText) activity.findViewById(id);
        for (char c : text.toCharArray()) {
            edit.getText().append(c);
        }
    }

    private static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User", Activity.MODE_PRIVATE);
    }

    private static void awaitTrue(Callable<Boolean> condition) throws Exception {
        awaitValue(() -> condition.call() ? Boolean.TRUE : null);
    }

    /** Runs the main looper until the answer arrives (non-null), at most about ten seconds. */
    private static <T> T awaitValue(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.call();
            if (t != null) return t;
            Thread.sleep(50);
        }
        T t = value.call();
        assertNotNull("no answer in time", t);
        return t;
    }
}
