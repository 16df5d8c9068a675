/*
 * Shows the signed-in user's saved addresses in a RecyclerView, loaded by a POST to Site.TabTwo
 * with type "3" and the "UserName" stored in the "User" preferences. The field list is the
 * adapter's backing data: Data() refills it in place, and the adapter's delete callback maps a row
 * position back to an id for deleteData (type "11"). Adding or editing opens AddSiteActivity with
 * request code 2, and a result code of 2 triggers Data() again. subMit posts type "9" to the same
 * URL and finishes the host activity on success. onCreateViewLazy must find the views before
 * building the adapter, and build it before attaching listeners or loading.
 */
package com.tb.cx.mainmine.information;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.bean.Allcalist;
import com.tb.cx.mainmine.information.infoadd.AddSiteActivity;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforadapter.InformationAddressAdapter;
import com.tb.cx.mainmine.information.inforbean.AddSitelist;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TabFragmentTwo extends LazyFragment {

    /**
     * Opened in onCreateViewLazy with mode 0 (private); its "UserName" string, empty if absent, is
     * sent by Data and subMit.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Shared by every launch of AddSiteActivity; each listener assigns a fresh Intent before
     * starting it.
     */
    private Intent intent;
    private TextView mineSite;
    private RecyclerView tab_two_recycler;
    private InformationAddressAdapter adapter;
    /**
     * Handed to the adapter in initData; Data() clears and refills this same object rather than
     * passing the adapter a new list, and the delete callback reads positions from it.
     */
    private List<AddSitelist> list;


    /**
     * Set on the adapter in initData; the adapter passes a row position, which becomes that row's
     * AddressId as a string (concatenated with "") plus the position, so the row can be removed
     * once the server confirms.
     */
    private InforDeleteCallBack inforDeleteCallBack = new InforDeleteCallBack() {
        @Override
        public void delete(int position) {
            deleteData(""+list.get(position).getAddressId(),position );
        }
    };






    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_fragment_two);
        sharedPreferences = getActivity().getSharedPreferences("User", 0);

        // Order matters: initData needs the RecyclerView found by initView, onClick attaches
        // listeners to both views, and Data() needs the adapter and sharedPreferences already set.
        initView();
        initData();
        onClick();
        Data();
    }

    private void initView() {
        mineSite = (TextView) findViewById(R.id.mine_site);
        tab_two_recycler = (RecyclerView) findViewById(R.id.tab_two_recycler);
    }

    private void initData() {
        list = new ArrayList<>();
        adapter = new InformationAddressAdapter(R.layout.item_information_address,list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        tab_two_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tab_two_recycler.setAdapter(adapter);
    }

    private void onClick() {

        mineSite.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // Request code 2 here, paired with result code 2 in onActivityResult, is what
                // reloads the list after an address is added.
                intent = new Intent(getActivity(), AddSiteActivity.class);
                intent.putExtra("siteinfo",true);
                startActivityForResult(intent,2);

            }
        });

        tab_two_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (view.getId()){

                    case R.id.item_address_layout:  //修改地址信息

                        intent = new Intent(getActivity(), AddSiteActivity.class);
                        // Editing differs from adding only by this extra: the tapped row, cast to
                        // Parcelable, under "AddSitelist".
                        intent.putExtra("AddSitelist",(Parcelable) adapter.getData().get(position));
                        intent.putExtra("siteinfo",true);
                        startActivityForResult(intent,2);
                        break;

                }

            }
        });
    }


    public void Data() {

        // Set before the request; onSuccess leaves it in place, while onError may swap in the add
        // prompt or the retry view.
        adapter.setEmptyView(getFailView(null));

        // The request is tagged with this fragment and, with REQUEST_FAILED_READ_CACHE, OkGo falls
        // back to a cached response if the network call fails.
        HttpParams params = new HttpParams();
        params.put("type", "3");
        params.put("name", sharedPreferences.getString("UserName", ""));
        ((PostRequest) OkGo.post(Site.TabTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .execute(new StringCallback<UserAppResponse<List<AddSitelist>>>() {
                    @Override
                    public void onSuccess(UserAppResponse<List<AddSitelist>> listUserAppResponse, Call call, Response response) {


                        LogUtils.e(listUserAppResponse);
                        // Clearing and refilling the shared list keeps the adapter's data object
                        // the same, so a single notifyDataSetChanged redraws every row.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // Cases: an IllegalStateException with a null message returns with the
                        // views unchanged; one whose message contains "没有" shows the add prompt
                        // and returns; any other message is toasted and then falls through to the
                        // network-error view below.
                        if (e instanceof IllegalStateException) {
                            if (e.getMessage() == null)
                                return;
                            if (e.getMessage().contains("没有")) {
                                adapter.setEmptyView(getInforEmptyView("添加一下,买票出游更便捷哦", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {

                                        intent = new Intent(getActivity(), AddSiteActivity.class);
                                        intent.putExtra("siteinfo",true);
                                        startActivityForResult(intent,2);

                                    }
                                }));
                                return;
                            }

                            ToasUtils.toasShort(e.getMessage());
                        }
                        // Reached for every non-IllegalStateException and for unmatched
                        // IllegalStateException messages; rows are dropped and the retry button
                        // calls Data() again.
                        adapter.getData().clear();
                        adapter.setEmptyView(getEmptyView("网络或服务器异常", null, new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                Data();
                            }
                        }));
                        adapter.notifyDataSetChanged();


                    }
                });

    }


    /**
     * Posts type "9" with the user name as CreateAccount and the given AddressId; when the
     * response reports results, it sets result code 2 on the host activity and finishes it,
     * otherwise it shows a failure toast.
     */
    public void subMit(String AddressId) {


        LogUtils.e(AddressId);

        HttpParams params = new HttpParams();
        params.put("type", "9");
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        params.put("AddressId", AddressId);

        ((PostRequest) OkGo.post(Site.TabTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {

                        LogUtils.e(allcalistUserAppResponse);

                        if (allcalistUserAppResponse.isResults()) {
                            getActivity().setResult(2);
                            getActivity().finish();
                        } else {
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


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity returning 2 refreshes the list
        // whatever request code it was started with.
        if (resultCode == 2) {
            LogUtils.e("2222222");
            Data();
        }
    }


    /**
     * 删除地址
     **/
    private void deleteData(String  Id, int position) {
        // Sends type "11" with the address id to the same URL as the list query, using the same
        // cache fallback.
        HttpParams params = new HttpParams();
        params.put("type", "11");
        params.put("Id", Id);

        ((PostRequest) OkGo.post(Site.TabTwo)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {

                        LogUtils.e(userAppResponse);

                        if (userAppResponse.isResults()) {
                            // The row is removed only after the server confirms; if that leaves
                            // the list empty, the add prompt becomes the empty view, the same
                            // prompt Data's onError shows.
                            adapter.remove(position);
                            if (list.isEmpty()){
                                adapter.setEmptyView(getInforEmptyView("添加一下,买票出游更便捷哦", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        intent = new Intent(getActivity(), AddSiteActivity.class);
                                        intent.putExtra("siteinfo",true);
                                        startActivityForResult(intent,2);
                                    }
                                }));

                                adapter.notifyDataSetChanged();

                            }
                            ToasUtils.tosasCenterShort("删除成功");
                        }else {
                            ToasUtils.tosasCenterShort("删除失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // IllegalStateException messages are shown as they are; every other error
                        // gets the generic toast.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了");
                        }

                    }
                });
    }

}
