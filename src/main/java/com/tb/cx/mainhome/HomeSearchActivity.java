/*
 * Search screen that shows a fixed tag cloud and a list of rows loaded from the server for the
 * app's current city. Tapping a row opens AirOrGsogActivity with a FlightData. onCreate works in
 * order: it looks up the views, attaches the tag cloud and the adapter to the shared list, sets
 * the click handlers, and only then sends the POST request that fills the list. Leaving the
 * screen, by back or by destroy, passes it to AppManager.finishActivity.
 */
package com.tb.cx.mainhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.homeadapter.SearchAdapter;
import com.tb.cx.mainhome.homeinfo.homesearch.HomeSearchItem;
import com.tb.cx.mainhome.homeinfo.homesearch.Hotel;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.next.tagview.TagCloudView;

import okhttp3.Call;
import okhttp3.Response;

/**
 *================================================
 * 描述：搜索的实现
 */

public class HomeSearchActivity extends BaseAppCompatActivity {

    private LinearLayout home_search_fanhui, home_search_sousuo;
    private TagCloudView tagGroup;
    private ScrollView scrollView;
    private RecyclerView search_RecyclerView;
    private Intent intent;
    private ACache aCache;

    private SearchAdapter adapter;

    /**
     * This is the adapter's backing data. It is created once and only appended to, so the adapter
     * keeps seeing the same instance.
     */
    private List<Hotel> list;

    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aCache=ACache.get(this);
        AppManager.getAppManager().addActivity(this);
        // The list must exist before innitData, which hands this instance to the adapter.
        list = new ArrayList<>();
        innitView();
        innitData();
        iniClick();
        // The request runs last, after the adapter exists, because its success callback notifies
        // the adapter.
        mDates();
    }


    private void innitView() {
        home_search_fanhui = (LinearLayout) findViewById(R.id.home_search_fanhui);
        home_search_sousuo = (LinearLayout) findViewById(R.id.home_search_sousuo);
        tagGroup = (TagCloudView) findViewById(R.id.tag_group_large);
        search_RecyclerView = (RecyclerView) findViewById(R.id.search_RecyclerView);
        scrollView = (ScrollView) findViewById(R.id.search_scrollView);

    }


    private void innitData() {

        // mDate() builds a new list on each call, so the tags and the click handler each get their
        // own copy with the same content.
        tagGroup.setTags(mDate());

        tagGroup.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The last tag is the '+' entry. For example, with ten tags, position 9 shows
                // 最后一个, and positions 0 to 8 show that tag's own text.
                if (position == mDate().size() - 1) {
                    ToasUtils.tosasCenterShort("最后一个");
                } else {
                    ToasUtils.tosasCenterShort(mDate().get(position));
                }
            }
        });

        adapter = new SearchAdapter(R.layout.item_home_searche, list);

        search_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        search_RecyclerView.setAdapter(adapter);

        scrollView.smoothScrollTo(0, 0);
    }

    private void iniClick() {

        search_RecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // The intent is stored in a field and rebuilt on every tap.
            intent=new Intent(HomeSearchActivity.this, AirOrGsogActivity.class);
                // Packages from the app's city (the rows' request) to the row's city (its Gu is the city's id), from today.
                FlightData flightData = new FlightData();
                flightData.SCity = QTCApplication.newInstance().getCity();
                flightData.ECity = list.get(i).getCityName();
                flightData.SCityID = QTCApplication.newInstance().getCityId();
                flightData.ECityID = list.get(i).getGu();
                // The area ids are set to empty strings rather than left null.
                flightData.AreaIDGo = "";
                flightData.AreaIDTo = "";
                // The departure date is today in yyyy-MM-dd format, using the device's default
                // time zone. The return date is computed from it by Site.getDateStraAdd with an
                // offset of 1.
                flightData.GoTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                flightData.BackTime = Site.getDateStraAdd(flightData.GoTime, 1);
                // FlightData is passed as an extra under the key "FlightData", which means it must
                // be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("FlightData", flightData);
                startActivity(intent);

            }
        });
        home_search_sousuo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ToasUtils.tosasCenterShort("功能未实现");
            }
        });

        home_search_fanhui.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
// This goes through the overridden onBackPressed below, which also passes the activity to
// AppManager.
onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    /**
     * Fixed sample tags, rebuilt on every call. The click handler treats the final '+' entry as
     * the last tag.
     */
    private List<String> mDate() {
        List<String> mDate = new ArrayList<>();
        mDate.add("熊出没之熊大快跑");
        mDate.add("美图秀秀");
        mDate.add("腾讯手机管家");
        mDate.add("谷歌地图");
        mDate.add("hao123上网导航");
        mDate.add("支付宝钱包");
        mDate.add("有你");
        mDate.add("京东");
        mDate.add("猎豹清理大师");
        mDate.add("+");
        return mDate;
    }


    private void mDates() {


        HttpParams params = new HttpParams();
        // The empty array passes no flags to the varargs overload of put.
        params.put("type", "31",new boolean[0]);
        // The city name comes from the application object, the same source the row taps use for
        // the starting city.
        params.put("City",  QTCApplication.newInstance().getCity() ,new boolean[0]);

        // The request is tagged with this activity so it can be cancelled by tag. A cache time of
        // 0 combined with NO_CACHE means the response is neither read from nor written to the
        // cache.
        OkGo.post(Site.SeekS)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<HomeSearchItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<HomeSearchItem> date, Call call, Response response) {
                        LogUtils.e(date);
                        // New rows are appended to the shared list. getAllcalist() and getHotel()
                        // must both be non-null, or this line throws.
                        list.addAll(date.getAllcalist().getHotel());
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // The super call keeps DialogCallback's own error handling, and the
                        // logging follows it.
                        super.onError(call, response, e);
                        LogUtils.e(e.getMessage());

                    }
                });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
       // super.onBackPressed runs first. After it, AppManager.finishActivity is called for this
       // activity, and onDestroy makes the same call.
       AppManager.getAppManager().finishActivity(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ACache obtained in onCreate when the screen is destroyed.
        aCache.clear();
       AppManager.getAppManager().finishActivity(this);
    }

}
