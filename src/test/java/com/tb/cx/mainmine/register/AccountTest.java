package com.tb.cx.mainmine.register;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.wxapi.centreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account job against the server replacement: password login on LonginActivity (the user
 * stored in the "User" preferences and the screen closed, or the refusal shown and nothing
 * stored), QQ sign-in (after a WeChat tap with no WeChat client) reaching the account binding,
 * and registration with the SMS code through registerActivity (whose link shows the agreement)
 * and registerTwoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void passwordLoginStoresTheUserAndClosesTheScreen() throws Exception {
        Activity login = login("13800138000", "123456");
        Screens.awaitTrue(() -> Screens.userPreferences().contains("UserGUID") && login.isFinishing());
        assertEquals("13800138000", Screens.userPreferences().getString("UserName", null));
        assertEquals("旅客8000", Screens.userPreferences().getString("nameNone", null));
        assertEquals(36, Screens.userPreferences().getString("UserGUID", "").length());
        Screens.awaitTrue(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongPasswordShowsTheReasonAndStoresNothing() throws Exception {
        Activity login = login("13800138000", "654321");
        Screens.awaitTrue(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screens.userPreferences().contains("UserGUID"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void qqLoginAfterAWeChatTapWithoutItsClientOpensTheBinding() throws Exception {
        Activity login = Robolectric.buildActivity(LonginActivity.class).setup().get();
        login.findViewById(R.id.login_wx).performClick();
        Screens.awaitTrue(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // The QQ stand-in signs in an account that no user has bound yet.
        login.findViewById(R.id.login_qq).performClick();
        Intent binding = Screens.awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(centreActivity.class.getName(), binding.getComponent().getClassName());
        assertEquals("QQ", binding.getStringExtra("type"));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        String phone = "13912345678";
        Activity one = Robolectric.buildActivity(registerActivity.class).setup().get();
        // The agreement link opens AgreementActivity on the page that the app ships in its assets.
        one.findViewById(R.id.register_xieyi).performClick();
        Activity agreement = Robolectric.buildActivity(AgreementActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) agreement.findViewById(R.id.agreeement_webview)).getLastLoadedUrl();
        try (InputStream page = agreement.getAssets().open(url.replace("file:///android_asset/", ""))) {
            String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("服务协议") && text.contains("预订"));
        }
        type(one, R.id.register_edphone, phone);
        one.findViewById(R.id.register_obtaincode).performClick();
        // No SMS here: the server's Reason carries the code, and the screen logs that Reason.
        String code = Screens.awaitValue(() -> {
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
        Intent next = Screens.awaitValue(() -> shadowOf(one).getNextStartedActivity());
        assertEquals(registerTwoActivity.class.getName(), next.getComponent().getClassName());

        Activity two = Robolectric.buildActivity(registerTwoActivity.class, next).setup().get();
        type(two, R.id.registertwo_edphone, "pass6789");
        type(two, R.id.registertwo_edverification, "pass6789");
        two.findViewById(R.id.registertwo_button).performClick();
        Screens.awaitTrue(() -> two.isFinishing() && one.isFinishing());
        Screens.awaitTrue(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));

        login(phone, "pass6789");
        Screens.awaitTrue(() -> phone.equals(Screens.userPreferences().getString("UserName", null)));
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
}
