/*
 * A two-tab filter popup for the hotel list: brand groups on the left with their brands on the
 * right, or, on the second tab, a flat facility list on the right. The constructor copies the
 * brand and facility data, then bindEvent finds the views and calls iniClick and iniDate. iniDate
 * fills the lists either from ACache or by converting the raw data with default checks. Row taps
 * only flip checked flags on shared DistrictBean objects. The confirm button turns the checked
 * entries into a "/"-joined label and a HotelButtonList set, posts them on EventBus, caches both
 * lists and dismisses.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.HotelListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.BrandFirstList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.FirstlevelList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupSynthesy;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictAdapter;
import com.tb.cx.tool.popupbean.DistrictBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class HotelListSynthesize extends BasePopupWindow {

    private View view;
    private TextView popup_hotel_synth_cancle;
    private TextView popup_hotel_synth_sure;
    private RecyclerView popup_hotel_synth_Recycler_one;
    private RecyclerView popup_hotel_synth_Recycler_two;
    private TextView popup_hotel_synth_TV1;
    private TextView popup_hotel_synth_TV2;
    String name;

    /**
     * Raw input copied in the constructor; iniDate converts it only when nothing is cached.
     */
    private ArrayList<BrandFirstList> brandList = new ArrayList<>();//二级筛选列表   数据源
    private ArrayList<FirstlevelList> facilityList = new ArrayList<>();//二级筛选列表

    /**
     * Brand groups, each a DistrictBean whose getList() holds its brands; these objects are what
     * gets cached and restored.
     */
    private ArrayList<DistrictBean> pingPaiList = new ArrayList<>();//品牌
    private ArrayList<DistrictBean> sheShiList = new ArrayList<>();//设施
    /**
     * leftList and rightList hold references to the same beans as pingPaiList and sheShiList, so
     * checking a row here also changes the cached sources.
     */
    private ArrayList<DistrictBean> leftList = new ArrayList<>();//左侧
    private ArrayList<DistrictBean> rightList = new ArrayList<>();//右侧
    /**
     * Filled on each confirm and posted whole; it is never cleared in this class.
     */
    private ArrayList<HotelButtonList> buttonLists = new ArrayList<>();

    /**
     * The adapters keep these list instances, so the lists are changed in place and notified,
     * never reassigned.
     */
    private DistrictAdapter leftAdapter = new DistrictAdapter(R.layout.item_district_popup, leftList, true);

    private DistrictAdapter rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false);

    private LinearLayoutManager leftmanager;
    private LinearLayoutManager rightmanager;

    /**
     * Active tab: 1 shows the brand groups with the left list visible, and any other value shows
     * facilities with the left list hidden.
     */
    int type = 1;//1 品牌   2   设施
    private ACache aCache;
    private HotelListActivity activity;

    /**
     * Does nothing unless onCreatePopupView has already stored the inflated layout in view. It
     * styles the tab headers for the initial type before any data is loaded.
     */
    private void bindEvent() {
        if (view != null) {
            popup_hotel_synth_cancle = view.findViewById(R.id.popup_hotel_synth_cancle);


            popup_hotel_synth_sure = (TextView) findViewById(R.id.popup_hotel_synth_sure);
            popup_hotel_synth_Recycler_one = view.findViewById(R.id.popup_hotel_synth_Recycler_one);
            popup_hotel_synth_Recycler_two = view.findViewById(R.id.popup_hotel_synth_Recycler_two);
            popup_hotel_synth_TV1 = view.findViewById(R.id.popup_hotel_synth_TV1);
            popup_hotel_synth_TV2 = view.findViewById(R.id.popup_hotel_synth_TV2);

            popup_hotel_synth_Recycler_one.setAdapter(leftAdapter);
            popup_hotel_synth_Recycler_one.setLayoutManager(leftmanager);
            popup_hotel_synth_Recycler_two.setAdapter(rightAdapter);
            popup_hotel_synth_Recycler_two.setLayoutManager(rightmanager);

//            初始
            if (type == 1) {
                popup_hotel_synth_TV1.setTextColor(Color.parseColor("#2577e3"));
                popup_hotel_synth_TV1.setBackgroundColor(Color.parseColor("#ffffff"));
                popup_hotel_synth_TV2.setTextColor(Color.parseColor("#888888"));
                popup_hotel_synth_TV2.setBackgroundColor(Color.parseColor("#f0f0f0"));
                popup_hotel_synth_Recycler_one.setVisibility(View.VISIBLE);

            } else {
                popup_hotel_synth_TV2.setTextColor(Color.parseColor("#2577e3"));
                popup_hotel_synth_TV2.setBackgroundColor(Color.parseColor("#ffffff"));
                popup_hotel_synth_TV1.setTextColor(Color.parseColor("#888888"));
                popup_hotel_synth_TV1.setBackgroundColor(Color.parseColor("#f0f0f0"));
                popup_hotel_synth_Recycler_one.setVisibility(View.GONE);
            }

            // aCache must already be set, since iniDate reads it; the constructor assigns it
            // before calling bindEvent.
            iniClick();
            iniDate();


        }
    }

    private void iniClick() {
//        重置
        popup_hotel_synth_cancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reset empties all four lists and removes both cache keys. iniDate then has to
                // rebuild from brandList and facilityList with the default checks.
                sheShiList.clear();
                pingPaiList.clear();
                leftList.clear();
                rightList.clear();
                aCache.remove("HotelPopupSynSheShi");
                aCache.remove("HotelPopupSynPingPai");
                iniDate();
                // Runs the confirm handler right away, so a reset posts and caches the default
                // selection and closes the popup.
                popup_hotel_synth_sure.performClick();

            }
        });
//确定
        popup_hotel_synth_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {                     //品牌
                // The label is rebuilt from scratch on every confirm, e.g. a checked brand "A" and
                // facility "B" give "A/B/" with a trailing slash.
                name = "";
                for (int i = 0; i < pingPaiList.size(); i++) {
                    for (int j = 0; j < pingPaiList.get(i).getList().size(); j++) {
                        // Entries without an ID are left out of both the label and the buttons,
                        // even when they are checked.
                        if (pingPaiList.get(i).getList().get(j).isChecked() && !TextUtils.isEmpty(pingPaiList.get(i).getList().get(j).getID())) {
                            name += pingPaiList.get(i).getList().get(j).getTitle() + "/";
                            // Brand and facility buttons differ only in the last two constructor
                            // values (10, 1 versus 20, 2).
                            buttonLists.add(new HotelButtonList(pingPaiList.get(i).getList().get(j).getTitle(), pingPaiList.get(i).getList().get(j).getID(), 4, 10, 1));
                        }
                    }
                }
//                设施
                for (int i = 0; i < sheShiList.size(); i++) {
                    if (sheShiList.get(i).isChecked() && !TextUtils.isEmpty(sheShiList.get(i).getID())) {
                        name += sheShiList.get(i).getTitle() + "/";
                        buttonLists.add(new HotelButtonList(sheShiList.get(i).getTitle(), sheShiList.get(i).getID(), 4, 20, 2));
                    }
                }

                // The lists are cached after posting, so the next popup built on this activity
                // restores these exact checks.
                EventBus.getDefault().post(new PopupSynthesy(name, buttonLists));
                aCache.put("HotelPopupSynSheShi", sheShiList);
                aCache.put("HotelPopupSynPingPai", pingPaiList);
                activity.setType(type);
                dismiss();
            }
        });

        // Left taps are single-select. The right list is reloaded with the tapped group's brands
        // only while the brand tab is active.
        popup_hotel_synth_Recycler_one.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                changeOne(leftList, position);
                if (type == 1) {
                    rightList.clear();
                    rightList.addAll(leftList.get(position).getList());
                    rightAdapter.notifyDataSetChanged();

                }
                leftAdapter.notifyDataSetChanged();
            }

        });

        // Right taps go through changeTwo, so entry 0 is exclusive and the other entries toggle.
        popup_hotel_synth_Recycler_two.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                changeTwo(rightList, position);
                rightAdapter.notifyDataSetChanged();
            }
        });


        popup_hotel_synth_TV1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if the brand tab is already active. Otherwise the right list is
                // rebuilt from every checked left group, which is normally the one changeOne left
                // checked.
                if (type != 1) {
                    type = 1;
                    popup_hotel_synth_Recycler_one.setVisibility(View.VISIBLE);
                    popup_hotel_synth_TV1.setTextColor(Color.parseColor("#2577e3"));
                    popup_hotel_synth_TV1.setBackgroundColor(Color.parseColor("#ffffff"));
                    popup_hotel_synth_TV2.setTextColor(Color.parseColor("#888888"));
                    popup_hotel_synth_TV2.setBackgroundColor(Color.parseColor("#f0f0f0"));
                    rightList.clear();
                    for (int i = 0; i < leftList.size(); i++) {
                        if (leftList.get(i).isChecked()) {
                            rightList.addAll(leftList.get(i).getList());
                        }
                    }
                    rightAdapter.notifyDataSetChanged();

                }
            }
        });

//        设施
        popup_hotel_synth_TV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    type = 2;
                    popup_hotel_synth_Recycler_one.setVisibility(View.GONE);
                    popup_hotel_synth_TV1.setTextColor(Color.parseColor("#888888"));
                    popup_hotel_synth_TV1.setBackgroundColor(Color.parseColor("#f0f0f0"));
                    popup_hotel_synth_TV2.setTextColor(Color.parseColor("#2577e3"));
                    popup_hotel_synth_TV2.setBackgroundColor(Color.parseColor("#ffffff"));
                    rightList.clear();
                    // Shows the same facility bean objects, so checks made on this tab land
                    // directly in sheShiList.
                    rightList.addAll(sheShiList);
                    rightAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Appends to the lists without clearing them, so callers run it only on empty lists, as the
     * constructor path and reset do. The cached branch is taken only when the facility key is
     * present, and it assumes the brand key was stored alongside it.
     */
    private void iniDate() {
        if (aCache.getAsObject("HotelPopupSynSheShi") != null) {
            sheShiList.addAll((ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupSynSheShi"));
            pingPaiList.addAll((ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupSynPingPai"));
            leftList.addAll(pingPaiList);
            // On restore, the right list follows the tab that is active at that moment.
            if (type == 1) {
                for (int i = 0; i < leftList.size(); i++) {
                    if (leftList.get(i).isChecked()) {
                        rightList.addAll(leftList.get(i).getList());
                    }
                }
            } else {
                rightList.addAll(sheShiList);
            }

        } else {
            // Converts each brand group into a parent bean titled with its second-level name. Its
            // children carry the brand name as title, the value as ID, and ProID.
            for (int i = 0; i < brandList.size(); i++) {
                DistrictBean districtBean = new DistrictBean();
                districtBean.setTitle(brandList.get(i).getSecondlevelName());
                List<DistrictBean> list = new ArrayList<>();
                for (int j = 0; j < brandList.get(i).getBrandSecondlevelList().size(); j++) {
                    DistrictBean districtBeans = new DistrictBean();
                    districtBeans.setTitle(brandList.get(i).getBrandSecondlevelList().get(j).getName());
                    districtBeans.setID(brandList.get(i).getBrandSecondlevelList().get(j).getValue());
                    districtBeans.setProID(brandList.get(i).getBrandSecondlevelList().get(j).getProID());
                    list.add(districtBeans);
                }

                districtBean.setList(list);
                pingPaiList.add(districtBean);

            }

            //        设施转换
            for (int i = 0; i < facilityList.size(); i++) {
                DistrictBean districtBean = new DistrictBean();
                districtBean.setTitle(facilityList.get(i).getName());
                districtBean.setID(facilityList.get(i).getValue());
                districtBean.setProID(facilityList.get(i).getProID());
                sheShiList.add(districtBean);
            }
            // Defaults check the first entry in every brand group, the first facility and the
            // first left group. Each of these lists therefore needs at least one entry, or get(0)
            // throws.
            for (int i = 0; i < pingPaiList.size(); i++) {
                pingPaiList.get(i).getList().get(0).setChecked(true);
            }
            sheShiList.get(0).setChecked(true);

            leftList.addAll(pingPaiList);
            leftList.get(0).setChecked(true);
            rightList.addAll(leftList.get(0).getList());
            // The freshly built defaults are cached immediately, so the next popup takes the
            // restore branch.
            aCache.put("HotelPopupSynSheShi", sheShiList);
            aCache.put("HotelPopupSynPingPai", pingPaiList);
        }

        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Facilities are copied only when the brand list is non-empty. type decides which tab is
     * active when the popup opens.
     */
    public HotelListSynthesize(HotelListActivity activity, List<BrandFirstList> brandList, List<FirstlevelList> facilityList, int type) {
        super(activity);
        leftmanager = new LinearLayoutManager(this.activity);
        rightmanager = new LinearLayoutManager(this.activity);
        aCache = ACache.get(activity);
        this.activity = activity;
        this.type = type;
        leftAdapter.setFirstBackWihte(true);
        if (brandList.size() != 0) {
            this.brandList.addAll(brandList);
            this.facilityList.addAll(facilityList);
        }
        // Must run last, after aCache, activity, type and the copied data are all set.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View view) {
        super.showPopupWindow(view);
    }


    @Override
    protected Animation initShowAnimation() {
        // Slides the animated view in from 350 dp above its place over 450 ms; the exit animation
        // reverses this movement.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350f), 0);
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350f));
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // The view returned here is the one the popup base class treats as tap-to-dismiss.
        return view.findViewById(R.id.popup_hotel_synth_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        // Stores the inflated layout in view, which bindEvent and the view lookups below read.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_synthesize, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_hotel_synth_anima);
    }

    /**
     * Radio-style selection: e.g. positon 2 in a three-item list leaves only item 2 checked. A
     * position outside the list unchecks every item.
     */
    private void changeOne(List<DistrictBean> list, int positon) {
        for (int i = 0; i < list.size(); i++) {
            if (i == positon) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
    }

    /**
     * Tapping entry 0 makes it the only checked item. Tapping any other entry unchecks entry 0 and
     * flips the tapped one, so several entries can be checked at once.
     */
    private void changeTwo(List<DistrictBean> list, int position) {
        if (position == 0) {
            changeOne(list, position);

        } else {
            list.get(0).setChecked(false);
            if (list.get(position).isChecked()) {
                list.get(position).setChecked(false);
            } else {
                list.get(position).setChecked(true);
            }

        }
    }
}
