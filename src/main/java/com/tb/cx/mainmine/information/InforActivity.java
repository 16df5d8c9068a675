/*
 * Screen titled 常用信息 that shows three fragments in a swipeable pager under fixed tabs. onCreate
 * registers the activity with AppManager, sets the toolbar, then looks up views and builds the
 * pager; back press calls AppManager's finishActivity after the default handling.
 */
package com.tb.cx.mainmine.information;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.tb.cx.R;
import com.tb.cx.adapter.TabAdapter;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class InforActivity extends BaseAppCompatActivity {
    private TabLayout informTabLayout;
    private ViewPager informViewPager;
    private TabFragmentOne tabOne;
    private TabFragmentTwo tabTwo;
    private TabFragmentThree tabThree;
    private TabFragmentFour tabFour;
    private List<String> listTitle;
    private FragmentPagerAdapter fAdapter;
    private List<Fragment> listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("常用信息");
        isShowBacking();
        initView();
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infor;
    }

    /**
     * Views are looked up only after super.onCreate has run, and TabView needs both to be
     * non-null.
     */
    private void initView(){
        informTabLayout = (TabLayout) findViewById(R.id.tl);
        informViewPager = (ViewPager) findViewById(R.id.viewpager);
        TabView();
    }


    private void Click(){

    }

    private void TabView(){
        tabOne = new TabFragmentOne();
        tabTwo = new TabFragmentTwo();
        tabThree = new TabFragmentThree();
        tabFour = new TabFragmentFour();
        // Pages and titles pair by index: 常旅客 with tabOne, 地址 with tabTwo, 报销凭证 with tabFour, so
        // changing one list means changing the other in step.
        listFragment = new ArrayList<>();
        listFragment.add(tabOne);
        listFragment.add(tabTwo);
        listFragment.add(tabFour);

        listTitle = new ArrayList<>();
        listTitle.add("常旅客");
        listTitle.add("地址");
        listTitle.add("报销凭证");

        // Fixed mode gives each of the three tabs an equal share of the bar width instead of
        // scrolling.
        informTabLayout.setTabMode(TabLayout.MODE_FIXED);
        informTabLayout.addTab(informTabLayout.newTab().setText(listTitle.get(0)));
        informTabLayout.addTab(informTabLayout.newTab().setText(listTitle.get(1)));
        informTabLayout.addTab(informTabLayout.newTab().setText(listTitle.get(2)));

        fAdapter = new TabAdapter(getSupportFragmentManager(),listFragment,listTitle);
        // A limit of 1 keeps one page on each side of the current one alive, so from the middle
        // tab all three fragments stay created.
        informViewPager.setOffscreenPageLimit(1);
        informViewPager.setAdapter(fAdapter);
        informTabLayout.setupWithViewPager(informViewPager);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
