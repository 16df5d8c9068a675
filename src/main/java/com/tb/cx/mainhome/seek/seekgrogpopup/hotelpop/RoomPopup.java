/*
 * Shows a drop-down popup where hotel facilities are picked from a four-column grid, and item 0 is
 * an exclusive choice that excludes every other item. The facility list is restored from the
 * ACache key "facilitiesList" when it exists. Otherwise it is built from the list given to the
 * constructor, with item 0 checked. Grid taps go through changeFacility. Clear resets to item 0
 * and saves the list. Confirm saves the list, posts an EventHotelType built by getFacility, then
 * dismisses.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.hotelpop;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.bean.beans.InfoHotelfaFilitiesOne;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.PriceAdapter;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelType;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class RoomPopup extends BasePopupWindow {
    private View popupView;
    private RecyclerView facilities_RecyclerView;
    private AutoLinearLayout clearView;
    private TextView sureView, cancelView;

    private PriceAdapter facilityAdapter;

    private ArrayList<DistrictBean> facilitiesList;
    private ArrayList<DistrictBean> roomList;

    /**
     * facility holds the comma-joined label of the checked items. getFacility rewrites it on every
     * call.
     */
    private String room = "", facility = "";

    private ACache aCache;

    /**
     * Source list used only when the cache has no saved facility list.
     */
    private List<InfoHotelfaFilitiesOne> searchItems;

    public RoomPopup(Activity context, List<InfoHotelfaFilitiesOne> recommItems) {
        super(context);

        aCache = ACache.get(context);
        searchItems = recommItems;

        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        // Offsetting by the anchor's height places the popup just below the anchor rather than
        // over it.
        setRelativeToAnchorView(true);
        setOffsetY(anchorView.getHeight());
        super.showPopupWindow(anchorView);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides down from 350dp above its final position to rest, over 450 ms. Overshoot tension
        // 1 makes it bounce slightly past the end.
        TranslateAnimation showAnimation = new TranslateAnimation(
                0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1));
        return showAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation exitAnimation = new TranslateAnimation(
                0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        exitAnimation.setDuration(450);
        // A negative overshoot tension makes the exit first move the opposite way before sliding
        // 350dp up.
        exitAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return exitAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_room_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_room, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_room_anima);
    }

    private void bindEvent() {
        // popupView is set only by onCreatePopupView. If that has not run yet, no views are found
        // and no listeners are attached.
        if (popupView != null) {
            facilities_RecyclerView = (RecyclerView) popupView.findViewById(R.id.popup_facilities_RecyclerView);
            clearView = (AutoLinearLayout) popupView.findViewById(R.id.popup_room_clear);
            sureView = (TextView) popupView.findViewById(R.id.popup_room_sure);
            cancelView = (TextView) popupView.findViewById(R.id.popup_room_cancle);

            Date();
            Click();
        }
    }

    private void Date() {
        LogUtils.e(searchItems);
        // A cached list takes priority, so selections saved by clear or confirm survive reopening
        // the popup. Edits made before cancel stay only in this instance.
        if (aCache.getAsObject("facilitiesList") != null) {
            facilitiesList = (ArrayList<DistrictBean>) aCache.getAsObject("facilitiesList");
        } else {
            facilitiesList = new ArrayList<>();
            for (InfoHotelfaFilitiesOne bean : searchItems) {
                DistrictBean bean1 = new DistrictBean();
                bean1.setTitle(bean.getName());
                bean1.setID(bean.getID());
                facilitiesList.add(bean1);
            }
            LogUtils.e(facilitiesList);
            // Checks item 0 by default, but only when the source list has at least one item.
            if (facilitiesList.size() > 0) {
                facilitiesList.get(0).setChecked(true);
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // The adapter shares facilitiesList itself. That is why changing checked flags and calling
        // notifyDataSetChanged is enough to redraw.
        facilityAdapter = new PriceAdapter(R.layout.item_price_popup, facilitiesList, false);
        facilities_RecyclerView.setLayoutManager(gridLayoutManager);
        facilities_RecyclerView.setAdapter(facilityAdapter);
    }

    private void Click() {
        facilities_RecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // changeFacility only updates the checked flags, so the grid must be refreshed
                // afterwards.
                changeFacility(i);
                facilityAdapter.notifyDataSetChanged();
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                // Saving after clear means the reset state is what the next popup loads, even
                // without confirm.
                aCache.put("facilitiesList", facilitiesList);
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aCache.put("facilitiesList", facilitiesList);
                // Java evaluates arguments left to right, so getFacility() runs first and
                // refreshes the facility field before it is read as the second argument.
                EventBus.getDefault().post(new EventHotelType(getFacility(), facility));
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Walks the checked items in order and builds "ID|" per item plus a "title," label. For
     * example, checked items with IDs 3 and 7 and titles A and B give "3|7|" and "A,B". The
     * trailing "|" is kept, while the trailing comma is removed.
     */
    private String getFacility() {
        String s;
        StringBuffer sb = new StringBuffer();
        facility = "";
        for (int i = 0; i < facilitiesList.size(); i++) {
            if (facilitiesList.get(i).isChecked()) {
                sb.append(facilitiesList.get(i).getID() + "|");
                facility += facilitiesList.get(i).getTitle() + ",";
            }
        }
        // Matches nothing checked, or a single checked item whose ID is empty. Either case returns
        // "" and the fixed label.
        if (TextUtils.isEmpty(sb.toString()) || sb.toString().equals("|")) {
            s = "";
            facility = "不限";
        } else {
            facility = facility.substring(0, facility.length() - 1);
            s = sb.toString();
        }

        return s;
    }

    /**
     * Relies on at least one item existing, because item 0 is always re-checked after everything
     * is unchecked.
     */
    private void clear() {
        for (DistrictBean bean : facilitiesList) {
            bean.setChecked(false);
        }
        facilitiesList.get(0).setChecked(true);
        facilityAdapter.notifyDataSetChanged();
    }

    /**
     * Radio-style selection: only index pos ends up checked. An out-of-range pos leaves every item
     * unchecked.
     */
    private void changeOne(int pos, ArrayList<DistrictBean> chooseL) {
        for (int i = 0; i < chooseL.size(); i++) {
            if (i == pos) {
                chooseL.get(i).setChecked(true);
            } else {
                chooseL.get(i).setChecked(false);
            }
        }
    }

    /**
     * Item 0 is exclusive; any other item toggles. For example, if only item 3 is checked, tapping
     * 3 unchecks it. No item is then checked, so item 0 is re-checked.
     */
    private void changeFacility(int pos) {
        if (pos == 0) {
            changeOne(pos, facilitiesList);
        } else {
            facilitiesList.get(0).setChecked(false);

            if (facilitiesList.get(pos).isChecked()) {
                facilitiesList.get(pos).setChecked(false);
            } else {
                facilitiesList.get(pos).setChecked(true);
            }

            boolean isChoose = false;
            for (DistrictBean s : facilitiesList) {
                if (s.isChecked()) {
                    isChoose = true;
                }
            }
            if (!isChoose) {
                facilitiesList.get(0).setChecked(true);
            }
        }
    }
}
