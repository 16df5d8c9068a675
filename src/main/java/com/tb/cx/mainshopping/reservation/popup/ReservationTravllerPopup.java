/*
 * Full-screen popup where the user picks travellers for an order. The constructor splits the
 * comma-separated passengers string into preselected IDs, then wires the views, click listeners
 * and adapter. 500 ms later it requests the account's travellers and checks any row whose ID was
 * preselected. Tapping a row toggles its checked flag. Confirming joins the checked IDs and posts
 * them over EventBus before dismissing. Deleting a row sends a server request and removes the row
 * only if the server reports success, while adding or editing a traveller starts
 * AddTravellerActivity for result with request code 1.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.OverShootInterpolator;
import com.tb.cx.mainjourney.bean.Allcalist;
import com.tb.cx.mainmine.information.infoadd.AddTravellerActivity;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforbean.AddTravelist;
import com.tb.cx.mainmine.information.inforbean.AddTraver;
import com.tb.cx.mainshopping.reservation.adapter.ReservationTravellerAdapter;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.tool.soorre.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ReservationTravllerPopup extends BasePopupWindow {

    private RecyclerView recyclerView;
    private List<AddTravelist> list;
    private ReservationTravellerAdapter adapter;
    private LinearLayout popup_traveller_add;
    private Intent intent;
    private Activity activity;
    /**
     * Holds the preselected user IDs, or null when passengers is empty; "12,34," splits into
     * ["12","34"] because split drops trailing empty strings, so a string built by getUserID
     * round-trips.
     */
    private  String[] arr = null;
    private SharedPreferences sharedPreferences;
    private TextView cancle,suer;
    private RelativeLayout dismiss;
    private String passengers;
    private View view;

    public ReservationTravllerPopup(Activity activity,String passengers) {
        super(activity);
        this.activity = activity;
        this.passengers = passengers;
        // Null or empty input leaves arr null, so no row starts checked.
        if(!TextUtils.isEmpty(passengers)) {
            arr = passengers.split(",");
            LogUtils.e(passengers);
            LogUtils.e(arr);
        }
        setPopupWindowFullScreen(true);
        iniCreate();
    }

    @Override
    public Animator initShowAnimator() {
        // Slides the content up from a 250 px offset over 600 ms with overshoot, while alpha rises
        // from 0.4 to 1 in the first 375 ms.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f)
                .setDuration(375);

        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        // The set ends when its longest child does, so exit lasts 800 ms: the slide down finishes
        // at 600 ms and the fade runs on until 800 ms.
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(800);

        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on this full-screen background view close the popup; the view is also kept in a
        // field.
        dismiss = view.findViewById(R.id.popup_travller_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with no parent and stored in view, which every later findViewById call depends
        // on.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_travller_reservation, null);
        return view ;
    }

    @Override
    public View initAnimaView() {
        // This view is the mAnimaView target of both animator sets.
        return view.findViewById(R.id.popup_travller_anima);
    }

    /**
     * Does nothing unless view was already set by onCreatePopupView during the superclass
     * constructor. initView must run first because onClick and initData use the views it finds.
     */
    private void iniCreate(){
        if(view!=null){
            initView();
            onClick();
            initData();
            //500毫秒后加载数据
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Data();
                }
            }, 500);
        }
    }

    private void initView(){
        cancle = view.findViewById(R.id.popup_travller_cancle);
        suer = view.findViewById(R.id.popup_travller_suer);
        // The "User" preferences supply UserName as the account for the list request.
        sharedPreferences = activity.getSharedPreferences("User",Context.MODE_PRIVATE);

        popup_traveller_add = view.findViewById(R.id.popup_traveller_add);
        recyclerView = view.findViewById(R.id.popup_traveller_RecyclerView);
    }

    private void initData(){
        // The adapter receives this same list instance, so Data's clear and addAll reach the
        // screen after notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new ReservationTravellerAdapter(R.layout.item_reservation_pop_traveller, list);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
    }

    /**
     * postion indexes list, and list is the adapter's data, so the user ID is taken from the row
     * being deleted.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(int postion) {
            deleteData(list.get(postion).getUserID(),postion);
        }
    };

    public void onClick(){
        // NoDoubleClickListener is used on each button to absorb repeated taps.
        popup_traveller_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent =  new Intent(activity,AddTravellerActivity.class);
                // The result returns to the host activity, not to this popup.
                activity.startActivityForResult(intent,1);
            }
        });
        cancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        suer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // getUserID returns an empty string when no row is checked, which blocks
                // confirming.
                if(TextUtils.isEmpty(getUserID())){
                    ToasUtils.toasShort("亲，您还没有添加任何旅客，请至少添加一位旅客");
                }else {
                    // With rows 5 and 7 checked, the event carries "5,7," tagged "选择旅客".
                    EventBus.getDefault().post(new OrderFillBean(getUserID(),"选择旅客"));
                    dismiss();
                }
            }
        });

        // 设置子布局点击监听
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                // Only the row body and its edit control react; taps on other child views fall
                // through the switch.
                switch (view.getId()) {
                    case R.id.item_pop_traveller_Layout:
                        // Flips the row's checked flag and redraws every row so the selection mark
                        // updates.
                        if(adapter.getData().get(postion).ischecked()) {
                            adapter.getData().get(postion).setIschecked(false);
                        }else {
                            adapter.getData().get(postion).setIschecked(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_pop_traveller_Change:
                        intent =  new Intent(activity,AddTravellerActivity.class);
                        // The chosen traveller object travels as the "AddTravelist" extra so the
                        // activity can edit it.
                        intent.putExtra("AddTravelist",adapter.getData().get(postion));
                        activity.startActivityForResult(intent,1);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the traveller list with type "2" for the stored account, or "" if no UserName is
     * saved. REQUEST_FAILED_READ_CACHE tries the network first and reads the cache only if the
     * network request fails.
     */
    public void Data(){
        HttpParams params = new HttpParams();
        params.put("type","2");
        params.put("CreateAccount",sharedPreferences.getString("UserName",""));
        OkGo.<UserAppResponse<AddTraver>>post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<AddTraver>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AddTraver> addTraverUserAppResponse, Call call, Response response) {
                        LogUtils.e(addTraverUserAppResponse);
                        // Clearing first replaces the rows instead of appending to them on a
                        // repeat call.
                        list.clear();
                        list.addAll(addTraverUserAppResponse.getAllcalist().getLi());
                        if(arr != null) {
                            // Each preselected ID is compared with every row: with arr ["7"] and
                            // rows 5 and 7, only row 7 is checked, and if two rows share ID 7 both
                            // are checked.
                            for (int i = 0; i < arr.length; i++) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (arr[i].equals(list.get(j).getUserID())) {
                                        list.get(j).setIschecked(true);
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException's own message is shown to the user; every other
                        // error gets a generic toast.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了");
                        }
                    }
                });
    }

    /**
     * Concatenates checked IDs in row order, each followed by a comma, for example "5,7,"; with
     * none checked it returns "".
     */
    public String getUserID(){
        StringBuffer userid = new StringBuffer();
        for(int i =0 ; i <adapter.getData().size();i++ ){
           if(adapter.getData().get(i).ischecked()){
               userid.append(adapter.getData().get(i).getUserID()).append(",");
           }
        }
        return userid.toString();
    }

    /**
     * Asks the server to delete traveller strid with type "4"; position is the row removed on
     * success.
     */
    private void deleteData(String strid,final int position){
        HttpParams params = new HttpParams();
        params.put("type","4");
        params.put("strid",strid);
        OkGo.<UserAppResponse<Allcalist>> post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                        LogUtils.e(userAppResponse);
                        // A response reporting failure leaves the list and its rows unchanged.
                        if(userAppResponse.isResults()){
                            // The ID is read before remove, because remove shifts the later rows
                            // up one position.
                            EventBus.getDefault().post(new OrderFillBean(adapter.getData().get(position).getUserID(),"删除旅客"));
                            adapter.remove(position);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

}
