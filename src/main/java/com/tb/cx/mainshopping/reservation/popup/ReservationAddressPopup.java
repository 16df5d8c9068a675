/*
 * Lists the addresses saved for the stored UserName in a full-screen popup and lets the user pick,
 * edit, add or delete one. The constructor reads the "User" SharedPreferences and then runs
 * iniCreate. If onCreatePopupView has already set view, iniCreate finds views, wires clicks,
 * builds the adapter over list and fetches the addresses, in that order. Picking a row marks it
 * checked and sends a type 9 request; on success an OrderFillBean event is posted on EventBus and
 * the popup dismisses. Deletion goes through inforDeleteCallBack from the adapter, and every
 * request posts to Site.TabTwo tagged with this popup.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.tb.cx.mainmine.information.infoadd.AddSiteActivity;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforbean.AddSitelist;
import com.tb.cx.mainshopping.reservation.adapter.ReservationSiteAdapter;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.tool.soorre.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ReservationAddressPopup extends BasePopupWindow {
    private  Activity activity;
    private View view;
    private RelativeLayout dismiss;
    private LinearLayout popup_address_add;
    private RecyclerView recyclerView;
    private Intent intent;
    private SharedPreferences sharedPreferences;
    private List<AddSitelist> list;
    private ReservationSiteAdapter adapter;
    /**
     * Address id of the row to show checked after loading; Data compares it with each
     * getAddressId.
     */
    private int id;
    /**
     * Turns an adapter position into the address id for deleteData and passes the position on, so
     * a successful delete removes that same row.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(int position) {
            deleteData(list.get(position).getAddressId(),position);
        }
    };
    public ReservationAddressPopup(Activity activity,int id) {
        super(activity);
        this.activity =activity;
        this.id = id;
        // Must be set before iniCreate, since Data reads UserName from it during construction.
        sharedPreferences =activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        setPopupWindowFullScreen(true);
        iniCreate();
    }
    @Override
    public Animator initShowAnimator() {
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
        // The exit lasts 800 ms, because the fade runs longer than the 600 ms slide.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6));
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
        dismiss = (RelativeLayout)view.findViewById(R.id.popup_address_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_address_reservation, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_address_anima);
    }

    private void iniCreate(){
        if (view !=null){
            initView();
            // onClick runs before initData creates list and adapter; its listeners only read them
            // when clicked, after both exist. Data must follow initData because its callback fills
            // list and notifies adapter.
            onClick();
            initData();
            Data();
        }
    }

    private void initView(){
        popup_address_add =  (LinearLayout) findViewById(R.id.popup_address_add);
        recyclerView = (RecyclerView)findViewById(R.id.popup_address_RecyclerView);
    }

    private void initData(){
        // The adapter keeps this reference, and Data later refills it in place rather than
        // replacing it.
        list = new ArrayList<>();
        adapter = new ReservationSiteAdapter(R.layout.item_reservation_pop_address,list);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
    }

    private void onClick(){
        popup_address_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The result goes to the hosting activity's onActivityResult with request code 2,
                // not to this popup.
                intent = new Intent(activity,AddSiteActivity.class);
                activity.startActivityForResult(intent,2);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_pop_address_Change:
                        intent = new Intent(activity, AddSiteActivity.class);
                        // The row's AddSitelist goes along as a Parcelable extra; startActivity
                        // returns no result to this popup.
                        intent.putExtra("AddSitelist", (Parcelable) adapter.getData().get(i));
                        activity.startActivity(intent);
                        break;
                    case R.id.item_pop_address_Layout:
                        // Checks only the tapped row: with three rows and i = 1 the flags become
                        // false, true, false. The check shows before the server answers and stays
                        // if subMit fails.
                        for (int j = 0; j < list.size(); j++) {
                            if (j == i) {
                                list.get(j).setChecked(true);
                            }else{
                                list.get(j).setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        subMit(adapter.getData().get(i).getAddressId()+"");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public  void  Data(){
        HttpParams params =new HttpParams();
        params.put("type","3");
        // Falls back to an empty name when UserName is not stored.
        params.put("name",sharedPreferences.getString("UserName",""));
        OkGo.<UserAppResponse<List<AddSitelist>>>post(Site.TabTwo).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<List<AddSitelist>>>() {
                    @Override
                    public void onSuccess(UserAppResponse<List<AddSitelist>> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);
                        // Clears and refills the shared list in place, so the adapter, which holds
                        // the same reference, sees the new rows on notifyDataSetChanged.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        // Marks at most the first row whose id equals id; if none matches, no row
                        // is checked.
                        for (int i = 0; i <list.size() ; i++) {
                            if (list.get(i).getAddressId()==id){
                                list.get(i).setChecked(true);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                    }
                });
    }

    public void  subMit(String AddressId){
        LogUtils.e(AddressId);
        HttpParams params = new HttpParams();
        params.put("type","9");
        params.put("CreateAccount",sharedPreferences.getString("UserName",""));
        params.put("AddressId",AddressId);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabTwo).tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        // The event carries a fixed label and 0; the popup closes only after the
                        // server has accepted the choice.
                        EventBus.getDefault().post(new OrderFillBean("选择地址",0));
                        dismiss();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        // A failure keeps the popup open and shows a fixed toast.
                        ToasUtils.toasShort("选择默认地址失败");
                    }
                });
    }

    private  void deleteData(int Id,int position){
        HttpParams httpParams = new HttpParams();
        httpParams.put("type","11");
        httpParams.put("Id",Id);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabTwo).tag(this)
                .params(httpParams)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                        LogUtils.e(userAppResponse);
                        // Removes the row from the adapter and posts the same event as a selection
                        // does.
                        adapter.remove(position);
                        EventBus.getDefault().post(new OrderFillBean("选择地址",0));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only IllegalStateException messages are toasted; other errors reach just
                        // the superclass handler.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        }
                    }
                });
    }

}
