/*
 * Screen for adding a frequent traveller or, when an AddTravelist arrives in the intent, editing
 * one. onCreate binds the views, fills them in edit mode, builds one shared options picker and one
 * date picker, then wires the click handlers. The options picker serves both gender and document
 * type: the BS flag and the shared selects list tell its callback which label to fill. Saving
 * checks the form, then posts it with OkGo to an add or an edit endpoint. On success it either
 * sets a result for the caller or posts an OrderFillBean over EventBus. Name and phone can also be
 * filled from a contact picked on the device once the contacts permissions are granted.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainjourney.bean.Allcalist;
import com.tb.cx.mainmine.information.inforbean.AddTravelist;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.tool.IDCard;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//添加常用游客的界面
public class AddTravellerActivity extends BaseAppCompatActivity {

    private LinearLayout add_traveller_nianyue, add_traveller_xingbie, add_traveller_zhengjianleixing, add_traveller_visibility, addTravellerBook;
    private TextView add_traveller_nianyuetext, add_traveller_xingbietext, add_traveller_text;
    private EditText add_traveller_number, addTravellerName, addTravellerTele;
    private TimePickerView timePickerView;
    /**
     * Filled from the "AddTravelist" extra. When non-null the screen is in edit mode, and its user
     * ID is sent as ID when saving changes.
     */
    private AddTravelist addTravelist; //修改常用联系人。
    //性别 证件类型
    private String BS;
    /**
     * Read from the "info" extra. When true, a successful save ends with setResult(1) instead of
     * an EventBus post.
     */
    private boolean isInfo;
    /**
     * Backing list for the single options picker. Each picker click handler clears and refills it,
     * and the select callback indexes into it with the chosen position.
     */
    private List<String> selects = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * shenfenz is "0" while the document type is the ID card, which makes saving validate the ID
     * number. It is "1" otherwise, which instead requires gender and birthday. et_name and et_tele
     * hold the last contact imported from the phone.
     */
    private String name, shenfenz = "0", et_name, et_tele;
    /**
     * The "User" preferences file. Its UserName entry is sent as CreateAccount when adding.
     */
    private SharedPreferences sharedPreferences;
    private Button add_traveller_button;
    private TextView textView;
    private boolean isModify; //是否是修改常用联系人标识
    /**
     * CDoption and sexoption keep the last chosen index so each picker reopens on the previous
     * choice. Both start at the first entry.
     */
    private int CDoption = 0; //证件类型选择
    private int sexoption = 0; //性别类型选择
    private static final int CODE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        sharedPreferences = getSharedPreferences("User", 0);
        getToolbarTitle().setText("添加旅客");
        // A non-null AddTravelist switches the screen into edit mode below.
        addTravelist = getIntent().getParcelableExtra("AddTravelist");
        isInfo = getIntent().getBooleanExtra("info", false);
        if (addTravelist != null) {
            isModify = true;
        }
        isShowBacking();
        // Order matters: initData needs the views bound and isModify set, and Options must build
        // the pickers before onClick registers handlers that show them.
        iniView();
        initData();
        Options();
        onClick();
    }

    private void iniView() {
        add_traveller_nianyuetext = (TextView) findViewById(R.id.add_traveller_nianyuetext);
        add_traveller_xingbietext = (TextView) findViewById(R.id.add_traveller_xingbietext);
        add_traveller_nianyue = (LinearLayout) findViewById(R.id.add_traveller_nianyue);
        add_traveller_xingbie = (LinearLayout) findViewById(R.id.add_traveller_xingbie);
        add_traveller_text = (TextView) findViewById(R.id.add_traveller_text);
        // The document type is chosen only through the picker, so this label takes no focus. Its
        // text is later compared with the placeholder and with the ID card name.
        add_traveller_text.setFocusable(false);
        add_traveller_visibility = (LinearLayout) findViewById(R.id.add_traveller_visibility);
        add_traveller_zhengjianleixing = (LinearLayout) findViewById(R.id.add_traveller_zhengjianleixing);
        addTravellerBook = (LinearLayout) findViewById(R.id.add_traveller_book);
        addTravellerName = (EditText) findViewById(R.id.add_traveller_name); //联系人姓名
        addTravellerTele = (EditText) findViewById(R.id.add_traveller_tele); //联系人电话
        add_traveller_number = (EditText) findViewById(R.id.add_traveller_number); //证件号码
        add_traveller_button = (Button) findViewById(R.id.add_traveller_button); //保存常用游客信息
        textView = (TextView) findViewById(R.id.toolbar_subtitle);

        Site.setEditText(addTravellerName);
        Site.setEditTextSZFUH(add_traveller_number);
    }

    private void initData() {
        // In edit mode the form is filled from the passed traveller. The extra rows are hidden for
        // an ID card, as the picker callback does, so shenfenz matches the loaded document type
        // before any save.
        if (isModify) {
            addTravellerName.setText(addTravelist.getName());
            addTravellerTele.setText(addTravelist.getPhone());
            add_traveller_number.setText(addTravelist.getCodeId());
            add_traveller_text.setText(addTravelist.getCodeType());
            add_traveller_xingbietext.setText(addTravelist.getGender());
            add_traveller_nianyuetext.setText(addTravelist.getBirthday());
            if (addTravelist.getCodeType().equals("身份证")) {
                add_traveller_visibility.setVisibility(View.GONE);
                shenfenz = "0";
            } else {
                add_traveller_visibility.setVisibility(View.VISIBLE);
                shenfenz = "1";
            }
            // From here on the button and title use confirm and edit wording, and saving goes to
            // subMitTwo.
            add_traveller_button.setText("确定");
            getToolbarTitle().setText("编辑常旅客信息");
        }
    }

    private void onClick() {

        add_traveller_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        add_traveller_nianyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year-month-day picker built in Options.
                timePickerView.show();

            }
        });
        add_traveller_xingbie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selects != null) {
                    selects.clear();
                }
                // Hiding the keyboard first keeps it from covering the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(add_traveller_xingbie.getWindowToken(), 0); // 强制隐藏键盘

                // BS "0" tells the select callback to write into the gender label. The shared list
                // is refilled with the two gender entries and the picker is set to the last gender
                // index.
                BS = "0";
                name = "选择性别";
                selects.add("男");
                selects.add("女");
                pickerView.setSelectOptions(sexoption);

                pickerView.show();

            }
        });
        add_traveller_zhengjianleixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selects != null) {
                    selects.clear();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(add_traveller_zhengjianleixing.getWindowToken(), 0); // 强制隐藏键盘

                // BS "1" routes the selection to the document type label. Index 0 is the ID card,
                // so CDoption 0 both starts the picker on the ID card and matches shenfenz's
                // initial "0".
                BS = "1";
                name = "证件类型";
                selects.add("身份证");
                selects.add("护照");
                selects.add("军官证");
                selects.add("回乡证");
                selects.add("台胞证");
                selects.add("港澳通行证");
                selects.add("其他");
                pickerView.setSelectOptions(CDoption);

                pickerView.show();

            }
        });
        // Asks for read and write contacts permissions under request code 105. PermissionGen then
        // calls doSomething or doFailSomething, whose annotations carry the same code.
        addTravellerBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请权限
                PermissionGen.with(AddTravellerActivity.this)
                        .addRequestCode(105)
                        .permissions(
                                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
                        )
                        .request();
            }
        });
        add_traveller_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and number must be non-empty before anything else is checked. The later
                // checks run in order and stop at the first failure with a toast.
                if (!TextUtils.isEmpty(addTravellerName.getText().toString()) && !TextUtils.isEmpty(add_traveller_number.getText().toString()) && !TextUtils.isEmpty(add_traveller_number.getText().toString()) ) {
                    // Site.isContacts decides whether the name is acceptable. The toast states the
                    // rule as at least two Chinese characters or four letters.
                    if (!Site.isContacts(addTravellerName.getText().toString()) ) {
                        ToasUtils.tosasCenterShort("联系人至少由两个汉字或四个字母组成。");
                    } else if (TextUtils.isEmpty(addTravellerTele.getText().toString())) {
                        ToasUtils.tosasCenterShort("电话号码不能为空。");
                    } else if (addTravellerTele.getText().toString().length() != 11) {
                        ToasUtils.tosasCenterShort("电话号码格式不正确。");
                    } else if (add_traveller_text.getText().toString().equals("请选择证件类型")) {
                        ToasUtils.tosasCenterShort("请选择证件类型。");
                    } else {
                        if (shenfenz.equals("0")) {
                            // For an ID card the number is uppercased and passed to
                            // IDCard.IDCardValidate. An empty string means valid; anything else is
                            // an error message and is shown as is.
                            if (!IDCard.IDCardValidate(add_traveller_number.getText().toString().toUpperCase()).equals("")) {
                                ToasUtils.tosasCenterShort(IDCard.IDCardValidate(add_traveller_number.getText().toString().toUpperCase()));
                                return;
                            }
                        } else {
                            // Other document types skip number validation but need gender and
                            // birthday to be filled.
                            if (add_traveller_number.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("证件号不能为空");
                                return;
                            } else if (add_traveller_xingbietext.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("旅客性别不能为空");
                                return;
                            } else if (add_traveller_nianyuetext.getText().toString().equals("")) {
                                ToasUtils.tosasCenterShort("旅客出生日期不能为空");
                                return;
                            }
                        }
                        // isModify picks the edit request over the add request.
                        if (isModify) {
                            subMitTwo();
                        } else {
                            //确定提交
                            subMit();
                        }
                    }
                } else {
                    ToasUtils.tosasCenterShort("请完善个人信息。");
                }

            }
        });


    }

    //从手机中添加联系人
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the contact pick started in doSomething. Any other code goes straight
        // to the superclass.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // Failures are swallowed here. A null result from getPhoneContacts changes
                    // nothing, while a contact with no number fills the name and then stops when
                    // cleaning the missing number.
                    try {
                        //获取到联系人的名字和电话号码
                        Uri uri = data.getData();//得到一个uri;
                        String[] buddyInfo = getPhoneContacts(uri);
                        //得到名字和号码
                        et_name = buddyInfo[0];
                        et_tele = buddyInfo[1];
                        addTravellerName.setText(et_name);  //获取联系人名字
                        // Spaces, the "+86" country prefix and dashes are stripped. So "+86
                        // 139-0000-0000" becomes "13900000000", the 11 characters the save check
                        // wants.
                        addTravellerTele.setText(et_tele.replace(" ", "").replace("+86", "").replace("-", ""));  //获取联系人电话
                    } catch (Exception e) {

                    }
                    break;
                }
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //从手机中获取联系人的姓名和电话号码
    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 receives the display name and slot 1 the phone number. Null is returned when the
        // query yields no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row of the picked contact is read; its display name and _ID come
                // from it.
                cursor.moveToFirst();
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone numbers live in a separate table, so a second query selects the rows whose
                // CONTACT_ID equals that _ID, and the first number is kept.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                LogUtils.e(cursor.getString(nameFieldColumnIndex));

                if (phone != null) {
                    try {
                        // A contact with no phone rows makes the read below throw. The outer catch
                        // then lets the array return with only the name filled.
                        phone.moveToFirst();
                        LogUtils.e(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        contact[1] = phone.getString(
                                phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    } finally {
                        // Both cursors are closed in finally blocks so they are released even when
                        // a read throws.
                        phone.close();
                    }
                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        } else {
            return null;
        }
        return contact;
    }

    //添加常用游客信息
    private void subMit() {
        // Add request: type "1" with PsgerType "1", plus the account name from preferences, or an
        // empty string when none is stored.
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("Name", addTravellerName.getText().toString());
        params.put("Phone", addTravellerTele.getText().toString());
        params.put("CodeID", add_traveller_number.getText().toString());
        params.put("Codetype", add_traveller_text.getText().toString());
        params.put("Gender", add_traveller_xingbietext.getText().toString());
        params.put("Birthday", add_traveller_nianyuetext.getText().toString());
        params.put("CreateAccount", sharedPreferences.getString("UserName", ""));
        params.put("PsgerType", "1");

        // Tagged with this activity so the request can be cancelled by tag.
        // REQUEST_FAILED_READ_CACHE reads OkGo's cache only when the network request fails.
        OkGo.post(Site.AddT)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        // isResults reports success from the server. The caller is told through
                        // setResult(1) when opened with the info flag, or else through an
                        // OrderFillBean event on EventBus. The screen closes only on success.
                        if (allcalistUserAppResponse.isResults()) {
                            ToasUtils.tosasCenterShort("添加成功");
                            if (isInfo) {
                                setResult(1);
                            } else {
                                EventBus.getDefault().post(new OrderFillBean("pop列表", 0));
                            }

                            finish();
                        } else {
                            ToasUtils.toasShort("添加失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        // An IllegalStateException has its own message shown to the user; every
                        // other error gets a generic toast.
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了");
                        }
                    }
                });

    }

    //修改常用游客信息
    private void subMitTwo() {
        // Edit request: type "10" and the traveller's ID from the passed AddTravelist. Unlike
        // adding, no CreateAccount or PsgerType is sent.
        HttpParams params = new HttpParams();
        params.put("type", "10");
        params.put("Name", addTravellerName.getText().toString());
        params.put("Phone", addTravellerTele.getText().toString());
        params.put("CodeID", add_traveller_number.getText().toString());
        params.put("ID", addTravelist.getUserID());
        params.put("Codetype", add_traveller_text.getText().toString());
        params.put("Gender", add_traveller_xingbietext.getText().toString());
        params.put("Birthday", add_traveller_nianyuetext.getText().toString());

        OkGo.post(Site.AddV)
                .tag(this)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        if (allcalistUserAppResponse.isResults()) {
                            if (isInfo) {
                                setResult(1);
                            } else {
                                LogUtils.e("修改旅客");
                                // Subscribers receive the edited traveller's user ID with an edit
                                // marker, instead of the list marker and 0 posted after adding.
                                EventBus.getDefault().post(new OrderFillBean(addTravelist.getUserID(), "修改旅客"));
                            }

                            ToasUtils.tosasCenterShort("修改成功");
                            finish();
                        } else {
                            ToasUtils.toasShort("修改失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(e);
                        if (e instanceof IllegalStateException) {
                            ToasUtils.toasShort(e.getMessage());
                        } else {
                            ToasUtils.toasShort("出错了");
                        }
                    }
                });

    }

    private void Options() {
        // The select callback reads the chosen row from the shared list. BS decides which label
        // and stored index receive it.
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = selects.get(options1);
                if (BS.equals("0")) {
                    add_traveller_xingbietext.setText(tx);
                    sexoption = options1;
                } else {
                    add_traveller_text.setText(tx);
                    CDoption = options1;
                }
                // The chosen text decides shenfenz and the rows' visibility. Only the ID card
                // entry hides them and sets "0"; every other entry shows them and sets "1".
                if (tx.equals("身份证")) {
                    shenfenz = "0";
                    add_traveller_visibility.setVisibility(View.GONE);
                } else {
                    shenfenz = "1";
                    add_traveller_visibility.setVisibility(View.VISIBLE);
                }
            }
        })
                .setTitleText(name)
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#2577e3"))
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .build();

        // The picker is handed the selects list that the click handlers clear and refill before
        // each show.
        pickerView.setPicker(selects);

        // Three calendars: the default date, the earliest allowed birthday and the latest allowed
        // birthday.
        Calendar calendar = Calendar.getInstance();
        Calendar cal_1 = Calendar.getInstance();
        Calendar calendarE = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = new Date();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String newtime = format.format(date);
            // The picker opens on 1980-06-15 and allows dates from 1900-01-01 up to now.
            calendar.setTime(sdf.parse("1980-06-15"));
            cal_1.setTime(sdf.parse("1900-01-01"));
            // newtime carries a time part, but parsing with the date-only pattern reads just the
            // leading year-month-day. So the upper bound is today at midnight.
            calendarE.setTime(sdf.parse(newtime));
        } catch (ParseException e) {
            // A parse failure only prints the trace and leaves the affected calendar at the
            // current moment.
            e.printStackTrace();
        }


        // Only the year, month and day columns are shown. The chosen date is written to the
        // birthday label through getTime.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                LogUtils.e(getTime(date));
                add_traveller_nianyuetext.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#2577e3"))
                .setContentSize(20)
                .setTitleSize(20)
                .setTitleText("选择日期")
                .setDate(calendar)
                .setRangDate(cal_1, calendarE)
                .build();

    }

    /**
     * Formats a date as yyyy-MM-dd, the form later sent as Birthday.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //权限申请成功
    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        // 打开挑选联系人的界面
        Intent contactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 0 matches the case handled in onActivityResult.
        startActivityForResult(contactsIntent, 0);
    }

    //申请权限失败或者权限被拒绝的时候会调用
    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        // Shown when the contacts permissions are refused, so the contact import does not open.
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_traveller;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both back and destroy call AppManager.finishActivity for this screen, pairing with
        // addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to PermissionGen, which calls the annotated success or fail method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
