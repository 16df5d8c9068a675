/*
 * Flight-list screen: it builds a fixed list of five placeholder AirItemTwo rows, shows them in a
 * RecyclerView, and opens AirDetailsActivity when any row is tapped. On resume it fills the two
 * date labels from ACache entries. The cache is cleared when the user leaves by back or the
 * activity is destroyed, so stored dates do not carry over to the next visit. Date must run before
 * iniView, because recycler hands the list that Date built to the adapter.
 */
package com.tb.cx.mainhome.seek.air.seekair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainhome.seek.air.seekair.adapter.AirItemAdapterTwo;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.AirItemTwo;

import java.util.ArrayList;
import java.util.List;

public class SeekAirActivityTwo extends AppCompatActivity {
    private RecyclerView recyclerViewTwo;
    private ACache aCache;
    private AirItemAdapterTwo airItemAdapterTwo;
    private List<AirItemTwo> airItemTwos;
    private AirItemTwo airItemTwo;
    private LinearLayout airVisibility, airVisibilityMain, airReturnTwo, airAdjustmentTwo;
    private TextView airFrontTwo, airRearTwo;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_air_two);
        AppManager.getAppManager().addActivity(SeekAirActivityTwo.this);
        // The ACache from ACache.get(this) is shared by onResume, onBackPressed and onDestroy; the
        // date values are read from it, and these methods only clear it.
        aCache = ACache.get(this);
        // Runs before iniView; if the order were swapped, the adapter would receive a null
        // airItemTwos.
        Date();
        iniView();
    }

    private void iniView() {
        airVisibilityMain = (LinearLayout) findViewById(R.id.air_visibility_mian_two);
        airVisibility = (LinearLayout) findViewById(R.id.air_visibilityair_two);
        airReturnTwo = (LinearLayout) findViewById(R.id.air_return_two);
        airFrontTwo = (TextView) findViewById(R.id.air_front_two);
        airRearTwo = (TextView) findViewById(R.id.air_rear_two);
        airAdjustmentTwo = (LinearLayout) findViewById(R.id.air_adjustment_two);
        recyclerViewTwo = (RecyclerView) findViewById(R.id.air_recyclerview_two);
        recycler();
        Click();
    }

    private void Click() {
        airVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between GONE and VISIBLE; a view in INVISIBLE state becomes GONE on
                // the first tap.
                if (airVisibilityMain.getVisibility() == View.GONE) {
                    airVisibilityMain.setVisibility(View.VISIBLE);
                } else {
                    airVisibilityMain.setVisibility(View.GONE);
                }
            }
        });
        airReturnTwo.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // The tapped position is ignored; every row opens the same AirDetailsActivity with no
        // extras.
        recyclerViewTwo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                intent = new Intent(SeekAirActivityTwo.this, AirDetailsActivity.class);
                startActivity(intent);
            }
        });


    }

    private void recycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter keeps the five items built in Date, labelled "测试0" through "测试4".
        airItemAdapterTwo = new AirItemAdapterTwo(R.layout.item_air_item_two, airItemTwos);
        // Nested scrolling is turned off, so the list does not pass scroll events to a parent
        // scrolling container.
        recyclerViewTwo.setNestedScrollingEnabled(false);
        recyclerViewTwo.setLayoutManager(linearLayoutManager);
        recyclerViewTwo.setAdapter(airItemAdapterTwo);

    }


    private void Date() {
        LogUtils.e("执行");

        airItemTwos = new ArrayList<>();
        // The count of five is fixed; no request or cache feeds this list.
        for (int i = 0; i < 5; i++) {
            airItemTwo = new AirItemTwo();
            airItemTwo.setTexttwo("测试" + i);
            airItemTwos.add(airItemTwo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a non-null timeOnset leads to the times lookup. The labels are filled only when
        // times is exactly "0", with timeOnset on the front label and timeOver on the rear label.
        if (aCache.getAsString("timeOnset") != null) {
            if (aCache.getAsString("times").equals("0")) {
                airFrontTwo.setText(aCache.getAsString("timeOnset"));
                airRearTwo.setText(aCache.getAsString("timeOver"));
            }
        }

    }

    /**
     * Overridden with no extra behaviour; the label refresh happens in onResume, which also runs
     * after a restart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing here removes timeOnset, timeOver and times, so the next visit starts with the
        // layout's default labels.
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cache again for exits that skip onBackPressed, then removes this activity
        // from AppManager.
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }
}
