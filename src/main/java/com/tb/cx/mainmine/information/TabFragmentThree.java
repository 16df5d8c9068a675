/*
 * Lists the user's saved contacts, fetched from the server by the account name stored in the
 * "User" preferences, and lets the user add, edit or remove entries. The fragment's list is shared
 * with ContactsAdapter: loads clear and refill it, and removals go through the adapter. Adding and
 * editing open AddContactsActivity with request code 3, and a return with result code 3 fetches
 * the list again. When isGouwuche is true, tapping a row does not open the editor.
 */
package com.tb.cx.mainmine.information;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainmine.information.infoadd.AddContactsActivity;
import com.tb.cx.mainmine.information.inforadapter.ContactsAdapter;
import com.tb.cx.mainmine.information.inforadapter.InforDeleteCallBack;
import com.tb.cx.mainmine.information.inforbean.AddContactslist;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TabFragmentThree extends LazyFragment {
    private ContactsAdapter adapter;
    private List<AddContactslist> list;
    private RecyclerView tab_three_recycler;
    private RelativeLayout mineContacts;
    private Intent intent;
    /**
     * Set from outside this class; when true, row taps are ignored while deletes still work.
     */
    public boolean isGouwuche;
    private SharedPreferences sharedPreferences;
    /**
     * Asks for confirmation first; on confirm, the row at the given position is removed from the
     * adapter's list and the dialog turns into a success message.
     */
    private InforDeleteCallBack inforDeleteCallBack=new InforDeleteCallBack() {
        @Override
        public void delete(int position) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("是否要删除")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // 删除
                            adapter.remove(position);
                            // Clearing the confirm listener stops a further tap on the confirm
                            // button from reaching this handler, so one confirmation removes
                            // exactly one row.
                            sDialog.setTitleText("删除成功").setConfirmClickListener(null).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        }
                    }).show();
        }
    };
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_fragment_three);
        sharedPreferences = getActivity().getSharedPreferences("User", 0);

        // initView must run first: it finds the views and builds the list and adapter that onClick
        // and Data use.
        initView();
        onClick();
        Data();
    }

    private void initView() {
        mineContacts = (RelativeLayout) findViewById(R.id.mine_contacts);
        tab_three_recycler = (RecyclerView) findViewById(R.id.tab_three_recycler);
        list=new ArrayList<>();
        adapter=new ContactsAdapter(R.layout.item_info_two,list);
        adapter.setInforDeleteCallBack(inforDeleteCallBack);
        tab_three_recycler.setAdapter(adapter);
        tab_three_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void onClick() {
        mineContacts.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent=new Intent(getActivity(), AddContactsActivity.class);
                startActivityForResult(intent,3);
            }
        });
        // Only the row layout child opens the editor, passing the tapped contact as a Parcelable
        // under the key AddContactslist.
        tab_three_recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.item_info_layout:
                        if (!isGouwuche){
                            intent=new Intent(getActivity(), AddContactsActivity.class);
                            intent.putExtra("AddContactslist", (Parcelable) adapter.getData().get(i));
                            startActivityForResult(intent,3);
                        }
                        break;
                }
            }
        });

    }
    /**
     * Loads contacts without setting an empty view, so a failure is reported only by a toast and
     * the current rows stay.
     */
    public  void  Data(){
        HttpParams params=new HttpParams();
        params.put("type","7",new boolean[0]);
        // A missing UserName is sent as an empty name.
        params.put("name",sharedPreferences.getString("UserName",""),new boolean[0]);
        OkGo.post(Site.TabThree)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<UserAppResponse<List<AddContactslist>>>(getActivity()) {
                    @Override
                    public void onSuccess(UserAppResponse<List<AddContactslist>> listUserAppResponse, Call call, Response response) {
                        LogUtils.e(listUserAppResponse);
                        // Clearing before adding keeps the list equal to the latest response
                        // instead of appending duplicates.
                        list.clear();
                        list.addAll(listUserAppResponse.getAllcalist());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An IllegalStateException's own message is shown to the user; any other
                        // error gets a generic toast.
                        if (e instanceof IllegalStateException){
                            ToasUtils.toasShort(e.getMessage());
                        }else {
                            ToasUtils.toasShort("出错了");
                        }
                    }
                });
    }
    /**
     * These lifecycle hooks only defer to the base class.
     */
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

        // Only the result code is checked: a return with code 3 fetches the list again, whichever
        // launch opened the screen.
        if (resultCode==3){
            LogUtils.e("33333");
            Data();

        }
    }
}
