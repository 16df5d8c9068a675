/*
 * Shows a two-level brand picker: group titles in one list and the brands of the selected group in
 * the other. Both come from one request to Site.GrogItem with type 40 and the city, city ID and
 * area ID from the launching intent. Tapping a group moves the selection flag to it and replaces
 * itemList with its brands. Tapping a brand saves it to the local "keyword" history, which skips
 * duplicate names and drops one entry when eight are stored. When the app-wide SearchSeek is 2, it
 * also posts a HotelListEventi and finishes GrogSearchActivity and then the top activity. onCreate
 * runs iniCreate first, so the intent extras and history exist before iniDate and addSql use them.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.SearchItemAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.SearchTitleAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesOne;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListEventi;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search.SearchItem;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search.SearchTitle;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.search.Searchall;
import com.tb.cx.tool.sql.SqlUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class brandActivity extends BaseAppCompatActivity {

    private Searchall searchall = new Searchall();
    /**
     * Backing lists of the two adapters; they are changed in place and followed by
     * notifyDataSetChanged, and itemList holds the brands of one group at a time.
     */
    private List<SearchTitle> titleList = new ArrayList<>();
    private List<SearchItem> itemList = new ArrayList<>();
    private SearchTitleAdapter titleAdapter = new SearchTitleAdapter(R.layout.item_search_titem, titleList);
    private SearchItemAdapter itemAdapter = new SearchItemAdapter(R.layout.item_search_item, itemList);
    private LinearLayoutManager titleManager = new LinearLayoutManager(this);
    private LinearLayoutManager itemManager = new LinearLayoutManager(this);

    private RecyclerView titleRecycls;
    private RecyclerView itemRecycls;

    private Intent intent;
    private String City;
    private String CityID;
    private String CityAreaID;

    /**
     * Snapshot of the stored keyword history; addSql reads it for its duplicate and size checks
     * and reloads it after each write.
     */
    private List<InfoHotelfaFilitiesOne> historyList;
    private SqlUtils sqlUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iniCreate();
        iniView();
        iniClick();
        iniDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand;
    }

    private void iniCreate() {
        // Registers with AppManager; onBackPressed and onDestroy pair this with
        // finishActivity(this).
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("品牌");
        isShowBacking();
        sqlUtils = new SqlUtils(this);

        intent = getIntent();
        City = intent.getStringExtra("City");
        CityID = intent.getStringExtra("CityID");
        CityAreaID = intent.getStringExtra("CityAreaID");

        // History is read here and reloaded after each add, and addSql compares against this list.
        historyList = sqlUtils.QueryKeyWord("keyword");
    }

    private void iniView() {
        titleRecycls = (RecyclerView) findViewById(R.id.titleRecycls);
        itemRecycls = (RecyclerView) findViewById(R.id.itemRecycls);

        titleRecycls.setAdapter(titleAdapter);
        titleRecycls.setLayoutManager(titleManager);

        itemRecycls.setAdapter(itemAdapter);
        itemRecycls.setLayoutManager(itemManager);
    }

    private void iniClick() {

        titleRecycls.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every group is unmarked before the tapped one is marked, so only the tapped
                // group shows as selected.
                if (itemList != null) itemList.clear();
                for (int i = 0; i < titleList.size(); i++) {
                    titleList.get(i).setClick(false);
                }
                titleList.get(position).setClick(true);
                itemList.addAll(titleList.get(position).getBrandSecondlevelList());
                titleAdapter.notifyDataSetChanged();
                itemAdapter.notifyDataSetChanged();
            }
        });

        itemRecycls.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                itemList.get(position).setClick(true);
                itemList.get(position).getName();

                // Field mapping into the history record: HotelLatitude takes the brand's type, ID
                // takes its value, and ProID, Name and TypeName are copied directly;
                // HotelLongitude is left empty.
                InfoHotelfaFilitiesOne one = new InfoHotelfaFilitiesOne();
                one.setHotelLatitude(itemList.get(position).getType());
                one.setHotelLongitude("");
                one.setProID(itemList.get(position).getProID());
                one.setID(itemList.get(position).getValue());
                one.setName(itemList.get(position).getName());
                one.setTypeName(itemList.get(position).getTypeName());

                // The brand is saved before the SearchSeek check, so it enters history whatever
                // the search mode.
                addSql(one);

                if (QTCApplication.newInstance().SearchSeek == 2) {
                    // The event's arguments come from the record: name, type (held in
                    // HotelLatitude), value (held in ID), ProID and TypeName; GrogSearchActivity
                    // is finished first, then the top activity.
                    EventBus.getDefault().post(new HotelListEventi(one.getName(), one.getHotelLatitude(), one.getID(), one.getProID(), one.getTypeName()));
                    AppManager.getAppManager().finishActivity(GrogSearchActivity.class);
                    AppManager.getAppManager().finishActivity();
                }
                itemAdapter.notifyDataSetChanged();
            }
        });

    }


    private void iniDate() {
        HttpParams params = new HttpParams();
        // type 40 together with the city name, city ID and area ID from the intent requests the
        // brand groups.
        params.put("type", 40, new boolean[0]);
        params.put("City", City, new boolean[0]);
        params.put("CityID", CityID, new boolean[0]);
        params.put("AreaID", CityAreaID, new boolean[0]);

        OkGo.<UserAppResponse<Searchall>>post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<Searchall>>() {

                    @Override
                    public void onSuccess(UserAppResponse<Searchall> data, Call call, Response response) {

                        LogUtils.e(data);
                        searchall = data.getAllcalist();
                        titleList.addAll(data.getAllcalist().getBrandFirstList());
                        // With no groups there is nothing to select, so the adapters are not
                        // notified.
                        if (titleList.isEmpty()) return;
                        // The first group is selected by default and its brands are shown when the
                        // response has at least one group.
                        itemList.addAll(titleList.get(0).getBrandSecondlevelList());
                        titleList.get(0).setClick(true);
                        titleAdapter.notifyDataSetChanged();
                        itemAdapter.notifyDataSetChanged();


                    }
                });

    }


    private void addSql(InfoHotelfaFilitiesOne infoHotelfaFilitiesOne) {
        // isXiangTong is set when a stored entry has exactly the same name (case-sensitive
        // String.equals); in that case nothing is written.
        boolean isXiangTong = false;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getName().equals(infoHotelfaFilitiesOne.getName())) {
                isXiangTong = true;
                break;
            }
        }
        if (isXiangTong == false) {
            // The cap test is for exactly eight: with eight stored names and a new one, the entry
            // at index 0 is removed, the new one added, and the reload again holds eight.
            if (historyList.size() == 8) {
                sqlUtils.removeKeyWord(historyList.get(0), "keyword");
            }
            sqlUtils.addKeyWord(infoHotelfaFilitiesOne, "keyword");
            // Reloading keeps historyList in step with the store for the next call.
            historyList = sqlUtils.QueryKeyWord("keyword");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
