/*
 * Drives a full-screen district filter popup with two linked lists: categories on the left and the
 * districts of the chosen category on the right. The popup view is inflated in onCreatePopupView,
 * and bindEvent only finds and wires views if popupView is already set when the constructor calls
 * it. Tapping a category makes it the single checked one and rebuilds the right adapter from that
 * category's own list, so district choices stay attached to their category. The sure button
 * dismisses the popup, as does a tap on the view named in getClickToDismissView.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tb.cx.R;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictAdapter;
import com.tb.cx.tool.popupbean.DistrictBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DistrictPopup extends BasePopupWindow{

    private View popupView;

    private DistrictAdapter leftAdapter;
    private DistrictAdapter rightAdapter;
    private RecyclerView leftListView;
    private RecyclerView rightListView;

    private List<DistrictBean> list;
    private List<DistrictBean> list2;

    private TextView clearView;
    private TextView sureView;

    public DistrictPopup(Activity context) {
        super(context);
        setAutoLocatePopup(true);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Both options are set on every show, before the base class positions and displays the
        // popup.
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from 350 dp below its place to its place over 450 ms; tension 1.0 lets it pass
        // its final spot slightly and settle back.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
                DimensUtils.dipToPx(getContext(), 350), 0.0F);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1.0F));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F,
                DimensUtils.dipToPx(getContext(), 350));
        animation.setDuration(450);
        // A negative tension makes the exit start slowly: at 10% of the time the curve is about
        // -0.05, a slight upward nudge, after which it speeds down the full 350 dp.
        animation.setInterpolator(new OvershootInterpolator(-4.0F));
        return animation;
    }
    @Override
    public View getClickToDismissView() {
        // Taps on this view close the popup.
        return popupView.findViewById(R.id.popup_district_guanbi);
    }
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_district,null);
        return popupView;
    }
    @Override
    public View initAnimaView() {
        // The show and exit animations move this view rather than the whole popup.
        return popupView.findViewById(R.id.popup_district_anima);
    }


    private void bindEvent() {
        if (popupView != null) {
            leftListView = (RecyclerView) popupView.findViewById(R.id.left_RecyclerView);
            rightListView = (RecyclerView) popupView.findViewById(R.id.right_RecyclerView);
            clearView = (TextView) popupView.findViewById(R.id.popup_district_clear);
            sureView = (TextView) popupView.findViewById(R.id.popup_district_sure);
            // Date must run before Click, since the listeners use the adapters and lists it
            // creates.
            Date();
            Click();
        }
    }

    // Fills both lists with fixed sample districts
    private void Date() {
        list = new ArrayList<>();
        list2 = new ArrayList<>();

        // The first category uses list2 and every other category gets its own list, so checking a
        // district under one category affects only that category.
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));

        list.add(new DistrictBean("热门景点", list2));
        list.add(new DistrictBean("热门商圈", sampleDistricts()));
        list.add(new DistrictBean("机场车站", sampleDistricts()));
        list.add(new DistrictBean("地铁线路", sampleDistricts()));
        list.add(new DistrictBean("行政区", sampleDistricts()));
        list.add(new DistrictBean("商业区", sampleDistricts()));
        list.add(new DistrictBean("高校周边", sampleDistricts()));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(manager2);

        leftAdapter = new DistrictAdapter(R.layout.item_district_popup,list,true);
        // The right list starts with the districts of the first category.
        rightAdapter = new DistrictAdapter(R.layout.item_district_popup,list.get(0).getList(),false);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    /**
     * Builds a fresh list of ten beans on each call, so no two categories share DistrictBean
     * objects.
     */
    private List<DistrictBean> sampleDistricts() {
        List<DistrictBean> districts = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            districts.add(new DistrictBean("灵隐寺"));
        }
        return districts;
    }

    private void Click() {
        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes both the left adapter's data and list, since that adapter was built
                // from list.
                chaneOne(leftAdapter.getData(),i);
                // A new right adapter is set rather than changing data in place; it points at the
                // clicked category's own district list, so checks made there earlier reappear.
                rightAdapter = new DistrictAdapter(R.layout.item_district_popup,list.get(i).getList(),false);
                rightListView.setAdapter(rightAdapter);
                leftAdapter.notifyDataSetChanged();
            }
        });
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the tapped district in the shown category becomes checked; checks in other
                // categories are untouched.
                chaneOne(rightAdapter.getData(),i);
                rightAdapter.notifyDataSetChanged();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Leaves exactly the item at positon checked and every other item unchecked; for example, size
     * 10 and positon 3 give only index 3 true. A position outside 0..size-1 unchecks all items,
     * and an empty list is left as is.
     */
    private void chaneOne(List<DistrictBean> list,int positon){
        for (int i = 0; i < list.size(); i++) {
            if (i == positon){
                list.get(i).setChecked(true);
            }else {
                list.get(i).setChecked(false);
            }
        }
    }


}
