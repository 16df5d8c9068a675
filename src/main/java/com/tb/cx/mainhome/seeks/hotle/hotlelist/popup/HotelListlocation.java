/*
 * Shows a hotel-list location filter popup with two lists: a left RecyclerView of groups built
 * from the given Position list, and a right RecyclerView of the active group's items, plus a row
 * of subway line tabs when the "地铁" group is active. Selection state lives in the checked flags of
 * the DistrictBean tree in leftList, which is cached in ACache under "HotelPopupLocation" so a
 * later popup restores it. Clicks on groups, items and line tabs change those flags and reset
 * conflicting groups. Confirming posts a PopupLocation event built from the checked entries,
 * caches the tree and dismisses. Cancel clears the cache and confirms the rebuilt defaults.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.FirstlevelList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.Position;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupLocation;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictAdapter;
import com.tb.cx.tool.popupbean.DistrictBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class HotelListlocation extends BasePopupWindow {

    /**
     * Root view inflated by onCreatePopupView; bindEvent uses it to find every child view, so it
     * must be set before bindEvent runs.
     */
    private View view;
    private TextView popup_hotel_location_cancle;
    private RecyclerView popup_hotel_location_Recyclertitle;
    private RecyclerView popup_hotel_location_Recycleritem;
    /**
     * Confirmed selection text, rebuilt on each confirm as checked titles each followed by "/",
     * e.g. "A/B/".
     */
    private String name;
    /**
     * One TextView per subway line, in the same order as the lines in the "地铁" group, so index j
     * of this list and line j of that group always refer to the same line.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Copy of the constructor's Position list, used only to build the default tree when nothing is
     * cached.
     */
    private ArrayList<Position> positionList = new ArrayList<>();
    /**
     * Top-level groups; each group's list holds its items, and for the "地铁" group each item is a
     * line whose own list holds stations. The group with its checked flag set is the active tab.
     */
    private ArrayList<DistrictBean> leftList = new ArrayList<>();
    /**
     * Items currently shown on the right, holding the same objects as the active group or subway
     * line in leftList, so a flag set through either list shows up in the other.
     */
    private ArrayList<DistrictBean> rightList = new ArrayList<>();
    /**
     * Filter entries sent with the PopupLocation event; replaced by a new list on every confirm.
     */
    private ArrayList<HotelButtonList> buttonLists = new ArrayList<>();
    /**
     * Both adapters wrap leftList and rightList directly, so the code mutates those lists in place
     * and then calls notifyDataSetChanged instead of replacing them.
     */
    private DistrictAdapter leftAdapter = new DistrictAdapter(R.layout.item_district_popup, leftList, true);
    private DistrictAdapter rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false);
    private TextView popup_hotel_location_sure;
    /**
     * Index in leftList of the active group; drives which branch the right-hand click handler
     * takes and what the confirm and cancel paths reset.
     */
    int listCount;
    /**
     * Index of the selected subway line within the "地铁" group; picks whose stations the right list
     * shows and which line the station click handler edits.
     */
    int diTieCount;
    /**
     * Index of the "地铁" group in leftList, set by iniDate when it meets that title; iniSubwayClick
     * reads line flags from this group.
     */
    int diTiePosition;
    private LinearLayout popup_hotel_subwayLayout;
    private LinearLayoutManager leftManager;
    private LinearLayoutManager rightManager;
    private ACache aCache;
    private Activity activity;

    /**
     * Copies the Position list, gets the shared ACache, then binds views and loads data.
     * positionLists must be non-null, since its elements are copied here.
     */
    public HotelListlocation(Activity context, List<Position> positionLists) {
        super(context);
        leftManager = new LinearLayoutManager(activity);
        rightManager = new LinearLayoutManager(activity);
        aCache = ACache.get(context);
        activity = context;
        positionList.addAll(positionLists);
        // Must run last, after positionList and aCache are set, because it builds or restores the
        // whole tree from them.
        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the popup content down from 350dp above its resting place to its final position
        // over 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: slides the content 350dp upward over the same 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // BasePopupWindow treats taps on this view as a dismiss request.
        return view.findViewById(R.id.popup_hotel_location_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent; the view is kept in a field so the other overrides and
        // bindEvent can look up children in it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_location, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        // The animations above are applied to this child rather than to the whole popup.
        return view.findViewById(R.id.popup_hotel_location_anima);
    }

    /**
     * Finds the views, attaches managers and adapters, loads the data, then wires the clicks.
     * Nothing is bound when view is still null. The order matters: iniDate creates the subway
     * TextViews that iniClick's iniSubwayClick attaches listeners to.
     */
    private void bindEvent() {
        if (view != null) {
            popup_hotel_location_cancle = (TextView) view.findViewById(R.id.popup_hotel_location_cancle);
            popup_hotel_location_Recyclertitle = (RecyclerView) view.findViewById(R.id.popup_hotel_location_Recyclertitle);
            popup_hotel_location_Recycleritem = (RecyclerView) view.findViewById(R.id.popup_hotel_location_Recycleritem);
            popup_hotel_location_sure = (TextView) findViewById(R.id.popup_hotel_location_sure);
            popup_hotel_subwayLayout = (LinearLayout) findViewById(R.id.popup_hotel_subwayLayout);

            popup_hotel_location_Recyclertitle.setLayoutManager(leftManager);
            popup_hotel_location_Recyclertitle.setAdapter(leftAdapter);
            popup_hotel_location_Recycleritem.setLayoutManager(rightManager);
            popup_hotel_location_Recycleritem.setAdapter(rightAdapter);

            iniDate();
            iniClick();

            // Shows the line tab row only when the restored or default active group is the subway
            // group. leftList must hold at least one group at this point, because get(listCount)
            // is called.
            if (leftList.get(listCount).getTitle().equals("地铁")) {
                popup_hotel_subwayLayout.setVisibility(View.VISIBLE);
            } else {
                popup_hotel_subwayLayout.setVisibility(View.GONE);
            }
        }
    }

    //点击事件
    private void iniClick() {
        // Reset: wipes all state and the cache so iniDate falls back to building defaults from
        // positionList, rebinds the fresh line tabs, then triggers the confirm handler so the
        // default selection is posted, cached and the popup dismissed.
        popup_hotel_location_cancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                leftList.clear();
                rightList.clear();
                // Cleared here because iniDate only appends, and removeAllViews inside it drops
                // the old tab views but not these references.
                textViewList.clear();
                listCount = 0;
                diTieCount = 0;
                aCache.remove("HotelPopupLocation");
                iniDate();
                // Needed again because iniDate created new TextView objects without listeners.
                iniSubwayClick();
                popup_hotel_location_sure.performClick();
            }
        });

        // Binds the subway tab clicks once at startup for the TextViews iniDate has just created.
        iniSubwayClick();

        // Confirm: walks every group and collects checked entries with a non-empty ID. Group index
        // 0 is read as-is with type code 2; stations of the checked lines in the "地铁" group use
        // code 3; items of the other groups use code 1. Each entry also carries its group title.
        popup_hotel_location_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                name = "";
                buttonLists = new ArrayList<>();
                for (int j = 0; j < leftList.size(); j++) {
                    for (int i = 0; i < leftList.get(j).getList().size(); i++) {
                        if (leftList.get(j).getList().get(i).isChecked()) {
                            // For the first group the item itself is taken even when the group is
                            // "地铁", so a subway group at index 0 would never reach the station
                            // branch.
                            if (j == 0) {
                                if (!TextUtils.isEmpty(leftList.get(j).getList().get(i).getID())) {
                                    name += leftList.get(j).getList().get(i).getTitle() + "/";
                                    buttonLists.add(new HotelButtonList(leftList.get(j).getList().get(i).getTitle(), leftList.get(j).getList().get(i).getID(), 3, 10, 2, leftList.get(j).getTitle()));
                                }
                            } else {
                                if (leftList.get(j).getTitle().equals("地铁")) {
                                    // Only stations of lines whose own flag is checked are
                                    // visited, because the line check above must pass first.
                                    for (int a = 0; a < leftList.get(j).getList().get(i).getList().size(); a++) {
                                        if (leftList.get(j).getList().get(i).getList().get(a).isChecked()) {
                                            if (!TextUtils.isEmpty(leftList.get(j).getList().get(i).getList().get(a).getID())) {
                                                name += leftList.get(j).getList().get(i).getList().get(a).getTitle() + "/";
                                                buttonLists.add(new HotelButtonList(leftList.get(j).getList().get(i).getList().get(a).getTitle(), leftList.get(j).getList().get(i).getList().get(a).getID(), 3, 10, 3, leftList.get(j).getTitle()));
                                            }
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(leftList.get(j).getList().get(i).getID())) {
                                        name += leftList.get(j).getList().get(i).getTitle() + "/";
                                        buttonLists.add(new HotelButtonList(leftList.get(j).getList().get(i).getTitle(), leftList.get(j).getList().get(i).getID(), 3, 10, 1, leftList.get(j).getTitle()));
                                    }
                                }
                            }
                        }
                    }
                }
                // The event carries the joined titles and the entries; with two picks "A" and "B"
                // the name is "A/B/", and with no picks it is "" with an empty list.
                EventBus.getDefault().post(new PopupLocation(name, buttonLists));
                // Stores the whole tree, including which group is active, so the next popup built
                // with this cache restores exactly this state.
                aCache.put("HotelPopupLocation", leftList);
                dismiss();
            }
        });

        // Left group click: only a change of tab does work. changeOne makes the tapped group the
        // only checked group, which iniDate later uses to restore the active tab, and the right
        // list is refilled.
        popup_hotel_location_Recyclertitle.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listCount != position) {
                    changeOne(leftList, position);
                    listCount = position;
                    rightList.clear();
                    if (leftList.get(position).getTitle().equals("地铁")) {
                        // For the subway group the right list shows stations of the line picked
                        // earlier (diTieCount), not the lines themselves, since the lines are
                        // shown as tabs.
                        rightList.addAll(leftList.get(position).getList().get(diTieCount).getList());
                        popup_hotel_subwayLayout.setVisibility(View.VISIBLE);
                    } else {
                        rightList.addAll(leftList.get(position).getList());
                        popup_hotel_subwayLayout.setVisibility(View.GONE);
                    }
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });

        // Right item click. The rules depend on the active group's title and decide which other
        // groups are reset to their first item. Every branch finishes by re-checking the first
        // entry when nothing on the right is still checked, so tapping item 0 ends with only item
        // 0 checked.
        popup_hotel_location_Recycleritem.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (leftList.get(listCount).getTitle()) {
                    // "商圈" is multi-select: tapping item 0 clears the group, and tapping another
                    // item clears item 0 and toggles the tapped item. E.g. with items 1 and 3
                    // checked, tapping 3 leaves only 1 checked.
                    case "商圈":
                        for (int i = 0; i < leftList.size(); i++) {
                            for (int j = 0; j < leftList.get(i).getList().size(); j++) {
                                if (leftList.get(i).getTitle().equals("商圈")) {
                                    if (position == 0) {
                                        leftList.get(i).getList().get(j).setChecked(false);
                                    } else {
                                        leftList.get(i).getList().get(0).setChecked(false);
                                        if (position == j) {
                                            if (leftList.get(i).getList().get(position).isChecked()) {
                                                leftList.get(i).getList().get(position).setChecked(false);
                                            } else {
                                                leftList.get(i).getList().get(position).setChecked(true);
                                            }
                                        }
                                    }
                                } else if (getChekcedCount(leftList.get(listCount).getList()) == 1) {
                                    if (!leftList.get(i).getTitle().equals("商圈") && !leftList.get(i).getTitle().equals("距离")) {
                                        if (j == 0) {
                                            leftList.get(i).getList().get(j).setChecked(true);
                                        } else {
                                            leftList.get(i).getList().get(j).setChecked(false);
                                        }
                                        if (leftList.get(i).getTitle().equals("地铁")) {
                                            for (int a = 0; a < leftList.get(i).getList().get(j).getList().size(); a++) {
                                                leftList.get(i).getList().get(j).getList().get(a).setChecked(false);
                                            }
                                        }
                                    }
                                } else if (getChekcedCount(leftList.get(listCount).getList()) > 1) {
                                    if (!leftList.get(i).getTitle().equals("商圈")) {
                                        if (j == 0) {
                                            leftList.get(i).getList().get(j).setChecked(true);
                                        } else {
                                            leftList.get(i).getList().get(j).setChecked(false);
                                        }
                                    }
                                }
                            }
                        }

                        // rightList holds the "商圈" items here, so an empty selection puts the
                        // check back on item 0.
                        if (getChekcedCount(rightList) == 0) {
                            leftList.get(listCount).getList().get(0).setChecked(true);
                        }
                        break;

                    // "距离" is single-select: item 0 clears the group, and any other position
                    // checks only that item. "行政区" always resets to its first item, while "商圈"
                    // resets only when it has more than one pick. Other groups such as the subway
                    // group are left unchanged.
                    case "距离":
                        for (int i = 0; i < leftList.size(); i++) {
                            for (int j = 0; j < leftList.get(i).getList().size(); j++) {
                                if (leftList.get(i).getTitle().equals("行政区")) {
                                    if (j == 0) {
                                        leftList.get(i).getList().get(j).setChecked(true);
                                    } else {
                                        leftList.get(i).getList().get(j).setChecked(false);
                                    }
                                } else if (leftList.get(i).getTitle().equals("商圈")) {
                                    if (getChekcedCount(leftList.get(i).getList()) > 1) {
                                        if (j == 0) {
                                            leftList.get(i).getList().get(j).setChecked(true);
                                        } else {
                                            leftList.get(i).getList().get(j).setChecked(false);
                                        }
                                    }
                                } else if (leftList.get(i).getTitle().equals("距离")) {
                                    if (position == 0) {
                                        leftList.get(i).getList().get(j).setChecked(false);
                                    } else {
                                        leftList.get(i).getList().get(0).setChecked(false);
                                        if (position == j) {
                                            leftList.get(i).getList().get(j).setChecked(true);
                                        } else {
                                            leftList.get(i).getList().get(j).setChecked(false);
                                        }
                                    }
                                }
                            }
                        }

                        if (getChekcedCount(rightList) == 0) {
                            leftList.get(listCount).getList().get(0).setChecked(true);
                        }

                        break;

                    // Used for every other title, including "地铁". Java still sends "行政区" to its
                    // own case below even though this label comes first. Other groups are reset:
                    // the subway group loses all station checks but keeps its line flags, "距离" is
                    // untouched, and the rest go back to item 0.
                    default:
                        for (int i = 0; i < leftList.size(); i++) {
                            for (int j = 0; j < leftList.get(i).getList().size(); j++) {
                                if (listCount != i) {
                                    if (leftList.get(i).getTitle().equals("地铁")) {
                                        for (int a = 0; a < leftList.get(i).getList().get(j).getList().size(); a++) {
                                            leftList.get(i).getList().get(j).getList().get(a).setChecked(false);
                                        }
                                    } else if (!leftList.get(i).getTitle().equals("距离")) {
                                        if (j == 0) {
                                            leftList.get(i).getList().get(j).setChecked(true);
                                        } else {
                                            leftList.get(i).getList().get(j).setChecked(false);
                                        }
                                    }
                                } else if (leftList.get(i).getTitle().equals("地铁")) {
                                    for (int a = 0; a < leftList.get(i).getList().get(j).getList().size(); a++) {
                                        if (diTieCount == j) {
                                            if (position == 0) {
                                                leftList.get(listCount).getList().get(j).getList().get(a).setChecked(false);
                                            } else {
                                                leftList.get(listCount).getList().get(j).getList().get(0).setChecked(false);
                                                if (position == a) {
                                                    leftList.get(listCount).getList().get(j).getList().get(a).setChecked(true);
                                                } else {
                                                    leftList.get(listCount).getList().get(j).getList().get(a).setChecked(false);
                                                }
                                            }
                                        } else {
                                            leftList.get(listCount).getList().get(j).getList().get(a).setChecked(false);
                                        }
                                    }
                                } else if (position == 0) {
                                    leftList.get(listCount).getList().get(j).setChecked(false);
                                } else {
                                    leftList.get(listCount).getList().get(0).setChecked(false);
                                    if (position == j) {
                                        leftList.get(listCount).getList().get(j).setChecked(true);
                                    } else {
                                        leftList.get(listCount).getList().get(j).setChecked(false);
                                    }
                                }
                            }
                        }
                        if (getChekcedCount(rightList) == 0) {
                            // For the subway group rightList holds the stations of line
                            // diTieCount, so the fallback re-checks that line's first station
                            // rather than the first line.
                            if (leftList.get(listCount).getTitle().equals("地铁")) {
                                leftList.get(listCount).getList().get(diTieCount).getList().get(0).setChecked(true);
                            } else {
                                leftList.get(listCount).getList().get(0).setChecked(true);
                            }
                        }
                        break;

                    // "行政区" is single-select in the same way, and it forces every other group,
                    // "商圈" and "距离" included, back to its first item, while all subway stations
                    // are unchecked.
                    case "行政区":
                        for (int i = 0; i < leftList.size(); i++) {
                            for (int j = 0; j < leftList.get(i).getList().size(); j++) {
                                if (i == listCount) {
                                    if (position == 0) {
                                        leftList.get(i).getList().get(j).setChecked(false);
                                    } else {
                                        leftList.get(i).getList().get(0).setChecked(false);
                                        if (position == j) {
                                            leftList.get(i).getList().get(j).setChecked(true);
                                        } else {
                                            leftList.get(i).getList().get(j).setChecked(false);
                                        }
                                    }
                                } else {
                                    if (j == 0) {
                                        leftList.get(i).getList().get(j).setChecked(true);
                                    } else {
                                        leftList.get(i).getList().get(j).setChecked(false);
                                    }
                                    if (leftList.get(i).getTitle().equals("地铁")) {
                                        for (int a = 0; a < leftList.get(i).getList().get(j).getList().size(); a++) {
                                            leftList.get(i).getList().get(j).getList().get(a).setChecked(false);
                                        }
                                    }
                                }
                            }
                        }

                        if (getChekcedCount(rightList) == 0) {
                            LogUtils.e("行政区22222");
                            leftList.get(listCount).getList().get(0).setChecked(true);
                        }
                        break;
                }
                // Only the right adapter is refreshed; group flags on the left are not changed by
                // any branch above.
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Colours the tab of each checked line in the subway group and makes each tab select its line.
     * Relies on textViewList having one TextView per line in line order, as built by iniDate.
     */
    private void iniSubwayClick() {
        for (int j = 0; j < textViewList.size(); j++) {
            // Only checked tabs are recoloured here; the others keep the colour from the
            // item_subway layout.
            if (leftList.get(diTiePosition).getList().get(j).isChecked()) {
                textViewList.get(j).setTextColor(Color.parseColor("#2577e3"));
            }
            // A copy is kept because the listener needs a value that does not change after the
            // loop, and j keeps changing.
            int finalI = j;
            textViewList.get(j).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    // Walks the lines of the active group, which is the subway group whenever the
                    // tab row is visible. E.g. tapping tab 2 of three lines makes tab 2 blue and
                    // checked and loads its stations on the right, while tabs 0 and 1 go grey and
                    // unchecked.
                    for (int a = 0; a < leftList.get(listCount).getList().size(); a++) {
                        LogUtils.e(finalI + "aaaaaaaaa");
                        if (finalI == a) {
                            textViewList.get(a).setTextColor(Color.parseColor("#2577e3"));
                            leftList.get(listCount).getList().get(a).setChecked(true);

                            rightList.clear();
                            rightList.addAll(leftList.get(listCount).getList().get(a).getList());

                            rightAdapter.notifyDataSetChanged();
                        } else {
                            textViewList.get(a).setTextColor(Color.parseColor("#333333"));
                            leftList.get(listCount).getList().get(a).setChecked(false);
                        }

                        // Set on every pass to the same tapped index, so the right-hand handler
                        // and the confirm path know which line's stations are being edited.
                        diTieCount = finalI;
                    }
                }
            });
        }
    }

    /**
     * Counts entries whose checked flag is set; an empty list gives 0. The right-hand handler uses
     * it to tell no picks, one pick and several picks apart.
     */
    private int getChekcedCount(List<DistrictBean> list) {
        int i = 0;
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).isChecked()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Fills leftList and rightList either from the cached tree or from positionList, creating one
     * subway tab per line on the way, then caches and refreshes. It appends to the lists, so
     * callers must clear them first; the constructor path starts with them empty.
     */
    private void iniDate() {
        popup_hotel_subwayLayout.removeAllViews();
        if (aCache.getAsObject("HotelPopupLocation") != null) {
            // Restoring takes the cached tree as it stands, including the item and station flags
            // and which group is active.
            leftList.addAll((ArrayList<DistrictBean>) aCache.getAsObject("HotelPopupLocation"));

            for (int i = 0; i < leftList.size(); i++) {
                if (leftList.get(i).getTitle().equals("地铁")) {
                    diTiePosition = i;
                    for (int a = 0; a < leftList.get(i).getList().size(); a++) {
                        LinearLayout layout = (LinearLayout) View.inflate(activity, R.layout.item_subway, null);
                        TextView textView = (TextView) layout.findViewById(R.id.item_subWayTv);
                        textView.setText(leftList.get(i).getList().get(a).getTitle());
                        popup_hotel_subwayLayout.addView(layout);
                        textViewList.add(textView);
                    }
                }

                // The checked group is the active tab: its items, or for the subway group the
                // stations of its checked line, go to the right list, and its index becomes
                // listCount.
                if (leftList.get(i).isChecked()) {
                    if (leftList.get(i).getTitle().equals("地铁")) {
                        for (int j = 0; j < leftList.get(i).getList().size(); j++) {
                            if (leftList.get(i).getList().get(j).isChecked()) {
                                rightList.addAll(leftList.get(i).getList().get(j).getList());
                                diTieCount = j;
                            }
                        }
                    } else {
                        rightList.addAll(leftList.get(i).getList());
                    }
                    LogUtils.e(i + "aaaaaaaaaaaa");
                    listCount = i;
                }
            }
        } else {
            // Default build: each Position becomes a group titled by its position name, and each
            // first-level entry becomes an item. In the "地铁" group each entry becomes a line whose
            // stations come from getFirst, with the first station pre-checked.
            for (int i = 0; i < positionList.size(); i++) {
                DistrictBean been = new DistrictBean();
                List<DistrictBean> list = new ArrayList<>();
                been.setTitle(positionList.get(i).getPositionName());

                for (int j = 0; j < positionList.get(i).getFirstlevelList().size(); j++) {

                    DistrictBean bean1 = new DistrictBean();
                    List<DistrictBean> beanList = new ArrayList<>();

                    // A tab view is inflated for each line here, in line order, so textViewList
                    // stays index-aligned with the group's lines.
                    if (positionList.get(i).getPositionName().equals("地铁")) {
                        diTiePosition = i;
                        LinearLayout layout = (LinearLayout) View.inflate(activity, R.layout.item_subway, null);
                        TextView textView = (TextView) layout.findViewById(R.id.item_subWayTv);
                        textView.setText(positionList.get(i).getFirstlevelList().get(j).getName());
                        popup_hotel_subwayLayout.addView(layout);
                        textViewList.add(textView);

                        for (int a = 0; a < positionList.get(i).getFirstlevelList().get(j).getFirst().size(); a++) {
                            DistrictBean bean2 = new DistrictBean();
                            if (a == 0) {
                                bean2.setChecked(true);
                            }
                            bean2.setAlone(true);
                            bean2.setTitle(positionList.get(i).getFirstlevelList().get(j).getFirst().get(a).getName());
                            bean2.setID(positionList.get(i).getFirstlevelList().get(j).getFirst().get(a).getValue());
                            bean2.setProID(positionList.get(i).getFirstlevelList().get(j).getFirst().get(a).getProID());
                            beanList.add(bean2);
                        }
                        bean1.setTitle(positionList.get(i).getFirstlevelList().get(j).getName());
                        bean1.setList(beanList);
                    } else {
                        // Items outside "地铁" and "商圈" get setAlone(true); "商圈" items are left with
                        // the default value.
                        if (!positionList.get(i).getPositionName().equals("商圈")) {
                            bean1.setAlone(true);
                        }
                        bean1.setTitle(positionList.get(i).getFirstlevelList().get(j).getName());
                        bean1.setID(positionList.get(i).getFirstlevelList().get(j).getValue());
                        bean1.setProID(positionList.get(i).getFirstlevelList().get(j).getProID());
                    }
                    list.add(bean1);
                }
                been.setList(list);
                leftList.add(been);
            }

            // Every group starts with its first item checked, so every group needs at least one
            // entry or get(0) throws; the first group is the active tab.
            for (int i = 0; i < leftList.size(); i++) {
                leftList.get(i).getList().get(0).setChecked(true);
            }
            leftList.get(0).setChecked(true);
            rightList.addAll(leftList.get(0).getList());
        }

        // Caching here, even before confirm, means that closing without confirming still leaves
        // the loaded or default tree in the cache.
        aCache.put("HotelPopupLocation", leftList);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Exclusive selection: checks only the entry at positon and unchecks every other, e.g. positon
     * 2 in four entries leaves only index 2 checked.
     */
    private void changeOne(List<DistrictBean> list, int positon) {
        for (int a = 0; a < list.size(); a++) {
            if (a == positon) {
                list.get(a).setChecked(true);
            } else {
                list.get(a).setChecked(false);
            }
        }
    }

    /**
     * Multi-select with item 0 as the exclusive choice: position 0 leaves only item 0 checked, and
     * any other position clears item 0 and toggles the tapped entry, e.g. tapping 2 twice checks
     * and then unchecks it.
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
