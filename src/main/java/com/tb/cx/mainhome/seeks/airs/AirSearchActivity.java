/*
 * Hosts a two-tab flight search screen with a promotional image banner above it. onCreate
 * registers the activity with AppManager, resets the shared Change flag, then wires the pager
 * tabs, the back button and one uncached POST request. The response fills the banner images and
 * one dot per image, starts the banner, and posts the response's allcalist object on EventBus for
 * any subscriber. Banner page changes highlight the matching dot. Selecting a tab calls changData
 * on that tab's fragment. instantiateItem keeps fragmentOne and fragmentTwo pointing at the
 * fragments the pager actually shows.
 */
package com.tb.cx.mainhome.seeks.airs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.air.bean.AirSeekItem;
import com.tb.cx.mainhome.seek.air.bean.Jipiaoguanggaolanarray;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.Img;
import com.tb.cx.mainhome.seeks.hotle.GlideImageLoader;
import com.tb.cx.tool.DepthPageTransformer;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AirSearchActivity extends BaseAppCompatActivity {

    /**
     * Set in TabView and replaced in instantiateItem, so it always refers to the fragment the
     * pager displays.
     */
    private AirSearchFragmentOne fragmentOne;
    private AirSearchFragmentTwo fragmentTwo;
    private ArrayList<Fragment> listFragment;
    /**
     * The two tab titles; TabView assigns the same pair again, and the count must match the
     * adapter's two pages.
     */
    private String[] mTitles = {"单程", "往返"};
    private Banner banner;
    private ImageView AirBack;
    private ViewPager airViewPager;
    private SlidingTabLayout airLayout;
    private Img img;
    /**
     * Banner image list; Date appends one entry per response element and never clears it.
     */
    private List<Img> imgs = new ArrayList<>();//轮播图
    /**
     * Holds one dot view per banner image, in the same order as imgs; onPageSelected indexes into
     * it.
     */
    private LinearLayout air_seek_circle;//轮播图

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Resets the application-wide Change value before the fragments are created.
        QTCApplication.newInstance().Change = 0;
        iniView();
    }

    private void iniView() {
        banner = (Banner) findViewById(R.id.flight_search_ConvenientBanner);
        airLayout = (SlidingTabLayout) findViewById(R.id.flight_search_tab);
        AirBack = (ImageView) findViewById(R.id.flight_search_back);
        airViewPager = (ViewPager) findViewById(R.id.flight_search_viewpager);
        air_seek_circle = (LinearLayout) findViewById(R.id.air_seek_circle);
        TabView();
        Click();
        // Runs after TabView and Click, once banner and air_seek_circle have been looked up,
        // because Date uses both.
        Date();
    }

    private void Click() {
        AirBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    private void TabView() {
        mTitles = new String[]{"单程", "往返"};
        fragmentOne = new AirSearchFragmentOne();
        fragmentTwo = new AirSearchFragmentTwo();
        listFragment = new ArrayList<>();
        listFragment.add(fragmentOne);
        listFragment.add(fragmentTwo);
        // The adapter reads listFragment, so the list must be filled before this call.
        airViewPager.setAdapter(new MyPagerAdpater(getSupportFragmentManager()));
        airViewPager.setPageTransformer(true, new DepthPageTransformer());
        // With a limit of 2 and only two pages, both fragments stay alive while the user switches
        // tabs.
        airViewPager.setOffscreenPageLimit(2);
        airLayout.setViewPager(airViewPager, mTitles);
        airLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                // Position 0 refreshes the first fragment; any other position refreshes the
                // second.
                if (pos == 0) {
                    fragmentOne.changData();
                } else {
                    fragmentTwo.changData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Sends the banner request and registers the banner page listener; the listener is attached
     * right away, before any response arrives.
     */
    private void Date() {
        final HttpParams params = new HttpParams();
        params.put("type", "SelectAirTicket");
        // An empty city falls back to a fixed default city name.
        if (QTCApplication.newInstance().getCity().equals("")) {
            params.put("city", "成都");
        } else {
            params.put("city", QTCApplication.newInstance().getCity());
        }
        // NO_CACHE with cacheTime 0 makes every call go to the network; the request is tagged with
        // this activity.
        OkGo.post(Site.AirSeek)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<AirSeekItem>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AirSeekItem> appResponse, Call call, Response response) {
                        LogUtils.e(appResponse);
                        // Each response element adds one Img with its URL and one dot; for
                        // example, three elements give three images and three dots.
                        for (int i = 0; i < appResponse.getAllcalist().getJipiaoguanggaolanarray().size(); i++) {
                            img = new Img();
                            img.setImageurl(((Jipiaoguanggaolanarray) appResponse.getAllcalist().getJipiaoguanggaolanarray().get(i)).getImageurl());
                            imgs.add(img);
                            ImageView imageView = new ImageView(AirSearchActivity.this);
                            // Starts at MATCH_PARENT (-1), then both sides are overwritten to 25
                            // px with a 20 px right margin between dots.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                            layoutParams.width = 25;
                            layoutParams.height = 25;
                            layoutParams.setMargins(0, 0, 20, 0);
                            imageView.setLayoutParams(layoutParams);
                            air_seek_circle.addView(imageView);
                        }
                        //设置图片集合
                        banner.setImages(imgs)
                                .setDelayTime(4000)
                                //设置banner样式
                                .setBannerStyle(1)
                                //设置指示器位置
                                .setIndicatorGravity(6)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                        // Posted only after the banner has started, and only on success, so
                        // subscribers never receive the object after a failed request.
                        EventBus.getDefault().post(appResponse.getAllcalist());
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException shows its own message; every other failure
                        // shows one fixed generic text.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了!");
                        }
                    }
                });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int newPosition;
                newPosition = position;
                // Treats position as 1-based and wraps it; with 3 dots, position 4 becomes 1 and
                // highlights dot 0, while position 0 becomes 3 and highlights dot 2.
                if (newPosition > air_seek_circle.getChildCount()) {
                    newPosition = 1;
                }
                if (newPosition < 1) {
                    newPosition = air_seek_circle.getChildCount();
                }
                for (int i = 0; i < air_seek_circle.getChildCount(); i++) {
                    ImageView imageView = (ImageView) air_seek_circle.getChildAt(i);
                    // Only the dot at index newPosition - 1 gets the enabled drawable; every other
                    // dot is reset to the disabled one.
                    if ((newPosition - 1) == i) {
                        imageView.setBackgroundResource(R.drawable.enabletrue);
                    } else {
                        imageView.setBackgroundResource(R.drawable.enablefalse);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves the two prebuilt fragments from listFragment by position.
     */
    private class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager can return an existing fragment
            // instead of the one from getItem, so the fields are re-pointed to keep changData
            // reaching the shown instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                fragmentOne = (AirSearchFragmentOne) fragment;
            } else {
                fragmentTwo = (AirSearchFragmentTwo) fragment;
            }
            return fragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also removes the activity from AppManager; onDestroy repeats this call for the same
        // activity.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

}
