package com.tb.cx.mainmine.register;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tb.cx.MainActivity;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and the mine tab: SetActivity's update check shows the server's newer version in the
 * app's update dialog and answers "later", and the download dialog's cancel, through its listener;
 * clearing the cache empties it; the 日历 row opens the calendar without prices;
 * the mine tab shows the logged-in user, its wallet says it is not open yet, and after signing
 * out (MyDataActivity) the login entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String PHONE = "13600136000";
    private static final int MINE_TAB = 4;

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void checkUpdateShowsTheServersNewerVersion() throws Exception {
        // The user has allowed storage, which the check asks for first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The app is version 1.0 (the manifest); the server holds 1.1 (versions.json).
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.set_banben)).getText().toString());

        settings.findViewById(R.id.set_update).performClick();
        Dialog dialog = Screens.awaitValue(() -> Screens.shownDialog(settings, R.id.jjdxm_update_content));
        String content = ((TextView) dialog.findViewById(R.id.jjdxm_update_content)).getText().toString();
        assertTrue(content, content.contains("最新版本：1.1"));
        assertTrue(content, content.contains("修复已知问题"));

        // "Later" closes it, and SetActivity's listener says so.
        dialog.findViewById(R.id.jjdxm_update_id_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Screens.awaitValue(() -> "取消".equals(ShadowToast.getTextOfLatestToast()) ? "" : null);

        // "Update now" downloads under the download dialog, whose 取消 stops it; the listener says so.
        Screens.idleMainLooperPastOneSecond();
        settings.findViewById(R.id.set_update).performClick();
        Dialog again = Screens.awaitValue(() -> Screens.shownDialog(settings, R.id.jjdxm_update_content));
        again.findViewById(R.id.jjdxm_update_id_ok).performClick();
        Dialog download = Screens.shownDialog(settings, R.id.jjdxm_update_progress_bar);
        assertTrue(Screens.allTexts(download.getWindow().getDecorView()).contains("正在下载"));
        int toasts = ShadowToast.shownToastCount();
        Screens.findByText(download.getWindow().getDecorView(), "取消").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(download.isShowing());
        // ToasUtils shows a toast from another thread's post: wait for it.
        Screens.awaitValue(() -> ShadowToast.shownToastCount() > toasts ? "" : null);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView size = (TextView) settings.findViewById(R.id.set_huancun);
        assertEquals("2.00K", size.getText().toString());

        settings.findViewById(R.id.set_mian).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.allTexts(confirm.getWindow().getDecorView()).contains("是否需要清除缓存？"));
        Screens.findByText(confirm.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(cached.exists());
        assertEquals("0.00M", size.getText().toString());
    }

    @Test
    public void calendarRowOpensThePlainCalendar() throws Exception {
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.set_calen).performClick();
        Activity calendar = Robolectric.buildActivity(MyCalendarActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView days = (RecyclerView) calendar.findViewById(R.id.calen_recycler);
        Screens.awaitTrue(() -> days.getAdapter() != null);
        Screens.layOut(days, 1080, 1920);
        // The months from this one, today marked, no prices.
        String shown = Screens.allTexts(days);
        assertTrue(shown, shown.contains(LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月\n"));
        assertTrue(shown, shown.contains("今天") && !shown.contains("¥"));
    }

    @Test
    public void mineTabShowsTheUserThenTheLoginEntryAfterSigningOut() throws Exception {
        SharedPreferences user = Screens.userPreferences();
        // Logged in the way LonginActivity stores the user.
        Screens.storeLoggedInUser(PHONE, "旅客6000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tabs.check(tabs.getChildAt(MINE_TAB).getId());
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) main.findViewById(R.id.my_mingzi);
        assertEquals("旅客6000", name.getText().toString());
        // 我的钱包 is not open yet: it says so and opens no screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the starts before the tap are not the wallet's
        }
        main.findViewById(R.id.mine_wallet).performClick();
        assertTrue(Screens.allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("功能暂未开放"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The header opens the user's data, whose button signs out.
        main.findViewById(R.id.my_buju).performClick();
        Intent data = shadowOf(main).getNextStartedActivity();
        assertEquals(MyDataActivity.class.getName(), data.getComponent().getClassName());
        Activity myData = Robolectric.buildActivity(MyDataActivity.class, data).setup().get();
        assertEquals(PHONE, ((TextView) myData.findViewById(R.id.my_data_phone)).getText().toString());
        myData.findViewById(R.id.my_data_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(myData.isFinishing());
        assertFalse(user.contains("UserName"));
        assertFalse(user.contains("UserGUID"));
        assertEquals("登录/注册", name.getText().toString());
        // Now the header is the login entry (a second tap, past the double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.my_buju).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LonginActivity.class.getName(), login.getComponent().getClassName());
    }
}
