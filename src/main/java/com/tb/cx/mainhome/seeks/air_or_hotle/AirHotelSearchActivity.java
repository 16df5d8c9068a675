/*
 * Builds a screen with a two-tab pager (one-way and round-trip fragments) under an image banner
 * whose slides come from a server request. onCreate registers the activity with AppManager and
 * then runs iniView, which finds the views, builds the tabs and pager, wires the back button and
 * requests the banner data for the app's current city. On success, each returned image becomes one
 * banner slide plus one dot view in air_seek_circle, and the whole Allcalist payload is posted on
 * the EventBus for its subscribers. The banner's page listener recolors those dots, and
 * onBackPressed and onDestroy remove the activity from AppManager.
 */
package com.tb.cx.mainhome.seeks.air_or_hotle;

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
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.airorgrog.bean.airgrogseek.Allcalist;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.Img;
import com.tb.cx.mainhome.seeks.hotle.GlideImageLoader;
import com.tb.cx.mainmine.information.infoadd.MyRelativeLayout;
import com.tb.cx.tool.DepthPageTransformer;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AirHotelSearchActivity extends BaseAppCompatActivity {

    private SlidingTabLayout airLayout;
    /**
     * TabView later reassigns this array with the same two titles; its length must match the
     * number of fragments in listFragment.
     */
    private String[] mTitles = {"单程","往返"};

    private ViewPager airViewPager;
    private ACache aCache;
    private ImageView AirBack;
    private Banner banner; //轮播图
    private Img img;
    private List<Img> imgs=new ArrayList<>();
    private ArrayList<Fragment> listFragment;

    private AirHotelSearchFragmentOne fragmentOne;//航班单程
    private AirHotelSearchFragmentTwo fragmentTwo;//航班往返

    private LinearLayout air_seek_circle; //轮播图圆圈
    private MyRelativeLayout air_hotel_MyRelativeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        // The ACache obtained here is cleared again in onDestroy.
        aCache=ACache.get(AirHotelSearchActivity.this);

        iniView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_hotel_search;
    }

    private void iniView(){
        banner=findViewById(R.id.air_hotel_search_ConvenientBanner);
        airLayout =  findViewById(R.id.air_hotel_search_tab);
        AirBack=findViewById(R.id.air_hotel_search_back);
        airViewPager=findViewById(R.id.air_hotel_search_viewpager);
        //轮播图
        air_seek_circle=findViewById(R.id.air_seek_circle);

        air_hotel_MyRelativeLayout=findViewById(R.id.air_hotel_MyRelativeLayout);
        air_hotel_MyRelativeLayout.setDisClicked(true);

        // TabView must run before Date, because Date's success callback posts data on the EventBus
        // and the pager fragments have to exist first.
        TabView();
        Click();
        Date();
    }

    private void Click(){
        AirBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The fragments created here are only the starting references, because the adapter's
     * instantiateItem replaces them with whatever fragments the FragmentManager actually attaches.
     */
    private void TabView(){
        mTitles = new String[] { "单程", "往返"};

        fragmentOne=new AirHotelSearchFragmentOne();
        fragmentTwo=new AirHotelSearchFragmentTwo();

        //初始化一个listFragment
        listFragment = new ArrayList<>();
        //添加自己的碎片对象
        listFragment.add(fragmentOne);
        listFragment.add(fragmentTwo);

        // 创建ViewPager适配器
        airViewPager.setAdapter(new MyPagerAdpater(getSupportFragmentManager()));

        airViewPager.setPageTransformer(true,new DepthPageTransformer());
        // A limit of 2 keeps both pages alive, so both fragments stay attached while either tab is
        // shown.
        airViewPager.setOffscreenPageLimit(2);
        airLayout.setViewPager(airViewPager, mTitles);

        airLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 refreshes the one-way fragment, and any other position refreshes the
                // round-trip fragment.
                if (position==0){
                    fragmentOne.changData();
                }else {
                    fragmentTwo.changData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Requests the banner data with type 7 and a city, then attaches the dot-syncing page listener
     * to the banner.
     */
    private void Date(){
        HttpParams params = new HttpParams();
        params.put("type", 7);
        // If the application's city is empty, a fixed default city is sent instead.
        if (QTCApplication.newInstance().getCity().equals("")){
            params.put("city","成都");
        }else {
            params.put("city", QTCApplication.newInstance().getCity());
        }
        // Caching is disabled with a cache time of 0 and NO_CACHE, so every opening of the screen
        // fetches fresh data.
        OkGo.post(Site.SeekTwo)
                .tag(this)// 这里如果不添加 tag ,cancel 的时候就不能将 当前请求的 call 取消掉
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> appResponse, Call call, Response response) {
                        LogUtils.e(appResponse);
                        // Each returned image is copied into a new Img that carries only its URL,
                        // and gets one matching dot, so the dot count equals the slide count.
                        for (int i = 0; i < appResponse.getAllcalist().getImg().size(); i++) {
                            img =new Img();
                            img.setImageurl(appResponse.getAllcalist().getImg().get(i).getImageurl());
                            imgs.add(img);

                            //设置圆圈
                            ImageView vi = new ImageView(AirHotelSearchActivity.this);
                            // The sizes are raw pixels: a 25x25 dot with a 20px right margin. This
                            // local params shadows the outer HttpParams.
                            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            ((LinearLayout.LayoutParams) params).width=(int)25;
                            ((LinearLayout.LayoutParams) params).height=(int)25;
                            ((LinearLayout.LayoutParams) params).setMargins( 0, 0,20, 0);
                            vi.setLayoutParams(params);
                            air_seek_circle.addView(vi);
                        }
                        //更新到圖片
                        banner.setImages(imgs).setDelayTime(4000).setBannerStyle(1).setIndicatorGravity(6).setImageLoader(new GlideImageLoader()).start();

                        // Any EventBus subscriber for Allcalist receives the same payload that
                        // filled the banner.
                        EventBus.getDefault().post(appResponse.getAllcalist());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException has its own message shown in the toast, and any
                        // other exception shows a generic error toast.
                        if (e instanceof IllegalStateException){
                            ToasUtils.toasShort(e.getMessage());
                        }else {
                            ToasUtils.toasShort("出错了!");
                        }
                    }
                });

        //给圆圈切换到背景
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are treated as 1-based with wrap-around. With 3 dots, position
                // 4 maps to 1 and position 0 maps to 3.
                if ( (position > air_seek_circle.getChildCount()))position=1;
                if ( (position < 1) )position=air_seek_circle.getChildCount();

                for (int i = 0; i < air_seek_circle.getChildCount(); i++) {
                    ImageView image = ((ImageView) (air_seek_circle.getChildAt(i)));

                    // Only the dot at index position-1 gets the enabled background, so position 2
                    // lights the second dot (index 1) and every other dot is reset.
                    if (position - 1== i) {
                        image.setBackgroundResource( R.drawable. enabletrue);
                    } else {
                        image.setBackgroundResource( R.drawable. enablefalse);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the pages straight from listFragment, in list order.
     */
    private class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return  listFragment.size();
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may hand back a fragment the FragmentManager already holds,
            // for example after a restore, so the fields are pointed at it to keep changData calls
            // reaching the live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                fragmentOne = (AirHotelSearchFragmentOne) fragment;
            } else {
                fragmentTwo = (AirHotelSearchFragmentTwo) fragment;
            }
            return fragment;
        }

    }

    @Override
    public void onBackPressed() {

        // The activity is also removed from AppManager's stack after the default back handling.
        super.onBackPressed();
        //从堆栈移除Activity
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cache obtained in onCreate.
        aCache.clear();
        EventBus.getDefault().unregister(this);
        //从堆栈移除Activity
        AppManager.getAppManager().finishActivity(this);
    }
}
