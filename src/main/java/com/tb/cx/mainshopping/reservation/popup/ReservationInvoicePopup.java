/*
 * Shows a full-screen popup listing the user's saved invoice entries and lets them pick, edit, add
 * or delete one. Data() posts type "4" with the stored UserName to Site.TabFour, refills the
 * shared list and checks the row whose ID equals the id given to the constructor. Tapping a row
 * checks only that row and calls subMit, which posts type "8" and, on success, broadcasts an
 * OrderFillBean over EventBus and closes the popup. The adapter's delete callback calls
 * deleteData, which posts type "14" and removes the row. The field list is the one instance that
 * the adapter, the click handlers and the network callbacks all read and change.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.OverShootInterpolator;
import com.tb.cx.mainjourney.bean.Allcalist;
import com.tb.cx.mainmine.information.infoadd.AddVoucherActivity;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforbean.AddVoucherlist;
import com.tb.cx.mainshopping.reservation.adapter.ReservationInvoiceAdapter;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.tool.soorre.FullyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ReservationInvoicePopup extends BasePopupWindow {

    private RelativeLayout dismiss;
    private RecyclerView recyclerView;
    private View view;
    private LinearLayout popup_invoice_add;
    private Activity activity;
    private ReservationInvoiceAdapter adapter;
    /**
     * Backing list handed to the adapter in initData; it is only cleared and refilled in place, so
     * the adapter keeps pointing at the same instance.
     */
    private List<AddVoucherlist> list;
    private Intent intent;
    private SharedPreferences sharedPreferences;
    /**
     * ID of the invoice currently chosen for the order. It is used to pre-check a row after
     * loading and to detect deletion of the chosen invoice.
     */
    private int id;

    /**
     * Reads UserName from the private "User" preferences, which is sent with the load and submit
     * requests. iniCreate runs last so that the full-screen flag and the fields are set before the
     * views are wired.
     */
    public ReservationInvoicePopup(Activity context,int id) {
        super(context);
        activity = context;
        this.id = id;
        sharedPreferences = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        setPopupWindowFullScreen(true);
        iniCreate();
    }

    /**
     * Slides the animated view up 250 px into place with an overshoot over 600 ms while it fades
     * in from 0.4 to full alpha over 375 ms. Both animators start together.
     */
    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    /**
     * Reverses the entry: moves the view down 250 px over 600 ms with a negative-tension overshoot
     * and fades it to 0 over 800 ms. The whole set therefore lasts 800 ms.
     */
    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6.0f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    /**
     * No Animation-based show effect; the Animator from initShowAnimator defines the entry motion.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    /**
     * Depends on view having been inflated by onCreatePopupView.
     */
    @Override
    public View getClickToDismissView() {
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_invoice_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_invoice_reservation, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_invoice_anima);
    }

    /**
     * Does nothing unless onCreatePopupView has already assigned view. The order matters: initView
     * finds recyclerView, which both onClick and initData use, and initData creates list and
     * adapter before Data's callback fills them.
     */
    private void iniCreate() {
        if (view != null) {
            initView();
            onClick();
            initData();
            Data();
        }
    }

    private void initView() {
        popup_invoice_add = (LinearLayout) findViewById(R.id.popup_invoice_add);
        recyclerView = (RecyclerView) findViewById(R.id.popup_invoice_RecyclerView);
    }

    /**
     * Starts with an empty list so the popup shows no rows until Data's response arrives.
     */
    private void initData() {
        list = new ArrayList<>();
        adapter = new ReservationInvoiceAdapter(R.layout.item_reservation_pop_invoice, list);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
    }

    /**
     * The adapter reports only a position. The position indexes list to fetch the server ID, and
     * both values are passed on so deleteData can remove the same row afterwards.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(int position) {
            deleteData(list.get(position).getID(),position);
        }
    };


    private void onClick() {
        //新增发票
        popup_invoice_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 2; the result comes back to the hosting activity, not to this
                // popup.
                intent = new Intent(activity, AddVoucherActivity.class);
                activity.startActivityForResult(intent,2);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                switch (view.getId()) {

                    case R.id.item_pop_invoice_Change:
                        //修改
                        intent = new Intent(activity, AddVoucherActivity.class);
                        // Passes the tapped entry as a Serializable extra so the add screen opens
                        // pre-filled. It is started without a result, so this list is not
                        // refreshed here.
                        intent.putExtra("AddVoucherlist", (Serializable) adapter.getData().get(i));
                        activity.startActivity(intent);
                        break;
                    case R.id.item_pop_invoice_Layout:

                        // Single selection, for example with 3 rows and i = 1: rows 0 and 2 become
                        // unchecked and row 1 checked, and the redraw below shows it before the
                        // request is sent.
                        for (int j = 0; j < list.size(); j++) {
                            if (j == i) {
                                list.get(j).setChecked(true);
                            } else {
                                list.get(j).setChecked(false);
                            }
                        }

                        adapter.notifyDataSetChanged();
                        //完成选择
                        subMit(adapter.getData().get(i).getID() + "", adapter.getData().get(i).getInvoiceNature() + "");
                        break;
                }
            }
        });

    }

    /**
     * Loads the invoice list for the stored user name. REQUEST_FAILED_READ_CACHE makes OkGo fall
     * back to a cached response when the request fails.
     */
    public void Data() {
        HttpParams params = new HttpParams();
        params.put("type", "4");
        params.put("name", sharedPreferences.getString("UserName", ""));
        ((PostRequest) OkGo.post(Site.TabFour)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .execute(new StringCallback<UserAppResponse<List<AddVoucherlist>>>() {
                    @Override
                    public void onSuccess(UserAppResponse<List<AddVoucherlist>> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);

                        // Replaces the contents in place. The loop checks only the first entry
                        // whose ID matches id. If none matches, for example when id is 0, no row
                        // is checked.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getID() == id) {
                                list.get(j).setChecked(true);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only IllegalStateException messages reach the user as a toast; every
                        // other error is left to the base callback.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        }
                    }
                });

    }


    /**
     * Here id is the chosen entry's ID string and hides the field of the same name. DialogCallback
     * ties the request to the activity and NO_CACHE sends it to the server with no cache.
     */
    public void subMit(String id, String InvoiceNature) {

        HttpParams params = new HttpParams();
        params.put("type", "8");

        // Nature text "个人" becomes 1 and "公司" becomes 2; any other text, including an empty one,
        // becomes 3.
        if (InvoiceNature.equals("个人")) {
            params.put("InvoiceNature",1);
        }else if (InvoiceNature.equals("公司")){
            params.put("InvoiceNature",2);
        }else {
            params.put("InvoiceNature",3);
        }

        params.put("ID", id);
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        ((PostRequest) OkGo.post(Site.TabFour)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        // Broadcasts the chosen ID string with the tag "选择发票" so an EventBus
                        // subscriber can update the order. The popup closes only after the server
                        // accepts the choice.
                        EventBus.getDefault().post(new OrderFillBean(id, "选择发票"));
                        ReservationInvoicePopup.this.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        // On failure the popup stays open; the row chosen locally stays checked.
                        ToasUtils.tosasCenterShort("选择发票失败");
                    }
                });
    }



    /**
     * ID is the server ID and i the adapter position recorded when delete was tapped. The row is
     * removed only after the server answers with success.
     */
    public void deleteData(int ID, int i){
        HttpParams params = new HttpParams();
        params.put("type", "14");
        params.put("ID", ID);
        ((PostRequest) OkGo.post(Site.TabFour)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);
                        // Compares with the field id, the current selection. If the chosen invoice
                        // was deleted, "0" is broadcast in place of an ID so subscribers drop the
                        // selection.
                        if (ID == id){

                            EventBus.getDefault().post(new OrderFillBean("0", "选择发票"));
                        }
                        adapter.remove(i);
                        ToasUtils.tosasCenterShort("删除成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToasUtils.tosasCenterShort("删除失败");
                    }
                });

    }

}
