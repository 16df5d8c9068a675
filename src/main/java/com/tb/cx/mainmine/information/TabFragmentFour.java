/*
 * Shows the user's reimbursement vouchers, the 报销凭证 page of InforActivity. When its view is
 * created it reads the stored user name, sets up the list and its clicks, then calls Data, which
 * posts a type 4 request to Site.TabFour and refills the rows; deleteData posts type 14 with a row
 * ID and drops that row on success. Adding and editing both open AddVoucherActivity with request
 * code 4, and onActivityResult reloads when that activity returns result code 4.
 */
package com.tb.cx.mainmine.information;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.tb.cx.mainmine.information.infoadd.AddVoucherActivity;
import com.tb.cx.mainmine.information.inforadapter.InformationInvoiceAdapter;
import com.tb.cx.mainmine.information.inforbean.AddVoucherlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TabFragmentFour extends LazyFragment {
    private SharedPreferences sharedPreferences;
    private TextView mineVoucher;
    private Intent intent;
    private RecyclerView tabfourRecycler;
    private List<AddVoucherlist> list;
    private InformationInvoiceAdapter adapter;



    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_fragment_four);
        // Mode 0 is private storage in the User preferences file; a missing UserName is sent as an
        // empty name.
        sharedPreferences = getActivity().getSharedPreferences("User", 0);
        // Order matters: views must exist before initDate attaches the adapter, and the adapter
        // must exist before onClick and Data use it.
        iniView();
        initDate();
        onClick();
        Data(sharedPreferences.getString("UserName",""));
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }
    private void iniView() {
        mineVoucher = (TextView) findViewById(R.id.mine_voucher);
        tabfourRecycler = (RecyclerView) findViewById(R.id.tabfour_recycler);
        tabfourRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    private void initDate() {
        // The fragment keeps this list as its row store; the delete click reads it by position and
        // Data refills it.
        list = new ArrayList<>();
        adapter=new InformationInvoiceAdapter(R.layout.item_information_invoice, list);
        tabfourRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabfourRecycler.setAdapter(adapter);

    }

    private void onClick() {
        mineVoucher.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent =new Intent(getActivity(), AddVoucherActivity.class);
                startActivityForResult(intent,4);
            }
        });

        //点击事件
        tabfourRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the edit and delete child views of a row are handled; position is the row's
                // index at click time.
                switch (view.getId()) {
                    case R.id.item_invoice_edit://编辑
                        intent=new Intent(getActivity(),AddVoucherActivity.class);
                        // The selected row goes to the editor as a Serializable extra under
                        // AddVoucherlist; the editor answers through onActivityResult.
                        intent.putExtra("AddVoucherlist", (Serializable) adapter.getData().get(position));
                        startActivityForResult(intent,4);
                        break;
                    case R.id.item_invoice_delete://删除
                        deleteData(list.get(position).getID(), position);
                        break;

                }
            }
        });
    }

    public void Data(String nametitle) {
        // The failure view is set as the empty view before the request, so it is what shows if an
        // error path below returns early.
        adapter.setEmptyView(getFailView(null));
        HttpParams params=new HttpParams();
        params.put("type","4",new boolean[0]);
        params.put("name",nametitle,new boolean[0]);
        // Requests are tagged with this fragment so they can be cancelled by tag; on request
        // failure OkGo falls back to reading the cache.
        OkGo.<UserAppResponse<List<AddVoucherlist>>>post(Site.TabFour)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<List<AddVoucherlist>>>() {

                    @Override
                    public void onSuccess(UserAppResponse<List<AddVoucherlist>> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);
                        // Clearing before adding replaces the rows rather than appending, so a
                        // reload after editing shows no duplicates.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // IllegalStateException messages choose the view: null keeps the failure
                        // view set at the start; a message containing 没有 shows the add-voucher
                        // prompt and stops; any other message is toasted and then falls through to
                        // the retry view below, as do all other exception types.
                        if (e instanceof IllegalStateException) {
                            if (e.getMessage() == null) return;
                            if (e.getMessage().contains("没有")) {
                                adapter.setEmptyView(getInforEmptyView("添加一下,买票出游更便捷哦", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        intent =new Intent(getActivity(), AddVoucherActivity.class);
                                        startActivityForResult(intent,4);
                                    }
                                }));
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            ToasUtils.toasShort(e.getMessage());
                        }

                        // Rows are cleared so the empty view with its reload button becomes
                        // visible.
                        adapter.getData().clear();
                        adapter.setEmptyView(getEmptyView("网络或服务器异常", null, new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                //重新加载
                                Data(sharedPreferences.getString("UserName",""));
                            }
                        }));
                        adapter.notifyDataSetChanged();


                    }
                });
    }

    //删除
    public void deleteData(int ID, final int position) {
        // Deletion posts type 14 with the row ID to the same endpoint as the list request.
        HttpParams params=new HttpParams();
        params.put("type","14",new boolean[0]);
        params.put("ID",ID,new boolean[0]);
        OkGo.<UserAppResponse<Allcalist>>post(Site.TabFour)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {

                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);
                        // position was captured when the delete was clicked, so the removed row is
                        // the one at that index when the reply arrives.
                        adapter.remove(position);
                        // When list is empty after the removal, the add-voucher prompt becomes the
                        // empty view, matching the 没有 case in Data.
                        if (list.isEmpty()) {
                            adapter.setEmptyView(getInforEmptyView("添加一下,买票出游更便捷哦", null, new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    intent =new Intent(getActivity(), AddVoucherActivity.class);
                                    startActivityForResult(intent,4);
                                }
                            }));
                        }
                        ToasUtils.tosasCenterShort("删除成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToasUtils.tosasCenterShort("删除失败");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code, not the request code, is checked, so AddVoucherActivity must return 4
        // for a reload; a return with any other code keeps the current rows.
        if(resultCode == 4){
            Data(sharedPreferences.getString("UserName",""));
        }
    }

}
