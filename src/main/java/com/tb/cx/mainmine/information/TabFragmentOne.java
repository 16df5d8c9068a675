/*
 * Shows the signed-in user's saved travellers in a list and lets the user add, edit or delete
 * them, fetching from the server by the account name stored in the "User" preferences. The
 * fragment's list is handed to the adapter once, and every load or delete edits that same list, so
 * the adapter reflects changes after notifyDataSetChanged or its own remove. Adding and editing
 * both open AddTravellerActivity for a result, and a return with result code 1 fetches the list
 * again. Deletes post to the same endpoint as loading, with a different type value and the
 * traveller's ID. Requests are tagged with the fragment so onDestroy can cancel them.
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
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.bean.Allcalist;
import com.tb.cx.mainmine.information.infoadd.AddTravellerActivity;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforadapter.InformationTravellerAdapter;
import com.tb.cx.mainmine.information.inforbean.AddTravelist;
import com.tb.cx.mainmine.information.inforbean.AddTraver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TabFragmentOne extends LazyFragment {
    private RecyclerView tabOneRecycler;
    private InformationTravellerAdapter adapter;
    private List<AddTravelist> list;
    private TextView mineTraveller;
    private Intent intent;
    private int count=0;
    private TravellCallback callback;
    private SharedPreferences sharedPreferences;



    /**
     * Called by the adapter with a row position; it reads that row's user ID from the shared list
     * and passes both to deleteData, so the row is removed locally only after the server accepts
     * the delete.
     */
    private InforDeleteCallBack inforDeleteCallBack=new InforDeleteCallBack() {
        @Override
        public void delete(int position) {
            deleteData(list.get(position).getUserID(),position);
        }
    };
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_fragment_one);
        sharedPreferences = getActivity().getSharedPreferences("User", 0);

        // Order matters: initView creates the list and finds the views, initData builds the
        // adapter over that list, and Data needs both the adapter and the preferences read above.
        initView();
        onClick();
        initData();
        Data();

    }

    private void initView() {
        list=new ArrayList<>();
        mineTraveller = (TextView) findViewById(R.id.mine_traveller);
        tabOneRecycler = (RecyclerView) findViewById(R.id.tab_one_recycler);
    }

    private void initData() {
        adapter=new InformationTravellerAdapter(R.layout.item_information_traveller,list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        tabOneRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabOneRecycler.setAdapter(adapter);
    }

    public void onClick() {
        // Opens the add screen with request code 1, passing the "info" flag as every launch of
        // AddTravellerActivity from this fragment does.
        mineTraveller.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(getActivity(),AddTravellerActivity.class);
                intent.putExtra("info",true);
                startActivityForResult(intent,1);
            }
        });
        // Only taps on the row layout child are handled; the tapped traveller goes to the editor
        // as a Parcelable under the key AddTravelist, with request code 2.
        tabOneRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.item_traveller_layout:
                        intent=new Intent(getActivity(),AddTravellerActivity.class);
                        intent.putExtra("AddTravelist", (Parcelable) adapter.getData().get(i));
                        intent.putExtra("info",true);
                        startActivityForResult(intent,2);
                        break;
                }

            }
        });
    }
    /**
     * The fail view is set as the empty view before the request, so it stays in place whenever no
     * later branch replaces it.
     */
    public  void  Data(){
        adapter.setEmptyView(getFailView(null));
        HttpParams params=new HttpParams();
        params.put("type","2",new boolean[0]);//网络提交标识
        // A missing UserName sends an empty account name rather than failing.
        params.put("CreateAccount",sharedPreferences.getString("UserName",""),new boolean[0]);
        OkGo.post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<AddTraver>>() {
                    @Override
                    public void onSuccess(UserAppResponse<AddTraver> addTraverUserAppResponse, Call call, Response response) {
                        LogUtils.e(addTraverUserAppResponse);
                        // Clearing then refilling the shared list makes the adapter, which holds
                        // the same list, show exactly the new response.
                        list.clear();
                        list.addAll(addTraverUserAppResponse.getAllcalist().getLi());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException with no message returns early, leaving the fail
                        // view set at the start of Data.
                        if (e instanceof IllegalStateException) {
                            if (e.getMessage() == null) return;
                            // A message containing 没有 gets the add-traveller empty view instead of
                            // the error view; its button repeats the request code 1 add flow.
                            if (e.getMessage().contains("没有")) {
                                adapter.setEmptyView(getInforEmptyView("添加一下,买票出游更便捷哦", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        intent = new Intent(getActivity(), AddTravellerActivity.class);
                                        intent.putExtra("info", true);
                                        startActivityForResult(intent, 1);
                                    }
                                }));
                                return;
                            }
                        }
                        // Any other failure empties the shown data and offers a retry view whose
                        // tap calls Data again.
                        adapter.getData().clear();
                        adapter.setEmptyView(getEmptyView("网络或服务器异常", null, new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                Data();
                            }
                        }));
                        adapter.notifyDataSetChanged();
                    }


        });
    }
    /**
     * Joins the IDs of checked rows, each followed by a comma: with IDs A, B and C where A and C
     * are checked the result is "A,C,", and with no checked rows it is an empty string.
     */
    public  String  getUserID(){
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).ischecked()){
                sb.append(adapter.getData().get(i).getUserID()+",");
            }

    }
        return  sb.toString();
    }


    @Override
    public void onDestroy() {
        // Cancels every pending request tagged with this fragment so no callback reaches the views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not the request code, so a return with code 1 from
        // either the add (1) or edit (2) launch reloads; any other code leaves the list as it is.
        if (resultCode==1){
            LogUtils.e("111111111111111");
            Data();
        }
    }

    /**
     * 接口回调
     */
   public interface  TravellCallback{
         void  changText(String text);
     }

    public void setCallback(TravellCallback callback) {
        this.callback = callback;
    }
    /**
     * Asks the server to delete the traveller with the given ID; position is the row dropped
     * locally once the response reports success.
     */
    private void deleteData(String strid, int position) {
        HttpParams params=new HttpParams();
        params.put("type","4",new boolean[0]);
        params.put("strid",strid,new boolean[0]);
        OkGo.post(Site.TabOne)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> userAppResponse, Call call, Response response) {
                        LogUtils.e(userAppResponse);
                        if (userAppResponse.isResults()){
                            // adapter.remove edits the same list, so the isEmpty check below sees
                            // the removal; when the last traveller is gone, the add-traveller
                            // empty view replaces the blank list.
                            adapter.remove(position);
                            if (list.isEmpty()){
                                adapter.setEmptyView(getInforEmptyView("添加一下,买票出游更便捷哦", null, new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        intent = new Intent(getActivity(), AddTravellerActivity.class);
                                        intent.putExtra("info", true);
                                        startActivityForResult(intent, 1);
                                    }
                                }));
                                adapter.notifyDataSetChanged();
                            }

                            ToasUtils.tosasCenterShort("删除成功");
                        }else {
                            // A response with isResults false keeps the row and only reports the
                            // failure.
                            ToasUtils.tosasCenterShort("删除失败");
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport or parse errors show a generic toast and leave the list
                        // unchanged.
                        ToasUtils.toasShort("出错了");
                    }
                });
    }

}
