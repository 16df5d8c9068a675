package com.tb.cx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tb.cx.basis.QTCApplication;
import com.tb.cx.mainhome.HomeFragment;
import com.tb.cx.mainhome.HomeSearchActivity;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.tb.cx.tool.city.bean.City;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: from the manifest's launcher to the five tabs and the home page that the server
 * answers, with the update check at start; the home tab's package picks, search box and city picker.
 */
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
        // The check at start offers the server's newer version; the user ignores it, "later".
        Dialog update = Screens.awaitValue(() -> updateDialog(activity));
        update.findViewById(R.id.jjdxm_update_id_check).performClick();
        update.findViewById(R.id.jjdxm_update_id_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updateDialog(activity));

        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getChildCount());
        Fragment home = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(home instanceof HomeFragment);

        RecyclerView picks = (RecyclerView) activity.findViewById(R.id.home_recommend);
        Screens.awaitRows(picks);
        assertTrue(picks.getAdapter().getItemCount() > 0);
        // The picks are flight+hotel packages leaving from the app's city (成都, id 2511).
        picks.measure(0, 0);
        picks.layout(0, 0, 1000, 4000);
        String text = Screens.allTexts(picks);
        assertTrue(text, text.contains("成都—北京"));

        // A pick opens the package list of its route and dates, which shows it first: its hotel at its price.
        View pick = picks.findViewHolderForAdapterPosition(0).itemView;
        String name = Screens.text(pick, R.id.item_home_rec_gsog);
        String price = Screens.text(pick, R.id.item_home_rec_price);
        Screens.tap(picks, pick);
        View first = firstPackage(shadowOf(activity).getNextStartedActivity());
        assertEquals(price, Screens.text(first, R.id.aog_comboprice));
        assertTrue(name, name.contains(Screens.text(first, R.id.aog_hotename)) && !name.contains("往返"));

        // The search box opens the search screen; a city's row opens the packages from the app's city there.
        activity.findViewById(R.id.search_layout).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        Activity searchScreen = Robolectric.buildActivity(HomeSearchActivity.class, search).setup().get();
        RecyclerView rows = (RecyclerView) searchScreen.findViewById(R.id.search_RecyclerView);
        Screens.awaitRows(rows);
        Screens.layOut(rows, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        String city = Screens.text(row, R.id.home_search_cityname);
        Screens.tap(rows, row);
        first = firstPackage(shadowOf(searchScreen).getNextStartedActivity());
        assertEquals("成都 一 " + city, Screens.text(first, R.id.aog_comboname));

        // The city picker offers the app's cities alone; picking one loads that city's page.
        activity.findViewById(R.id.home_chengshi).performClick();
        Intent pickCity = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class, pickCity).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView offered = (ListView) Screens.findByText(picker.getWindow().getDecorView(), "北京").getParent();
        List<String> known = new ArrayList<>();
        for (City c : QTCApplication.newInstance().AirList) {
            known.add(c.getCityname());
        }
        for (int i = 0; i < offered.getChildCount(); i++) {
            String shown = ((TextView) offered.getChildAt(i)).getText().toString();
            assertTrue(shown + " not in " + known, known.contains(shown));
        }
        int shanghai = offered.indexOfChild(Screens.findByText(offered, "上海"));
        offered.performItemClick(offered.getChildAt(shanghai), shanghai, shanghai);
        shadowOf(activity).receiveResult(pickCity, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Screens.awaitTrue(() -> {
            picks.measure(0, 0);
            picks.layout(0, 0, 1000, 4000);
            return Screens.allTexts(picks).contains("上海—北京");
        });

        // Each tab opens its own fragment and hides the one before.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.check(tabs.getChildAt(i).getId());
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertTrue(shown.isVisible());
        }
        assertTrue(home.isVisible());

        // The next start's check does not offer the ignored version again.
        Activity again = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView nextPicks = (RecyclerView) again.findViewById(R.id.home_recommend);
        Screens.awaitRows(nextPicks);
        Screens.idleMainLooperUntil(() -> updateDialog(again) != null, 20);
        assertNull(updateDialog(again));
    }

    /** Opens the package list that the intent asks for and returns its first row once shown. */
    private static View firstPackage(Intent intent) throws Exception {
        assertEquals(AirOrGsogActivity.class.getName(), intent.getComponent().getClassName());
        Activity packages = Robolectric.buildActivity(AirOrGsogActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) packages.findViewById(R.id.aog_recyclerview);
        Screens.awaitRows(list);
        Screens.layOut(list, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The update dialog on show over the activity, or null. */
    private static Dialog updateDialog(Activity activity) {
        return Screens.shownDialog(activity, R.id.jjdxm_update_content);
    }
}
