/*
 * Screen for creating a new delivery address, or for editing one passed in the launching intent.
 * onCreate reads the intent, then binds views, prefills them in edit mode and attaches listeners.
 * The region can come from a city picker or from the application's located address, and the name
 * and phone can come from a picked contact once contacts permission is granted. The submit button
 * validates the fields and posts either a create request or an edit request to the same endpoint.
 * On success it either sets result code 2 or posts an OrderFillBean event, then finishes.
 */
package com.tb.cx.mainmine.information.infoadd;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.bean.Allcalist;
import com.tb.cx.mainmine.information.inforbean.AddSitelist;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增收货地址
 */
public class AddSiteActivity extends BaseAppCompatActivity {
    private EditText add_site_name;
    private EditText add_site_number;
    private TextView add_site_address;
    private EditText add_site_detailed;
    private LinearLayout add_site_address_lyout;//所在地区
    private RelativeLayout add_site_address_image;//定位城市
    private RelativeLayout add_site_address_book;//通讯录
    private Button add_site_button;  //新增收货地址
    /**
     * Region parts, filled by initData, by the location click or by the picker; only the edit
     * request sends them, while the create request sends the displayed region text instead.
     */
    private String province, city, district;
    /**
     * "User" preferences; both requests send the stored UserName as CreateAccount, or an empty
     * string when it is absent.
     */
    private SharedPreferences sharedPreferences;
    /**
     * True only when the intent carried an AddSitelist parcel; it picks the edit request over the
     * create request and changes the title and button text.
     */
    private boolean isModify = false;
    /**
     * The address being edited, null in create mode; the edit request takes AddressId and IsUsed
     * from it.
     */
    private AddSitelist addSitelist;
    private Intent intent;
    /**
     * Read from the "siteinfo" extra, default false; after a successful save it chooses
     * setResult(2) over posting an EventBus event.
     */
    private boolean isInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        getToolbarTitle().setText("新增收货地址");
        addSitelist = getIntent().getParcelableExtra("AddSitelist");
        isInfo = getIntent().getBooleanExtra("siteinfo", false);
        if (addSitelist != null) {
            isModify = true;
        }

        // Views must be bound before initData writes into them and onClick attaches listeners;
        // initData also replaces the title set above when editing.
        isShowBacking();
        initView();
        initData();
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_site;
    }


    private void initView() {
        add_site_name = (EditText) findViewById(R.id.add_site_name);
        add_site_number = (EditText) findViewById(R.id.add_site_number);
        add_site_address = (TextView) findViewById(R.id.add_site_address);
        add_site_detailed = (EditText) findViewById(R.id.add_site_detailed_address);
        add_site_address_lyout = (LinearLayout) findViewById(R.id.add_site_address_lyout);
        add_site_address_image = (RelativeLayout) findViewById(R.id.add_site_address_image);
        add_site_address_book = (RelativeLayout) findViewById(R.id.add_site_address_book);
        add_site_button = (Button) findViewById(R.id.add_site_button);
        Site.setEditText(add_site_name);
        Site.setEditTextSZ(add_site_detailed);
    }

    private void initData() {
        // The region is shown as the three parts joined by single spaces, e.g. "四川省 成都市 成华区",
        // which is the same format the picker and location click produce.
        if (isModify) {
            add_site_name.setText(addSitelist.getName());
            add_site_number.setText(addSitelist.getPhone());
            province = addSitelist.getProvice();
            city = addSitelist.getCity();
            district = addSitelist.getCountry();
            add_site_address.setText(province + " " + city + " " + district);
            add_site_detailed.setText(addSitelist.getAddressDetails());
            add_site_button.setText("确定");
            getToolbarTitle().setText("编辑地址");
        }
    }


    private void onClick() {
        add_site_address_book.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 106 links this request to doSomething when permission is granted,
                // which opens the contact picker, and to doFailSomething when it is denied.
                PermissionGen.with(AddSiteActivity.this)
                        .addRequestCode(106)
                        .permissions(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                        )
                        .request();
            }
        });

        //定位城市
        add_site_address_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The located region fills the text and the parts that the edit request sends.
                if (!TextUtils.isEmpty(QTCApplication.newInstance().getAddress())) {
                    // Only getAddress is checked for emptiness; the getSiteAddress array is then
                    // read at indexes 0, 1 and 2 for province, city and district.
                    add_site_address.setText(QTCApplication.newInstance().getSiteAddress()[0] + " " + QTCApplication.newInstance().getSiteAddress()[1] + " " + QTCApplication.newInstance().getSiteAddress()[2]);
                    province = QTCApplication.newInstance().getSiteAddress()[0];
                    city = QTCApplication.newInstance().getSiteAddress()[1];
                    district = QTCApplication.newInstance().getSiteAddress()[2];
                } else
                    ToasUtils.toasShort("神兽出行缺少定位权限,为了给您更好的服务,请在应用设置中手动开启");

            }
        });

        //点击新增收获地址
        add_site_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, phone, region, then an exact length of 11, so
                // "1381234567" (10 characters) gives the format message; the detailed address is
                // checked only inside subMit, so it is required when creating but not when
                // editing.
                if (add_site_name.getText().toString().equals("")) {
                    ToasUtils.tosasCenterShort("姓名不能为空");
                }else if (add_site_number.getText().toString().equals("")){
                    ToasUtils.tosasCenterShort("电话号码不能为空");
                }else if (TextUtils.isEmpty(add_site_address.getText().toString())){
                    ToasUtils.tosasCenterShort("地区不能为空");
                }else if (add_site_number.getText().toString().length()!=11){
                    ToasUtils.tosasCenterShort("电话号码格式不正确");
                }
                else {
                    if (isModify) {
                        subMitTwo();
                    } else {
                        subMit();
                    }
                }
            }
        });
        add_site_address_lyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddress();
                // The picker opens while a text field may still hold focus, so the soft keyboard
                // is hidden to keep it from covering the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(add_site_address_image.getWindowToken(), 0); //强制隐藏键盘
            }
        });

    }

    /**
     * Repeats the button's checks with different messages and adds the detailed-address check; the
     * request is built only when every check passes.
     */
    private void subMit() {
        if (add_site_name.getText().toString().equals("")) {
            ToasUtils.tosasCenterShort("请输入姓名");
            LogUtils.e(add_site_name.getText().toString());
        } else if (add_site_number.getText().toString().equals("")) {
            ToasUtils.tosasCenterShort("请输入手机号码");
        } else if (add_site_address.getText().toString().equals("")) {
            ToasUtils.tosasCenterShort("请输选择所在地区");
        } else if (add_site_detailed.getText().toString().equals("")) {
            ToasUtils.tosasCenterShort("请输入详细地址");
        } else if (add_site_number.getText().toString().length() != 11) {
            ToasUtils.tosasCenterShort("请输入正确的手机号码");
        } else {
            HttpParams params = new HttpParams();
            // Type "2" selects creation, and addr carries the space-joined region text rather than
            // separate province, city and district values.
            params.put("type", "2");
            params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
            params.put("name", add_site_name.getText().toString());
            params.put("phone", add_site_number.getText().toString());
            params.put("addr", add_site_address.getText().toString());
            params.put("detail", add_site_detailed.getText().toString());
            OkGo.<UserAppResponse<Allcalist>>post(Site.AddS)
                    .tag(this)
                    .params(params)
                    .cacheTime(0)
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                        @Override
                        public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                            // When isResults is false only a toast is shown and the screen stays
                            // open with its input, so the user can submit again.
                            if (allcalistUserAppResponse.isResults()) {
                                ToasUtils.tosasCenterShort("提交成功");
                                if (isInfo) {
                                    setResult(2);
                                } else {
                                    // A new address has no id yet, so the event carries 0; the
                                    // edit path passes the existing AddressId instead.
                                    EventBus.getDefault().post(new OrderFillBean("地址列表", 0));
                                }

                                finish();
                            } else {
                                ToasUtils.toasShort("地址提交失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            LogUtils.e(e);
                            // Only IllegalStateException messages reach the user here; any other
                            // failure is just logged, whereas the edit path shows a generic toast.
                            if (e instanceof IllegalStateException) {
                                ToasUtils.toasShort(e.getMessage());
                            }
                        }
                    });
        }


    }

    /**
     * Performs no validation of its own and relies on the button listener's checks; type "12"
     * selects editing, and IsUsed is sent as text through string concatenation.
     */
    private void subMitTwo() {
        HttpParams params = new HttpParams();
        params.put("type", "12");
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        // AddressId and IsUsed come from the parcel that started edit mode, so this method is
        // reached only when addSitelist is non-null.
        params.put("AddressId", addSitelist.getAddressId());
        params.put("Name", add_site_name.getText().toString());
        params.put("Phone", add_site_number.getText().toString());
        params.put("Provice", province);
        params.put("City", city);
        params.put("Country", district);
        params.put("AddressDetails", add_site_detailed.getText().toString());
        params.put("IsUsed", addSitelist.getIsUsed()+"");
        LogUtils.e(params);
        OkGo.<UserAppResponse<Allcalist>>post(Site.AddS)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        // Same outcome handling as creation, except that the posted event carries
                        // the edited address's id.
                        if (allcalistUserAppResponse.isResults()) {
                            ToasUtils.tosasCenterShort("修改成功");
                            if (isInfo) {
                                LogUtils.e("11111111111");
                                setResult(2);
                            } else {
                                LogUtils.e("22222222222222222");
                                EventBus.getDefault().post(new OrderFillBean("地址列表", addSitelist.getAddressId()));
                            }
                            finish();
                        } else {
                            ToasUtils.toasShort("地址修改失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        if (e instanceof IllegalStateException) {
                            ToasUtils.tosasCenterShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了");
                        }

                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Besides the default back handling, the activity is removed from AppManager's tracking;
        // onDestroy makes the same call.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * The picker starts on 四川省, 成都市, 成华区; only the province wheel wraps around, and with
     * onlyShowProvinceAndCity false all three levels are shown.
     */
    private void setAddress() {
        // 地址选择器
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(18)
                .title("地址选择")
                .titleBackgroundColor("#ffffff")
                .titleTextColor("#cccccc")
                .backgroundPop(0)
                .confirTextColor("#ffffff")
                .cancelTextColor("#222222")
                .province("四川省")
                .city("成都市")
                .district("成华区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Indexes 0 to 2 fill the region text and the three parts used by the edit
                // request; index 3 is read into postcode.
                add_site_address.setText(citySelected[0] + " " + citySelected[1] + " " + citySelected[2]);
                province = citySelected[0];
                LogUtils.e(province);
                city = citySelected[1];
                LogUtils.e(city);
                district = citySelected[2];
                LogUtils.e(district);
                String postcode = citySelected[3];

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the startActivityForResult call in doSomething; resultCode is not
        // checked, and null data, as when the pick is cancelled, returns before super is called.
        switch (requestCode) {
            case 0://通讯录
                String et_name;
                String et_tele;
                if (data != null) {
                    // Any exception while reading the contact is swallowed; if the phone comes
                    // back null, the name has already been set and the phone field stays
                    // unchanged.
                    try {
                        Uri uri = data.getData();
                        String[] contacts = getPhoneContacts(uri);
                        et_name = contacts[0];
                        et_tele = contacts[1];
                        add_site_name.setText(et_name);
                        // Normalises common formats, e.g. "+86 138-1234-5678" becomes
                        // "13812345678", so it can pass the 11-character check.
                        add_site_number.setText(et_tele.replace(" ", "").replace("+86", "").replace("-", ""));//去掉空格、+86与-
                    } catch (Exception ex) {
                    }
                } else {
                    return;
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 读取选中联系人的姓名和电话号码
     */
    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 holds the display name and slot 1 the phone number; a slot stays null when its
        // value cannot be read.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                // The picked contact URI gives one row, from which the display name and contact
                // _ID are read; a second query on the phone table, filtered by that CONTACT_ID,
                // supplies only the first number found (DATA1).
                cursor.moveToFirst();
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
                LogUtils.e(cursor.getString(nameFieldColumnIndex));
                if (phone != null) {
                    phone.moveToFirst();
                    LogUtils.e(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)));
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                }
                phone.close();
                cursor.close();
            } catch (Exception e) {
            }
        } else {
            // A null cursor from the first query makes the whole method return null, which the
            // caller's catch absorbs.
            return null;
        }
        return contact;
    }

    /**
     * 选择联系人本地
     */
    @PermissionSuccess(requestCode = 106)
    public void doSomething() {
        // Opens the system contact list for one pick; the chosen contact's URI returns to
        // onActivityResult under request code 0.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }


    @PermissionFail(requestCode = 106)
    public void doFailSomething() {
        // Denial of either contacts permission leaves the form unchanged apart from this toast.
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to PermissionGen, which calls the annotated success or fail method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
