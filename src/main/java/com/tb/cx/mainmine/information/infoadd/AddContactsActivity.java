/*
 * Form for a frequent contact with name, phone and email fields, switched to edit mode and
 * prefilled when an "AddContactslist" Parcelable extra is passed. The contact-book icon asks
 * PermissionGen for READ_CONTACTS and WRITE_CONTACTS under request code 106; on success
 * doSomething opens the contacts picker with request code 0. onActivityResult then reads the
 * picked name and first phone number through getPhoneContacts into the fields. The submit button
 * checks the fields in a fixed order and, once all pass, closes with result code 3.
 */
package com.tb.cx.mainmine.information.infoadd;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.mainmine.information.inforbean.AddContactslist;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

//添加常联系人
public class AddContactsActivity extends BaseAppCompatActivity implements View.OnClickListener {


    private ImageView add_contacts_book;
    private EditText add_contacts_name,add_contacts_number,add_contacts_email;
    private Button add_contacts_button;
    private SwitchView add_contacts_switchView;
    /**
     * Last name and number picked from the contacts book; assigned only in onActivityResult.
     */
    private String et_name,et_tele;
    private AddContactslist addContactslist;
    /**
     * True only when an AddContactslist extra arrived; initData then prefills the fields and
     * relabels the button and title.
     */
    private boolean isModify;
    /**
     * Toolbar subtitle; its text decides whether the contact-book click requests permissions.
     */
    private TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("添加常联系人");
        addContactslist = getIntent().getParcelableExtra("AddContactslist");
        if (addContactslist != null){
            isModify = true;
        }
        isShowBacking();
        iniView();
        initData();
        onClick();
    }

    private void iniView() {

        textView = (TextView) findViewById(R.id.toolbar_subtitle);
        add_contacts_book = (ImageView) findViewById(R.id.add_contacts_book);
        add_contacts_name = (EditText) findViewById(R.id.add_contacts_names);
        add_contacts_number = (EditText) findViewById(R.id.add_contacts_numbers);
        add_contacts_email = (EditText) findViewById(R.id.add_contacts_email);
        add_contacts_button = (Button) findViewById(R.id.add_contacts_button);
        add_contacts_switchView = (SwitchView) findViewById(R.id.add_contacts_switchView);

        Site.setEditText(add_contacts_name);
        Site.setEditTextSZFUH(add_contacts_number);
        Site.setEditTextSZFUH(add_contacts_email);

    }

    private void initData() {
        // Must run after iniView, because the EditTexts and button it fills are found there.
        if (isModify){
            add_contacts_name.setText(addContactslist.getBuyerName());
            add_contacts_number.setText(addContactslist.getLinkPhone());
            add_contacts_email.setText(addContactslist.getLinkMail());
            add_contacts_button.setText("确定");
            getToolbarTitle().setText("修改联系人");
        }
    }

    private void onClick() {

        add_contacts_book.setOnClickListener(this);
        add_contacts_switchView.setOnClickListener(this);
        add_contacts_button.setOnClickListener(this);

    }


    // 调用系统通讯录 返回到本界面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the picker from doSomething. With null data the method returns before
        // super; any other code goes straight to super.
        switch (requestCode) {
            case 0: {
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        String[] contacts = getPhoneContacts(uri);
                        // If the picked contact has no phone row, contacts[1] stays null and
                        // replace throws; the empty catch then leaves the name filled and the
                        // number field unchanged.
                        et_name = contacts[0];
                        et_tele = contacts[1];
                        add_contacts_name.setText(et_name);
                        add_contacts_number.setText(et_tele.replace(" ",""));
                        LogUtils.e(et_name);

                    } catch (Exception e) {

                    }
                } else {
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 获取联系人信息由android提供便利的API进行操作
    private String[] getPhoneContacts(Uri uri) {

        // Slot 0 holds the display name and slot 1 the phone number; a slot whose query fails
        // stays null.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row of the picked Uri is read; its _ID is then used as CONTACT_ID
                // to look up phone rows.
                cursor.moveToFirst();
                //取得联系人名字
                int nameFieldColumnIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);

                //取得联系人ID
                String ContactId = cursor.getString(cursor.getColumnIndex(Phone._ID));

                //取得电话号码
                Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
                LogUtils.e(cursor.getString(nameFieldColumnIndex));
                if (phone != null) {
                    try {
                        // Only the first phone row is used when a contact has several numbers.
                        phone.moveToFirst();
                        LogUtils.e(phone.getString(phone.getColumnIndex(Phone.NUMBER)));
                        contact[1] = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                    } finally {
                        phone.close();
                    }
                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        } else {
            // A null cursor yields null, so the caller's array access throws and its catch
            // swallows it.
            return null;
        }

        return contact;

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with addActivity in onCreate, as does the same call in onDestroy.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.add_contacts_book:

                        // Permissions are requested only while the subtitle text is not "编辑"; the
                        // outcome reaches doSomething or doFailSomething through
                        // onRequestPermissionsResult.
                        if (textView.getText() != null && !textView.getText().toString().equals("编辑"))
                            PermissionGen.with(this)
                                    .addRequestCode(106)
                                    .permissions(
                                            Manifest.permission.READ_CONTACTS,
                                            Manifest.permission.WRITE_CONTACTS)
                                    .request();
                        break;
                    case R.id.add_contacts_button:

                        // Checks run in order and stop at the first failure: with an empty name
                        // and a malformed email, only the empty-name toast appears.
                        if (add_contacts_name.getText().toString().equals("")) {
                            ToasUtils.tosasCenterShort("姓名不能为空");
                        } else if (add_contacts_number.getText().toString().equals("")) {
                            ToasUtils.tosasCenterShort("电话号码不能为空");
                        } else if (add_contacts_email.getText().toString().equals("")) {
                            ToasUtils.tosasCenterShort("邮箱不能为空");
                        } else if (!Site.isEmail(add_contacts_email.getText().toString())) {
                            ToasUtils.tosasCenterShort("邮箱格式不正确");
                        } else if (!Site.isMobileNO(add_contacts_number.getText().toString())) {
                            ToasUtils.tosasCenterShort("电话号码格式不正确");
                        }else {
                            // setResult is given only the code 3, without a data intent.
                            setResult(3);
                            finish();
                        }
                        break;

                }

    }


    // 运行时权限处理
    @PermissionSuccess(requestCode = 106)
    public void doSomething() {

        // Runs only after the permission request with code 106 succeeds; request code 0 matches
        // the case handled in onActivityResult.
        Uri uri = Uri.parse("content://contacts/people");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, 0);

    }

    @PermissionFail(requestCode = 106)
    public void doFailSomething() {
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to PermissionGen, which calls the annotated success or fail method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
