/*
 * Shows the user's hotel browsing history as one list grouped by day, and lets them open or delete
 * entries. onCreate runs setup, view binding, click handling and the fetch in that order: the
 * fetch and the delete both read the account name from the preferences opened in iniCreate, and
 * the adapter must already be wired to receive results. The server response is flattened into
 * hotelHistoryItems, the list the adapter was built with, so appending rows and calling
 * notifyDataSetChanged redraws them. Tapping a hotel row opens the details screen, while the
 * adapter's delete button calls historyDeleteCallBack. That callback posts a delete request and,
 * on success, removes the row, along with its day title when it was that day's last hotel.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelhistory;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.adapter.HistoryDeleteCallBack;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.adapter.HotelHistoryAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean.HotelHistoryItem;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean.Hotellistmodle;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.GrogDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotelHistoryActivity extends BaseAppCompatActivity {

    /**
     * Reassigned on each row tap; only sent when the tapped row is a hotel.
     */
    private Intent intent;
    private SharedPreferences sharedPreferences;
    private RecyclerView recyclerView;
    /**
     * Rows in display order, mixing day titles and hotels; it is handed to the adapter below, and
     * the click and delete handlers index into it by adapter position.
     */
    private List<HotelHistoryItem> hotelHistoryItems = new ArrayList<>();
    private LinearLayoutManager manager = new LinearLayoutManager(this);
    private HotelHistoryAdapter adapter = new HotelHistoryAdapter(hotelHistoryItems);
    /**
     * Scratch field reused for each row built while flattening a response.
     */
    private HotelHistoryItem historyItem;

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
        return R.layout.activity_hotel_history;
    }

    /**
     * Sets the title and back arrow, registers the screen with AppManager, and opens the "User"
     * preferences that supply UserName to every request here.
     */
    private void iniCreate() {
        getToolbarTitle().setText("浏览历史");
        isShowBacking();
        AppManager.getAppManager().addActivity(this);
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
    }

    private void iniView() {
        recyclerView = (RecyclerView) findViewById(R.id.hotel_history_recycler);
        // The callback is attached before any rows are bound, so each delete button can reach it.
        adapter.setHistoryDeleteCallBack(historyDeleteCallBack);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
    }

    private void iniClick() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(HotelHistoryActivity.this, GrogDetailsActivity.class);
                // Title rows hold a HistoryAll bean, so tapping them falls through here and opens
                // nothing.
                if (!(hotelHistoryItems.get(position).getBean() instanceof Hotellistmodle)) {
                    return;
                }
                Hotellistmodle itemBean = (Hotellistmodle) hotelHistoryItems.get(position).getBean();
                intent.putExtra("Hotellistmodle", itemBean);
                startActivity(intent);
            }
        });
    }

    //请求数据
    private void iniDate() {

        // The same endpoint serves both listing and deleting; the type parameter tells them apart
        // (36 here, 39 in the delete callback).
        HttpParams params = new HttpParams();
        params.put("type", 36);
        // With no stored UserName, an empty account string is sent.
        params.put("UserAccount", sharedPreferences.getString("UserName", ""));

        OkGo.<UserAppResponse<HotelHistoryItem>>post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new DialogCallback<UserAppResponse<HotelHistoryItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<HotelHistoryItem> Date, Call call, Response response) {

                        // Each day gets a title row (type 0) followed by its hotel rows (type 1), all sharing the day index
                        for (int i = 0; i < Date.getAllcalist().getHistoryAll().size(); i++) {
                                // Example: two days with 2 and 1 hotels give rows [title, hotel,
                                // hotel, title, hotel] with indexes [0, 0, 0, 1, 1]. The delete
                                // handler relies on these shared indexes to find a day's remaining
                                // rows.
                                historyItem = new HotelHistoryItem(HotelHistoryItem.TYPE_TITLE);
                                historyItem.setBean(Date.getAllcalist().getHistoryAll().get(i));
                                historyItem.setIndex(i);
                                hotelHistoryItems.add(historyItem);
                            for (int j = 0; j < Date.getAllcalist().getHistoryAll().get(i).getHotellistmodle().size(); j++) {
                                    historyItem = new HotelHistoryItem(HotelHistoryItem.TYPE_HOTEL);
                                    historyItem.setBean(Date.getAllcalist().getHistoryAll().get(i).getHotellistmodle().get(j));
                                historyItem.setIndex(i);
                                    hotelHistoryItems.add(historyItem);
                            }

                        }

                        // Rows were appended to the list the adapter holds, so one full refresh
                        // draws them all.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // On failure, an empty view with a retry action is shown, and the retry
                        // repeats this whole request.
                        adapter.setEmptyView(getEmptyView("暂无历史记录", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iniDate();
                            }
                        }));
                        LogUtils.e(e);
                    }
                });
    }

    /**
     * Receives the adapter position of a tapped delete button. Only hotel rows have that button,
     * so the bean is a Hotellistmodle. The hotel ID, creation time and account together are sent
     * to select the record to delete.
     */
    HistoryDeleteCallBack historyDeleteCallBack = new HistoryDeleteCallBack() {
        @Override
        public void delete(int position) {
            Hotellistmodle itemBean = (Hotellistmodle) hotelHistoryItems.get(position).getBean();
            HttpParams params = new HttpParams();
            params.put("type", 39);
            params.put("HotelID", itemBean.getHotelID());
            params.put("createtime", itemBean.getCreateTime());
            params.put("UserAccount", sharedPreferences.getString("UserName", ""));

            iniDelete(params,position);
        }
    };
    /**
     * Scratch list, cleared on each successful delete, that collects every row sharing the deleted
     * row's day index.
     */
    List<HotelHistoryItem> list = new ArrayList<>();
    /**
     * i is the adapter position captured at tap time; it is used again once the response arrives
     * to locate and remove the row.
     */
    private void iniDelete(HttpParams params,int i) {

        OkGo.<UserAppResponse<HotelHistoryItem>>post(Site.GrogItem)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new DialogCallback<UserAppResponse<HotelHistoryItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<HotelHistoryItem> hotelHistoryItemUserAppResponse, Call call, Response response) {
                        // Reads the day index of the row being deleted, then counts the rows with
                        // that index, which are the day's title plus its hotels. Example: rows
                        // [title, hotel, hotel] for day 0 give a count of 3, so deleting one hotel
                        // keeps the title.
                        int a = (adapter.getData().get(i)).getIndex();
                        list.clear();
                        for (int j = 0; j < hotelHistoryItems.size(); j++) {
                            if (hotelHistoryItems.get(j).getIndex() == a) {
                                list.add(hotelHistoryItems.get(j));
                                LogUtils.e(list.size());
                            }
                        }
                        adapter.remove(i);
                        // Only the day title and this hotel were left: drop the title as well
                        if (list.size() == 2){
                            // A day's hotels follow its title directly, so when one hotel was
                            // left, the title sits just above position i.
                            adapter.remove(i-1);
                        }
                        ToasUtils.toasShort("删除成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        // On failure no row is removed; only the log and the failure toast happen.
                        ToasUtils.toasShort("删除失败");
                    }
                });
    }
}
