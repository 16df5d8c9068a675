/*
 * Shows a full-screen popup with one hotel room's details and cancellation policy, sliding its
 * content area in from below. The constructor stores the address and then calls iniCreate.
 * iniCreate binds the views of the inflated layout, lets initData parse the JSON string into a
 * Jiudianxqziarray with Gson and fill the texts, and lets iniClick wire the close icon. If parsing
 * throws or yields null, every text stays as the layout defines it. The enter and exit animators
 * use the same values and timings as the flight popup.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.Jiudianxqziarray;
import com.tb.cx.mainjourney.OverShootInterpolator;

import razerdp.basepopup.BasePopupWindow;

public class ReservationHotelPopup extends BasePopupWindow {
    private View view;
    private Activity activity;
    private RelativeLayout dismiss;
    private RelativeLayout pop_air_Strop_layoutOne2;
    private LinearLayout pop_air_Strop_layoutOne1;
    private RelativeLayout pop_air_Strop_layoutTwo2;
    private LinearLayout pop_air_Strop_layoutTwo1;
    private LinearLayout pop_air_share_one;
    /**
     * Holds the parsed room; assigned only in initData and null until parsing succeeds.
     */
    private Jiudianxqziarray jiudianxqziarray;

    private TextView room_name;       //room 名称
    private TextView room_address; //room 地址

    private TextView room_title;      //标题
    private TextView room_mianji;     // 面积
    private TextView room_type;       // 房型
    private TextView room_zaoCan;     // 早餐
    private TextView room_wifi;        // WiFi
    private TextView room_louCeng;    // 几楼
    private TextView room_peopleNumber; //人数
    private TextView room_jiaChuang;    //是否可以加床
    private TextView room_policy;       //退订政策
    private TextView room_policy_Description;//退订政策 内容
    private ImageView room_close;        //关闭按钮
    /**
     * Shown as given in room_address; it comes from the constructor, not from the JSON.
     */
    String address;

    public ReservationHotelPopup(Activity context, String HotelPopup, String address) {
        super(context);
        activity = context;
        // Stored before iniCreate because initData writes it into room_address.
        this.address = address;
        LogUtils.e(HotelPopup);
        setPopupWindowFullScreen(true);
        // The raw JSON string is passed straight through to initData. If onCreatePopupView has not
        // set view yet, nothing is bound or filled.
        iniCreate(HotelPopup);
    }

    /*底部进入*/
    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Slides from 250 to 0 over 600 ms while alpha rises from 0.4 to 1 in 375 ms, both started
        // together.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250.0F, 0.0F).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4F, 1.0F).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The 800 ms fade outlasts the 600 ms slide by 200 ms.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0.0F, 250.0F).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.0F, 0.0F).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    /*背景透明区域点击会消失*/
    @Override
    public View getClickToDismissView() {
        // Searches inside view, so onCreatePopupView must already have run.
        dismiss = view.findViewById(R.id.popup_hotel_guanbi);
        return dismiss;
    }


    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_reservation, null);
        return view;
    }

    /*执行动画的内容区域*/
    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_hotel_neirong);
    }

    private void iniCreate(String HotelPopup) {
        // Lookups come before initData and iniClick, because both use these fields.
        if (view != null) {
            room_name = view.findViewById(R.id.room_name);
            room_address = view.findViewById(R.id.room_address);
            room_title = view.findViewById(R.id.room_title);
            room_mianji = view.findViewById(R.id.room_mianji);
            room_type = view.findViewById(R.id.room_type);
            room_zaoCan = view.findViewById(R.id.room_zaoCan);
            room_wifi = view.findViewById(R.id.room_wifi);
            room_louCeng = view.findViewById(R.id.room_louCeng);
            room_peopleNumber = view.findViewById(R.id.room_peopleNumber);
            room_jiaChuang = view.findViewById(R.id.room_jiaChuang);
            room_policy = view.findViewById(R.id.room_policy);
            room_policy_Description = view.findViewById(R.id.room_policy_Description);
            room_close = view.findViewById(R.id.room_close);
            initData(HotelPopup);
            iniClick();
        }
    }

    private void initData(String HotelPopup) {

        try{
            // A parse exception is logged and swallowed, which leaves the field null. The null
            // check below then decides whether anything is shown.
            jiudianxqziarray = new Gson().fromJson(HotelPopup, Jiudianxqziarray.class);
        }catch (Exception e){
            LogUtils.e(e);
        }
        if (jiudianxqziarray != null) {
            room_address.setText(address);
            room_name.setText(jiudianxqziarray.getGuizemingcheng());
            // Labels are joined by string concatenation, so a null value shows as "null" after the
            // prefix.
            room_mianji.setText("面积: " + jiudianxqziarray.getRoommianjiChu());
            room_type.setText("房型: " + jiudianxqziarray.getRoomTypeName());
            // Maps "0", "1" and "2" to none, single and double breakfast. Any other value keeps
            // the layout's text, and so does a null value.
            if ("0".equals(jiudianxqziarray.getIsFood())) {
                room_zaoCan.setText("早餐: 无");
            } else if ("1".equals(jiudianxqziarray.getIsFood())) {
                room_zaoCan.setText("早餐: 单早");
            } else if ("2".equals(jiudianxqziarray.getIsFood())) {
                room_zaoCan.setText("早餐: 双早");
            }
            // A null or empty floor shows a placeholder. Otherwise 层 is appended, e.g. "5" shows
            // "酒店楼层: 5层".
            if(TextUtils.isEmpty(jiudianxqziarray.getRoomFloor())){
                room_louCeng.setText("酒店楼层: 暂未获取到");
            }else{
                room_louCeng.setText("酒店楼层: " + jiudianxqziarray.getRoomFloor() + "层");
            }
            room_peopleNumber.setText("可住: " + jiudianxqziarray.getPerson() + "人");

            // Compared as a number: 0 means no extra bed, and any other value is shown as the
            // maximum count, e.g. 2 gives "最大加床2张".
            if (jiudianxqziarray.getIsBed() == 0) {
                room_jiaChuang.setText("不可加床");
            } else {
                room_jiaChuang.setText("最大加床" + jiudianxqziarray.getIsBed() + "张");
            }

            // Policy name and description are shown as given, with no prefix.
            room_policy.setText(jiudianxqziarray.getUnsubscribeRule());
            room_policy_Description.setText(jiudianxqziarray.getDescription());


        }
    }

    private void iniClick() {
        // Wired after initData; the close icon calls the base class dismiss().
        room_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
