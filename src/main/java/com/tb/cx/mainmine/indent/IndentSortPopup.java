/*
 * Slide-up filter sheet with four toggle chips: an "all" chip and three specific order filters.
 * Selection lives in sortList as IndentSort entries, where index 2 means selected and 1
 * unselected. It is restored from the ACache "IndentSort" entry when present, otherwise from
 * defaults. Confirming joins the values of the selected specific chips, posts them as an
 * IndentSortEvent for IndentActivity and caches sortList; the clear button only dismisses.
 */
package com.tb.cx.mainmine.indent;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainmine.indent.indentbean.sort.IndentSort;
import com.tb.cx.mainmine.indent.indentbean.sort.IndentSortEvent;
import com.tb.cx.tool.DimensUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述：订单筛选
 */
public class IndentSortPopup extends BasePopupWindow
{
    private View view;
    private TextView popup_indent_clenr,popup_indent_ok,popup_indent_text1,popup_indent_text2,popup_indent_text3,popup_indent_text4;

    /**
     * Positions 0–3 pair with popup_indent_text1–text4; position 0 is the "all" chip, whose value
     * is empty.
     */
    private ArrayList<IndentSort> sortList = new ArrayList<>();//储存选中的状态
    private ACache aCache;

    public IndentSortPopup(Activity context)
    {
        super(context);
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView)
    {
        super.showPopupWindow(anchorView);
    }

    @Override
    protected Animation initShowAnimation()
    {
        // Slides in from 350dp below its place over 450 ms; the exit animation runs the same path
        // in reverse.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, DimensUtils.dipToPx(getContext(),350), 0f);
        animation.setDuration(450);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, DimensUtils.dipToPx(getContext(),350));
        animation.setDuration(450);
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping this view dismisses the popup.
        return view.findViewById(R.id.popup_indent_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_indent, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_indent_anima);
    }

    private void bindEvent()
    {
        // Depends on onCreatePopupView having already filled view; without it, nothing is wired
        // and no state is loaded.
        if (view == null) {
            return;
        }
        popup_indent_clenr = (TextView) findViewById(R.id.popup_indent_clenr);
        popup_indent_ok = (TextView) findViewById(R.id.popup_indent_ok);
        popup_indent_text1 = (TextView) findViewById(R.id.popup_indent_text1);
        popup_indent_text2 = (TextView) findViewById(R.id.popup_indent_text2);
        popup_indent_text3 = (TextView) findViewById(R.id.popup_indent_text3);
        popup_indent_text4 = (TextView) findViewById(R.id.popup_indent_text4);

        iniClick();
        iniDate();
    }

    private void iniClick()
    {
        popup_indent_clenr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        popup_indent_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Index 0 is skipped because the "all" chip adds nothing; e.g. chips 2 and 4
                // selected give "2," + "1," = "2,1,", while no specific chip gives "", which
                // clears OrderType in the activity.
                String values = "";
                for (int i = 1; i < sortList.size(); i++) {
                    if (sortList.get(i).index == 2){
                        values += sortList.get(i).values;
                    }
                }
                EventBus.getDefault().post(new IndentSortEvent(values));
                // Caching lets a reopened popup show the same chips; IndentActivity removes this
                // entry when it closes.
                aCache.put("IndentSort",sortList);//缓存筛选状态

                LogUtils.e(sortList);
                dismiss();
            }
        });

        popup_indent_text1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Choosing "all" selects it and deselects the three specific chips.
                click2(popup_indent_text1,0);
                click1(popup_indent_text2,1);
                click1(popup_indent_text3,2);
                click1(popup_indent_text4,3);
            }
        });

        popup_indent_text2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectClick(1,popup_indent_text2);
            }
        });

        popup_indent_text3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectClick(2,popup_indent_text3);
            }
        });

        popup_indent_text4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectClick(3,popup_indent_text4);
            }
        });
    }

    private void iniDate()
    {
        if (aCache.getAsObject("IndentSort") != null){//是否读取缓存
            LogUtils.e("缓存");
            // The cached object is the ArrayList stored on confirm, so it is cast back to a
            // collection of IndentSort.
            sortList.addAll((Collection<? extends IndentSort>) aCache.getAsObject("IndentSort"));
        }else{
            LogUtils.e("读取");
            // Defaults: "all" selected, the three specific chips unselected, with values "2,",
            // "3," and "1,".
            sortList.add(new IndentSort(2,""));
            sortList.add(new IndentSort(1,"2,"));
            sortList.add(new IndentSort(1,"3,"));
            sortList.add(new IndentSort(1,"1,"));
        }
        LogUtils.e(sortList);

        // Paints each chip from the loaded state without changing it.
        select(0, popup_indent_text1);
        select(1, popup_indent_text2);
        select(2, popup_indent_text3);
        select(3, popup_indent_text4);
    }

    private void select(int i, TextView popup_indent_text12)
    {
        if (sortList.get(i).index == 2){
            popup_indent_text12.setTextColor(Color.parseColor("#2577e3"));
            popup_indent_text12.setBackgroundResource(R.drawable.shape_fillter2);
        }else{
            popup_indent_text12.setTextColor(Color.parseColor("#999999"));
            popup_indent_text12.setBackgroundResource(R.drawable.shape_fillter);
        }
    }

    private void selectClick(int i, TextView popup_indent_text2)
    {
        boolean isClick = true;

        // Toggles entry i between selected (2) and unselected (1), repainting its chip to match.
        if (sortList.get(i).index == 2){//如果是选中的，就改为未选中
            popup_indent_text2.setTextColor(Color.parseColor("#999999"));
            popup_indent_text2.setBackgroundResource(R.drawable.shape_fillter);
            sortList.get(i).index = 1;
        }else{//未选中，就改为选中
            popup_indent_text2.setTextColor(Color.parseColor("#2577e3"));
            popup_indent_text2.setBackgroundResource(R.drawable.shape_fillter2);
            sortList.get(i).index = 2;
        }

        for (int j = 1; j < sortList.size(); j++) {
            if (sortList.get(i).index == 2){
                isClick = false;
            }
        }
        // When entry i ends up selected, the "all" chip is cleared; turning a chip off leaves
        // "all" as it was.
        if (!isClick){
            click1(popup_indent_text1,0);
        }

    }

    private void click1(TextView textView, int i)
    {
        // Paints the chip as unselected and stores index 1; click2 below does the reverse with
        // index 2.
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setBackgroundResource(R.drawable.shape_fillter);
        sortList.get(i).index = 1;
    }

    private void click2(TextView textView, int i)
    {
        textView.setTextColor(Color.parseColor("#2577e3"));
        textView.setBackgroundResource(R.drawable.shape_fillter2);
        sortList.get(i).index = 2;
    }





}
