/*
 * A full-screen popup for choosing the travellers on an order. It loads the account's saved
 * travellers from the server and pre-checks those whose IDs arrive in a comma-separated string.
 * The user can toggle, add, edit or delete travellers. Construction wires the views, click
 * handlers and adapter, then starts the list request after 500 ms. Confirming posts the checked
 * IDs as an OrderFillBean on EventBus, and a delete that the server accepts posts a delete event
 * and removes the row. Adding and editing open AddTravellerActivity for a result on the host
 * activity.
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
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.tb.cx.mainmine.information.inforadapter.TravellerAdapter;
import com.tb.cx.mainmine.information.inforbean.AddTravelist;
import com.tb.cx.mainmine.information.inforbean.AddTraver;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.tool.soorre.FullyLinearLayoutManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup built on BasePopupWindow, which supplies the content view, the animated child, the
 * tap-to-dismiss area and the show and exit animators through the overridden hooks below.
 */
public class TravllerPopup extends BasePopupWindow {

    private View view;

    private RecyclerView recyclerView;
    private TextView cancle;
    private TextView suer;
    private TravellerAdapter adapter;
    private List<AddTravelist> list;
    private RelativeLayout dismiss;
    private Intent intent;
    /**
     * Pre-selected traveller IDs split from the constructor argument; stays null when that
     * argument is null or empty, and then Data() checks no rows.
     */
    private String[] arr = null;

    private String passengers;
    private Activity activity;

    private SharedPreferences sharedPreferences;
    private AutoLinearLayout popup_traveller_add;

    /**
     * Pname is a comma-separated ID list: "12,34" becomes {"12","34"}, and "12,34," (the form
     * getUserID returns) also gives two elements because split drops trailing empty strings.
     */
    public TravllerPopup(Activity activity, String Pname) {
        super(activity);
        this.activity = activity;
        passengers = Pname;
        if (!TextUtils.isEmpty(passengers)) {
            arr = passengers.split(",");
            LogUtils.e(passengers);
            LogUtils.e(arr);
        }
        setPopupWindowFullScreen(true);
        // The base constructor has already run by now, so iniCreate can see the view that
        // onCreatePopupView stored.
        iniCreate();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Slides up from 250 px below over 600 ms with overshoot, while alpha rises from 0.4 over
        // 600 / 8 * 5 = 375 ms in integer math, so the fade ends well before the slide.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1.0f).setDuration(600 / 8 * 5);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Slides down 250 px over 600 ms while fading to zero over 800 ms, so the exit set lasts
        // 800 ms.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.0f, 0.0f).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Returned to the base class as the area whose taps close the popup; this also sets the
        // dismiss field.
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_travller_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Stored in view because every later findViewById call and iniCreate's null check depend
        // on it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_travller_reservation, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        // This child becomes mAnimaView, the target of both animator sets.
        return view.findViewById(R.id.popup_travller_anima);
    }

    /**
     * Order matters: initView finds the views that onClick and initData use, and initData creates
     * list and adapter before the delayed Data() fills them.
     */
    private void iniCreate() {
        if (view != null) {
            initView();
            onClick();
            initData();
            // The Handler binds to the constructing thread's looper, so Data() runs there about
            // 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Data();
                }
            }, 500);
        }
    }

    private void initView() {
        cancle = (TextView) view.findViewById(R.id.popup_travller_cancle);
        suer = (TextView) view.findViewById(R.id.popup_travller_suer);
        // The "User" preferences supply the UserName that Data() sends as CreateAccount.
        sharedPreferences = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        popup_traveller_add = (AutoLinearLayout) view.findViewById(R.id.popup_traveller_add);
        recyclerView = (RecyclerView) view.findViewById(R.id.popup_traveller_RecyclerView);


    }

    private void initData() {
        // list is the adapter's backing data: Data() refills it in place and deleteData removes
        // rows through the adapter, so both always see the same items.
        list = new ArrayList<>();
        adapter = new TravellerAdapter(R.layout.item_info_two, list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setGouwuche(true);
    }

    public void onClick() {
        popup_traveller_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                intent = new Intent(activity, AddTravellerActivity.class);
                // Request code 1; the result is delivered to the host activity, not to this popup.
                activity.startActivityForResult(intent, 1);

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

                // An empty string means no row is checked, because getUserID appends an ID and
                // comma for each checked row.
                if (TextUtils.isEmpty(getUserID())) {

                    ToasUtils.toasShort("亲，您还没有添加任何旅客，请至少添加一位旅客");
                } else {
                    // The payload keeps its trailing comma, e.g. "12,34,", and getUserID is called
                    // again here rather than reused.
                    EventBus.getDefault().post(new OrderFillBean(getUserID(), "选择旅客"));
                    dismiss();
                }

            }
        });

        // One listener handles three child views per row: edit, delete and the row body that
        // toggles selection.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_info_xiugai:

                        intent = new Intent(activity, AddTravellerActivity.class);
                        // Passes the tapped item as a Parcelable so the add screen opens
                        // pre-filled for editing.
                        intent.putExtra("AddTravelist", (Parcelable) adapter.getData().get(i));
                        activity.startActivityForResult(intent, 1);


                        break;


                    case R.id.infor_delete:
                        // Copied into a final local so the dialog's anonymous listener can read
                        // the index later.
                        final int position = i;
                        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否要删除")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        deleteData(adapter.getData().get(position).getUserID(), position);
                                        sDialog.dismiss();
                                    }
                                })
                                .show();

                        break;

                    case R.id.item_info_layout:

                        // Flips the row's checked flag, then notifyDataSetChanged redraws every
                        // row rather than just this one.
                        if (adapter.getData().get(i).ischecked()) {
                            adapter.getData().get(i).setIschecked(false);
                        } else {
                            adapter.getData().get(i).setIschecked(true);
                        }
                        adapter.notifyDataSetChanged();

                        break;
                }
            }
        });
    }


    /**
     * Requests type "2" for the stored UserName, or "" when none is saved; if the request fails,
     * the cache mode reads a cached response instead.
     */
    public void Data() {
        HttpParams params = new HttpParams();
        params.put("type", "2");
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));

        OkGo.<UserAppResponse<AddTraver>>post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<AddTraver>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AddTraver> addTraverUserAppResponse, Call call, Response response) {

                        LogUtils.e(addTraverUserAppResponse);

                        // Clears and refills the same list object instead of replacing it, so the
                        // adapter keeps pointing at the new data.
                        list.clear();
                        list.addAll(addTraverUserAppResponse.getAllcalist().getLi());
                        // Checks each row whose ID equals any pre-selected ID; IDs with no
                        // matching row are ignored. Example: arr {"12","34"} and rows 34 and 56
                        // leave only 34 checked.
                        if (arr != null) {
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
                        // An IllegalStateException shows its own message; any other error shows a
                        // generic toast.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了");
                        }

                    }
                });
    }


    /**
     * Joins the checked rows' IDs in list order, each followed by a comma: rows 12 and 34 checked
     * gives "12,34,", and none checked gives "".
     */
    public String getUserID() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).ischecked()) {
                stringBuffer.append(adapter.getData().get(i).getUserID()).append(",");
            }
        }
        return stringBuffer.toString();
    }


    /**
     * Adapter-side delete hook with the same confirm dialog as the infor_delete branch; it reads
     * list, which is the adapter's data.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int position) {
            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            deleteData(list.get(position).getUserID(), position);
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    };

    /**
     * Sends type "4" with the traveller ID. position is captured when the request starts and used
     * only after the response arrives.
     */
    private void deleteData(String strid, final int position) {
        HttpParams params = new HttpParams();
        params.put("type", "4");
        params.put("strid", strid);

        OkGo.<UserAppResponse<Allcalist>>post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                        LogUtils.e(userAppResponse);

                        if (userAppResponse.isResults()) {
                            // The event is posted before adapter.remove so the ID is read while
                            // that row is still at position.
                            EventBus.getDefault().post(new OrderFillBean(adapter.getData().get(position).getUserID(), "删除旅客"));
                            adapter.remove(position);

                        } else {
                            ToasUtils.toasShort("删除失败");
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any failure, including one that reaches the error path after the cache
                        // fallback, shows the same generic toast.
                        ToasUtils.toasShort("出错了");

                    }
                });

    }


}
