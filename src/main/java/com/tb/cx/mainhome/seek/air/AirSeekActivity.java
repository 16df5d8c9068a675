/*
 * Shows the flight search screen, with a banner carousel above two tabbed pages, filled from one
 * server request. onCreate registers the activity with AppManager and opens the ACache. iniView
 * then binds the views and runs TabView, Click and Date in that order. Date posts the search
 * request, and on success its callback turns the returned ad array into AirSeekBanner objects for
 * Banner and broadcasts the response body on EventBus, where the first tab page picks up its
 * prefill. Leaving, by back press or destruction, clears the cache and removes the activity from
 * AppManager.
 */
package com.tb.cx.mainhome.seek.air;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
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
import com.tb.cx.mainhome.seek.air.bean.AirSeekBanner;
import com.tb.cx.mainhome.seek.air.bean.AirSeekItem;
import com.tb.cx.mainhome.seek.air.bean.AirSeekLocalImage;
import com.tb.cx.tool.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AirSeekActivity extends BaseAppCompatActivity {

    private Intent intent;
    private ConvenientBanner convenientBanner;
    private List<AirSeekBanner> banners;
    private AirSeekBanner banner;

    private SlidingTabLayout airLayout;
    private ImageView AirBack;
    private ViewPager airViewPager;
    private ArrayList<Fragment> listFragment;
    private String[] mTitles = {"单程", "往返"};
    private FragmentPagerAdapter fAdapter;
    private ACache aCache;
    private List<String> listTitle;
    private AirSeekFragmentOne airSeekFragmentOne;
    private AirSeekFragmentTwo airSeekFragmentTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        aCache = ACache.get(this);
        iniView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_seek;
    }

    private void iniView() {
        convenientBanner = (ConvenientBanner) findViewById(R.id.seekair_convenientBanner);
        airLayout = (SlidingTabLayout) findViewById(R.id.air_tab);
        AirBack = (ImageView) findViewById(R.id.air_back);
        airViewPager = (ViewPager) findViewById(R.id.air_viewpager);
        TabView();
        Click();
        Date();
    }

    private void Click() {
        AirBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Goes through onBackPressed so a tap on the back icon also clears the cache and
                // removes the activity from AppManager.
                onBackPressed();
            }
        });
    }

    private void TabView() {
        mTitles = new String[]{"单程", "往返"};
        // The adapter reads this list for both its count and its pages, so it is filled before
        // setAdapter is called.
        listFragment = new ArrayList<>();
        listFragment.add(new AirSeekFragmentOne());
        listFragment.add(new AirSeekFragmentTwo());

        airViewPager.setAdapter(new MyPagerAdpater(getSupportFragmentManager()));
        airViewPager.setPageTransformer(true, new DepthPageTransformer());
        // A limit of 2 keeps both pages alive while switching, so the first page's filled fields
        // survive a swipe to the second and back.
        airViewPager.setOffscreenPageLimit(2);
        airLayout.setViewPager(airViewPager, mTitles);
    }

    private void Date() {
        // Builds a POST to Site.AirSeek with caching turned off, tagged with this activity and
        // answered through a DialogCallback bound to it.
        HttpParams params = new HttpParams();
        params.put("type", "SelectAirTicket");
        // When the app has no current city, a fixed default city is sent, so the request always
        // carries one.
        if (QTCApplication.newInstance().getCity().equals("")) {
            params.put("city", "成都");
        } else {
            params.put("city", QTCApplication.newInstance().getCity());
        }
        ((PostRequest) OkGo.post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new DialogCallback<UserAppResponse<AirSeekItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<AirSeekItem> airSeekItemUserAppResponse, Call call, Response
                            response) {
                        LogUtils.e(airSeekItemUserAppResponse);
                        // Rebuilt from scratch on each success; an empty ad array yields an empty
                        // list, so Banner gets no pages.
                        banners = new ArrayList<>();
                        // Copies only the image URL and GUid of each ad, in server order; for
                        // three ads the list ends with three AirSeekBanner entries at indexes 0 to
                        // 2.
                        for (int i = 0; i < airSeekItemUserAppResponse.getAllcalist().getJipiaoguanggaolanarray()
                                .size(); i++) {
                            banner = new AirSeekBanner();
                            banner.setImageurl(airSeekItemUserAppResponse.getAllcalist().getJipiaoguanggaolanarray()
                                    .get(i)
                                    .getImageurl());
                            banner.setGUid(airSeekItemUserAppResponse.getAllcalist().getJipiaoguanggaolanarray()
                                    .get(i)
                                    .getGUid());
                            banners.add(banner);
                        }
                        // A plain post reaches only subscribers registered at this moment, so the
                        // first tab page gets its prefill only if its lazy view setup has already
                        // run.
                        EventBus.getDefault().post(airSeekItemUserAppResponse.getAllcalist());
                        Banner(convenientBanner, banners);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // The message of an IllegalStateException is shown as is; any other
                        // failure gets a generic toast.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了!");
                        }
                    }
                });
    }

    /**
     * Fills the carousel with the given list, one AirSeekLocalImage holder per page. It hides the
     * point view, sets a centered two-drawable indicator, turns pages every 5000 ms and still
     * allows manual swiping.
     */
    public void Banner(ConvenientBanner convenientBanner, List List) {
        //banner样式
        convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new AirSeekLocalImage();
                    }
                }, List)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000)
                .setManualPageable(true);
    }

    /**
     * Serves the pages straight from listFragment by position; FragmentPagerAdapter keeps created
     * fragments in the fragment manager, so getItem is only asked for a page that has no fragment
     * yet.
     */
    private class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Override
        public Fragment getItem(int postion) {
            return listFragment.get(postion);
        }
    }

    /**
     * 后退事件
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the ACache opened in onCreate, then removes the activity from AppManager.
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 销毁事件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        aCache.clear();
        AppManager.getAppManager().finishActivity(this);
    }
}
