/*
 * Lists metro lines and their stations for the city passed in by GrogSearchActivity. Lines from
 * the server fill titleList, and the selected line's stations are copied into itemList. Both lists
 * belong to adapters created at field initialization, so they are changed in place and followed by
 * notifyDataSetChanged. Tapping a station turns it into an InfoHotelfaFilitiesOne and saves it to
 * keyword history. When SearchSeek is 2, it also posts a HotelListEventi and closes both this
 * screen and GrogSearchActivity.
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
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.SearchItemAdapters;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.SearchTitleAdapters;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesOne;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListEventi;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs.BrandItem;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs.Metro;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.searchs.PositionListFour;
import com.tb.cx.tool.sql.SqlUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MetroActivity extends BaseAppCompatActivity {

    private Intent intent;
    private String City;
    private String CityID;
    private String CityAreaID;
    /**
     * The adapters are built at field initialization around these two lists, so code must change
     * these same list objects rather than assign new ones.
     */
    private List<PositionListFour> titleList = new ArrayList<>();
    private List<Metro> itemList = new ArrayList<>();
    private RecyclerView titleRecycl, itemRecycl;
    private SearchTitleAdapters titleAdapter = new SearchTitleAdapters(R.layout.item_search_titem, titleList);
    private SearchItemAdapters itemAdapter = new SearchItemAdapters(R.layout.item_search_item, itemList);
    private LinearLayoutManager titleManager, itemManager;
    private SqlUtils sqlUtils;
    /**
     * Stored keywords, used only for addSql's duplicate check and 8-entry check.
     */
    private List<InfoHotelfaFilitiesOne> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iniCreate must run first: it reads the intent extras that iniDate sends and creates the
        // managers that iniView attaches.
        iniCreate();
        iniView();
        iniClick();
        iniDate();
    }

    private void iniCreate() {
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("地铁");
        isShowBacking();
        sqlUtils = new SqlUtils(this);
        titleManager = new LinearLayoutManager(this);
        itemManager = new LinearLayoutManager(this);
        intent = getIntent();
        City = intent.getStringExtra("City");
        CityID = intent.getStringExtra("CityID");
        CityAreaID = intent.getStringExtra("CityAreaID");
        // This is read in stored order and not reversed, so index 0 in addSql is the first
        // stored row.
        historyList = sqlUtils.QueryKeyWord("keyword");
    }

    private void iniView() {
        titleRecycl = (RecyclerView) findViewById(R.id.titleRecycl);
        itemRecycl = (RecyclerView) findViewById(R.id.itemRecycl);
        titleRecycl.setAdapter(titleAdapter);
        titleRecycl.setLayoutManager(titleManager);
        itemRecycl.setAdapter(itemAdapter);
        itemRecycl.setLayoutManager(itemManager);
    }

    private void iniClick() {
        titleRecycl.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a line clears the station list, resets every line's click flag, flags
                // the tapped line and copies its stations in. Refreshing both adapters keeps the
                // highlight and the station list in step.
                if (itemList != null) {
                    itemList.clear();
                }
                for (int i = 0; i < titleList.size(); i++) {
                    titleList.get(i).setClick(false);
                }
                titleList.get(position).setClick(true);
                itemList.addAll(titleList.get(position).getMetro());
                titleAdapter.notifyDataSetChanged();
                itemAdapter.notifyDataSetChanged();
            }
        });
        itemRecycl.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemList.get(position).setClick(true);
                itemList.get(position).getName();
                // The station is mapped onto the keyword bean: its type goes into HotelLatitude,
                // longitude is left empty, and its value becomes the ID. GrogSearchActivity reads
                // these same fields when it builds HotelListEventi from history.
                InfoHotelfaFilitiesOne one = new InfoHotelfaFilitiesOne();
                one.setHotelLatitude(itemList.get(position).getType());
                one.setHotelLongitude("");
                one.setProID(itemList.get(position).getProID());
                one.setID(itemList.get(position).getValue());
                one.setName(itemList.get(position).getName());
                one.setTypeName(itemList.get(position).getTypeName());
                // The station is saved to history before SearchSeek is checked, so it is recorded
                // for every SearchSeek value.
                addSql(one);
                switch (QTCApplication.newInstance().SearchSeek) {
                    case 2:
                        EventBus.getDefault().post(new HotelListEventi(one.getName(), one.getHotelLatitude(), one.getID(), one.getProID(), one.getTypeName()));
                        // GrogSearchActivity is closed by class through AppManager, then the
                        // no-argument finishActivity is called, so the search screen beneath
                        // closes as well.
                        AppManager.getAppManager().finishActivity(GrogSearchActivity.class);
                        AppManager.getAppManager().finishActivity();
                        break;
                    default:
                        break;
                }
                // For SearchSeek values other than 2 the screen stays open, and only the station's
                // click flag is refreshed.
                itemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts type 44, given here as a number rather than a string, with the city fields to
     * Site.GrogItem. It uses FIRST_CACHE_THEN_REQUEST rather than no cache.
     */
    private void iniDate() {
        HttpParams params = new HttpParams();
        params.put("type", 44);
        params.put("City", City);
        params.put("CityID", CityID);
        params.put("AreaID", CityAreaID);
        OkGo.<UserAppResponse<BrandItem>>post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback<UserAppResponse<BrandItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<BrandItem> data, Call call, Response response) {
                        LogUtils.e(data);
                        // Lines are appended, then the first one is selected and its stations are
                        // shown, so the response must hold at least one line.
                        titleList.addAll(data.getAllcalist().getBrandandFacility().getPositionListFour());
                        itemList.addAll(titleList.get(0).getMetro());
                        titleList.get(0).setClick(true);
                        titleAdapter.notifyDataSetChanged();
                        itemAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Saves a station to history unless one with the same name is already stored. At exactly 8
     * stored entries the first stored row is removed first. historyList is reloaded after the
     * write.
     */
    private void addSql(InfoHotelfaFilitiesOne infoHotelfaFilitiesOne) {
        boolean isXiangTong = false;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getName().equals(infoHotelfaFilitiesOne.getName())) {
                isXiangTong = true;
                break;
            }
        }
        if (!isXiangTong) {
            // history is full: drop the oldest stored keyword
            if (historyList.size() == 8) {
                sqlUtils.removeKeyWord(historyList.get(0), "keyword");
            }
            sqlUtils.addKeyWord(infoHotelfaFilitiesOne, "keyword");
            // Reloading lets later taps on this screen, which stays open unless SearchSeek is 2,
            // see the new row in the duplicate and 8-entry checks.
            historyList = sqlUtils.QueryKeyWord("keyword");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_metro;
    }

    /**
     * Both onBackPressed and onDestroy remove this activity from AppManager, whichever way the
     * screen closes.
     */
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
