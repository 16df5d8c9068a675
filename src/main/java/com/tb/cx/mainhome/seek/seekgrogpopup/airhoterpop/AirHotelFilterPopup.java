/*
 * A drop-down, two-column flight filter. The left column lists the categories built in setDate
 * (take-off time, airline, cabin, departure airport, arrival airport), and the right column shows
 * the options of the checked category. The option tree is restored from the ACache entry
 * "airHotelList" if present; otherwise it is built from selectinfo, or else from a POST to
 * Site.AirOrGsog. Taps change the DistrictBean check flags in place, and the tree is written back
 * to the cache on clear, cancel and confirm, so choices carry into the next popup. Confirm posts
 * an EventAOHAir through EventBus, carrying one comma-joined string per category.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.airhoterpop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.AircoList;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Cabinlist;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Selectinfo;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.TakeoffList;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.TakeonList;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.TaketimeList;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.AirFilterCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.AogBean;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim2;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim3;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim4;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim5;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHAir;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictAdapter;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirHotelFilterPopup extends BasePopupWindow {

    private View popupView;
    private RecyclerView leftListView;
    private RecyclerView rightListView;
    private DistrictAdapter leftAdapter;
    private DistrictAdapter rightAdapter;
    /**
     * Category tree: each entry is a left-column category whose getList() holds its options, and
     * left taps keep at most one category checked.
     */
    private ArrayList<DistrictBean> listLfet;
    /**
     * Options shown in the right column, refilled in place with the current category's options;
     * addAll copies references, so these beans are the same objects as in listLfet.
     */
    private ArrayList<DistrictBean> rightList;
    private TextView cancleView;
    private AutoLinearLayout clearView;
    private TextView sureView;
    private ACache aCache;
    /**
     * Option lists for the five categories, filled in setDate from either the network response or
     * selectinfo.
     */
    private ArrayList<DistrictBean> list1;
    private ArrayList<DistrictBean> list2;
    private ArrayList<DistrictBean> list3;
    private ArrayList<DistrictBean> list4;
    private ArrayList<DistrictBean> list5;
    /**
     * Network response, read by setDate only when selectinfo is null.
     */
    private AogBean bean;
    private AirFilterCallBack airFilterCallBack;
    private AirHotelCallBack airHotelCallBack;
    /**
     * When set, the options come from it instead of the network request.
     */
    private Selectinfo selectinfo;

    public AirHotelFilterPopup(Activity context) {
        super(context);
        aCache = ACache.get(context);
        // bindEvent needs popupView to be inflated already when the constructor body runs; if it
        // is null, no view is looked up and no listener is set.
        bindEvent();
    }

    public AirHotelFilterPopup(Activity context, Selectinfo selectinfo) {
        super(context);
        this.selectinfo = selectinfo;
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // The back key does not close the popup, but a touch outside it does.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp above its resting place and slides down over 450 ms; tension 1 lets it pass
        // the end slightly and then settle back.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1f));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: slides up by the same 350dp over 450 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4f));
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_ari_hotel_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_ari_hotel_filter, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_ari_hotel_anima);
    }

    private void bindEvent() {
        if (popupView != null) {
            leftListView = popupView.findViewById(R.id.ari_hotel_left_RecyclerView);
            rightListView = popupView.findViewById(R.id.ari_hotel_right_RecyclerView);
            cancleView = popupView.findViewById(R.id.popup_ari_hotel_cancle);
            clearView = popupView.findViewById(R.id.popup_ari_hotel_clear);
            sureView = popupView.findViewById(R.id.popup_ari_hotel_sure);
            // Date and Click both use the views looked up above, so those lookups must come first.
            Date();
            Click();
        }
    }

    private void Date() {
        // A cached tree from an earlier popup takes priority, so earlier choices reappear without
        // a new request.
        if (aCache.getAsObject("airHotelList") != null) {
            listLfet = (ArrayList<DistrictBean>) aCache.getAsObject("airHotelList");
            rightList = new ArrayList<>();
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
            leftListView.setLayoutManager(manager);
            rightListView.setLayoutManager(manager2);
            leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet, true);
            // Shows the options of the first checked category; if the loop reaches the last entry
            // without finding one, it falls back to category 0. Example: after a clear leaves no
            // category checked, the right column shows take-off times while no left row is
            // highlighted.
            for (int i = 0; i < listLfet.size(); i++) {
                if (listLfet.get(i).isChecked()) {
                    rightList.addAll(listLfet.get(i).getList());
                    rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false);
                    break;
                }else {
                    if (i == listLfet.size() - 1) {
                        rightList.addAll(listLfet.get(0).getList());
                        rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false);
                    }
                }
            }
            leftListView.setAdapter(leftAdapter);
            rightListView.setAdapter(rightAdapter);
        }else {
            if (selectinfo == null) {
                // With no cache and no selectinfo, the option lists are requested with type 24,
                // bypassing OkGo's cache; the tree and adapters exist only after onSuccess has
                // run.
                OkGo.post(Site.AirOrGsog)
                        .tag(this)
                        .params("type", "24")
                        .cacheTime(0)//缓存0秒
                        .cacheMode(CacheMode.NO_CACHE)//不用缓存
                        .execute(new StringCallback<UserAppResponse<AogBean>>() {
                            @Override
                            public void onSuccess(UserAppResponse<AogBean> dataBeanUserAppResponse, Call call, Response response) {
                                LogUtils.e(dataBeanUserAppResponse);
                                bean = dataBeanUserAppResponse.getAllcalist();
                                setDate();
                            }
                        });
            }else {
                // selectinfo already holds the options, so the tree is built immediately.
                setDate();
            }
        }
    }

    private void Click() {
        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Single-selects the tapped category, then swaps the right column to that
                // category's options.
                changeOne(leftAdapter.getData(), i);
                rightList.clear();
                // rightList is refilled in place rather than replaced, because it is the list
                // rightAdapter was built with.
                rightList.addAll(listLfet.get(i).getList());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Toggles the tapped option; because the beans are shared with listLfet, getDate
                // sees the change.
                chaneTwo(rightAdapter.getData(), i);
                rightAdapter.notifyDataSetChanged();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listLfet is still null until a tree has been built, for example before the
                // request returns.
                if (listLfet == null) {
                    dismiss();
                }else {
                    // Unchecks everything, categories included, and saves that state so the next
                    // popup opens cleared.
                    clearDate();
                    aCache.put("airHotelList", listLfet);
                }
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving on cancel also keeps any toggles made before it, since those already
                // changed the beans inside listLfet.
                aCache.put("airHotelList", listLfet);
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listLfet == null) {
                    dismiss();
                }else {
                    aCache.put("airHotelList", listLfet);
                    // Sends one string per category in setDate's order; each of the five getDate
                    // calls rebuilds the list, and at least five categories are assumed.
                    EventBus.getDefault().post(new EventAOHAir(getDate().get(0), getDate().get(1), getDate().get(2), getDate().get(3), getDate().get(4)));
                    dismiss();
                }
            }
        });
    }

    /**
     * Checks only the item at position and unchecks the rest; a position outside the list leaves
     * every item unchecked.
     */
    private void changeOne(List<DistrictBean> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setChecked(true);
            }else {
                list.get(i).setChecked(false);
            }
        }
    }

    /**
     * Index 0 acts as the catch-all entry: selecting it clears the others, and picking any other
     * entry clears index 0 and toggles that entry. Example: with 0 checked in [0, A, B], tapping A
     * then B leaves A and B checked; tapping 0 then leaves only 0 checked. Unchecking every entry
     * leaves none checked.
     */
    private void chaneTwo(List<DistrictBean> list, int position) {
        if (position == 0) {
            changeOne(list, position);
        }else {
            list.get(0).setChecked(false);
            if (list.get(position).isChecked()) {
                list.get(position).setChecked(false);
            } else {
                list.get(position).setChecked(true);
            }
        }
    }

    /**
     * Clears the check flags on both levels, then refreshes both columns.
     */
    private void clearDate() {
        for (DistrictBean bean : listLfet) {
            bean.setChecked(false);
            for (DistrictBean bean1 : bean.getList()) {
                bean1.setChecked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    //起飞时间
    //航空公司
    //舱位
    //起飞机场
    //降落机场
    private List<String> getDate() {
        // For each category, joins the titles of the checked options, each followed by a comma,
        // and skips "不限". Example: airlines A and B checked give "A,B,", while only "不限" checked
        // or nothing checked gives "".
        List<String> arr = new ArrayList<>();
        for (DistrictBean ben : listLfet) {
            StringBuffer sb = new StringBuffer();
            for (DistrictBean b : ben.getList()) {
                if (b.isChecked()) {
                    if (b.getTitle().equals("不限")) {
                        sb.append("");
                    }else {
                        sb.append(b.getTitle()).append(",");
                    }
                }
            }
            if (sb.toString() == null) {
                sb.append("");
            }
            arr.add(sb.toString());
        }
        LogUtils.e(arr);
        return arr;
    }

    private void setDate() {
        // Each build starts from fresh lists, so a rebuild drops any earlier check flags.
        listLfet = new ArrayList<>();
        rightList = new ArrayList<>();
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        list5 = new ArrayList<>();
        if (selectinfo == null) {
            // The response's sublists map to categories out of name order: Sclim5 feeds take-off
            // time, and Sclim through Sclim4 feed the next four categories.
            for (Sclim5 s5 : bean.getSclim5()) {
                list1.add(new DistrictBean(s5.getAirlines()));
            }
            for (Sclim s : bean.getSclim()) {
                list2.add(new DistrictBean(s.getAirlines()));
            }
            for (Sclim2 s2 : bean.getSclim2()) {
                list3.add(new DistrictBean(s2.getAirlines()));
            }
            for (Sclim3 s3 : bean.getSclim3()) {
                list4.add(new DistrictBean(s3.getAirlines()));
            }
            for (Sclim4 s4 : bean.getSclim4()) {
                list5.add(new DistrictBean(s4.getAirlines()));
            }
        }else {
            // Builds the same five categories from selectinfo; each option takes its label from
            // getAirlines().
            for (TaketimeList s : selectinfo.getTaketime().getTaketimeList()) {
                list1.add(new DistrictBean(s.getAirlines()));
            }
            for (AircoList s1 : selectinfo.getAirlines().getAircoList()) {
                list2.add(new DistrictBean(s1.getAirlines()));
            }
            for (Cabinlist s2 : selectinfo.getCabin().getCabinlist()) {
                list3.add(new DistrictBean(s2.getAirlines()));
            }
            for (TakeonList s3 : selectinfo.getTakeon().getTakeonList()) {
                list4.add(new DistrictBean(s3.getAirlines()));
            }
            for (TakeoffList s4 : selectinfo.getTakeoff().getTakeoffList()) {
                list5.add(new DistrictBean(s4.getAirlines()));
            }
        }
        listLfet.add(new DistrictBean("起飞时间", list1));
        listLfet.add(new DistrictBean("航空公司", list2));
        listLfet.add(new DistrictBean("舱位", list3));
        listLfet.add(new DistrictBean("起飞机场", list4));
        listLfet.add(new DistrictBean("降落机场", list5));
        // The first category starts checked and its options fill the right column; no option
        // starts checked, so getDate yields empty strings until the user picks one.
        listLfet.get(0).setChecked(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(manager2);
        rightList.addAll(listLfet.get(0).getList());
        leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet, true);
        rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
        // Caching at once lets a later popup restore this tree instead of requesting it again.
        aCache.put("airHotelList", listLfet);
    }

    public void setAirHotelCallBack(AirHotelCallBack airHotelCallBack) {
        this.airHotelCallBack = airHotelCallBack;
    }

    public void setAirFilterCallBack(AirFilterCallBack airFilterCallBack) {
        this.airFilterCallBack = airFilterCallBack;
    }
}
