/*
 * Full-screen popup that lists the user's shipping addresses and lets them pick one, add one or
 * delete one. Construction inflates the view, then iniCreate binds the views, attaches click
 * handlers, sets up an adapter over a shared list and fetches the addresses 500 ms later. All
 * three server calls post to Site.TabTwo, and a "type" parameter picks the operation: 3 lists, 9
 * sets the default and 11 deletes. The user name comes from the "User" SharedPreferences. When the
 * server confirms a pick, an OrderFillBean event goes out on EventBus and the popup closes.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.tb.cx.mainmine.information.infoadd.AddSiteActivity;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforadapter.SiteAdapter;
import com.tb.cx.mainmine.information.inforbean.AddSitelist;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.tool.soorre.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AddressPopup   extends BasePopupWindow {

    /**
     * The host activity supplies SharedPreferences, starts the add-address screen for a result and
     * owns every dialog.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    private SiteAdapter adapter;
    private RelativeLayout dismiss;
    private SharedPreferences sharedPreferences;
    /**
     * Handed to the adapter in initData. Data refills it in place and the delete callback indexes
     * into it by position, so it must stay the same instance.
     */
    private List<AddSitelist> list;
    private Intent intent;//传值的意图
    private View view;
    private RelativeLayout popup_address_add;

    /**
     * The preferences must be set before iniCreate because the delayed Data call reads them.
     * iniCreate sets nothing up unless onCreatePopupView has already stored view.
     */
    public AddressPopup(Activity context) {
        super(context);
        activity=context;
        // Requests send the "UserName" entry, or an empty string when it is absent.
        sharedPreferences = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        setPopupWindowFullScreen(true);//全屏
        iniCreate();
    }

    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // On show, the content slides from 250 px below into place over 600 ms with overshoot. At
        // the same time it fades from 0.4 to full opacity in 375 ms, so the fade ends first.
        ObjectAnimator trans = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250f, 0f).setDuration(600);
        trans.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1.0f).setDuration(375);

        set.playTogether(trans,alpha);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The exit reverses the slide to 250 px using OverShootInterpolator(-6). The 800 ms fade
        // to 0 outlasts the 600 ms slide.
        ObjectAnimator trans = ObjectAnimator.ofFloat(mAnimaView, "translationY",  0f,250f).setDuration(600);
        trans.setInterpolator(new OverShootInterpolator(-6));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.0f,0f).setDuration(800);

        set.playTogether(trans,alpha);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
     }

    @Override
    public View getClickToDismissView() {
        // Reads view, so onCreatePopupView must already have run; touches on this layout are the
        // ones that close the popup.
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_address_dismiss);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // The popup's root, stored because iniCreate, getClickToDismissView and initAnimaView all
        // look up children from it.
        view=LayoutInflater.from(getContext()).inflate(R.layout.popup_address_reservation,null);
        return view;
    }

    @Override
    public View initAnimaView() {
        // The view moved and faded by both animators.
        return view.findViewById(R.id.popup_address_anima);
    }



    private void iniCreate() {
        if (view!=null){
            // initView must come first, because onClick and initData dereference the views it
            // binds.
            initView();
            onClick();
            initData();
            // The Handler binds to the constructing thread's looper, so Data runs there after 500
            // ms, and the list shows empty until the reply arrives.
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  Data();
                }
            },500);
        }
    }
    private void initView() {
        // Looked up through the popup's own findViewById, not the activity's.
        popup_address_add = (RelativeLayout)  findViewById(R.id.popup_address_add);
        recyclerView = (RecyclerView)  findViewById(R.id.popup_address_RecyclerView);
    }

    private void initData() {
        list=new ArrayList<>();
        adapter=new SiteAdapter(R.layout.item_info_two,list);
        adapter.setOrderFill(true);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void onClick() {
       //添加
        popup_address_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 2. The result goes to the host activity's onActivityResult, not to
                // this popup, which does not reload its list by itself.
                intent=new Intent(activity, AddSiteActivity.class);
                activity.startActivityForResult(intent,2);
            }
        });
        //点击
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                // Dispatches on the id of the tapped child view; i is the adapter position of that
                // row.
                switch (view.getId()){
                    case R.id.item_info_layout:
                        // Tapping a row's body makes that address the default; appending "" turns
                        // the id into the string the request needs.
                        subMit(adapter.getData().get(i).getAddressId()+"");
                        break;
                    //修改
                    case R.id.chose_layout:
                        intent=new Intent(activity, AddSiteActivity.class);
                        intent.putExtra("AddSitelist",(Parcelable) adapter.getData().get(i));
                        break;
                    case R.id.infor_delete:
                        // Asks for confirmation before deleting; the position i is captured now
                        // and used when the user confirms.
                        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否要删除")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // The row goes away only after the server confirms in
                                        // deleteData.
                                        deleteData(adapter.getData().get(i).getAddressId()+"",i);
                                        sDialog.dismiss();
                                    }
                                }).show();
                        break;
                }
            }
        });
    }
    //删除回调
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(final int position) {
            // Delete path raised by the adapter itself. It reads list, the same list the adapter
            // shows, so position points to the same row as the adapter's data.
            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            deleteData(list.get(position).getAddressId()+"",position);
                            sDialog.dismiss();
                        }
                    }).show();
        }
    };

    //收货地址选择
    public void Data(){
        // Type "3" asks for the address list of the user named in preferences.
        // REQUEST_FAILED_READ_CACHE lets OkGo answer from its cache when the network request
        // fails, and tag(this) ties the request to this popup for cancellation.
        HttpParams params = new HttpParams();
        params.put("type", "3");
        params.put("name",sharedPreferences.getString("UserName", ""));
        ((PostRequest) OkGo.post(Site.TabTwo).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)).execute(new StringCallback<UserAppResponse<List<AddSitelist>>>() {
            @Override
            public void onSuccess(UserAppResponse<List<AddSitelist>> listUserAppResponse, Call call, Response response) {
                LogUtils.e(listUserAppResponse);
                // Clearing and refilling the shared list, instead of assigning a new one, keeps
                // the adapter bound to the same data, and notifyDataSetChanged then redraws every
                // row.
                list.clear();
                    list.addAll(listUserAppResponse.getAllcalist());
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // For an IllegalStateException the user sees its message text; any other failure
                // gets a generic message.
                if (e instanceof IllegalStateException) {
                    ToasUtils.toasShort(e.getMessage());
                } else {
                    ToasUtils.toasShort("出错了");
                }
            }
        });
    }

    //选择默认地址
    public void subMit(String AddressId){
        // Type "9" with CreateAccount and AddressId sets the default address on the server.
        LogUtils.e(AddressId);
        HttpParams params = new HttpParams();
        params.put("type","9");
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        params.put("AddressId", AddressId);
        ((PostRequest) OkGo.post(Site.TabTwo).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.NO_CACHE)).execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
            @Override
            public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                LogUtils.e(allcalistUserAppResponse);
                // The event is posted and the popup dismissed only when the server reports
                // success; otherwise the popup stays open and shows a toast.
                if (allcalistUserAppResponse.isResults()){
                    EventBus.getDefault().post(new OrderFillBean("选择地址",0));
                    dismiss();
                }else {
                    ToasUtils.toasShort("选择默认地址失败");
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.e(e);
                ToasUtils.toasShort("选择默认地址出错了");
            }
        });
    }
    //删除收货地址
    private void deleteData(String Id, final int position) {
        // Type "11" deletes by address Id; position is the adapter row to drop on success.
        HttpParams params = new HttpParams();
        params.put("type","11");
        params.put("Id",Id);
        ((PostRequest) OkGo.post(Site.TabTwo).tag(this).params(params).cacheTime(0).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)).execute(new DialogCallback<UserAppResponse<Allcalist>>(activity) {
            @Override
            public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                LogUtils.e(userAppResponse);
                if (userAppResponse.isResults()){
                    // Removes the row from the shared list through the adapter, which also updates
                    // that single row on screen.
                    adapter.remove(position);
                }else {
                    ToasUtils.tosasCenterShort("删除失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToasUtils.toasShort("出错了");
            }
        });
    }
}
