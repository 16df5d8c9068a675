/*
 * Shows a hotel's details screen. onCreate reads a serialized GrogDetailsItem from the
 * "HotelDetails" extra, finds the views and then attaches click handlers. Child clicks on the list
 * are routed by view id, so only views that the row binding registers as clickable reach the
 * switch. Tapping the phone view first checks for a usable number, then asks for CALL_PHONE on API
 * 23 and above before opening the dialer; the answer to that request returns through
 * onRequestPermissionsResult under the same request code. grogDetailsItem is the shared state,
 * read by the title, the phone check and the dial intent.
 */
package com.tb.cx.mainhome.seek.grogshop.seekgorg.introduce;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.GrogDetailsItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HotelDetailsActivity extends BaseAppCompatActivity {

    private RecyclerView detailsRecycleView;
    private CircleImageView closeView;

    private HotelDetailsTtem item;
    private List<HotelDetailsTtem> list;
    private HotelDetailsAdapter adapter;
    private Intent intent;
    private GrogDetailsItem grogDetailsItem;
    /**
     * Ties the CALL_PHONE request to its answer in onRequestPermissionsResult; the request and the
     * result switch must use this same value.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Fallback title, replaced by the hotel name below when the extra is present.
        getToolbarTitle().setText("酒店详情");
        // Null when the launching intent carries no such extra; the title update and the phone
        // check both test for that before using it.
        grogDetailsItem = (GrogDetailsItem) intent.getSerializableExtra("HotelDetails");
        // Must run before onClick, which attaches listeners to the views found here and would
        // throw on null views otherwise.
        initView();
        if (grogDetailsItem != null) {
            getToolbarTitle().setText(""+grogDetailsItem.getHotelname());

        }
        onClick();
    }



    private void initView() {
        detailsRecycleView = (RecyclerView) findViewById(R.id.hotel_details_recycleView);
        closeView = (CircleImageView) findViewById(R.id.hotel_details_close);
    }

    private void onClick() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fires only for child views registered with addOnClickListener in the row binding, which
        // are the phone view of intro title rows and the map view of map title rows.
        detailsRecycleView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch ((view.getId())){
                    case R.id.item_jianjie_phone:
                        // A missing item, a null number or the placeholder text all count as no
                        // phone, so the dialer is never opened with any of them.
                        if (grogDetailsItem == null || grogDetailsItem.getJiudiandianhua() == null
                                || grogDetailsItem.getJiudiandianhua().equals("暂无酒店电话")){
                            ToasUtils.toasShort("暂无该酒店电话");
                        }else{
                            insertDummyContactWrapper();
                        }
                        break;
                    case R.id.item_map_look:
                        ToasUtils.toasShort("暂未开通此功能");
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_details;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void insertDummyContactWrapper() {
        LogUtils.e("111111111  "+Build.VERSION.SDK_INT );
        LogUtils.e("222222222  "+23);
        int hasWriteContactsPermission = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            hasWriteContactsPermission = checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                // When no rationale is due, as on a first request, a confirmation dialog comes
                // first and only its OK button sends the request; when a rationale is due the
                // request is sent directly.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    showMessageOKCancel("You need to allow access to Contacts",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                        requestPermissions(new String[] {Manifest.permission.CALL_PHONE},
                                                REQUEST_CODE_ASK_PERMISSIONS);
                                    }
                                }
                            });
                    return;
                }else {
                    requestPermissions(new String[] {Manifest.permission.CALL_PHONE},
                            REQUEST_CODE_ASK_PERMISSIONS);
                    return;
                }
            }else {
                insertDummyContact();
            }
        }else {
            insertDummyContact();
        }
    }
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(HotelDetailsActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // an interrupted request delivers no results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    insertDummyContact();
                } else {
                    ToasUtils.toasShort("WRITE_CONTACTS Denied");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Reads grogDetailsItem without a null check; the phone click test guarantees it is non-null
     * before any path reaches here.
     */
    private void insertDummyContact() {
        // Open the dialer with the hotel's phone number
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+grogDetailsItem.getJiudiandianhua()));
        // NEW_TASK starts the dialer in its own task rather than on top of this activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
