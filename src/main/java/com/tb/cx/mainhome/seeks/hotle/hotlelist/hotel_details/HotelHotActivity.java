/*
 * Shows a list of hot-selling hotels handed over by the previous screen and opens
 * GrogDetailsActivity for the one tapped. onCreate reads the intent in iniCreate before iniView
 * attaches the adapter, then iniClick installs the tap handler. The search parameters read from
 * the intent are forwarded unchanged. The global QTCApplication Change value decides whether
 * ChangeHotelData (value 2) or HotelData (value 5) is read and passed on.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.mainhome.seeks.air_or_hotle.bean.ChangeHotelData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter.HotelDetailsHotAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.hotelbutton.HotelHOT;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelHotActivity extends BaseAppCompatActivity {

    private RecyclerView hotel_hot_recycle;
    /**
     * The adapter is built on this same list, so filling it in iniCreate changes what the adapter
     * shows.
     */
    private ArrayList<HotelHOT> hotListHot = new ArrayList<>();
    private HotelDetailsHotAdapter hotAdapter = new HotelDetailsHotAdapter(R.layout.item_hotel_hot, hotListHot);
    private LinearLayoutManager hotManager = new LinearLayoutManager(this);
    private String startTime, endTime, city, cityId, CityAreaID;
    private int count;
    private Intent intent;
    private HotelData hotelData;
    private ChangeHotelData changeHotelData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        iniCreate();
        iniView();
        iniClick();
        iniDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_hot;
    }

    private void iniCreate() {
        intent = getIntent();
        // The same Change checks are repeated on click, so Change must still hold the same value
        // then for the matching object to be forwarded.
        if (QTCApplication.newInstance().Change == 2) {
            changeHotelData = (ChangeHotelData) intent.getSerializableExtra("ChangeHotelData");
        }
        if (QTCApplication.newInstance().Change == 5) {
            hotelData = (HotelData) intent.getSerializableExtra("HotelData");
            LogUtils.e(hotelData);
        }
        // count defaults to 0 and is used only in the toolbar title.
        count = intent.getIntExtra("count", 0);
        city = intent.getStringExtra("city");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        cityId = intent.getStringExtra("cityId");
        CityAreaID = intent.getStringExtra("CityAreaID");
        // The "hotListHot" extra must be present, because ArrayList.addAll(null) throws
        // NullPointerException.
        hotListHot.addAll((ArrayList<HotelHOT>) intent.getSerializableExtra("hotListHot"));
        getToolbarTitle().setText("附近" + count + "家热卖酒店");
        isShowBacking();

    }

    private void iniView() {
        hotel_hot_recycle = findViewById(R.id.hotel_hot_recycle);
        hotel_hot_recycle.setLayoutManager(hotManager);
        hotel_hot_recycle.setAdapter(hotAdapter);
        hotel_hot_recycle.setNestedScrollingEnabled(false);
        // The list was filled before the adapter was attached, and this refresh makes the
        // RecyclerView draw it.
        hotAdapter.notifyDataSetChanged();

    }

    private void iniClick() {
        // position indexes hotListHot directly, the same list the adapter displays, so the tapped
        // row and the forwarded HotelHOT match.
        hotel_hot_recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(HotelHotActivity.this, GrogDetailsActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("cityId", cityId);
                intent.putExtra("CityAreaID", CityAreaID);
                intent.putExtra("HotelHOT", (Serializable) hotListHot.get(position));
                intent.putExtra("city", city);
                if (QTCApplication.newInstance().Change == 2) {
                    intent.putExtra("ChangeHotelData", changeHotelData);
                }
                if (QTCApplication.newInstance().Change == 5) {
                    intent.putExtra("HotelData", hotelData);
                }
                startActivity(intent);
            }
        });

    }

    private void iniDate() {

    }


}
