package com.tb.cx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.tb.cx.mainhome.HomeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: from the manifest's launcher to the five tabs and the home page that the server answers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void launcherOpensTabsAndHomeShowsServerAnswerForAppCity() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getChildCount());
        Fragment home = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(home instanceof HomeFragment);

        RecyclerView picks = (RecyclerView) activity.findViewById(R.id.home_recommend);
        Screens.idleMainLooperUntil(() -> !((BaseQuickAdapter<?, ?>) picks.getAdapter()).getData().isEmpty(), 200);
        assertTrue(picks.getAdapter().getItemCount() > 0);
        // The picks are flight+hotel packages leaving from the app's city (成都, id 2511).
        picks.measure(0, 0);
        picks.layout(0, 0, 1000, 4000);
        String text = Screens.allTexts(picks);
        assertTrue(text, text.contains("成都—北京"));

        // Each tab opens its own fragment and hides the one before.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.check(tabs.getChildAt(i).getId());
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertTrue(shown.isVisible());
        }
        assertTrue(home.isVisible());
    }
}
