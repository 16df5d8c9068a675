/*
 * Full-screen pager that shows a list of Room image items passed in through the Intent, with a
 * title and a "current / total" counter. onCreate reads the "Images" list and the "name" string
 * before iniView and Date run, because iniView writes the name into the title and Date reads the
 * list size. Date sets the total and hands the list to a ConvenientBanner whose pages are built by
 * LocalImage holders, and the page-change listener updates the current index. Both close buttons
 * and the system back key go through onBackPressed, which also removes the activity from
 * AppManager.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.adapter.LocalImage;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean.ImageItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean.Room;

import java.util.List;

/**
 * 查看酒店图片展示详情的界面
 */
public class GrogImageActivity extends BaseAppCompatActivity {
    private ImageView backsss;
    private List<ImageItem> imageItems;
    private ImageItem imageItem;
    private List<Room> roomList;
    private ImageView grog_banner_end;
    private TextView grog_banner_text;
    private LocalImage localImage;
    private ViewPager viewPager;
    /**
     * Kept from onCreate, and only its extras are read.
     */
    private Intent intent;
    private TextView grogImageAt;
    private TextView grogImageSum;
    private ConvenientBanner convenientBanner;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_image;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager; the matching finishActivity calls are in onBackPressed and
        // onDestroy.
        AppManager.getAppManager().addActivity(this);
        intent = getIntent();
        // Unchecked cast, so the sender must put a List of Room under the key "Images". A missing
        // extra leaves null here, and Date then fails on size().
        roomList = (List<Room>) intent.getSerializableExtra("Images");
        name = intent.getStringExtra("name");
        isShowBacking();
        iniView();
        Date();

    }

    //初始化控件
    private void iniView() {
        backsss = (ImageView) findViewById(R.id.backsss);
        grog_banner_end = (ImageView) findViewById(R.id.grog_banner_end);
        grog_banner_text = (TextView) findViewById(R.id.grog_banner_text);
        convenientBanner = (ConvenientBanner) findViewById(R.id.grog_convenientBanner);
        grogImageAt = (TextView) findViewById(R.id.grog_image_at);
        grogImageSum = (TextView) findViewById(R.id.grog_image_sum);
        grog_banner_text.setText(name);


        // Listeners are attached only after every view is looked up, because Click uses backsss,
        // grog_banner_end and convenientBanner.
        Click();


    }

    //监听
    private void Click() {
        backsss.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();

            }
        });
        grog_banner_end.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at zero, so page 0 shows "1"; with three images the
                // counter reads 1/3 on the first page.
                grogImageAt.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    //数据
    private void Date() {
        // The total is shown as "/" plus the count, for example "/5" for five images, next to the
        // current-page text.
        grogImageSum.setText("/" + roomList.size());
        for (int i = 0; i < roomList.size(); i++) {


        }
        // Pages must be set before notifyDataSetChanged so the banner refreshes with this list.
        Banner(roomList);
        convenientBanner.notifyDataSetChanged();

    }


    /**
     * 轮播图展示图片
     * @param list
     */
    private void Banner(List list) {
        // Each page gets a new LocalImage holder, and the list items are the data bound to those
        // holders.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImage();
                    }
                }, list)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setManualPageable(true);
        // Looping is off, so the pager stops at the first and last image instead of wrapping
        // around.
        convenientBanner.setCanLoop(false);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then removes this activity from AppManager.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes the activity from AppManager when it is destroyed without the back key.
        AppManager.getAppManager().finishActivity(this);
    }
}
