/*
 * Shows a hotel's facilities, policies and description, built from a ListMore object passed in the
 * launching intent under "ListMore" and from one POST request keyed by its hotel ID. onCreate runs
 * beforView, initView, setClick and Date in that order: the first reads the intent, the second
 * binds views and fills the address and year labels, the third wires the map and phone rows, and
 * the last fetches the details. On success the response fills two lists, facility groups and
 * policies, which setData and setChageData inflate into rows. The flags isZhanKai and isZhanKai2,
 * plus the measured line count, drive the expand and collapse clicks handled in onClick.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.hotelmap.HotelMapActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.ListMore;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.HotelFacilitiResult;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.HotelFcilicty;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.HotelPolicy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * ClassName：HotleFacilityActivity
 * <p>
 * Description: 设施
 */
public class HotleFacilityActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Hotel data from the launching intent, set in beforView. initView, both click handlers and
     * Date all dereference it, so it must be present before any of them run.
     */
    private ListMore listMore;

    private TextView hotel_facility_shijianTv;//装修时间
    private TextView hotel_facility_shijianTv2;//开业时间
    private TextView hotel_facility_yudingTime;//预定时间
    private RelativeLayout hotel_facility_phone;//电话
    private TextView hotel_facility_map;//地图
    private LinearLayout hotel_facility_Layout;//列表
    /**
     * Facility groups from the response. Each carries a title, an image URL and a childFacility
     * list rendered three to a row. It starts empty and is only appended to, never set to null.
     */
    private List<HotelFcilicty> hotelFcilictyList = new ArrayList<>();
    private TextView hotel_facility_LookTV;//展开
    private LinearLayout hotel_policy_layout;//規格 一直展開的
    /**
     * Policy entries from the response. They are rendered once in setData, after at most one Meals
     * entry has been removed.
     */
    private List<HotelPolicy> hotelPolicyList = new ArrayList<>();
    private LinearLayout hotel_facility_introducesCaling;//介绍展开
    private TextView hotel_facility_LookRoom;//查看房型
    private LinearLayout hotel_facility;
    private Intent intent;
    /**
     * True while every facility group is shown; false shows only the first two. Toggled by the
     * hotel_facility_LookLayout click.
     */
    boolean isZhanKai;
    private LinearLayout hotel_facility_LookLayout;
    private ImageView hotel_facility_LookIV;
    private TextView hotel_facility_address;
    private ImageView hotel_facility_introducesCalingIV;
    /**
     * True while the description shows all of its measured lines rather than four.
     */
    boolean isZhanKai2;
    private TextView hotel_facility_introduceTv2;
    /**
     * Description line count, measured after layout in setData. It stays 0 until then, so a click
     * on the description toggle before measurement does nothing.
     */
    int line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // beforView must come first because it sets listMore, which initView reads at once. Date
        // comes last so the response callbacks find every view already bound.
        beforView();
        initView();
        setClick();
        Date();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotle_facility;
    }

    private void beforView() {
        // Registers with AppManager. onBackPressed and onDestroy hand the activity back through
        // finishActivity.
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("设施详情");
        isShowBacking();
        intent = getIntent();
        // Casts the serializable extra. A missing extra leaves listMore null, and initView then
        // fails on its first use.
        listMore = (ListMore) intent.getSerializableExtra("ListMore");
    }

    private void initView() {
        hotel_facility_shijianTv = (TextView) findViewById(R.id.hotel_facility_shijianTv);
        hotel_facility_shijianTv2 = (TextView) findViewById(R.id.hotel_facility_shijianTv2);
        hotel_facility_yudingTime = (TextView) findViewById(R.id.hotel_facility_yudingTime);

        hotel_facility_phone = (RelativeLayout) findViewById(R.id.hotel_facility_phone);
        hotel_facility_map = (TextView) findViewById(R.id.hotel_facility_map);
        hotel_facility_Layout = (LinearLayout) findViewById(R.id.hotel_facility_Layout);
        hotel_facility_LookTV = (TextView) findViewById(R.id.hotel_facility_LookTV);

        hotel_policy_layout = (LinearLayout) findViewById(R.id.hotel_policy_layout);
        hotel_facility_introduceTv2 = (TextView) findViewById(R.id.hotel_facility_introduceTv2);
        hotel_facility_introducesCaling = (LinearLayout) findViewById(R.id.hotel_facility_introducesCaling);

        hotel_facility_LookRoom = (TextView) findViewById(R.id.hotel_facility_LookRoom);

        hotel_facility = (LinearLayout) findViewById(R.id.hotel_facility);
        hotel_facility_LookLayout = (LinearLayout) findViewById(R.id.hotel_facility_LookLayout);
        hotel_facility_LookIV = (ImageView) findViewById(R.id.hotel_facility_LookIV);
        hotel_facility_introducesCalingIV = (ImageView) findViewById(R.id.hotel_facility_introducesCalingIV);

        hotel_facility_LookLayout.setOnClickListener(this);
        hotel_facility_introducesCaling.setOnClickListener(this);
        hotel_facility_LookRoom.setOnClickListener(this);

        hotel_facility_address = (TextView) findViewById(R.id.hotel_facility_address);
        hotel_facility_address.setText(listMore.getAddressXian());
        // Shows the first four characters as the renovation year, so "2015-06-01" becomes
        // "2015年装修". Empty values, values shorter than four characters, or values containing
        // "0001" leave the label as laid out.
        if (!TextUtils.isEmpty(listMore.getLastUpdated()) && listMore.getLastUpdated().length() > 3 && !listMore.getLastUpdated().contains("0001")) {
            String sub = listMore.getLastUpdated().substring(0, 4);
            hotel_facility_shijianTv.setText(sub + "年装修");
        }
        // Same four-character year rule for the opening year, but without the "0001" check.
        if (!TextUtils.isEmpty(listMore.getBulitTime()) && listMore.getBulitTime().length() > 3) {
            String sub = listMore.getBulitTime().substring(0, 4);
            hotel_facility_shijianTv2.setText(sub + "年开业");
        }
    }

    private void setClick() {
        hotel_facility_map.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Replaces the intent field read in beforView; listMore was already extracted, so
                // nothing needed is lost. Type 2 selects HotelMapActivity's detail-map mode, and
                // coordinates come straight from listMore.
                intent = new Intent(HotleFacilityActivity.this, HotelMapActivity.class);
                intent.putExtra("type", 2); //详情地图
                intent.putExtra("hotelName", listMore.getHoteName());
                intent.putExtra("hotelarrs", listMore.getAddressXian());
                intent.putExtra("Lon", listMore.getHotelLongitude());
                intent.putExtra("Lat", listMore.getHotelLatitude());
                startActivity(intent);
            }
        });
        hotel_facility_phone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The phone row only shows a toast; no number is dialed.
                ToasUtils.toasShort("暂无此酒店电话");
            }
        });
    }

    /**
     * Posts type GetHotelMessge and the hotel ID to Site.GrogFacilityDetails with caching off, so
     * every opening hits the network. The request is tagged with this activity so OkGo can cancel
     * it by tag.
     */
    private void Date() {
        HttpParams params = new HttpParams();
        params.put("type", "GetHotelMessge");
        params.put("HotelID", listMore.getHotelID());
        ((PostRequest) OkGo.<UserAppResponse<HotelFacilitiResult>>post(Site.GrogFacilityDetails)//
                .tag(this)//
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))//
                .execute(new DialogCallback<UserAppResponse<HotelFacilitiResult>>(HotleFacilityActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<HotelFacilitiResult> appResponse, Call call, Response response) {

                        LogUtils.e(appResponse);
                        hotel_facility_introducesCalingIV.setVisibility(View.VISIBLE);
                        // Both lists are appended to, not replaced. A null list in the response
                        // makes addAll throw, and nothing below runs.
                        hotelFcilictyList.addAll(appResponse.getAllcalist().hotelFacility);
                        hotelPolicyList.addAll(appResponse.getAllcalist().policy);

                        // Integer division by 60, shown as hours. NewTime 150 gives 2 and "2小时前";
                        // any value from 0 to 59 gives 0 and falls to the fixed "半小时前" text.
                        int i = appResponse.getAllcalist().NewTime / 60;
                        if (i != 0) {
                            hotel_facility_yudingTime.setText("最新预定: " + i + "小时前");
                        } else {
                            hotel_facility_yudingTime.setText("最新预定: " + "半小时前");
                        }

                        // Scans from the end so that removing by index cannot shift entries still
                        // to be checked. It drops only the last Meals entry whose text contains
                        // ".00", then stops.
                        for (int i1 = hotelPolicyList.size() - 1; i1 >= 0; i1--) {
                            if (hotelPolicyList.get(i1).PloicyName.equals("Meals") && hotelPolicyList.get(i1).PolicyText.contains(".00")) {
                                hotelPolicyList.remove(i1);
                                break;
                            }
                        }


                        // Drawing starts only after both lists are filled and filtered.
                        setData(appResponse.getAllcalist().decription.Description);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToasUtils.toasShort("网络或服务器异常");
                        // On failure the facility block, its expand label and the description
                        // arrow are hidden, leaving the address and year labels set in initView.
                        hotel_facility.setVisibility(View.GONE);
                        hotel_facility_LookTV.setVisibility(View.GONE);
                        hotel_facility_introducesCalingIV.setVisibility(View.GONE);
                    }
                });
    }

    /***
     * 改变数据
     * @param count 展开多少条
     */
    private void setChageData(int count) {

        // An empty list hides the whole facility block and skips the expand-button logic.
        if (hotelFcilictyList == null || hotelFcilictyList.size() == 0) {
            hotel_facility.setVisibility(View.GONE);
            return;
        }


        //两条以内不需要展开按钮
        if (hotelFcilictyList.size() <= 2) {
            // With two groups or fewer, the collapsed view of two already shows everything, so the
            // toggle is hidden.
            hotel_facility_LookLayout.setVisibility(View.GONE);
        } else {
            hotel_facility_LookLayout.setVisibility(View.VISIBLE);
        }

        // Clearing first lets the same method both collapse and expand without stacking duplicate
        // rows.
        hotel_facility_Layout.removeAllViews();//数据清空
        // count may exceed the list size, since onClick passes the full size; the second bound
        // keeps the loop in range.
        for (int i = 0; i < count && i < hotelFcilictyList.size(); i++) {
            LinearLayout titleLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility1, null);
            TextView hotel_facility_TitleTv = (TextView) titleLayout.findViewById(R.id.hotel_facility_TitleTv);//图头
            hotel_facility_TitleTv.setText(hotelFcilictyList.get(i).ParentName);

            ImageView hotel_facility_TitleIv = (ImageView) titleLayout.findViewById(R.id.hotel_facility_TitleIv);//图头
            Glide.with(this).load(hotelFcilictyList.get(i).Img).into(hotel_facility_TitleIv);

            hotel_facility_Layout.addView(titleLayout);

            // Children are laid out three per row: shang full rows plus one partial row for the
            // remainder yu. For 7 children shang is 2 and yu is 1, giving rows of indices 0–2 and
            // 3–5, then a row holding only index 6.
            int size = hotelFcilictyList.get(i).childFacility.size();
            int shang = size / 3;
            int yu = size % 3;

            LogUtils.e(shang + "ssssssss");
            LogUtils.e(yu + "yyyyyyyyyy");

            // An exact multiple of three fills only full rows. Zero children leaves just the title
            // row.
            if (yu == 0) {
                for (int j = 0; j < shang; j++) {
                    LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                    TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);//内容1
                    item_hotel_facility_contentTV1.setText(hotelFcilictyList.get(i).childFacility.get(j * 3).PlatServiceName);

                    TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);//内容2
                    item_hotel_facility_contentTV2.setText(hotelFcilictyList.get(i).childFacility.get(j * 3 + 1).PlatServiceName);

                    TextView item_hotel_facility_contentTV3 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV3);//内容3
                    item_hotel_facility_contentTV3.setText(hotelFcilictyList.get(i).childFacility.get(j * 3 + 2).PlatServiceName);
                    hotel_facility_Layout.addView(contenLayout);

                }
            }
            if (yu == 1) {
                for (int j = 0; j < shang; j++) {
                    LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                    TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);//内容1
                    item_hotel_facility_contentTV1.setText(hotelFcilictyList.get(i).childFacility.get(j * 3).PlatServiceName);

                    TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);//内容2
                    item_hotel_facility_contentTV2.setText(hotelFcilictyList.get(i).childFacility.get(j * 3 + 1).PlatServiceName);

                    TextView item_hotel_facility_contentTV3 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV3);//内容3
                    item_hotel_facility_contentTV3.setText(hotelFcilictyList.get(i).childFacility.get(j * 3 + 2).PlatServiceName);
                    hotel_facility_Layout.addView(contenLayout);
                }
                // The single leftover child at index shang*3 goes into the first cell of a new
                // row; the other two cells are not set.
                LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);//内容1
                item_hotel_facility_contentTV1.setText(hotelFcilictyList.get(i).childFacility.get(shang * 3).PlatServiceName);
                hotel_facility_Layout.addView(contenLayout);

            }
            if (yu == 2) {
                for (int j = 0; j < shang; j++) {
                    LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                    TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);//内容1
                    item_hotel_facility_contentTV1.setText(hotelFcilictyList.get(i).childFacility.get(j * 3).PlatServiceName);

                    TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);//内容2
                    item_hotel_facility_contentTV2.setText(hotelFcilictyList.get(i).childFacility.get(j * 3 + 1).PlatServiceName);

                    TextView item_hotel_facility_contentTV3 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV3);//内容3
                    item_hotel_facility_contentTV3.setText(hotelFcilictyList.get(i).childFacility.get(j * 3 + 2).PlatServiceName);
                    hotel_facility_Layout.addView(contenLayout);
                }
                // For 5 children shang is 1 and yu is 2: one full row of indices 0–2, then this
                // row holds 3 and 4 in the first two cells.
                LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);//内容1
                item_hotel_facility_contentTV1.setText(hotelFcilictyList.get(i).childFacility.get(shang * 3).PlatServiceName);
                TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);//内容2
                item_hotel_facility_contentTV2.setText(hotelFcilictyList.get(i).childFacility.get(shang * 3 + 1).PlatServiceName);
                hotel_facility_Layout.addView(contenLayout);
            }
        }
    }

    /**
     * Fills the policy rows and the description once the response lists are ready. In the
     * description, the escaped double line-break marker and the escaped break followed by "|" each
     * become a newline plus a full-width indent. Escaped ampersands become commas, and an indent
     * is added at the very start.
     */
    private void setData(String Description) {

        // Starts collapsed at two groups, matching isZhanKai's initial false.
        setChageData(2);

        //政策
        for (int i = 0; i < hotelPolicyList.size(); i++) {
            // Policies are appended without clearing the layout, so the rows depend on setData
            // running once per response.
            LinearLayout titleLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility3, null);
            TextView item_hotel_policy_title = (TextView) titleLayout.findViewById(R.id.item_hotel_policy_title);
            TextView item_hotel_policy_content = (TextView) titleLayout.findViewById(R.id.item_hotel_policy_content);
            item_hotel_policy_content.setText(hotelPolicyList.get(i).PolicyText);
            // Known policy codes map to fixed Chinese titles. Any other code keeps the item
            // layout's title text, while its content still shows.
            if (hotelPolicyList.get(i).PloicyName.equals("ArrivalAndDeparture")) {
                item_hotel_policy_title.setText("入离时间");
            } else if (hotelPolicyList.get(i).PloicyName.equals("Child")) {
                item_hotel_policy_title.setText("儿童政策");
                // For the child policy, the text gets a line break after each Chinese full stop,
                // replacing the content set just above.
                item_hotel_policy_content.setText(hotelPolicyList.get(i).PolicyText.replace("。", "。\n"));
            } else if (hotelPolicyList.get(i).PloicyName.equals("Meals")) {
                item_hotel_policy_title.setText("膳食安排");
            } else if (hotelPolicyList.get(i).PloicyName.equals("Pet")) {
                item_hotel_policy_title.setText("宠物政策");
            } else if (hotelPolicyList.get(i).PloicyName.equals("Cancel")) {
                item_hotel_policy_title.setText("取消政策");
            } else if (hotelPolicyList.get(i).PloicyName.equals("DepositAndPrepaid")) {
                item_hotel_policy_title.setText("信用卡");
            } else if (hotelPolicyList.get(i).PloicyName.equals("Requirements")) {
                item_hotel_policy_title.setText("特殊需求");
            }

            hotel_policy_layout.addView(titleLayout);
        }

        //介绍描述
        hotel_facility_introduceTv2.setText("　　" + Description.replace("&lt;br&gt;&lt;br&gt;", "\n　　")
                .replace("&lt;br&gt;|", "\n　　")
                .replace("&amp;", ","));

        // The line count is only known after the TextView has been laid out, so it is read 50 ms
        // later from the view's queue rather than right after setText.
        hotel_facility_introduceTv2.postDelayed(new Runnable() {
            @Override
            public void run() {
                line = hotel_facility_introduceTv2.getLineCount();
                // More than four lines clamps the text to four and shows the toggle.
                // LayoutParams(-1, -2) are MATCH_PARENT width and WRAP_CONTENT height, with
                // margins in pixels; only the short case gets a bottom margin of 20.
                if (line > 4) {
                    hotel_facility_introducesCaling.setVisibility(View.VISIBLE);
                    hotel_facility_introduceTv2.setLines(4);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                    lp.setMargins(0, 20, 0, 0);
                    hotel_facility_introduceTv2.setLayoutParams(lp);
                } else {
                    hotel_facility_introducesCaling.setVisibility(View.GONE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                    lp.setMargins(0, 20, 0, 20);
                    hotel_facility_introduceTv2.setLayoutParams(lp);
                    // Fixes the height to the measured count, so the full text shows with no
                    // toggle.
                    hotel_facility_introduceTv2.setLines(line);
                }
            }
        }, 50);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hands the activity back to AppManager, pairing the addActivity call in beforView.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same AppManager hand-back when the activity is destroyed by any route.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Flips isZhanKai, swaps the label and arrow, and redraws: collapsing renders two
            // groups, expanding renders all of them.
            case R.id.hotel_facility_LookLayout://设施 展开查看
                if (isZhanKai) {
                    isZhanKai = false;
                    hotel_facility_LookTV.setText("点击展开");
                    hotel_facility_LookIV.setImageResource(R.drawable.arrow_down_gray);
                    setChageData(2);//设施合闭
                } else {
                    isZhanKai = true;
                    hotel_facility_LookTV.setText("点击收起");
                    hotel_facility_LookIV.setImageResource(R.drawable.arrow_up_gray);
                    setChageData(hotelFcilictyList.size());//设施展开
                }
                break;
            case R.id.hotel_facility_introducesCaling://描述
                // Ignores clicks until the measured count is over four. It then toggles between
                // four lines and the full measured count.
                if (line > 4) {
                    if (isZhanKai2) {
                        hotel_facility_introduceTv2.setLines(4);
                        isZhanKai2 = false;
                        hotel_facility_introducesCalingIV.setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        hotel_facility_introduceTv2.setLines(line);
                        isZhanKai2 = true;
                        hotel_facility_introducesCalingIV.setImageResource(R.drawable.arrow_up_gray);
                    }
                }
                break;

            case R.id.hotel_facility_LookRoom://查看房型
                // Sets isFacility on the application object before closing this screen, so the
                // flag outlives the activity.
                QTCApplication.newInstance().isFacility = true;
                finish();
                break;
        }
    }
}
