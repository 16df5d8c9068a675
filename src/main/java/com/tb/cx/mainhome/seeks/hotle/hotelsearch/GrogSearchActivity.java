/*
 * Lets the user pick a hotel-search keyword for the city passed in through the City, CityID and
 * CityAreaID extras. Stored keyword history is loaded into one 4-column grid. Keyword groups are
 * then requested from the server and flattened into a second grid of header rows and entry cells,
 * where groups not listed in integerList show at most 8 entries. Tapping a group title opens
 * MetroActivity or brandActivity, or toggles that group's expansion and rebuilds the list through
 * setData. Tapping an entry or a history cell, when SearchSeek is 2, posts a HotelListEventi and
 * finishes through AppManager.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.HotelKeyWordHistoryAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.adapter.SearchGrogAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesOne;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.InfoHotelfaFilitiesTwo;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.SearchGrogItem;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListEventi;
import com.tb.cx.tool.sql.SqlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GrogSearchActivity extends BaseAppCompatActivity {

    private LinearLayout grog_search_return;
    private TextView grog_search_edt;
    private TextView grog_search_search;
    /**
     * City, CityID and CityAreaID come from the launching intent. They are sent in the server
     * request and passed on to SearchPopup, MetroActivity and brandActivity.
     */
    private String City;
    private String CityID;
    private String CityAreaID;
    /**
     * Groups returned by the server. setData reads this list, so onDate's success callback must
     * have set it before any rebuild.
     */
    private List<InfoHotelfaFilitiesTwo> list;
    private RecyclerView grog_recyclerview;
    /**
     * Flat row list shared with searchGrogAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same list object and only needs notifyDataSetChanged.
     */
    private List<SearchGrogItem> searchGrogItems;
    private SearchGrogItem searchGrogItem;
    /**
     * Group indices (positions in list) that are currently expanded. Each index appears at most
     * once, because the toggle removes an index that is already present instead of adding it
     * again.
     */
    private List<Integer> integerList = new ArrayList<>();
    private SearchGrogAdapter searchGrogAdapter;
    private Intent intent;
    private String Seek;
    private String LikeSelect;
    private boolean a;
    private LinearLayout grog_Search_historyClearLayout;
    private RecyclerView grog_History_recyclerview;
    private SqlUtils sqlUtils;
    private HotelKeyWordHistoryAdapter hotelHistoryAdapter;
    /**
     * Stored keywords, held in the reverse of the order QueryKeyWord returns them. The list is
     * loaded once in recycler and shared with hotelHistoryAdapter.
     */
    private List<InfoHotelfaFilitiesOne> historyList;
    private RelativeLayout grog_Search_historyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with AppManager lets MetroActivity close this screen later by class.
        AppManager.getAppManager().addActivity(this);
        sqlUtils = new SqlUtils(this);
        searchGrogItems = new ArrayList<>();
        intent = getIntent();
        City = intent.getStringExtra("City");
        CityID = intent.getStringExtra("CityID");
        CityAreaID = intent.getStringExtra("CityAreaID");
        // Views and adapters must exist before onDate runs, because its success callback calls
        // setData, which notifies searchGrogAdapter.
        iniView();
        onDate();
        onClick();
    }

    private void iniView() {
        grog_search_return = (LinearLayout) findViewById(R.id.grog_search_return);
        grog_search_edt = (TextView) findViewById(R.id.grog_search_edt);
        grog_search_search = (TextView) findViewById(R.id.grog_search_search);
        grog_recyclerview = (RecyclerView) findViewById(R.id.grog_recyclerview);
        grog_Search_historyClearLayout = (LinearLayout) findViewById(R.id.grog_Search_historyClearLayout);
        grog_History_recyclerview = (RecyclerView) findViewById(R.id.grog_History_recyclerview);
        grog_recyclerview.setNestedScrollingEnabled(false);
        recycler();
    }

    private void onClick() {
        grog_Search_historyClearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing empties the stored "keyword" rows, the in-memory list and the grid, and
                // hides the history section.
                sqlUtils.clearData("keyword");
                historyList.clear();
                hotelHistoryAdapter.notifyDataSetChanged();
                findViewById(R.id.grog_Search_historyLayout).setVisibility(View.GONE);
            }
        });
        grog_search_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the keyword field opens SearchPopup for this city and area rather than
                // editing the field in place.
                SearchPopup searchPopup = new SearchPopup(GrogSearchActivity.this, CityID, CityAreaID);
                searchPopup.showPopupWindow();
            }
        });
        grog_search_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Whatever text the field shows is returned under LikeSelect with result code 200,
                // and the screen then closes through onBackPressed.
                LikeSelect = grog_search_edt.getText().toString();
                intent = new Intent();
                intent.putExtra("LikeSelect", LikeSelect);
                setResult(200, intent);
                onBackPressed();
            }
        });
        grog_search_return.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        grog_History_recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // History taps reuse the stored entry as it is and do not call addSql, so history
                // is not rewritten. With any SearchSeek value other than 2 the tap does nothing.
                InfoHotelfaFilitiesOne one = historyList.get(position);
                switch (QTCApplication.newInstance().SearchSeek) {
                    case 2:
                        EventBus.getDefault().post(new HotelListEventi(one.getName(), one.getHotelLatitude(), one.getID(), one.getProID(), one.getTypeName()));
                        AppManager.getAppManager().finishActivity();
                        break;
                }
            }
        });
        grog_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Child clicks are told apart by view id: search_item_items is an entry cell and
                // search_item_title_layout is a group header.
                switch (view.getId()) {
                    case R.id.search_item_items:
                        // For entry cells the row holds an InfoHotelfaFilitiesOne. It is saved to
                        // history before the event is posted.
                        InfoHotelfaFilitiesOne one = (InfoHotelfaFilitiesOne) searchGrogItems.get(position).getSearchGrogBean();
                        switch (QTCApplication.newInstance().SearchSeek) {
                            case 2:
                                addSql(one);
                                EventBus.getDefault().post(new HotelListEventi(one.getName(), one.getHotelLatitude(), one.getID(), one.getProID(), one.getTypeName()));
                                AppManager.getAppManager().finishActivity();
                                break;
                        }
                        break;
                    case R.id.search_item_title_layout:
                        InfoHotelfaFilitiesTwo infoHotelfaFilitiesTwo = (InfoHotelfaFilitiesTwo) searchGrogItems.get(position).getSearchGrogBean();
                        // Titles 地铁 and 品牌 open separate picker screens and pass on the same city
                        // extras. These groups are never expanded in place.
                        if (infoHotelfaFilitiesTwo.getTitle().equals("地铁") || infoHotelfaFilitiesTwo.getTitle().equals("品牌")) {
                            if (infoHotelfaFilitiesTwo.getTitle().equals("地铁")) {
                                intent = new Intent(GrogSearchActivity.this, MetroActivity.class);
                                intent.putExtra("City", City);
                                intent.putExtra("CityID", CityID);
                                intent.putExtra("CityAreaID", CityAreaID);
                                startActivity(intent);
                            }
                            if (infoHotelfaFilitiesTwo.getTitle().equals("品牌")) {
                                intent = new Intent(GrogSearchActivity.this, brandActivity.class);
                                intent.putExtra("City", City);
                                intent.putExtra("CityID", CityID);
                                intent.putExtra("CityAreaID", CityAreaID);
                                startActivity(intent);
                            }
                        } else {
                            // toggle the expanded state of this group
                            int p = searchGrogAdapter.getData().get(position).getPosition();
                            // p is the group index stored on the header in setData, not the
                            // adapter position. Example: with integerList [1, 3], tapping group 3
                            // matches at i = 1 and is removed, leaving [1]. Tapping group 2
                            // matches nothing, reaches the last index and is appended, giving [1,
                            // 3, 2]. The empty case needs its own branch because the loop would
                            // not run at all.
                            if (integerList.size() != 0) {
                                for (int i = 0; i < integerList.size(); i++) {
                                    if (p == integerList.get(i)) {
                                        integerList.remove(i);
                                        break;
                                    } else if (i == integerList.size() - 1) {
                                        integerList.add(p);
                                        break;
                                    }
                                }
                            } else {
                                integerList.add(p);
                            }
                            // Rebuilds every row, so the toggled group now shows either all of its
                            // entries or at most 8.
                            setData();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Posts type 27 with the city fields to Site.SeekS with caching off, so each visit fetches
     * fresh groups. DialogCallback is given this activity.
     */
    private void onDate() {
        HttpParams params = new HttpParams();
        params.put("type", "27");
        params.put("City", City);
        params.put("CityID", CityID);
        params.put("AreaID", CityAreaID);
        OkGo.<UserAppResponse<SearchGrogItem>>post(Site.SeekS)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<SearchGrogItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<SearchGrogItem> Date, Call call, Response response) {
                        // The new groups replace list wholesale. Expansion state in integerList is
                        // kept and applied again by setData.
                        list = Date.getAllcalist().getInfoHotelfaFilitiesTwo();
                        setData();
                    }
                });
    }

    private void recycler() {
        historyList = new ArrayList<>();
        historyList.addAll(sqlUtils.QueryKeyWord("keyword"));
        // The list is reversed after loading, so the last stored row shows first in the history
        // grid.
        Collections.reverse(historyList);
        hotelHistoryAdapter = new HotelKeyWordHistoryAdapter(R.layout.item_keyword_layout, historyList);
        // Both grids use 4 columns. In the category grid, the lookup below takes each row's span
        // from its own getSpanSize.
        grog_History_recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        grog_History_recyclerview.setAdapter(hotelHistoryAdapter);
        // The history section is made visible here only when there is at least one entry.
        // Otherwise its visibility stays as the layout sets it.
        if (historyList.size() > 0) {
            findViewById(R.id.grog_Search_historyLayout).setVisibility(View.VISIBLE);
        }

        searchGrogAdapter = new SearchGrogAdapter(searchGrogItems);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        grog_recyclerview.setLayoutManager(manager);
        searchGrogAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return searchGrogItems.get(position).getSpanSize();
            }
        });
        grog_recyclerview.setAdapter(searchGrogAdapter);
    }

    /**
     * Both onBackPressed and onDestroy remove this activity from AppManager, so it is removed
     * whichever way the screen closes.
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

    // expanded groups show all their entries, collapsed groups at most 8
    private void setData() {
        // Rebuilds from scratch. Each group adds one header row, built with (0, 4) and carrying
        // its group index in setPosition, followed by its entry cells, built with (1, 1).
        searchGrogItems.clear();
        for (int i = 0; i < list.size(); i++) {
            if (integerList.size() != 0) {
                // Searches integerList for group i. A match adds a checked header and every entry.
                // Reaching the last index without a match adds the collapsed form instead.
                for (int a = 0; a < integerList.size(); a++) {
                    if (i == integerList.get(a)) {
                        searchGrogItem = new SearchGrogItem(0, 4);
                        searchGrogItem.setSearchGrogBean(list.get(i));
                        searchGrogItem.setChecked(true);
                        searchGrogItem.setPosition(i);
                        // hasIcon is true when the group has 8 or more entries. Example: 5 entries
                        // gives false, while 8 or 12 gives true.
                        if (list.get(i).getInfoHotelfaFilitiesOne().size() < 8) {
                            searchGrogItem.setHasIcon(false);
                        } else {
                            searchGrogItem.setHasIcon(true);
                        }
                        searchGrogItems.add(searchGrogItem);
                        for (int j = 0; j < list.get(i).getInfoHotelfaFilitiesOne().size(); j++) {
                            searchGrogItem = new SearchGrogItem(1, 1);
                            searchGrogItem.setSearchGrogBean(list.get(i).getInfoHotelfaFilitiesOne().get(j));
                            searchGrogItems.add(searchGrogItem);
                        }
                        break;
                    } else if (a == integerList.size() - 1) {
                        searchGrogItem = new SearchGrogItem(0, 4);
                        searchGrogItem.setSearchGrogBean(list.get(i));
                        searchGrogItem.setPosition(i);
                        if (list.get(i).getInfoHotelfaFilitiesOne().size() < 8) {
                            searchGrogItem.setHasIcon(false);
                        } else {
                            searchGrogItem.setHasIcon(true);
                        }
                        searchGrogItems.add(searchGrogItem);
                        for (int j = 0; j < list.get(i).getInfoHotelfaFilitiesOne().size(); j++) {
                            // Collapsed groups keep only entries 0 to 7. Example: a group of 12
                            // adds its header and 8 cells; the other 4 appear only once the group
                            // is expanded.
                            if (j < 8) {
                                searchGrogItem = new SearchGrogItem(1, 1);
                                searchGrogItem.setSearchGrogBean(list.get(i).getInfoHotelfaFilitiesOne().get(j));
                                searchGrogItems.add(searchGrogItem);
                            }
                        }
                        break;
                    }
                }
            } else {
                // When no group is expanded, every group takes the collapsed form, exactly as in
                // the branch above.
                searchGrogItem = new SearchGrogItem(0, 4);
                searchGrogItem.setSearchGrogBean(list.get(i));
                searchGrogItem.setPosition(i);
                if (list.get(i).getInfoHotelfaFilitiesOne().size() < 8) {
                    searchGrogItem.setHasIcon(false);
                } else {
                    searchGrogItem.setHasIcon(true);

                }
                searchGrogItems.add(searchGrogItem);
                for (int j = 0; j < list.get(i).getInfoHotelfaFilitiesOne().size(); j++) {
                    if (j < 8) {
                        searchGrogItem = new SearchGrogItem(1, 1);
                        searchGrogItem.setSearchGrogBean(list.get(i).getInfoHotelfaFilitiesOne().get(j));
                        searchGrogItems.add(searchGrogItem);
                    }
                }
            }
        }
        searchGrogAdapter.notifyDataSetChanged();
    }

    /**
     * Records a picked entry in the stored "keyword" history unless an entry with the same name is
     * already in historyList. At exactly 8 entries it first removes index 7, which, because the
     * list was reversed, is the first row QueryKeyWord returned. historyList itself is not changed
     * here, so checks on this screen compare against the history as loaded in recycler.
     */
    public void addSql(InfoHotelfaFilitiesOne infoHotelfaFilitiesOne) {
        boolean isXiangTong = false;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getName().equals(infoHotelfaFilitiesOne.getName())) {
                isXiangTong = true;
                break;
            }
        }
        if (!isXiangTong) {
            if (historyList.size() == 8) {
                sqlUtils.removeKeyWord(historyList.get(7), "keyword");
            }
            sqlUtils.addKeyWord(infoHotelfaFilitiesOne, "keyword");
        }
    }
}
