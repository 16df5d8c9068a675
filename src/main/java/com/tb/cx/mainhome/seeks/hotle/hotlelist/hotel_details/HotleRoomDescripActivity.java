/*
 * Shows the details of one room rate passed in through the intent, loads that room type's facility
 * list from the server, and lets a logged-in user book it. onCreate runs beforView to read the
 * intent extras and preferences, initView to bind views and fill the fixed fields, setClick to
 * wire the buy button, and then Date to request facilities. Date stores the facility groups in the
 * list field, and setChageData draws each group as a title row followed by rows of up to three
 * facility names. The expand toggle in onClick redraws either two groups or all of them. The buy
 * button posts the params extra to the shopping endpoint through Dates and opens the reservation
 * screen on success.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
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
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.airorgrog.bean.aog.AOGyuding;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Jiudianxqziarray;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.roombean.RoomData;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.bean.roombean.RoomResult;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.ReservationActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

// 酒店详情页--房型说明页
public class HotleRoomDescripActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private LinearLayout hotel_room_facility_Layout, hotel_room_facility_Look;//设施布局，查看布局。
    private ImageView hotel_room_facility_LookIV;//查看图标
    private TextView hotel_room_facility_LookTV, room_policy_Description;//查看设施描述
    private SharedPreferences sharedPreferences;
    private Jiudianxqziarray jiudianxqziarray;
    private RelativeLayout button_lyout;
    /**
     * Request parameters handed over by the previous screen. Dates sends them unchanged as the
     * body of the shopping request.
     */
    private HttpParams params;
    private TextView room_name, room_mianji, room_type, room_zaoCan, room_louCeng, room_peopleNumber, room_jiaChuang, room_policy;
    private TextView hotel_room_facility_shop;
    /**
     * Facility groups returned by Date's success callback. setChageData and the expand toggle both
     * read from this list.
     */
    private List<RoomData> list = new ArrayList<>();
    /**
     * Reused for both navigations: to the login screen and to the reservation screen.
     */
    private Intent intent;

    /**
     * The order of these calls matters. initView reads jiudianxqziarray, which beforView sets.
     * setClick uses a view that initView finds. Date needs the room type id from the extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforView();
        initView();
        setClick();
        Date();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotle_room_descrip;
    }

    /**
     * Registers with AppManager, which pairs with finishActivity in onBackPressed. The "User"
     * preferences read here decide in setClick whether the user counts as logged in.
     */
    private void beforView() {
        AppManager.getAppManager().addActivity(this);
        isShowBacking();
        getToolbarTitle().setText("房型说明");
        sharedPreferences = this.getSharedPreferences("User", MODE_PRIVATE);
        jiudianxqziarray = (Jiudianxqziarray) getIntent().getSerializableExtra("jiudianxqziarray");
        params = (HttpParams) getIntent().getSerializableExtra("params");
        LogUtils.e(jiudianxqziarray);
    }


    /**
     * Only the expand row gets this activity as its click listener. The room fields and the buy
     * bar are set only when the jiudianxqziarray extra was present.
     */
    private void initView() {
        hotel_room_facility_shop = (TextView) findViewById(R.id.hotel_room_facility_shop);
        hotel_room_facility_Layout = (LinearLayout) findViewById(R.id.hotel_room_facility_Layout);
        hotel_room_facility_LookTV = (TextView) findViewById(R.id.hotel_room_facility_LookTV);
        room_policy_Description = (TextView) findViewById(R.id.room_policy_Description);
        hotel_room_facility_Look = (LinearLayout) findViewById(R.id.hotel_room_facility_Look);
        hotel_room_facility_Look.setOnClickListener(this);
        hotel_room_facility_LookIV = (ImageView) findViewById(R.id.hotel_room_facility_LookIV);
        button_lyout = (RelativeLayout) findViewById(R.id.button_lyout);

        room_name = (TextView) findViewById(R.id.room_name);
        room_mianji = (TextView) findViewById(R.id.room_mianji);
        room_type = (TextView) findViewById(R.id.room_type);
        room_zaoCan = (TextView) findViewById(R.id.room_zaoCan);
        room_louCeng = (TextView) findViewById(R.id.room_louCeng);
        room_peopleNumber = (TextView) findViewById(R.id.room_peopleNumber);
        room_jiaChuang = (TextView) findViewById(R.id.room_jiaChuang);
        room_policy = (TextView) findViewById(R.id.room_policy);
        if (jiudianxqziarray != null) {
            room_name.setText(jiudianxqziarray.getGuizemingcheng());
            room_mianji.setText("面积: " + jiudianxqziarray.getRoommianjiChu());
            room_type.setText("房型: " + jiudianxqziarray.getRoomTypeName());
            // Maps the breakfast code: "0" means none, "1" single breakfast, "2" double. Any other
            // value leaves the layout's default text.
            if (jiudianxqziarray.getIsFood().equals("0"))
                room_zaoCan.setText("早餐: 无");
            else if (jiudianxqziarray.getIsFood().equals("1"))
                room_zaoCan.setText("早餐: 单早");
            else if (jiudianxqziarray.getIsFood().equals("2"))
                room_zaoCan.setText("早餐: 双早");
            // A null or empty floor shows a placeholder. Otherwise "5" becomes "酒店楼层: 5层".
            if (TextUtils.isEmpty(jiudianxqziarray.getRoomFloor()))
                room_louCeng.setText("酒店楼层: 暂未获取到");
            else
                room_louCeng.setText("酒店楼层: " + jiudianxqziarray.getRoomFloor() + "层");
            room_peopleNumber.setText("可住: " + jiudianxqziarray.getPerson() + "人");
            // 0 means no extra bed. A value of 2 shows "最大加床2张".
            if (jiudianxqziarray.getIsBed() == 0)
                room_jiaChuang.setText("不可加床");
            else
                room_jiaChuang.setText("最大加床" + jiudianxqziarray.getIsBed() + "张");
            room_policy.setText(jiudianxqziarray.getUnsubscribeRule());
            room_policy_Description.setText(jiudianxqziarray.getDescription());


            // The buy bar is shown only when the application-wide Change value is 0. Any other
            // value hides it.
            if (QTCApplication.newInstance().Change != 0) {
                button_lyout.setVisibility(View.GONE);
            } else {
                button_lyout.setVisibility(View.VISIBLE);

            }

        }


    }

    /**
     * The handler runs inside onNoDoubleClick of NoDoubleClickListener rather than a plain
     * onClick.
     */
    private void setClick() {
        hotel_room_facility_shop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A missing UserName key defaults to "", so both a missing and an empty name show
                // the login dialog instead of buying.
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    Dates(params, "2");
                } else {
                    new SweetAlertDialog(HotleRoomDescripActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("未登录")
                            .setContentText("请登录后在购买")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Confirming opens LonginActivity without finishing this
                                    // screen.
                                    intent = new Intent(HotleRoomDescripActivity.this, LonginActivity.class);
                                    startActivity(intent);
                                    sDialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Builds a new local HttpParams that shadows the field. It carries the GetRoomMessge type and
     * the room type id, and is posted to the facility endpoint with caching off.
     */
    private void Date() {
        HttpParams params = new HttpParams();
        params.put("type", "GetRoomMessge");
        params.put("RoomID", jiudianxqziarray.getRoomTypeId());
        PostRequest<UserAppResponse<RoomResult>> de = OkGo.<UserAppResponse<RoomResult>>post(Site.GrogFacilityDetails).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE);
        de.execute(new DialogCallback<UserAppResponse<RoomResult>>(HotleRoomDescripActivity.this) {
            @Override
            public void onSuccess(UserAppResponse<RoomResult> appResponse, Call call, Response response) {
                LogUtils.e(appResponse);
                // Appends the groups and then draws only the first two. This matches the collapsed
                // state, since isZhanKai starts false.
                list.addAll(appResponse.getAllcalist().room);
                setChageData(2);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure the whole facility section is hidden, so no empty frame is left.
                super.onError(call, response, e);
                findViewById(R.id.hotel_room_Layout).setVisibility(View.GONE);


            }
        });

    }

    /**
     * count is how many groups to draw, and the loop also stops at the list size. An empty list
     * hides the whole facility section instead.
     */
    private void setChageData(int count) {
        if (list == null || list.size() == 0) {
            findViewById(R.id.hotel_room_Layout).setVisibility(View.GONE);
            return;
        }

        // The expand row appears only when there are more than two groups, because the collapsed
        // view already shows two.
        if (list.size() <= 2) {
            hotel_room_facility_Look.setVisibility(View.GONE);
        } else
            hotel_room_facility_Look.setVisibility(View.VISIBLE);
        // Clears earlier rows so that each toggle rebuilds rather than appends duplicates.
        hotel_room_facility_Layout.removeAllViews();
        for (int i = 0; i < count && i < list.size(); i++) {
            LinearLayout titleLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility1, null);
            TextView textView = (TextView) titleLayout.findViewById(R.id.hotel_facility_TitleTv);
            ImageView imageView = (ImageView) titleLayout.findViewById(R.id.hotel_facility_TitleIv);
            // The icon comes from the first keyword contained in ParentName. A name with none of
            // these keywords keeps the item layout's default image.
            if (list.get(i).ParentName.contains("便利设施"))
                imageView.setImageResource(R.drawable.bianlisheshi);
            else if (list.get(i).ParentName.contains("媒体/科技"))
                imageView.setImageResource(R.drawable.meitikeji);
            else if (list.get(i).ParentName.contains("食品和饮品"))
                imageView.setImageResource(R.drawable.shipinyinliao);
            else if (list.get(i).ParentName.contains("浴室"))
                imageView.setImageResource(R.drawable.yushi);
            else if (list.get(i).ParentName.contains("服务及其他"))
                imageView.setImageResource(R.drawable.fuwuqita);
            else if (list.get(i).ParentName.contains("景观"))
                imageView.setImageResource(R.drawable.fengjing);
            textView.setText(list.get(i).ParentName);
            hotel_room_facility_Layout.addView(titleLayout);

            // The group's children are laid out three per row.
            int childSize = list.get(i).childFacility.size();

            // shang counts full rows and yu counts leftover names. For 7 children, shang is 2 and
            // yu is 1: the rows hold indices 0–2 and 3–5, then a last row holds only index 6.
            int shang = childSize / 3;//分的组数
            int yu = childSize % 3;//下边有几个

            // With no remainder there are exactly shang full rows. A group with 0 children adds
            // only its title.
            if (yu == 0) {
                for (int j = 0; j < shang; j++) {
                    LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                    TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);
                    item_hotel_facility_contentTV1.setText(list.get(i).childFacility.get(j * 3).FacilityName);
                    TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);
                    item_hotel_facility_contentTV2.setText(list.get(i).childFacility.get(j * 3 + 1).FacilityName);
                    TextView item_hotel_facility_contentTV3 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV3);
                    item_hotel_facility_contentTV3.setText(list.get(i).childFacility.get(j * 3 + 2).FacilityName);
                    hotel_room_facility_Layout.addView(contenLayout);
                }

            }
            // One leftover name goes into the first cell of an extra row. The other two cells keep
            // the layout's default text.
            if (yu == 1) {
                for (int j = 0; j < shang; j++) {
                    LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                    TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);
                    item_hotel_facility_contentTV1.setText(list.get(i).childFacility.get(j * 3).FacilityName);
                    TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);
                    item_hotel_facility_contentTV2.setText(list.get(i).childFacility.get(j * 3 + 1).FacilityName);
                    TextView item_hotel_facility_contentTV3 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV3);
                    item_hotel_facility_contentTV3.setText(list.get(i).childFacility.get(j * 3 + 2).FacilityName);
                    hotel_room_facility_Layout.addView(contenLayout);
                }
                LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);
                item_hotel_facility_contentTV1.setText(list.get(i).childFacility.get(shang * 3).FacilityName);
                hotel_room_facility_Layout.addView(contenLayout);


            }
            // Two leftover names fill the first two cells of an extra row. For 8 children these
            // are indices 6 and 7.
            if (yu == 2) {
                for (int j = 0; j < shang; j++) {
                    LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                    TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);
                    item_hotel_facility_contentTV1.setText(list.get(i).childFacility.get(j * 3).FacilityName);
                    TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);
                    item_hotel_facility_contentTV2.setText(list.get(i).childFacility.get(j * 3 + 1).FacilityName);
                    TextView item_hotel_facility_contentTV3 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV3);
                    item_hotel_facility_contentTV3.setText(list.get(i).childFacility.get(j * 3 + 2).FacilityName);
                    hotel_room_facility_Layout.addView(contenLayout);
                }
                LinearLayout contenLayout = (LinearLayout) View.inflate(this, R.layout.item_hotle_facility2, null);
                TextView item_hotel_facility_contentTV1 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV1);
                item_hotel_facility_contentTV1.setText(list.get(i).childFacility.get(shang * 3).FacilityName);
                TextView item_hotel_facility_contentTV2 = (TextView) contenLayout.findViewById(R.id.item_hotel_facility_contentTV2);
                item_hotel_facility_contentTV2.setText(list.get(i).childFacility.get(shang * 3 + 1).FacilityName);
                hotel_room_facility_Layout.addView(contenLayout);


            }
        }
    }


    /**
     * Draws count groups by delegating to setChageData.
     */
    private void setData(int count) {
        setChageData(count);
    }


    /**
     * After the default back handling, also passes this activity to AppManager.finishActivity,
     * pairing with the addActivity call in beforView.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Expanded flag. It is false at first, which matches the two-group view drawn after loading.
     */
    boolean isZhanKai;

    /**
     * Toggles between the collapsed and expanded states. The label, the arrow icon and the number
     * of drawn groups change together.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_room_facility_Look:
                if (isZhanKai) {
                    isZhanKai = false;
                    hotel_room_facility_LookTV.setText("点击展开");
                    hotel_room_facility_LookIV.setImageResource(R.drawable.arrow_down_gray);
                    // Collapsing redraws only the first two groups.
                    setChageData(2);
                } else {
                    isZhanKai = true;
                    hotel_room_facility_LookTV.setText("点击收起");
                    hotel_room_facility_LookIV.setImageResource(R.drawable.arrow_up_gray);
                    // Expanding draws every group. With 5 groups, all 5 are drawn.
                    setChageData(list.size());

                }


                break;
            default:
                break;
        }
    }


    /**
     * Posts the given params to the shopping endpoint with caching off. Only type "2" triggers the
     * follow-up, and setClick always passes "2".
     */
    private void Dates(HttpParams params, final String type) {

        PostRequest<UserAppResponse<AOGyuding>> de = OkGo.<UserAppResponse<AOGyuding>>post(Site.Shopping).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE);
        de.execute(new DialogCallback<UserAppResponse<AOGyuding>>(HotleRoomDescripActivity.this) {
            @Override
            public void onSuccess(UserAppResponse<AOGyuding> aoGyudingUserAppResponse, Call call, Response response) {
                if (type.equals("2")) {
                    AOGyuding aoGyuding1 = new AOGyuding();
                    AOGyuding aoGyuding = aoGyudingUserAppResponse.getAllcalist();
                    AOGyuding aoGyuding2 = aoGyudingUserAppResponse.getAllcalist();
                    // Announces the cart change through EventBus before leaving this screen, so
                    // subscribers elsewhere can refresh.
                    EventBus.getDefault().post(new ShopEvent("购物车更新"));
                    intent = new Intent(HotleRoomDescripActivity.this, ReservationActivity.class);
                    // The id is concatenated with "" to make a String extra for the reservation
                    // screen.
                    intent.putExtra("shopid", aoGyuding2.getIdone() + "");
                    startActivity(intent);
                }

            }
        });

    }


}
