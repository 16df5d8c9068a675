/*
 * Shows a popup that slides down from above with four sort choices. Tapping a choice highlights
 * it, posts a PopupSort event with its label and a one-entry filter list, caches its number under
 * "HotelPopupSort" and dismisses. The constructor calls bindEvent, which looks up the four labels,
 * restores the cached choice (1 if none) into type and colours the labels through textColor before
 * wiring the clicks.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupSort;
import com.tb.cx.tool.DimensUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

//排序弹出层
public class HotelListSort extends BasePopupWindow {
    /**
     * Inflated root from onCreatePopupView; bindEvent skips all setup while it is null.
     */
    private View view;
    private TextView popup_hotel_sort_text1;
    private TextView popup_hotel_sort_text2;
    private TextView popup_hotel_sort_text3;
    private TextView popup_hotel_sort_text4;
    /**
     * Selected sort, 1 to 4, matching the numbers the click handlers send and cache.
     */
    private int type;
    /**
     * Replaced with a new one-entry list on every tap, so a list already posted is not changed
     * later.
     */
    private ArrayList<HotelButtonList> buttonLists = new ArrayList<>();
    private Activity context;
    /**
     * Keeps the last chosen sort between popup instances.
     */
    private ACache aCache;

    /**
     * context and aCache must be set before bindEvent, because binding reads the cache and
     * textColor gets its colours through context.
     */
    public HotelListSort(Activity context) {
        super(context);
        this.context = context;
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);
    }

    /**
     * Slides in from 350dp above over 450ms, the opposite direction to the level popup; the exit
     * animation slides back up.
     */
    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        anim.setDuration(450);
        return anim;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        anim.setDuration(450);
        return anim;
    }

    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.popup_hotel_sort_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_list_sort, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_hotel_sort_anima);
    }

    private void bindEvent() {
        if (view != null) {
            popup_hotel_sort_text1 = (TextView) findViewById(R.id.popup_hotel_sort_text1);
            popup_hotel_sort_text2 = (TextView) findViewById(R.id.popup_hotel_sort_text2);
            popup_hotel_sort_text3 = (TextView) findViewById(R.id.popup_hotel_sort_text3);
            popup_hotel_sort_text4 = (TextView) findViewById(R.id.popup_hotel_sort_text4);
            // The cached value is an int from 1 to 4 written by the click handlers. With nothing
            // cached, the first option is highlighted.
            if (aCache.getAsObject("HotelPopupSort") != null) {
                int id = (int) aCache.getAsObject("HotelPopupSort");
                type = id;
                textColor(type);
            } else {
                type = 1;
                textColor(type);
            }
            iniClick();
            iniDate();
        }
    }

    private void iniClick() {
        // Each handler follows the same order: set type and colours, send a new one-entry list
        // whose value string is the option number, cache that number, then dismiss. Example:
        // tapping the second option posts "低价优先" with value "2" and caches 2.
        popup_hotel_sort_text1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                type = 1;
                textColor(type);
                buttonLists = new ArrayList<>();
                buttonLists.add(new HotelButtonList("推荐排序", "1", 1, 30));
                EventBus.getDefault().post(new PopupSort("推荐排序", buttonLists));
                aCache.put("HotelPopupSort", 1);
                dismiss();
            }
        });
        popup_hotel_sort_text2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                type = 2;
                textColor(type);
                buttonLists = new ArrayList<>();
                buttonLists.add(new HotelButtonList("低价优先", "2", 1, 30));
                EventBus.getDefault().post(new PopupSort("低价优先", buttonLists));
                aCache.put("HotelPopupSort", 2);
                dismiss();
            }
        });
        popup_hotel_sort_text3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                type = 3;
                textColor(type);
                buttonLists = new ArrayList<>();
                buttonLists.add(new HotelButtonList("高价优先", "3", 1, 30));
                EventBus.getDefault().post(new PopupSort("高价优先", buttonLists));
                aCache.put("HotelPopupSort", 3);
                dismiss();
            }
        });
        popup_hotel_sort_text4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                type = 4;
                textColor(type);
                buttonLists = new ArrayList<>();
                buttonLists.add(new HotelButtonList("好评优先", "4", 1, 30));
                EventBus.getDefault().post(new PopupSort("好评优先", buttonLists));
                aCache.put("HotelPopupSort", 4);
                dismiss();
            }
        });
    }

    //   设置数据
    private void iniDate() {
    }

    /**
     * Colours the selected option with C1 and the other three with C2. A type outside 1–4 matches
     * no case and leaves all colours unchanged.
     */
    private void textColor(int type) {
        switch (type) {
            case 1:
                popup_hotel_sort_text1.setTextColor(context.getResources().getColor(R.color.C1));
                popup_hotel_sort_text2.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text3.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text4.setTextColor(context.getResources().getColor(R.color.C2));
                break;
            case 2:
                popup_hotel_sort_text1.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text2.setTextColor(context.getResources().getColor(R.color.C1));
                popup_hotel_sort_text3.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text4.setTextColor(context.getResources().getColor(R.color.C2));
                break;
            case 3:
                popup_hotel_sort_text1.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text2.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text3.setTextColor(context.getResources().getColor(R.color.C1));
                popup_hotel_sort_text4.setTextColor(context.getResources().getColor(R.color.C2));
                break;
            case 4:
                popup_hotel_sort_text1.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text2.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text3.setTextColor(context.getResources().getColor(R.color.C2));
                popup_hotel_sort_text4.setTextColor(context.getResources().getColor(R.color.C1));
                break;
        }
    }
}
