/*
 * Shows a hotel's images in a two-column staggered grid, sorted into tabs by image type, and opens
 * GrogImageActivity for the tapped entry. onCreate reads the hotel id, builds the grid, posts one
 * request and attaches listeners. On success, the response's image list is copied into quanbu and
 * split by imgtype into fangxing ("1"), waiguan ("2"), dating ("3") and qita ("0"), and then five
 * tabs are added, each labelled with its group's count. The grid's adapter always shows
 * itembeanList, and selecting a tab refills that one list from the matching group, so the groups
 * are never handed to the adapter themselves.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.adapter.ImageListAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean.HotelinfoImgList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean.ImageListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 酒店详情的图片分类展示展示
 */
public class GrogImageListActivity extends BaseAppCompatActivity {

    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private ImageListAdapter imageListAdapter;
    private HotelinfoImgList hotelinfoImgList;
    private ImageListItem imageListItem;
    private List<ImageListItem> imageListItems;
    /**
     * The adapter's backing list is cleared and refilled in place and never replaced, so the
     * adapter keeps seeing the same list object.
     */
    private List<HotelinfoImgList> itembeanList = new ArrayList<>();
    /**
     * Every image from the response; the four lists below are copies filtered by imgtype.
     */
    private List<HotelinfoImgList> quanbu = new ArrayList<>();
    private List<HotelinfoImgList> fangxing = new ArrayList<>();
    private List<HotelinfoImgList> waiguan = new ArrayList<>();
    private List<HotelinfoImgList> dating = new ArrayList<>();
    private List<HotelinfoImgList> qita = new ArrayList<>();
    /**
     * Hotel id from the "id" extra, sent as the request's id parameter.
     */
    private String ids;

    /**
     * Reused: onCreate stores the incoming Intent here, and an item click overwrites it with the
     * Intent for GrogImageActivity.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_image_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("查看图片");
        isShowBacking();
        intent = getIntent();
        ids = intent.getStringExtra("id");
        iniView();
        // Sends imgtype "1" on this single request; the tab groups are split locally from the
        // response rather than fetched per tab.
        Date(ids,"1");
        // The tab listener must be in place before the response adds tabs, because selecting the
        // first added tab is what fills the grid.
        Click();
    }

    /**
     * 初始化控件
     */
    private void iniView() {
        recyclerView = (RecyclerView) findViewById(R.id.grog_image_recyclerview);
        tabLayout = (TabLayout) findViewById(R.id.grog_image_tablayout);
        // The adapter is bound to itembeanList, which starts empty, so the grid stays blank until
        // a tab is selected.
        imageListAdapter = new ImageListAdapter(R.layout.item_imagelist_item, itembeanList);
        // Two columns scrolling vertically, so images of differing heights pack into a staggered
        // layout.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(imageListAdapter);

    }

    /**
     * 监听状态
     */
    private void Click() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab indexes follow the order in which tabs are added: 0 is all, 1 is waiguan
                // (type "2"), 2 is dating ("3"), 3 is fangxing ("1") and 4 is qita ("0"). Changing
                // the addTab order requires changing this chain too.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    // Clearing and then calling addAll keeps the same list instance the adapter
                    // holds, and notifyDataSetChanged redraws the whole grid.
                    itembeanList.clear();
                    itembeanList.addAll(quanbu);
                    imageListAdapter.notifyDataSetChanged();
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    itembeanList.clear();
                    itembeanList.addAll(waiguan);
                    imageListAdapter.notifyDataSetChanged();
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    itembeanList.clear();
                    itembeanList.addAll(dating);
                    imageListAdapter.notifyDataSetChanged();
                } else if (tabLayout.getSelectedTabPosition() == 3) {
                    itembeanList.clear();
                    itembeanList.addAll(fangxing);
                    imageListAdapter.notifyDataSetChanged();

                } else if (tabLayout.getSelectedTabPosition() == 4) {
                    itembeanList.clear();
                    itembeanList.addAll(qita);
                    imageListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting and reselecting only log the tab; reselecting does not reload the
                // grid.
                LogUtils.e(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.e(tab);
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes itembeanList, which is the current tab's filtered list, so
                // position 0 under the room tab is the first type "1" entry.
                intent  = new Intent(GrogImageListActivity.this,GrogImageActivity.class);
                // GrogImageActivity reads this back under the same "Images" key as a List of Room;
                // the cast throws ClassCastException at runtime if the returned list is not
                // Serializable.
                intent.putExtra("Images", (Serializable) itembeanList.get(position).getRoom());
                // The entry's name becomes the title on the next screen.
                intent.putExtra("name",itembeanList.get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * 网络请求数据
     */
    private void Date(String id,String tab) {
        // Three form parameters are sent: a fixed type, the image type and the hotel id.
        HttpParams params = new HttpParams();
        params.put("type", "HotelImg");
        params.put("imgtype", tab);
        params.put("id", id);
        // tag(this) ties the request to this activity so OkGo can cancel it by tag.
        OkGo.post(Site.AirGrogImage)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new DialogCallback<UserAppResponse<ImageListItem>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<ImageListItem> imageListItemUserAppResponse, Call call, Response response) {
                        // An empty list adds no tabs, which leaves both the tab bar and the grid
                        // empty.
                        if (imageListItemUserAppResponse.getAllcalist().getHotelinfoImgList().size() != 0) {
                            // Appended, not replaced, and each loop below scans the whole of
                            // quanbu.
                            quanbu.addAll(imageListItemUserAppResponse.getAllcalist().getHotelinfoImgList());
                            for (int i = 0; i < quanbu.size(); i++) {
                                // equals is called on getImgtype(), so every entry needs a
                                // non-null imgtype; "1" entries go to fangxing.
                                if (quanbu.get(i).getImgtype().equals("1")) {
                                    fangxing.add(quanbu.get(i));
                                }
                            }
                            for (int i = 0; i < quanbu.size(); i++) {
                                // Type "2" goes to waiguan, "3" to dating and "0" to qita, and an
                                // entry with any other imgtype appears only under the all tab. For
                                // example, types 1, 2, 2 and 5 give all 4, waiguan 2, dating 0,
                                // fangxing 1 and qita 0.
                                if (quanbu.get(i).getImgtype().equals("2")
                                        && quanbu.get(i).getImgtype().equals("2")) {
                                    waiguan.add(quanbu.get(i));
                                }
                            }
                            for (int i = 0; i < quanbu.size(); i++) {
                                if (quanbu.get(i).getImgtype().equals("3")
                                        && quanbu.get(i).getImgtype().equals("3")) {
                                    dating.add(quanbu.get(i));
                                }
                            }
                            for (int i = 0; i < quanbu.size(); i++) {
                                if (quanbu.get(i).getImgtype().equals("0")
                                        && quanbu.get(i).getImgtype().equals("0")) {
                                    qita.add(quanbu.get(i));
                                }
                            }

                            // Each label is a name, a newline and the group's size; with the four
                            // images above, the first tab reads 全部 with 4 on the next line.
                            tabLayout.addTab(tabLayout.newTab().setText("全部" + "\n" + quanbu.size()));
                            tabLayout.addTab(tabLayout.newTab().setText("外景" + "\n" + waiguan.size()));
                            tabLayout.addTab(tabLayout.newTab().setText("内景设置" + "\n" + dating.size()));
                            tabLayout.addTab(tabLayout.newTab().setText("房间" + "\n" + fangxing.size()));
                            tabLayout.addTab(tabLayout.newTab().setText("周边其他" + "\n" + qita.size()));
                            // Adding the first tab selects it, which fills the grid with all images.
                            imageListAdapter.notifyDataSetChanged();
                        }
                    }
                });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the default back handling first, then removes this activity from AppManager.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes the activity from AppManager when it is destroyed without the back key.
        AppManager.getAppManager().finishActivity(this);
    }
}
