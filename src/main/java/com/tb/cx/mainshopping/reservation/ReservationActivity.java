/*
 * Runs an order-confirmation screen. On creation it reads entry ids from the launching Intent,
 * asks the ToGenerateOrders endpoint for an order draft through Date, and starts a separate price
 * check through DateJS whose failure is reported on a later onResume. Each draft reply is
 * flattened by setData into typed ReservationItem rows for flights, hotels, travellers, insurance
 * and invoice, all shown by one RecyclerView adapter, with a contact footer added once. List
 * clicks, EventBus OrderFillBean messages and activity results all lead back to Date with
 * operation 1 or 2 to refresh, 5 to delete a traveller, or 3 to submit, and a successful submit
 * opens PayActivity. The passengers string, BJ, delay, accident, invoiceEntID and InvoiceType are
 * shared by all requests, so every refresh sends whatever the user last changed.
 */
package com.tb.cx.mainshopping.reservation;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.callback.dialog.SiteDialog;
import com.tb.cx.mainhome.seeks.airs.airlist.airdetails.endorse.AirEndorsePopup;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainmine.information.infoadd.AddTravellerActivity;
import com.tb.cx.mainmine.information.inforbean.AddTravelist;
import com.tb.cx.mainshopping.info.AHDete;
import com.tb.cx.mainshopping.info.YanJiaJieGuo;
import com.tb.cx.mainshopping.info.event.ShopEvent;
import com.tb.cx.mainshopping.reservation.adapter.ReservationAdapter2;
import com.tb.cx.mainshopping.reservation.bean.OrderFillBean;
import com.tb.cx.mainshopping.reservation.bean.popup.ReservationsBean;
import com.tb.cx.mainshopping.reservation.bean.popup.ReservationsItems;
import com.tb.cx.mainshopping.reservation.bean.reservations.Accidentlists;
import com.tb.cx.mainshopping.reservation.bean.reservations.Airlist;
import com.tb.cx.mainshopping.reservation.bean.reservations.Contactlist;
import com.tb.cx.mainshopping.reservation.bean.reservations.Delayinfo;
import com.tb.cx.mainshopping.reservation.bean.reservations.Delaylists;
import com.tb.cx.mainshopping.reservation.bean.reservations.Hotellist;
import com.tb.cx.mainshopping.reservation.bean.reservations.OderDetailAllcalist;
import com.tb.cx.mainshopping.reservation.bean.reservations.Passengerslist;
import com.tb.cx.mainshopping.reservation.bean.reservations.Preferentiallist;
import com.tb.cx.mainshopping.reservation.bean.reservations.ReservationItem;
import com.tb.cx.mainshopping.reservation.pay.PayActivity;
import com.tb.cx.mainshopping.reservation.popup.ReservationAddressPopup;
import com.tb.cx.mainshopping.reservation.popup.ReservationAirPopupTwo;
import com.tb.cx.mainshopping.reservation.popup.ReservationHotelPopup;
import com.tb.cx.mainshopping.reservation.popup.ReservationInvoicePopup;
import com.tb.cx.mainshopping.reservation.popup.ReservationPopup;
import com.tb.cx.mainshopping.reservation.popup.ReservationTravllerPopup;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单页
 * 接口为ToGenerateOrders
 * 1当前没有旅客,operation 1
 * 2当前有旅客,operation 2
 * 3当需要提交时,operation 3
 */
public class ReservationActivity extends BaseAppCompatActivity {

    /**
     * Comma-separated traveller id string sent with every request. Empty means no traveller is
     * chosen: that picks operation 1 instead of 2 and blocks submit. setData replaces it with the
     * server's getNewpassengers value after each draft reply.
     */
    private String passengers = "";

    /**
     * One Intent field reused by the traveller edit, insurance and payment launches; each launch
     * overwrites it.
     */
    private Intent intent;

    /**
     * Adapter bound to reservationItems. Its air, hotel and invoice flags are set by setData and
     * read by the submit checks.
     */
    private ReservationAdapter2 reservationAdapter;
    private RecyclerView recyclerView;
    /**
     * Row list behind the adapter. The adapter holds this same list, so setData clears and refills
     * it in place and then calls notifyDataSetChanged. It never assigns a new list.
     */
    private List<ReservationItem> reservationItems;
    /**
     * Last row built by setData. After a reply that has invoice entries it is the final type-9
     * invoice row. The submit checks and the invoice and address list events read its FapiaoID and
     * AddressId.
     */
    private ReservationItem reservationItem;

    private LinearLayout reservationParticulars;
    private ReservationTravllerPopup reservationTravllerPopup;
    private ReservationInvoicePopup reservationInvoicePopup;
    private ReservationAddressPopup reservationAddressPopup;

    /**
     * Contact fields inside the list footer. They stay null until the first setData adds the
     * footer, which is why Date and DateDiaLog read them only once ifFirst is false.
     */
    private EditText reservation_name, reservation_phone;
    private LinearLayout reservation_look_phoneBook;

    /**
     * Bottom bar views showing the order total and the discount, and the submit button.
     */
    private TextView reservation_price, reservation_DiscountPrice, reservation_next;

    /**
     * "User" preferences file. It supplies the login UserName sent as account and the contact name
     * and phone saved after a successful submit.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Most recent draft returned by Date; setData renders it into rows.
     */
    private OderDetailAllcalist oderDetailAllcalist;
    private OptionsPickerView pickerView;
    SweetAlertDialog dialog;

    /**
     * Invoice entity id chosen through the 选择发票 event. It is sent as invoiceEntID on every Date
     * call and starts empty.
     */
    private String invoiceEntID = "";
    /**
     * The name starts with the value saved in preferences and is overwritten from the footer field
     * before each request once the footer exists.
     */
    private String contacts = "";  //联系人
    private String contactsphone = "";   //联系电话

    /**
     * Error from a failed DateJS price check. onResume uses it to choose the message for its
     * delayed dialog.
     */
    private Exception exception;
    /**
     * True only after DateJS fails. While it is true, submit is refused; onResume resets it after
     * scheduling the error dialog.
     */
    private boolean isDateJS;

    /**
     * Bottom bar; hidden until the first Date reply succeeds.
     */
    private AutoLinearLayout bottomLayout;

    /**
     * Number of traveller rows in the last reply.
     */
    private int travellSize = 0;

    /**
     * Labels for the room-count picker, such as "1 间" to "n 间". They are rebuilt on each picker
     * open from the hotel row's RoomNum.
     */
    private List<String> selects = new ArrayList<>();

    /**
     * Ids from the launching Intent. They are only passed to the DateJS price check as saleruleid
     * and Airyanjia.
     */
    private String HotelID = "", AirID = "";

    /**
     * ID identifies the order when the screen came from the cart (requestCode not null); shopid is
     * used otherwise. Every request picks one of the two by that same null test.
     */
    private String ID;
    private String shopid;

    /**
     * Invoice-detail switch state, "0" or "1". Date sends it as haveinvoice and DateDiaLog as
     * fapiaomingx, and "1" makes submit require an invoice title and a delivery address.
     */
    private String BJ;


    /**
     * Insurance flags sent with every request, starting at "2". They are replaced from the
     * insurance screen's result extras, or forced to "1" when the server reports 单独儿童.
     */
    private String delay = "2";

    private String accident = "2";

    private Delaylists delaylists;
    private Accidentlists accidentlists;

    /**
     * The "gouwuche" Intent extra. Being non-null marks the cart entry path, and its value is also
     * used as the operation of the first Date call.
     */
    private String requestCode;
    /**
     * Invoice type copied from the last invoice row of the previous reply and sent as invoicetype
     * by Date. It is 0 before the first reply.
     */
    private int InvoiceType;
    /**
     * Rows for the fee-detail popup. DateDiaLog clears and rebuilds them on each successful reply.
     */
    ReservationsItems item;
    List<ReservationsItems> itemsList = new ArrayList<>();
    /**
     * Fee-detail popup; a new one is created and shown for each DateDiaLog reply.
     */
    private ReservationPopup reservationPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any popup can post OrderFillBean events to onMessage. onBackPressed and
        // onDestroy both unregister.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        // The saved contact is loaded here because the first Date call runs before the footer
        // exists and so sends these values unchanged.
        contacts = sharedPreferences.getString("contacts", "");
        contactsphone = sharedPreferences.getString("contactsphone", "");

        getToolbarTitle().setText("订单信息");

        // Entry-path extras. A cart launch supplies gouwuche and ID; other launches supply shopid.
        // HotelID and AirID feed the price check.
        requestCode = getIntent().getStringExtra("gouwuche");
        shopid = getIntent().getStringExtra("shopid");
        ID = getIntent().getStringExtra("ID");
        HotelID = getIntent().getStringExtra("HotelID");
        AirID = getIntent().getStringExtra("AirID");
        // Invoice-detail switch starts off.
        BJ = "0";

        reservationItems = new ArrayList<>();

        isShowBacking();

        // Views and the adapter must exist before any reply arrives, because the Date callback
        // writes to bottomLayout and the adapter.
        iniView();

        // From the cart, the gouwuche value itself is the operation and ID the order key.
        // Otherwise the screen starts with operation 1, with no travellers, keyed by shopid.
        if (requestCode != null) {
            Date(requestCode, passengers, BJ, ID, "");
            LogUtils.e("购物车过来" + ID);
        } else {
            Date("1", passengers, BJ, shopid, "");
            LogUtils.e("其他" + shopid);
        }

        // Price check runs in parallel with the draft request. Both are tagged with this activity,
        // so either can be cancelled by cancelTag.
        DateJS(HotelID, AirID);
    }

    /**
     * Binds the bottom bar and list views, attaches the adapter over the shared reservationItems
     * list, and then wires all click handling through Click.
     */
    private void iniView() {
        bottomLayout = findViewById(R.id.reservation_layoutbuttom);
        reservation_price = findViewById(R.id.reservation_price);
        reservation_DiscountPrice = findViewById(R.id.reservation_DiscountPrice);
        reservationParticulars = findViewById(R.id.reservation_particulars);
        recyclerView = findViewById(R.id.reservation_recyclerview_one);
        reservation_next = findViewById(R.id.reservation_next);
        reservationAdapter = new ReservationAdapter2(reservationItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(reservationAdapter);

        Click();
    }

    /**
     * Builds the contact footer. setData calls it once on the first reply, so reservation_name and
     * reservation_phone are assigned only then. The phone-book button requests contact permissions
     * with code 107; a grant reaches doSomething, which opens the contact picker with request code
     * 0, handled in onActivityResult.
     */
    private View getFooterView() {
        View view = View.inflate(this, R.layout.item_reservation_edt, null);
        reservation_name = view.findViewById(R.id.reservation_name);
        reservation_phone = view.findViewById(R.id.reservation_phone);
        // Site.setEditText is applied only to the name field, not to the phone field.
        Site.setEditText(reservation_name);
        reservation_look_phoneBook = view.findViewById(R.id.reservation_look_phoneBook);

        reservation_look_phoneBook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PermissionGen.with(ReservationActivity.this).addRequestCode(107)
                        .permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                        .request();
            }
        });
        return view;
    }


    /**
     * Wires the three interaction sources: the fee-detail link, the submit button and child clicks
     * inside list rows. Each one ends in a popup, another screen or a Date or DateDiaLog request.
     */
    private void Click() {

        //费用明细
        reservationParticulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fee details need at least one traveller. Both paths pass "no" for haveinvoice
                // and invoicetype; the cart path also sends "no" as shopid, while the other path
                // sends the real shopid.
                if (!passengers.equals("")) {
                    if (requestCode != null) {
                        DateDiaLog("4", passengers, "no", "no", "no");
                    } else {
                        DateDiaLog("4", passengers, "no", "no", shopid);
                    }
                } else {
                    new SweetAlertDialog(ReservationActivity.this)
                            .setTitleText("提示信息").setContentText("请添加旅客")
                            .show();
                }
            }
        });

        //生成订单
        reservation_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the footer fields at click time, so typed edits take part in validation
                // and in the submit request.
                contacts = reservation_name.getText().toString();
                contactsphone = reservation_phone.getText().toString();
                // A failed price check keeps isDateJS true until the next onResume shows its
                // dialog, so submit is refused in that window.
                if (isDateJS) {
                    ToasUtils.toasShort("还在验价中,请稍等。");
                } else {
                    // Checks run in this order and stop at the first failure: travellers present,
                    // both contact fields filled, phone exactly 11 characters, then
                    // Site.isContacts on the name. For example, "138 0000 0000" is 13 characters
                    // and is rejected, although contact import strips such spaces first.
                    if (passengers.equals("")) {
                        SiteDialog.getOnebutton(ReservationActivity.this, "请添加旅客。");
                    } else if (contacts == null || contacts.equals("") || contactsphone == null || contactsphone.equals("")) {
                        SiteDialog.getOnebutton(ReservationActivity.this, "请添加联系人信息。");
                    } else if (contactsphone.length() != 11) {
                        SiteDialog.getOnebutton(ReservationActivity.this, "联系人电话格式不正确。");
                    } else if (!Site.isContacts(contacts)) {
                        SiteDialog.getOnebutton(ReservationActivity.this, "联系人至少由两个汉字或四个字母组成。");
                    } else {
                        //订单酒店判断几人住房
                        if (reservationAdapter.isHotel()) {
                            String[] pass = passengers.split(",");
                            int all = pass.length;
                            for (int i = 0; i < reservationItems.size(); i++) {
                                if (reservationItems.get(i).getYudingjianshu() != null) {
                                    int person = Integer.parseInt(reservationItems.get(i).getYudingjianshu());
                                    int Num = Integer.parseInt(reservationItems.get(i).getPerson());
                                    int a = person * Num;
                                    if (all < person) {
                                        SiteDialog.getOnebutton(ReservationActivity.this, reservationItems.get(i).getJiudianmingcheng() + "最小入住人数为" + person + "人");
                                        return;
                                    }
                                }
                            }
                        }
                        // With the invoice switch on, reservationItem is the last invoice row of
                        // the reply. A FapiaoID of 0 means no title is chosen and blocks submit
                        // unless the order has flights; with flights the title check is skipped,
                        // but an AddressId of 0 still blocks.
                        if (BJ.equals("1")) {
                            if (reservationItem.getFapiaoID() == 0 && !reservationAdapter.isAir()) {
                                SiteDialog.getOnebutton(ReservationActivity.this, "请选择发票抬头。");
                                return;
                            } else {
                                if (reservationItem.getAddressId() == 0) {
                                    SiteDialog.getOnebutton(ReservationActivity.this, "请选择配送地址。");
                                    return;
                                }
                            }
                        }

                        // Operation 3 submits the order. The success path in Date then saves the
                        // contact and opens PayActivity.
                        if (requestCode != null) {
                            Date("3", passengers, BJ, ID, "");
                        } else {
                            Date("3", passengers, BJ, shopid, "");
                        }

                    }
                }
            }
        });

        //列表里面点击事件
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    // Both flight-detail buttons open the same popup with the whole row.
                    case R.id.reservation_air_popupOne:
                        ReservationAirPopupTwo airPop = new ReservationAirPopupTwo(ReservationActivity.this, reservationAdapter.getItem(i));
                        airPop.showPopupWindow();
                        break;
                    case R.id.reservation_air_popupTwo:
                        ReservationAirPopupTwo airPopTwo = new ReservationAirPopupTwo(ReservationActivity.this, reservationAdapter.getItem(i));
                        airPopTwo.showPopupWindow();
                        break;
                    case R.id.reservation_title_button_three:
                        // Traveller picker seeded with the current id string. Its choice comes
                        // back as a 选择旅客 event.
                        reservationTravllerPopup = new ReservationTravllerPopup(ReservationActivity.this, passengers);
                        reservationTravllerPopup.showPopupWindow();
                        break;
                    // Operation 5 names the traveller's Useridnum as deletepassenger while the
                    // full passengers string is still sent. The server's reply supplies the
                    // shortened list through setData.
                    case R.id.traveller_delete://删除
                        if (requestCode != null) {
                            Date("5", passengers, BJ, ID, reservationAdapter.getData().get(i).getUseridnum());
                        } else {
                            Date("5", passengers, BJ, shopid, reservationAdapter.getData().get(i).getUseridnum());
                        }
                        break;
                    // Copies the traveller row into an AddTravelist and opens the edit screen with
                    // request code 2. onActivityResult ignores that code and reacts to result code
                    // 5 instead.
                    case R.id.traveller_change: //修改
                        AddTravelist addTravelist = new AddTravelist();
                        addTravelist.setName(reservationAdapter.getData().get(i).getLvkexingmeng());
                        addTravelist.setPhone(reservationAdapter.getData().get(i).getUserphonenum());
                        addTravelist.setCodeId(reservationAdapter.getData().get(i).getUseridcardnum());
                        addTravelist.setUserID(reservationAdapter.getData().get(i).getUseridnum());
                        addTravelist.setCodeType(reservationAdapter.getData().get(i).getZhengjianleixing());
                        addTravelist.setGender(reservationAdapter.getData().get(i).getXingbie());
                        addTravelist.setBirthday(reservationAdapter.getData().get(i).getShengri());
                        intent = new Intent(ReservationActivity.this, AddTravellerActivity.class);
                        intent.putExtra("AddTravelist", addTravelist);
                        startActivityForResult(intent, 2);
                        LogUtils.e(addTravelist);
                        break;
                    case R.id.relativeLayout_Insurance:
                        // Passes the insurance lists saved by setData. The chosen delay and
                        // accident flags come back as extras, which onActivityResult reads for
                        // result codes 5 and 7.
                        intent = new Intent(ReservationActivity.this, ChoseInsuranceActivity.class);
                        intent.putExtra("delaylists", delaylists);
                        intent.putExtra("accidentlists", accidentlists);
                        startActivityForResult(intent, 20);
                        break;
                    // Builds the refund and change popup input from the row. The second button
                    // also fills the return-leg fields from the row's "two" properties.
                    case R.id.item_reservation_tuiGaiOne:
                    case R.id.item_reservation_tuiGaiTwo:
                        FlightData flightData = new FlightData();
                        flightData.AirCo = reservationAdapter.getItem(i).getAirCo();
                        flightData.Seat = reservationAdapter.getItem(i).getCabinCode();
                        flightData.GoTime = reservationAdapter.getItem(i).getDepartDate();
                        flightData.CanweiValue = reservationAdapter.getItem(i).getJipiaomeirenjiage();
                        flightData.FlightNo = reservationAdapter.getItem(i).getFlightNo();
                        flightData.SCitThreeWord = reservationAdapter.getItem(i).getFromCitySan();
                        flightData.ECityThreeWord = reservationAdapter.getItem(i).getToCitySan();
                        if (view.getId() == R.id.item_reservation_tuiGaiTwo) {
                            flightData.AirCo2 = reservationAdapter.getItem(i).getAirCotwo();
                            flightData.Seat2 = reservationAdapter.getItem(i).getCabinCodetwo();
                            flightData.BackTime = reservationAdapter.getItem(i).getDepartDatetwo();
                            flightData.CanweiValue2 = reservationAdapter.getItem(i).getJipiaomeirenjiagetwo();
                            flightData.FlightNo2 = reservationAdapter.getItem(i).getFlightNotwo();
                        }

                        AirEndorsePopup airEndorsePopup = new AirEndorsePopup(ReservationActivity.this, flightData);
                        airEndorsePopup.showPopupWindow();
                        break;
                    case R.id.reservation_hotel_pop:
                        // The room-info popup is shown only when the row carries HotelPopup text;
                        // otherwise a toast reports it as unavailable.
                        if (!TextUtils.isEmpty(reservationAdapter.getItem(i).getHotelPopup())) {
                            ReservationHotelPopup hotelPopup = new ReservationHotelPopup(ReservationActivity.this, reservationAdapter.getItem(i).getHotelPopup(), reservationAdapter.getItem(i).getAddress());
                            hotelPopup.showPopupWindow();
                        } else {
                            ToasUtils.toasShort("暂未获取到该房型信息");
                        }
                        break;
                    case R.id.reservation_hotel_peopleChose:
                        // Picker options are rebuilt from the row's RoomNum each time: "3" gives
                        // "1 间", "2 间" and "3 间". Options then builds a new picker tied to that
                        // hotel row's shopid.
                        if (selects != null) {
                            selects.clear();
                        }
                        for (int j = 1; j <= Integer.parseInt(reservationItems.get(i).getRoomNum()); j++) {
                            selects.add(j + " 间");
                        }
                        Options(reservationItems.get(i).getShopid());
                        pickerView.show();
                        break;
                    case R.id.reservation_Invoice_Name: //选择发票
                        // Invoice and address popups are opened with the currently selected id.
                        // Their choices return as EventBus messages, not as return values.
                        reservationInvoicePopup = new ReservationInvoicePopup(ReservationActivity.this, reservationAdapter.getItem(i).getFapiaoID());
                        reservationInvoicePopup.showPopupWindow();
                        break;
                    case R.id.reservation_Invoice_address://选择地址
                        reservationAddressPopup = new ReservationAddressPopup(ReservationActivity.this, reservationAdapter.getItem(i).getAddressId());
                        reservationAddressPopup.showPopupWindow();
                        break;
                    case R.id.reservation_look_phoneBook: //从通讯录里导入
                        // Same contact-permission request as the footer button, so both paths end
                        // in doSomething.
                        PermissionGen.with(ReservationActivity.this).addRequestCode(107)
                                .permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                                .request();
                        break;
                    case R.id.reservation_switch://发票明细
                        // Branches differ only in ID versus shopid. The row's switch text and BJ
                        // are set before Date because Date sends BJ as haveinvoice. An opened
                        // switch stores "0" and a closed one "1", then the draft is refetched with
                        // operation 1 or 2 depending on whether travellers exist. scrollToPosition
                        // keeps the toggled row visible after the refresh.
                        SwitchView switchView = (SwitchView) view;
                        //0 关闭开关,1打开开关
                        if (requestCode != null) {
                            if (switchView.isOpened()) {
                                reservationItems.get(i).setSwitchs("0");
                                reservationAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(i);
                                BJ = "0";
                                if (passengers.equals("")) {
                                    Date("1", passengers, BJ, ID, "");
                                } else {
                                    Date("2", passengers, BJ, ID, "");
                                }
                            } else {
                                reservationItems.get(i).setSwitchs("1");
                                reservationAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(i);
                                BJ = "1";
                                if (passengers.equals("")) {
                                    Date("1", passengers, BJ, ID, "");
                                } else {
                                    Date("2", passengers, BJ, ID, "");
                                }
                            }
                        } else {
                            if (switchView.isOpened()) {
                                reservationItems.get(i).setSwitchs("0");
                                reservationAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(i);
                                BJ = "0";
                                if (passengers.equals("")) {
                                    Date("1", passengers, BJ, shopid, "");
                                } else {
                                    Date("2", passengers, BJ, shopid, "");
                                }
                            } else {
                                reservationItems.get(i).setSwitchs("1");
                                reservationAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(i);
                                BJ = "1";
                                if (passengers.equals("")) {
                                    Date("1", passengers, BJ, shopid, "");
                                } else {
                                    Date("2", passengers, BJ, shopid, "");
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * operation
     * 4 获取费用明细
     */
    private void DateDiaLog(String operation, String passengers, String haveinvoice, String invoicetype, String shopid) {
        if (!ifFirst) {
            contacts = reservation_name.getText().toString();
            contactsphone = reservation_phone.getText().toString();
        }
        HttpParams params = new HttpParams();
        params.put("type", "ToGenerateOrders", new boolean[0]);
        params.put("shopid", shopid, new boolean[0]);
        params.put("operation", operation, new boolean[0]);
        params.put("passengers", passengers, new boolean[0]);
        params.put("account", sharedPreferences.getString("UserName", ""), new boolean[0]);
        params.put("haveinvoice", haveinvoice, new boolean[0]);
        params.put("invoicetype", invoicetype, new boolean[0]); //发票类型
        params.put("contacts", contacts, new boolean[0]);
        params.put("contactsphone", contactsphone, new boolean[0]);
        // The invoice switch is sent here under fapiaomingx, while Date sends BJ as haveinvoice.
        params.put("fapiaomingx", BJ, new boolean[0]); //提交订单发票状态
        params.put("delay", delay, new boolean[0]);
        params.put("accident", accident, new boolean[0]);
        // Tagged with the activity so cancelTag in onBackPressed, onDestroy or DateAmount drops
        // it. Caching is off, so each call hits the server.
        PostRequest<UserAppResponse<ReservationsItems>> request = OkGo.post(Site.Reservation);
        request.tag(this);
        request.params(params);
        request.cacheTime(0);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new DialogCallback<UserAppResponse<ReservationsItems>>(this) {
            @Override
            public void onSuccess(UserAppResponse<ReservationsItems> date, Call call, Response response) {
                LogUtils.e(date);
                // itemsList is reused across calls and must be emptied first, or rows from an
                // earlier breakdown would repeat.
                if (itemsList != null) {
                    itemsList.clear();
                }
                // Flight section: a header carrying the section title and total (first constructor
                // argument 0) is added only when there is at least one line, followed by one
                // type-1 row per line.
                if (date.getAllcalist().getFeiyongmingxiarray().getAirArray() != null) {
                    int air = date.getAllcalist().getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().size();
                    if (air > 0) {
                        item = new ReservationsItems(0, 1);
                        item.setTitleText(date.getAllcalist().getFeiyongmingxiarray().getAirArray().getSecbiati());
                        item.setTitlePrice(date.getAllcalist().getFeiyongmingxiarray().getAirArray().getZj());
                        itemsList.add(item);
                    }
                    for (int i = 0; i < date.getAllcalist().getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().size(); i++) {
                        item = new ReservationsItems(1, 1);
                        item.setBean(date.getAllcalist().getFeiyongmingxiarray().getAirArray().getAirmingxiziarray().get(i));
                        itemsList.add(item);
                    }
                }

                // Hotel section follows the same header-then-lines pattern, with type-2 rows for
                // the lines.
                if (date.getAllcalist().getFeiyongmingxiarray().getHotelArray() != null) {
                    int air = date.getAllcalist().getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().size();
                    if (air > 0) {
                        item = new ReservationsItems(0, 1);
                        item.setTitleText(date.getAllcalist().getFeiyongmingxiarray().getHotelArray().getSecbiati());
                        item.setTitlePrice(date.getAllcalist().getFeiyongmingxiarray().getHotelArray().getZj());
                        itemsList.add(item);
                    }
                    for (int i = 0; i < date.getAllcalist().getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().size(); i++) {
                        item = new ReservationsItems(2, 1);
                        item.setBean(date.getAllcalist().getFeiyongmingxiarray().getHotelArray().getHotelmingxiziarray().get(i));
                        itemsList.add(item);
                    }
                }
                // Invoice section: a type-4 header with its name only when entries exist, then
                // type-5 rows.
                if (date.getAllcalist().getFeiyongmingxiarray().getFapiaomingxi() != null) {
                    int air = date.getAllcalist().getFeiyongmingxiarray().getFapiaomingxi().getFaPiao().size();
                    if (air > 0) {
                        item = new ReservationsItems(4, 1);
                        item.setTitleText(date.getAllcalist().getFeiyongmingxiarray().getFapiaomingxi().getName());
                        itemsList.add(item);
                    }
                    for (int i = 0; i < date.getAllcalist().getFeiyongmingxiarray().getFapiaomingxi().getFaPiao().size(); i++) {
                        item = new ReservationsItems(5, 1);
                        item.setBean(date.getAllcalist().getFeiyongmingxiarray().getFapiaomingxi().getFaPiao().get(i));
                        itemsList.add(item);
                    }
                }

                // Insurance section always adds its type-4 header when the block is present, even
                // if it has no entries, then type-6 rows.
                if (date.getAllcalist().getFeiyongmingxiarray().getBaoxianmingxi() != null) {
                    item = new ReservationsItems(4, 1);
                    item.setTitleText(date.getAllcalist().getFeiyongmingxiarray().getBaoxianmingxi().getName());
                    itemsList.add(item);
                    for (int i = 0; i < date.getAllcalist().getFeiyongmingxiarray().getBaoxianmingxi().getBaoXian().size(); i++) {
                        item = new ReservationsItems(6, 1);
                        item.setBean(date.getAllcalist().getFeiyongmingxiarray().getBaoxianmingxi().getBaoXian().get(i));
                        itemsList.add(item);
                    }
                }

                // The whole preferential block becomes a single type-3 row.
                if (date.getAllcalist().getFeiyongmingxiarray().getPreferentialArray() != null) {
                    item = new ReservationsItems(3, 1);
                    item.setBean(date.getAllcalist().getFeiyongmingxiarray().getPreferentialArray());
                    itemsList.add(item);
                }

                // A new popup is built over the same itemsList for each reply.
                reservationPopup = new ReservationPopup(ReservationActivity.this, itemsList);
                reservationPopup.showPopupWindow();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // An IllegalStateException message is shown verbatim; any other failure gets the
                // generic network message.
                if (e instanceof IllegalStateException) {
                    ToasUtils.toasShort(e.getMessage());
                } else {
                    ToasUtils.toasShort("网络或服务器异常");
                }
            }
        });
    }

    /**
     * operation
     * 1船房保三种状态
     * 2刷新当前状态
     * 3提交创建订单
     * 5删除旅客
     */
    private void Date(String operation, String passengers, String haveinvoice, String shopid, String deletepassenger) {
        // The footer text takes over from the preference values only after the first setData has
        // created the footer.
        if (!ifFirst) {
            contacts = reservation_name.getText().toString();
            contactsphone = reservation_phone.getText().toString();
        }
        HttpParams params = new HttpParams();
        params.put("operation", operation, new boolean[0]);
        // deletepassenger is left out only on submit. It is empty for every operation except 5.
        if (!operation.equals("3")) {
            params.put("deletepassenger", deletepassenger, new boolean[0]);
        }
        // invoicetype comes from the last setData, so it is 0 on the very first request.
        params.put("invoicetype", InvoiceType, new boolean[0]);
        params.put("type", "ToGenerateOrders", new boolean[0]);
        params.put("shopid", shopid, new boolean[0]);
        params.put("passengers", passengers, new boolean[0]);
        params.put("invoiceEntID", invoiceEntID, new boolean[0]);
        params.put("account", sharedPreferences.getString("UserName", ""), new boolean[0]);
        params.put("haveinvoice", haveinvoice, new boolean[0]);
        params.put("contacts", contacts, new boolean[0]);
        params.put("contactsphone", contactsphone, new boolean[0]);
        LogUtils.e(accident + "意外险");
        LogUtils.e(delay + "航延险");
        params.put("delay", delay, new boolean[0]);
        params.put("accident", accident, new boolean[0]);
        // OrderSource is always sent as "2".
        params.put("OrderSource", "2", new boolean[0]);

        PostRequest<UserAppResponse<OderDetailAllcalist>> request = OkGo.post(Site.Reservation);
        request.tag(this);
        request.params(params);
        request.cacheTime(0);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new DialogCallback<UserAppResponse<OderDetailAllcalist>>(this) {
            @Override
            public void onSuccess(UserAppResponse<OderDetailAllcalist> oderDetail, Call call, Response response) {
                LogUtils.e(oderDetail);
                // The bottom bar stays hidden until a draft arrives.
                bottomLayout.setVisibility(View.VISIBLE);
                oderDetailAllcalist = oderDetail.getAllcalist();
                // Submit success saves the contact so the next visit starts prefilled, then opens
                // PayActivity with the order total as the string extra "Ps". This activity is not
                // finished.
                if (operation.equals("3")) {
                    sharedPreferences.edit().putString("contacts", contacts).commit();
                    sharedPreferences.edit().putString("contactsphone", contactsphone).commit();
                    intent = new Intent(ReservationActivity.this, PayActivity.class);
                    LogUtils.e(oderDetail.getAllcalist().getDingdanzongjiaqians());
                    intent.putExtra("Ps", oderDetail.getAllcalist().getDingdanzongjiaqians() + "");
                    startActivity(intent);
                } else {
                    reservation_price.setText(oderDetail.getAllcalist().getDingdanzongjiaqians());
                    // The discount layout is shown only for a non-empty value other than "0": "0"
                    // hides it and "20" shows it.
                    if (!TextUtils.isEmpty(oderDetail.getAllcalist().getDiscountPrice()) && !oderDetail.getAllcalist().getDiscountPrice().equals("0")) {
                        ReservationActivity.this.findViewById(R.id.reservation_DiscountPriceLayout).setVisibility(View.VISIBLE);
                        reservation_DiscountPrice.setText(oderDetail.getAllcalist().getDiscountPrice());
                    } else {
                        ReservationActivity.this.findViewById(R.id.reservation_DiscountPriceLayout).setVisibility(View.GONE);
                    }
                    setData(oderDetailAllcalist);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.e(e);
                // Failures are told apart by message text. Only IllegalStateException messages
                // matching one of these four cases change anything; other such messages produce no
                // notice.
                if (e instanceof IllegalStateException) {
                    if (e.getMessage().equals("订单生成失败")) {
                        ToasUtils.toasShort("订单生成失败,请在重试。");
                    } else if (e.getMessage().contains("单独儿童")) {
                        delay = "1";
                        accident = "1";
                        clean();
                    } else if (e.getMessage().contains("存在售罄的酒店")) {
                        // Sold-out hotel or flight: once the dialog is confirmed, a ShopEvent
                        // tells the cart to refresh and the screen is left.
                        MaterialDialog materialDialog = SiteDialog.getOnebuttonRe(ReservationActivity.this, "存在售罄的酒店。");
                        materialDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                onBackPressed();
                            }
                        });
                    } else if (e.getMessage().contains("存在已售罄机票")) {
                        MaterialDialog materialDialog = SiteDialog.getOnebuttonRe(ReservationActivity.this, "存在已售罄机票。");
                        materialDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                onBackPressed();
                            }
                        });
                    }
                } else {
                    ToasUtils.toasShort("网络或服务器异常");
                }
            }
        });
    }

    //将获取到的值设置给控件
    public void setData(OderDetailAllcalist oderDetil) {
        reservationItems.clear();
        // The server's id string replaces the local one, so selections and deletions take effect
        // through the reply rather than through local edits.
        passengers = oderDetil.getNewpassengers();//获取当前最新的旅客id串
        //初始化航班
        if (oderDetil.getAirlists() != null) {
            // The flight header is added only for a non-empty title; the hotel header below needs
            // only a non-null one.
            if (!TextUtils.isEmpty(oderDetil.getAirlists().getDingdanfenleibiaoti())) {
                //航班标题
                reservationItem = new ReservationItem(1);
                reservationItem.setDingdanfenleibiaoti(oderDetil.getAirlists().getDingdanfenleibiaoti());
                reservationItems.add(reservationItem);
            }

            if (oderDetil.getAirlists().getAirlist() != null) {
                //航班数据
                for (int i = 0; i < oderDetil.getAirlists().getAirlist().size(); i++) {
                    Airlist airlist = oderDetil.getAirlists().getAirlist().get(i);
                    // An IsReturnAir of "1" builds a type-2 row with one leg's fields. Any other
                    // value builds a type-3 row that also carries the second leg's "two" fields.
                    if (airlist.getIsReturnAir().equals("1")) {
                        reservationItem = new ReservationItem(2);
                        reservationItem.setChanpinID(airlist.getChanpinID());
                        reservationItem.setJipiaoshuomingbiaoti(airlist.getJipiaoshuomingbiaoti());
                        reservationItem.setJipiaoshijian(airlist.getJipiaoshijian());
                        reservationItem.setJipiaozibiaopti(airlist.getJipiaozibiaopti());
                        reservationItem.setJipiaomeirenjiage(airlist.getJipiaomeirenjiage());
                        reservationItem.setJipiaotanchuangtou(airlist.getJipiaotanchuangtou());
                        reservationItem.setJipiaotanchuangmsg(airlist.getJipiaotanchuangmsg());
                        reservationItem.setJipiaocoimg(airlist.getJipiaocoimg());
                        reservationItem.setChufashijian(airlist.getChufashijian());
                        reservationItem.setDaodashijian(airlist.getDaodashijian());
                        reservationItem.setChufajichang(airlist.getChufajichang());
                        reservationItem.setDaodajichang(airlist.getDaodajichang());

                        reservationItem.setIsReturnAir(airlist.getIsReturnAir());
                        reservationItem.setIsCarrier(airlist.getIsCarrier());
                        reservationItem.setCarrier(airlist.getCarrier());
                        reservationItem.setCarrierName(airlist.getCarrierName());
                        reservationItem.setCarrierNo(airlist.getCarrierNo());
                        reservationItem.setStopCityId(airlist.getStopCityId());
                        reservationItem.setStopCityName(airlist.getStopCityName());
                        reservationItem.setStopStatus(airlist.getStopStatus());
                        reservationItem.setStopTime(airlist.getStopTime());
                        reservationItem.setStopArriveTime(airlist.getStopArriveTime());
                        reservationItem.setStopDeparTime(airlist.getStopDeparTime());
                        reservationItem.setTimeAndWeek(airlist.getTimeAndWeek());
                        reservationItem.setGoCity(airlist.getGoCity());
                        reservationItem.setToCity(airlist.getToCity());
                        reservationItem.setCabin(airlist.getCabin());
                        reservationItem.setJJ(airlist.getJJ());
                        reservationItem.setRY(airlist.getRY());
                        reservationItem.setHours(airlist.getHours());
                        reservationItem.setAirCo(airlist.getAirCo());
                        reservationItem.setCabinCode(airlist.getCabinCode());
                        reservationItem.setDepartDate(airlist.getDepartDate());
                        reservationItem.setFromCitySan(airlist.getFromCitySan());
                        reservationItem.setToCitySan(airlist.getToCitySan());
                        reservationItem.setFlightNo(airlist.getFlightNo());
                        reservationItems.add(reservationItem);
                    } else {
                        reservationItem = new ReservationItem(3);
                        reservationItem.setChanpinID(airlist.getChanpinID());
                        reservationItem.setJipiaoshuomingbiaoti(airlist.getJipiaoshuomingbiaoti());
                        reservationItem.setJipiaoshijian(airlist.getJipiaoshijian());
                        reservationItem.setJipiaozibiaopti(airlist.getJipiaozibiaopti());
                        reservationItem.setJipiaomeirenjiage(airlist.getJipiaomeirenjiage());
                        reservationItem.setJipiaotanchuangtou(airlist.getJipiaotanchuangtou());
                        reservationItem.setJipiaotanchuangmsg(airlist.getJipiaotanchuangmsg());
                        reservationItem.setJipiaocoimg(airlist.getJipiaocoimg());
                        reservationItem.setChufashijian(airlist.getChufashijian());
                        reservationItem.setDaodashijian(airlist.getDaodashijian());
                        reservationItem.setChufajichang(airlist.getChufajichang());
                        reservationItem.setDaodajichang(airlist.getDaodajichang());

                        reservationItem.setIsCarrier(airlist.getIsCarrier());
                        reservationItem.setCarrier(airlist.getCarrier());
                        reservationItem.setCarrierName(airlist.getCarrierName());
                        reservationItem.setCarrierNo(airlist.getCarrierNo());
                        reservationItem.setStopCityId(airlist.getStopCityId());
                        reservationItem.setStopCityName(airlist.getStopCityName());
                        reservationItem.setStopStatus(airlist.getStopStatus());
                        reservationItem.setStopTime(airlist.getStopTime());
                        reservationItem.setStopArriveTime(airlist.getStopArriveTime());
                        reservationItem.setStopDeparTime(airlist.getStopDeparTime());
                        reservationItem.setTimeAndWeek(airlist.getTimeAndWeek());
                        reservationItem.setGoCity(airlist.getGoCity());
                        reservationItem.setToCity(airlist.getToCity());
                        reservationItem.setCabin(airlist.getCabin());
                        reservationItem.setJJ(airlist.getJJ());
                        reservationItem.setRY(airlist.getRY());
                        reservationItem.setHours(airlist.getHours());
                        reservationItem.setAirCo(airlist.getAirCo());
                        reservationItem.setCabinCode(airlist.getCabinCode());
                        reservationItem.setDepartDate(airlist.getDepartDate());
                        reservationItem.setFromCitySan(airlist.getFromCitySan());
                        reservationItem.setToCitySan(airlist.getToCitySan());
                        reservationItem.setFlightNo(airlist.getFlightNo());


                        reservationItem.setChanpinIDtwo(airlist.getChanpinIDtwo());
                        reservationItem.setJipiaoshuomingbiaotitwo(airlist.getJipiaoshuomingbiaotitwo());
                        reservationItem.setJipiaoshijiantwo(airlist.getJipiaoshijiantwo());
                        reservationItem.setJipiaozibiaoptitwo(airlist.getJipiaozibiaoptitwo());
                        reservationItem.setJipiaomeirenjiagetwo(airlist.getJipiaomeirenjiagetwo());
                        reservationItem.setJipiaocoimgtwo(airlist.getJipiaocoimgtwo());
                        reservationItem.setChufashijiantwo(airlist.getChufashijiantwo());
                        reservationItem.setDaodashijiantwo(airlist.getDaodashijiantwo());
                        reservationItem.setChufajichangtwo(airlist.getChufajichangtwo());
                        reservationItem.setDaodajichangtwo(airlist.getDaodajichangtwo());

                        reservationItem.setIsCarriertwo(airlist.getIsCarriertwo());
                        reservationItem.setCarriertwo(airlist.getCarriertwo());
                        reservationItem.setCarrierNametwo(airlist.getCarrierNametwo());
                        reservationItem.setCarrierNotwo(airlist.getCarrierNotwo());
                        reservationItem.setStopCityIdtwo(airlist.getStopCityIdtwo());
                        reservationItem.setStopCityNametwo(airlist.getStopCityNametwo());
                        reservationItem.setStopStatustwo(airlist.getStopStatustwo());
                        reservationItem.setStopTimetwo(airlist.getStopTimetwo());
                        reservationItem.setStopArriveTimetwo(airlist.getStopArriveTimetwo());
                        reservationItem.setStopDeparTimetwo(airlist.getStopDeparTimetwo());
                        reservationItem.setIsReturnAir(airlist.getIsReturnAir());
                        reservationItem.setTimeAndWeektwo(airlist.getTimeAndWeektwo());
                        reservationItem.setGoCitytwo(airlist.getGoCitytwo());
                        reservationItem.setToCitytwo(airlist.getToCitytwo());
                        reservationItem.setCabintwo(airlist.getCabintwo());
                        reservationItem.setJipiaotanchuangtoutwo(airlist.getJipiaotanchuangtoutwo());
                        reservationItem.setJipiaotanchuangmsgtwo(airlist.getJipiaotanchuangmsgtwo());

                        reservationItem.setJJtwo(airlist.getJJtwo());
                        reservationItem.setRYtwo(airlist.getRYtwo());
                        reservationItem.setHourstwo(airlist.getHourstwo());
                        reservationItem.setAirCotwo(airlist.getAirCotwo());
                        reservationItem.setCabinCodetwo(airlist.getCabinCodetwo());
                        reservationItem.setDepartDatetwo(airlist.getDepartDatetwo());
                        reservationItem.setFromCitySantwo(airlist.getFromCitySantwo());
                        reservationItem.setToCitySantwo(airlist.getToCitySantwo());
                        reservationItem.setFlightNotwo(airlist.getFlightNotwo());

                        reservationItems.add(reservationItem);
                    }

                }
                // Air flag for the submit invoice check: true when the flight list has entries.
                if (oderDetil.getAirlists().getAirlist().size() > 0) {
                    reservationAdapter.setAir(true);
                } else {
                    reservationAdapter.setAir(false);
                }
            }
        }

        //初始酒店
        if (oderDetil.getHotellist() != null) {
            if (oderDetil.getHotellist().getDingdanfenleibiaoti() != null) {
                reservationItem = new ReservationItem(4);
                reservationItem.setDingdanfenleibiaoti(oderDetil.getHotellist().getDingdanfenleibiaoti());
                reservationItems.add(reservationItem);
            }

            // The hotel flag is set only inside this block, so an empty hotel list or a missing
            // hotel section leaves it at its previous value.
            if (oderDetil.getHotellist().getHotellist().size() != 0) {
                for (int i = 0; i < oderDetil.getHotellist().getHotellist().size(); i++) {
                    Hotellist hotellist = oderDetil.getHotellist().getHotellist().get(i);
                    reservationItem = new ReservationItem(5);
                    reservationItem.setChanpinID(hotellist.getChanpinID());
                    reservationItem.setUnsubscribeRule(hotellist.getUnsubscribeRule());
                    reservationItem.setAddress(hotellist.getAddress());
                    reservationItem.setJiudianmingcheng(hotellist.getJiudianmingcheng());
                    reservationItem.setJiudianruzhujieshijian(hotellist.getJiudianruzhujieshijian());
                    reservationItem.setJiudianzibiaoti(hotellist.getJiudianzibiaoti());
                    reservationItem.setYudingjianshu(hotellist.getYudingjianshu());
                    reservationItem.setJiudiantoutu(hotellist.getJiudiantoutu());
                    reservationItem.setJiudianxiangqing(hotellist.getJiudianxiangqing());

                    reservationItem.setRuzhushijian(hotellist.getRuzhushijian());
                    reservationItem.setLidianshijian(hotellist.getLidianshijian());
                    reservationItem.setGongjiwan(hotellist.getGongjiwan());
                    reservationItem.setShopid(hotellist.getShopid());

                    reservationItem.setRoomNum(hotellist.getRoomNum());
                    reservationItem.setPerson(hotellist.getPerson());

                    reservationItem.setHotelPopup(hotellist.getHotelPopup());
                    reservationItem.setHotelPrice(hotellist.getHotelPrice());
                    reservationItems.add(reservationItem);
                }
                if (oderDetil.getHotellist().getHotellist().size() > 0) {
                    reservationAdapter.setHotel(true);
                } else {
                    reservationAdapter.setHotel(false);
                }
            }
        }

        //初始旅客
        reservationItem = new ReservationItem(6);//旅客标题
        reservationItem.setDingdanfenleibiaoti(oderDetil.getPassengerslists().getDingdanfenleibiaoti());
        reservationItems.add(reservationItem);

        travellSize = oderDetil.getPassengerslists().getPassengerslist().size();
        for (int i = 0; i < travellSize; i++) {  //旅客
            reservationItem = new ReservationItem(7);
            reservationItem.setLvkexingmeng(oderDetil.getPassengerslists().getPassengerslist().get(i).getLvkexingmeng());
            reservationItem.setLvkeshenfenzhanghao(oderDetil.getPassengerslists().getPassengerslist().get(i).getLvkeshenfenzhanghao());
            reservationItem.setUseridnum(oderDetil.getPassengerslists().getPassengerslist().get(i).getUseridnum());
            reservationItem.setUserphonenum(oderDetil.getPassengerslists().getPassengerslist().get(i).getUserphonenum());
            reservationItem.setXingbie(oderDetil.getPassengerslists().getPassengerslist().get(i).getXingbie());
            reservationItem.setZhengjianleixing(oderDetil.getPassengerslists().getPassengerslist().get(i).getZhengjianleixing());
            reservationItem.setShengri(oderDetil.getPassengerslists().getPassengerslist().get(i).getShengri());
            reservationItem.setUseridcardnum(oderDetil.getPassengerslists().getPassengerslist().get(i).getUseridcardnum());
            reservationItems.add(reservationItem);
        }

        // The insurance row is built only when delay info exists, but it also reads entry 0 of the
        // accident info, so both lists must be non-empty together. The lists are kept for the
        // insurance screen.
        if (oderDetil.getDelaylists().getDelayinfo().size() > 0) {
            reservationItem = new ReservationItem(8);//保险标题
            reservationItem.setInsuranceName(oderDetil.getAccidentlists().getAccidentinfo().get(0).getInsuranceName());
            reservationItem.setInsuranceCode(oderDetil.getAccidentlists().getAccidentinfo().get(0).getInsuranceCode());
            reservationItem.setInsurancePirce(oderDetil.getAccidentlists().getAccidentinfo().get(0).getInsurancePirce());
            reservationItem.setIsInsurance(oderDetil.getAccidentlists().getAccidentinfo().get(0).getIsInsurance());
            reservationItem.setDingdanfenleibiaoti(oderDetil.getAccidentlists().getDingdanfenleibiaoti());

            reservationItem.setInsuranceName2(oderDetil.getDelaylists().getDelayinfo().get(0).getInsuranceName());
            reservationItem.setInsuranceCode2(oderDetil.getDelaylists().getDelayinfo().get(0).getInsuranceCode());
            reservationItem.setInsurancePirce2(oderDetil.getDelaylists().getDelayinfo().get(0).getInsurancePirce());
            reservationItem.setIsInsurance2(oderDetil.getDelaylists().getDelayinfo().get(0).getIsInsurance());
            reservationItem.setDingdanfenleibiaoti2(oderDetil.getDelaylists().getDingdanfenleibiaoti());

            delaylists = oderDetil.getDelaylists();
            accidentlists = oderDetil.getAccidentlists();

            reservationItems.add(reservationItem);

            // The adapter's invoice flag is turned off only when both insurance entries report
            // "2".
            if (reservationItem.getIsInsurance().equals("2") && reservationItem.getIsInsurance2().equals("2")) {
                reservationAdapter.setFaPiao(false);
            } else {
                reservationAdapter.setFaPiao(true);
            }
        }


        // One type-9 row per preferential entry, each showing the current BJ switch state.
        // InvoiceType is overwritten on each pass, so the last entry's type is the one Date sends
        // next.
        for (int i = 0; i < oderDetil.getPreferentiallists().getPreferentiallist().size(); i++) {
            reservationItem = new ReservationItem(9);
            reservationItem.setDingdanfenleibiaoti(oderDetil.getPreferentiallists().getDingdanfenleibiaoti());
            reservationItem.setSwitchs(BJ);
            reservationItem.setFapiaoID(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getFapiaoID());
            reservationItem.setAddressId(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getAddressId());
            reservationItem.setBaoxiaoren(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getBaoxiaoren());
            reservationItem.setBaoxiaodizhi(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getBaoxiaodizhi());
            reservationItem.setBaoxiaodianhua(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getBaoxiaodianhua());
            reservationItem.setPeisongfangshi(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getPeisongfangshi());
            reservationItem.setPeosongneisong(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getPeosongneisong());
            reservationItem.setFapiaotaitou(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getFapiaotaitou());
            reservationItem.setInvoiceType(oderDetil.getPreferentiallists().getPreferentiallist().get(i).getInvoiceType());
            InvoiceType = reservationItem.getInvoiceType();
            reservationItems.add(reservationItem);
        }

        reservationAdapter.notifyDataSetChanged();
        // The footer is added exactly once, on the first reply. Clearing ifFirst here makes later
        // requests read the footer fields.
        if (ifFirst) {
            ifFirst = false;
            reservationAdapter.addFooterView(getFooterView());
        }

        // Runs after the footer exists, so the EditTexts are non-null. Later contact entries
        // overwrite earlier ones, and empty values leave the user's typed text in place.
        for (int i = 0; i < oderDetil.getContactlists().getContactlist().size(); i++) {
            if (!TextUtils.isEmpty(oderDetil.getContactlists().getContactlist().get(i).getLianxirenbiaoti())) {
                reservation_name.setText(oderDetil.getContactlists().getContactlist().get(i).getLianxirenbiaoti());
            }

            if (!TextUtils.isEmpty(oderDetil.getContactlists().getContactlist().get(i).getLianxirentel())) {
                reservation_phone.setText(oderDetil.getContactlists().getContactlist().get(i).getLianxirentel());
            }
        }

    }


    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity.
        return R.layout.activity_reservation;
    }

    @Override
    public void onBackPressed() {
        // Cancels this screen's tagged requests, unregisters from EventBus and removes the
        // activity from AppManager. onDestroy repeats the same three steps.
        super.onBackPressed();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Same cleanup as onBackPressed, for when the activity ends by any other route.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    protected void onActivityResult(int requestCodes, int resultCode, Intent data) {
        // The parameter is named requestCodes because the field requestCode holds the cart marker;
        // the branches below use the field.
        super.onActivityResult(requestCodes, resultCode, data);

        // Request code 0 is the contact picker from doSomething. Any lookup error is swallowed and
        // leaves the fields as they were.
        if (requestCodes == 0) {
            if (data == null) {
                return;
            }
            try {
                Uri uri = data.getData();
                String[] contact = getPhoneContacts(uri);

                String et_name = contact[0];
                String et_tele = contact[1];
                contacts = et_name;
                // Normalises the picked number: "+86 138-0000-0000" becomes "13800000000", which
                // has the 11 characters submit requires.
                contactsphone = et_tele.replace(" ", "").replace("+86", "").replace("-", "");
                reservation_name.setText(contacts);
                reservation_phone.setText(contactsphone);

                LogUtils.e(contacts, contactsphone);

            } catch (Exception e) {
            }
        }
        // Handled by result code, whatever the request. 5 refreshes the traveller popup, or the
        // draft when no popup exists; 7 does nothing here. Both then fall through to read the
        // insurance extras and refetch. Any other code, including the standard OK and cancelled
        // results, returns.
        switch (resultCode) {
            case 5:
                LogUtils.e(passengers);
                if (requestCode != null) {
                    if (reservationTravllerPopup == null) {
                        Date("2", passengers, BJ, ID, "");
                    } else {
                        reservationTravllerPopup.Data();
                    }
                } else {
                    if (reservationTravllerPopup == null) {
                        Date("2", passengers, BJ, shopid, "");
                    } else {
                        reservationTravllerPopup.Data();
                    }
                }
                break;
            case 7:
                break;
            default:
                return;
        }

        // For result codes 5 and 7, data must be non-null, and missing extras set the flags to
        // null.
        delay = data.getStringExtra("delay");
        accident = data.getStringExtra("accident");
        LogUtils.e(accident + "意外险");
        LogUtils.e(delay + "航延险");
        // Refetch with the new insurance flags: operation 1 with no travellers, 2 otherwise.
        if (requestCode != null) {
            if (passengers.equals("")) {
                Date("1", passengers, BJ, ID, "");
            } else {
                Date("2", passengers, BJ, ID, "");
            }
        } else {
            if (passengers.equals("")) {
                Date("1", passengers, BJ, shopid, "");
            } else {
                Date("2", passengers, BJ, shopid, "");
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(OrderFillBean bean) {
        LogUtils.e(bean.toString());
        switch (bean.getType()) {
            // The popup's selection replaces the whole id string before the refresh.
            case "选择旅客":
                passengers = bean.getPassengersID();
                LogUtils.e(passengers);
                if (requestCode != null) {
                    Date("2", passengers, BJ, ID, "");
                } else {
                    Date("2", passengers, BJ, shopid, "");
                }
                break;
            case "修改旅客":
                LogUtils.e("修改旅客");
                // While the picker is showing, it is reloaded, and the draft is refreshed only if
                // the edited id occurs as a substring of passengers. Otherwise the draft is always
                // refreshed.
                if (reservationTravllerPopup != null && reservationTravllerPopup.isShowing()) {
                    reservationTravllerPopup.Data();
                    if (passengers.contains(bean.getPassengersID())) {
                        if (requestCode != null) {
                            Date("2", passengers, BJ, ID, "");
                        } else {
                            Date("2", passengers, BJ, shopid, "");
                        }
                    }
                } else {
                    if (requestCode != null) {
                        Date("2", passengers, BJ, ID, "");
                    } else {
                        Date("2", passengers, BJ, shopid, "");
                    }
                }
                break;
            // Only reloads the traveller popup's list; no draft request.
            case "pop列表":
                LogUtils.e("pop列表");
                if (reservationTravllerPopup != null) {
                    reservationTravllerPopup.Data();
                }
                break;
            case "删除旅客":
                // Deletion requested from the popup uses the same operation 5 as the row's delete
                // button.
                if (requestCode != null) {
                    Date("5", passengers, BJ, ID, bean.getPassengersID());
                } else {
                    Date("5", passengers, BJ, shopid, bean.getPassengersID());
                }
                break;
            case "选择发票":
                // Stores the chosen invoice entity before the refetch so that Date sends it.
                invoiceEntID = bean.getPassengersID();
                if (requestCode != null) {
                    if (passengers.equals("")) {
                        Date("1", passengers, BJ, ID, "");
                    } else {
                        Date("2", passengers, BJ, ID, "");
                    }
                } else {
                    if (passengers.equals("")) {
                        Date("1", passengers, BJ, shopid, "");
                    } else {
                        Date("2", passengers, BJ, shopid, "");
                    }
                }
                break;
            case "发票列表":
                // When an invoice entry changes, the popup is reloaded, and the draft is refreshed
                // only if the changed id equals the invoice row's current FapiaoID.
                if (reservationInvoicePopup != null && reservationInvoicePopup.isShowing()) {
                    reservationInvoicePopup.Data();
                }
                if (bean.getId() == reservationItem.getFapiaoID()) {
                    if (requestCode != null) {
                        if (passengers.equals("")) {
                            Date("1", passengers, BJ, ID, "");
                        } else {
                            Date("2", passengers, BJ, ID, "");
                        }
                    } else {
                        if (passengers.equals("")) {
                            Date("1", passengers, BJ, shopid, "");
                        } else {
                            Date("2", passengers, BJ, shopid, "");
                        }
                    }
                }

                break;
            case "地址列表":
                // When an address entry changes, the draft is refreshed only if it is the address
                // on the current invoice row.
                if (reservationAddressPopup != null && reservationAddressPopup.isShowing()) {
                    reservationAddressPopup.Data();
                }
                if (bean.getId() == reservationItem.getAddressId()) {
                    if (requestCode != null) {
                        if (passengers.equals("")) {
                            Date("1", passengers, BJ, ID, "");
                        } else {
                            Date("2", passengers, BJ, ID, "");
                        }
                    } else {
                        if (passengers.equals("")) {
                            Date("1", passengers, BJ, shopid, "");
                        } else {
                            Date("2", passengers, BJ, shopid, "");
                        }
                    }
                }
                break;
            case "选择地址":
                // The chosen address is not stored here; the refetched draft supplies its id
                // through setData.
                if (requestCode != null) {
                    if (passengers.equals("")) {
                        Date("1", passengers, BJ, ID, "");
                    } else {
                        Date("2", passengers, BJ, ID, "");
                    }
                } else {
                    if (passengers.equals("")) {
                        Date("1", passengers, BJ, shopid, "");
                    } else {
                        Date("2", passengers, BJ, shopid, "");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds a one-column picker over selects. A choice such as "2 间" is split at the space to
     * give "2", stored in fangjianshu and sent through DateAmount for the hotel row's shopid.
     */
    private void Options(String shopid) {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                fangjianshu = selects.get(options1).split(" ")[0];

                LogUtils.e(fangjianshu);
                DateAmount(shopid, fangjianshu);
            }
        })
                .setTitleText("选择间数")
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#2577e3"))
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .build();
        // The picker keeps a reference to selects, which the next picker open clears and refills.
        pickerView.setPicker(selects);

    }

    /**
     * Updates a hotel row's room count with request type 30 on the Shopping endpoint. It first
     * cancels every request tagged with this activity, including a pending draft or price check. A
     * positive isResults triggers a draft refresh with operation 2.
     */
    private void DateAmount(String shopid, String RoomNum) {
        OkGo.getInstance().cancelTag(this);
        HttpParams params = new HttpParams();
        params.put("shopid", shopid, new boolean[0]);
        params.put("type", "30", new boolean[0]);
        params.put("UserAccount", sharedPreferences.getString("UserName", ""), new boolean[0]);
        params.put("RoomNum", RoomNum, new boolean[0]);
        PostRequest<UserAppResponse<AHDete>> request = OkGo.post(Site.Shopping);
        request.tag(this);
        request.params(params);
        request.cacheTime(0);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback<UserAppResponse<AHDete>>() {
            @Override
            public void onSuccess(UserAppResponse<AHDete> AppResponse, Call call, Response response) {
                LogUtils.e(AppResponse);
                if (AppResponse.isResults()) {
                    if (requestCode != null) {
                        // Both BJ branches make the same call.
                        if (BJ.equals("0")) {
                            Date("2", passengers, BJ, ID, "");
                        } else {
                            Date("2", passengers, BJ, ID, "");
                        }
                    } else {
                        // Uses the activity's shopid field, not the hotel row's shopid parameter.
                        Date("2", passengers, BJ, ReservationActivity.this.shopid, "");
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e instanceof IllegalStateException) {
                    ToasUtils.toasShort(e.getMessage());
                } else {
                    ToasUtils.toasShort("出错了");
                }
            }
        });
    }


    @PermissionSuccess(requestCode = 107)
    public void doSomething() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @PermissionFail(requestCode = 107)
    public void doFailSomething() {
        // Runs when permission code 107 is denied.
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");
    }

    /**
     * 获取电话联系人
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        // 得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                // 取得联系人姓名

                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);

                contact[0] = cursor.getString(nameFieldColumnIndex);

                // 取得联系人ID
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));

                // The phone table is searched by contact_id, and only the first matching number is
                // taken.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=" + ContactId, null, null);

                LogUtils.e(cursor.getString(nameFieldColumnIndex));

                if (phone != null) {

                    phone.moveToFirst();

                    LogUtils.e(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));

                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }

                phone.close();
            } catch (Exception e) {

            } finally {
                // The contact cursor is closed even when reading it fails.
                cursor.close();
            }
        } else {
            return null;
        }
        return contact;
    }

    /**
     * True until the first draft is rendered. It gates both adding the footer and reading contact
     * text from it.
     */
    private boolean ifFirst = true;

    /**
     * Refetches the draft in its current state: operation 1 without travellers, 2 with them, keyed
     * by ID or shopid.
     */
    private void clean() {
        if (requestCode != null) {
            if (passengers.equals("")) {
                Date("1", passengers, BJ, ID, "");
            } else {
                Date("2", passengers, BJ, ID, "");
            }
        } else {
            if (passengers.equals("")) {
                Date("1", passengers, BJ, shopid, "");
            } else {
                Date("2", passengers, BJ, shopid, "");
            }
        }
    }

    /**
     * Last room count picked, default "1"; written by the picker and logged.
     */
    private String fangjianshu = "1";

    //回复页面的时候调用这方法
    @Override
    public void onResume() {
        // Shows a DateJS failure only if it was recorded before this resume. A failure arriving
        // later waits for a later resume, and submit stays blocked until then.
        super.onResume();
        if (isDateJS) {
            if (exception != null) {
                // After 2000 ms the dialog is not cancellable and leaves the screen when
                // confirmed. An expired departure date gets its own message; other
                // IllegalStateException messages are shown as sold out and also refresh the cart;
                // any other error reports a failed price check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (exception instanceof IllegalStateException) {
                            if (exception.getMessage().equals("机票起飞日期在当前日期前")) {
                                dialog = new SweetAlertDialog(ReservationActivity.this);
                                dialog.setCancelable(false);
                                dialog.setTitleText("提示信息");
                                dialog.setContentText("当前机票已失效,请重新购买");
                                dialog.setConfirmText("确定");
                                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        onBackPressed();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                dialog = new SweetAlertDialog(ReservationActivity.this);
                                dialog.setCancelable(false);
                                dialog.setTitleText("提示信息");
                                dialog.setContentText(exception.getMessage() + "已售罄,请重新购买");
                                dialog.setConfirmText("确定");
                                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        onBackPressed();
                                        EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            dialog = new SweetAlertDialog(ReservationActivity.this);
                            dialog.setCancelable(false);
                            dialog.setTitleText("提示信息");
                            dialog.setContentText("验价失败,请稍后再试");
                            dialog.setConfirmText("确定");
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    EventBus.getDefault().post(new ShopEvent("购物车更新"));
                                    onBackPressed();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }, 2000);
            }
            // Cleared after scheduling, so each failure is shown once; the exception field itself
            // is kept.
            isDateJS = false;
        }
    }

    //验价
    private void DateJS(String hotelid, String airid) {
        HttpParams params = new HttpParams();
        params.put("saleruleid", hotelid, new boolean[0]);
        params.put("Airyanjia", airid, new boolean[0]);
        params.put("type", "19", new boolean[0]);
        PostRequest<UserAppResponse<YanJiaJieGuo>> request = OkGo.post(Site.Shopping);
        request.tag(this);
        request.params(params);
        request.cacheTime(0);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback<UserAppResponse<YanJiaJieGuo>>() {
            @Override
            public void onSuccess(UserAppResponse<YanJiaJieGuo> yanJiaJieGuoUserAppResponse, Call call, Response response) {
                LogUtils.e("验价成功等待刷新界面");
                isDateJS = false;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isDateJS = true;
                exception = e;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Here requestCode is the permission request parameter, which hides the cart-marker field
        // of the same name.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to PermissionGen, which calls the annotated success or fail method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
