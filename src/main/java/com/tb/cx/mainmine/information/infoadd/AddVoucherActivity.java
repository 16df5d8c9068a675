/*
 * Collects invoice voucher details for one of three invoice natures (personal, company, unit) and
 * posts them to Site.AddV, either as a new record or as an edit of the record passed in the intent
 * extra "AddVoucherlist". onCreate reads that extra to set isModify, iniView binds views and
 * listeners, and initData prefills the form and selects the nature tab when editing. The type
 * field, changed by the tab clicks through changOne, changTwo and changThree, decides which fields
 * are shown, checked and sent, while the switch state picks invoicetype "2" (open) or "1". On a
 * positive server result the activity sets result code 4, posts an OrderFillBean on EventBus and
 * finishes.
 */
package com.tb.cx.mainmine.information.infoadd;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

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
import com.tb.cx.mainmine.information.inforbean.AddVoucherlist;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加凭证
 */
public class AddVoucherActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private LinearLayout add_voucher_Pop;
    private SwitchView switchView;
    private TextView textView;//副标题
    private SharedPreferences sharedPreferences;//   用户信息保存
    private HttpParams params;
    private EditText add_voucher_name;//抬头
    private EditText add_voucher_serialnumber;//公司纳税人识别号
    private EditText add_voucher_address;//注册地址
    private EditText add_voucher_phone;//注册电话
    private EditText add_voucher_bank_name;//开户银行
    private EditText add_voucher_bank_account;//开户账号
    private LinearLayout add_voucher_company;//公司信息
    private LinearLayout add_voucher_serialnumberLayout;//纳税人识别号
    private Button add_voucher_button;//提交信息按钮
    private String invoicetype;
    private TextView invoice_personal_name;//个人文字
    private TextView invoice_Company_name;//公司文字
    private TextView invoice_government_name;//政府文字
    private View invoice_personal_line;
    private View invoice_Company_line;
    private View invoice_government_line;
    private RelativeLayout invoice_personal_layout;//个人
    private RelativeLayout invoice_Company_layout;//公司
    private RelativeLayout invoice_government_layout;//政府
    /**
     * Starts at 2, so a new entry whose tab is never tapped is checked and sent as a company
     * (request type "6"); onClick redraws only when the tapped tab differs from this value.
     */
    private int type = 2;//1为个人，2为公司，3为单位
    private MyRelativeLayout add_voucher_parent;
    /**
     * True only when the intent carried an AddVoucherlist; on submit it routes to subMitChange
     * instead of the validated add path.
     */
    private boolean isModify;
    private AddVoucherlist addVoucherlist;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);//把当前的activity加入到栈中
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);//创建存储用户信息文件
        // The extra is optional; null leaves isModify false and the screen in add mode.
        addVoucherlist = (AddVoucherlist) getIntent().getSerializableExtra("AddVoucherlist");
        if (addVoucherlist != null)
            isModify = true;//不为空就是修改
        getToolbarTitle().setText("添加报销凭证");
        isShowBacking();
        // iniView must run before initData, because initData reads and fills the views bound here.
        iniView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voucher;
    }

    /**
     * 初始化View
     */
    private void iniView() {
        add_voucher_Pop = findViewById(R.id.add_voucher_Pop);
        switchView = findViewById(R.id.add_voucher_switchView);
        textView = findViewById(R.id.toolbar_subtitle);
        add_voucher_name = findViewById(R.id.add_voucher_name);
        add_voucher_serialnumber = findViewById(R.id.add_voucher_serialnumber);
        add_voucher_address = findViewById(R.id.add_voucher_address);
        add_voucher_phone = findViewById(R.id.add_voucher_phone);
        add_voucher_bank_name = findViewById(R.id.add_voucher_bank_name);
        add_voucher_bank_account = findViewById(R.id.add_voucher_bank_account);
        add_voucher_company = findViewById(R.id.add_voucher_company);
        add_voucher_serialnumberLayout = findViewById(R.id.add_voucher_serialnumberLayout);
        add_voucher_button = findViewById(R.id.add_voucher_button);
        add_voucher_parent = findViewById(R.id.add_voucher_parent);
        invoice_personal_name = findViewById(R.id.invoice_personal_name);
        invoice_Company_name = findViewById(R.id.invoice_Company_name);
        invoice_government_name = findViewById(R.id.invoice_government_name);
        invoice_personal_line = findViewById(R.id.invoice_personal_line);
        invoice_Company_line = findViewById(R.id.invoice_Company_line);
        invoice_government_line = findViewById(R.id.invoice_government_line);
        invoice_personal_layout = findViewById(R.id.invoice_personal_layout);
        invoice_Company_layout = findViewById(R.id.invoice_Company_layout);
        invoice_government_layout = findViewById(R.id.invoice_government_layout);
        invoice_personal_layout.setOnClickListener(this);
        invoice_Company_layout.setOnClickListener(this);
        invoice_government_layout.setOnClickListener(this);
        add_voucher_Pop.setOnClickListener(this);
        add_voucher_button.setOnClickListener(this);
        // The head and bank name get one Site input helper, while address, phone and account get
        // the other, so changing a field's input rules means moving it between these calls.
        Site.setEditTextSZ(add_voucher_name);
        Site.setEditTextSZ(add_voucher_bank_name);
        Site.setEditTextSZFUH(add_voucher_address);
        Site.setEditTextSZFUH(add_voucher_phone);
        Site.setEditTextSZFUH(add_voucher_bank_account);
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Each toggle callback sets the switch state itself and keeps the add_voucher_zhengzhi
        // section visible only while the switch is open; submit later reads isOpened() to choose
        // invoicetype.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.VISIBLE);
                switchView.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.GONE);
                switchView.setOpened(false);
            }
        });
        if (isModify) {
            // Nature text "个人" maps to type 1, "公司" to 2 and any other text to 3, the same mapping
            // subMitChange uses when it sends InvoiceNature.
            if (addVoucherlist.getInvoiceNature().equals("个人")) {
                type = 1;
                changOne();
            } else {
                if (addVoucherlist.getInvoiceNature().equals("公司")) {
                    type = 2;
                    changTwo();
                } else {
                    type = 3;
                    changThree();
                }
                // Only reached for non-personal records: InvoiceType 1 closes the switch, and any
                // other value opens it and shows the extra section.
                if (addVoucherlist.getInvoiceType() == 1) {
                    switchView.setOpened(false);
                    findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.GONE);
                } else {
                    switchView.setOpened(true);
                    findViewById(R.id.add_voucher_zhengzhi).setVisibility(View.VISIBLE);
                }
                // Company fields are filled only for company and unit records; a personal record
                // leaves them at their layout defaults.
                add_voucher_serialnumber.setText(addVoucherlist.getTaxpayerNum());
                add_voucher_address.setText(addVoucherlist.getCompanyAddress());
                add_voucher_phone.setText(addVoucherlist.getCompanyPhone());
                add_voucher_bank_name.setText(addVoucherlist.getBankName());
                add_voucher_bank_account.setText(addVoucherlist.getBankAccount());
            }
            // The head is filled for every nature, since it is the one field a personal record
            // uses.
            add_voucher_name.setText(addVoucherlist.getInvoiceHead());
            add_voucher_parent.setDisClicked(true);
            add_voucher_button.setText("确定");
            getToolbarTitle().setText("修改报销凭证");

        }
    }

    /**
     * Removes this activity from the AppManager stack that onCreate added it to; onDestroy does
     * the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);//把这个activit移除栈外
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);//把这个activit移除栈外
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only change type and redraw, the prompt area opens PromptPopup, and the
        // button validates and submits.
        switch (v.getId()) {
            case R.id.invoice_personal_layout:
                if (type != 1) {
                    type = 1;
                    changOne();
                }
                break;
            case R.id.invoice_Company_layout:
                if (type != 2) {
                    type = 2;
                    changTwo();
                }
                break;
            case R.id.invoice_government_layout:
                if (type != 3) {
                    type = 3;
                    changThree();
                }
                break;
            case R.id.add_voucher_Pop:
                PromptPopup promptPopup = new PromptPopup(this);
                promptPopup.showPopupWindow();
                break;
            case R.id.add_voucher_button:
                // invoicetype is set before the add/edit split, so both requests send the current
                // switch state.
                if (switchView.isOpened()) {
                    invoicetype = "2";
                }
                else invoicetype = "1";
                // Edit mode skips every check below and sends the fields exactly as they stand.
                if (isModify)//提交修改信息
                    subMitChange();
                else//提交信息
                {
                    if (add_voucher_name.getText().toString().equals(""))//抬头为空
                        ToasUtils.tosasCenterShort("抬头不能为空");
                    else {
                        // A personal voucher is request type "5" and carries only the head, the
                        // stored user name, nature "1" and invoicetype.
                        if (type == 1)//个人发票
                        {
                            params   = new HttpParams();
                            params.put("type", "5");
                            params.put("head", add_voucher_name.getText().toString());//抬头
                            // The user name comes from the "User" preferences written elsewhere;
                            // an empty string is sent if it is missing.
                            params.put("name", sharedPreferences.getString("UserName", ""));//用户名
                            params.put("InvoiceNature", "1");//发票性质
                            params.put("invoicetype", invoicetype);//发票类型
                        } else {
                            if (add_voucher_serialnumber.getText().toString().equals(""))//公司纳税号判断
                            {
                                ToasUtils.tosasCenterShort("公司纳税人识别号不能为空");
                                // Each break leaves the switch, so only the first failing check
                                // shows its toast and nothing is sent.
                                break;
                            }
                            // Only the length is checked, which must be exactly 15, 18 or 20
                            // characters; for example 16 characters is rejected and 18 passes,
                            // whatever the characters are.
                            if (add_voucher_serialnumber.getText().toString().length() != 15 && add_voucher_serialnumber.getText().toString().length() != 18 && add_voucher_serialnumber.getText().toString().length() != 20)//纳税号格式判断
                            {
                                ToasUtils.tosasCenterShort("公司纳税人识别号格式不正确");
                                break;
                            }
                            // Address, phone, bank and account are required only while the switch
                            // is open (invoicetype "2"); with it closed they are still sent, even
                            // when empty.
                            if (switchView.isOpened()) {
                                if (add_voucher_address.getText().toString().equals(""))//注册地址判断
                                {
                                    ToasUtils.tosasCenterShort("公司注册地址不能为空");
                                    break;
                                }
                                if (add_voucher_phone.getText().toString().equals(""))//电话判断
                                {
                                    ToasUtils.tosasCenterShort("公司电话不能为空");
                                    break;
                                }
                                if (add_voucher_bank_name.getText().toString().equals(""))//开户行判断
                                {
                                    ToasUtils.tosasCenterShort("公司开户行不能为空");
                                    break;
                                }
                                if (add_voucher_bank_account.getText().toString().equals(""))//开户账户判断
                                {
                                    ToasUtils.tosasCenterShort("公司开户账户不能为空");
                                    break;
                                }
                            }
                            // Company and unit vouchers share request type "6"; InvoiceNature is
                            // sent as the int type, so 2 for company and 3 for unit.
                            params   = new HttpParams();
                            params.put("type", "6");
                            params.put("head", add_voucher_name.getText().toString());//抬头
                            params.put("num", add_voucher_serialnumber.getText().toString());//纳税人识别号
                            params.put("address", add_voucher_address.getText().toString());//地址
                            params.put("phone", add_voucher_phone.getText().toString());//注册电话
                            params.put("bank", add_voucher_bank_name.getText().toString());//开户银行
                            params.put("banknum", add_voucher_bank_account.getText().toString());//开户账号
                            params.put("name", sharedPreferences.getString("UserName", ""));//用户名
                            params.put("InvoiceNature", type);//发票性质
                            params.put("invoicetype", invoicetype);//发票类型
                        }
                        // Reached only when every check above passed, with params rebuilt for this
                        // tap.
                        subMitPerson(params);//提交信息
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交信息
     *
     * @param params
     */
    private void subMitPerson(HttpParams params) {
        // Posts the add request tagged with this activity; cacheTime 0 with
        // REQUEST_FAILED_READ_CACHE means a cached response can be used only when the request
        // fails.
        OkGo.post(Site.AddV)
                .tag(this)//
                .params(params)//
                .cacheTime(0)//
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        // A reply whose isResults() is false shows a failure toast and keeps the
                        // activity open for another try.
                        if (allcalistUserAppResponse.isResults()) {
                            ToasUtils.tosasCenterShort("提交成功");
                            setResult(4);
                            // A new record posts id 0 on the "发票列表" event, while the edit path
                            // posts the edited record's ID.
                            EventBus.getDefault().post(new OrderFillBean("发票列表", 0));
                            finish();
                        } else ToasUtils.tosasCenterShort("提交失败");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only an IllegalStateException shows its message here; other errors show
                        // nothing beyond what the base callback does.
                        if (e instanceof IllegalStateException)
                            ToasUtils.tosasCenterShort(e.getMessage());
                    }
                });
    }

    /**
     * 修改信息
     */
    private void subMitChange() {
        // Edit request type "13": ID and InvoiceDetails come from the original record, IsUsed is
        // always "2", and the name field fills both InvoiceHead and CompanyName.
        HttpParams params = new HttpParams();
        params.put("type", "13");
        params.put("ID", addVoucherlist.getID());//id
        params.put("InvoiceType", invoicetype);//类型
        params.put("IsUsed", "2");
        params.put("InvoiceDetails", addVoucherlist.getInvoiceDetails());
        params.put("InvoiceHead", add_voucher_name.getText().toString());//说明（发票名称）
        params.put("CompanyName", add_voucher_name.getText().toString());//说明（公司名称）
        params.put("CompanyAddress", add_voucher_address.getText().toString());//地址
        params.put("CompanyPhone", add_voucher_phone.getText().toString());//电话
        params.put("BankName", add_voucher_bank_name.getText().toString());//开户银行
        params.put("BankAccount", add_voucher_bank_account.getText().toString());//账号
        params.put("TaxpayerNum", add_voucher_serialnumber.getText().toString());//纳税号
        // InvoiceNature follows the original record's nature text, not the current type, so
        // tapping another tab in edit mode changes the visible fields but not the nature sent;
        // "公司" gives "2", "个人" gives "1", anything else "3".
        if (addVoucherlist.getInvoiceNature().equals("公司"))
            params.put("InvoiceNature", "2");//发票性质
        else if (addVoucherlist.getInvoiceNature().equals("个人"))
            params.put("InvoiceNature", "1");//发票性质
        else params.put("InvoiceNature", "3");//发票性质
        OkGo.post(Site.AddV)
                .tag(this)//
                .params(params)//
                .cacheTime(0)//
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        if (allcalistUserAppResponse.isResults()) {
                            ToasUtils.tosasCenterShort("提交成功");
                            setResult(4);
                            // The event carries the edited record's ID, so the receiver gets the
                            // record's ID rather than the 0 sent for a new one.
                            EventBus.getDefault().post(new OrderFillBean("发票列表", addVoucherlist.getID()));
                            finish();
                        } else ToasUtils.tosasCenterShort("提交失败");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Unlike the add path, any other error here shows the generic "出错了" toast.
                        if (e instanceof IllegalStateException)
                            ToasUtils.tosasCenterShort(e.getMessage());
                        else ToasUtils.tosasCenterShort("出错了");
                    }
                });
    }

    /**
     * 个人
     */
    void changOne() {
        invoice_personal_name.setTextColor(Color.parseColor("#2577e3"));
        invoice_personal_line.setBackgroundColor(Color.parseColor("#2577e3"));
        invoice_Company_name.setTextColor(Color.parseColor("#333333"));
        invoice_Company_line.setBackgroundColor(Color.TRANSPARENT);
        invoice_government_name.setTextColor(Color.parseColor("#333333"));
        invoice_government_line.setBackgroundColor(Color.TRANSPARENT);
        add_voucher_serialnumberLayout.setVisibility(View.GONE);
        add_voucher_company.setVisibility(View.GONE);
        add_voucher_name.setHint("请输入姓名");
    }

    /**
     * 公司
     */
    void changTwo() {
        // Same pattern for the company tab, showing the taxpayer and company sections that the
        // type "6" request validates and sends.
        invoice_Company_name.setTextColor(Color.parseColor("#2577e3"));
        invoice_Company_line.setBackgroundColor(Color.parseColor("#2577e3"));
        invoice_personal_name.setTextColor(Color.parseColor("#333333"));
        invoice_personal_line.setBackgroundColor(Color.TRANSPARENT);
        invoice_government_name.setTextColor(Color.parseColor("#333333"));
        invoice_government_line.setBackgroundColor(Color.TRANSPARENT);
        add_voucher_serialnumberLayout.setVisibility(View.VISIBLE);
        add_voucher_company.setVisibility(View.VISIBLE);
        add_voucher_name.setHint("请输入企业名称");
    }

    /**
     * 单位
     */
    void changThree() {
        // Unit tab: visibility matches changTwo, so unit vouchers go through the same checks; only
        // the highlight and the hint differ.
        invoice_government_name.setTextColor(Color.parseColor("#2577e3"));
        invoice_government_line.setBackgroundColor(Color.parseColor("#2577e3"));
        invoice_Company_name.setTextColor(Color.parseColor("#333333"));
        invoice_Company_line.setBackgroundColor(Color.TRANSPARENT);
        invoice_personal_name.setTextColor(Color.parseColor("#333333"));
        invoice_personal_line.setBackgroundColor(Color.TRANSPARENT);
        add_voucher_serialnumberLayout.setVisibility(View.VISIBLE);
        add_voucher_company.setVisibility(View.VISIBLE);
        add_voucher_name.setHint("请输入单位名称");
    }
}
