/*
 * Shows a popup that slides up from below, where the user picks a price range on a two-thumb
 * slider and one or more hotel star levels in a four-column grid, then sends the choice over
 * EventBus. The constructor calls bindEvent, which looks up the widgets, attaches the grid
 * adapter, wires the listeners in iniClick and loads state in iniDate. The slider range and the
 * level list are kept in ACache under "HotelPopupLevelSeekBar" and "HotelPopupLevel", so a new
 * popup shows the last stored choice. The confirm button rebuilds the filter list, posts a
 * PopupLevelButton, saves both values and dismisses. The clear button resets both cache keys and
 * then reuses the confirm path.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.popup;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.adapter.LevelPopupAdapter;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.LevelItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupLevelButton;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.RangeSeekBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

//筛选弹出层
public class HotelListLevelButton extends BasePopupWindow {
    /**
     * Root of the inflated layout, set in onCreatePopupView; every widget lookup and the dismiss
     * and animation views come from it, so bindEvent does nothing while it is null.
     */
    private View view;
    //    数据
    private ArrayList<LevelItem> levelItems = new ArrayList<>();
    private Activity activity;
    /**
     * Keeps the slider range and the level list between popup instances; iniDate reads it and the
     * confirm button writes it.
     */
    private ACache aCache;
//控件
private LinearLayout popup_hotel_levelbt_clear2;

    //        适配器
    private LevelPopupAdapter adapter = new LevelPopupAdapter(R.layout.item_popup_level, levelItems);

    /**
     * Lays out the level options four per row.
     */
    private GridLayoutManager manager = new GridLayoutManager(activity, 4);

    private RecyclerView recyclerView;
    private TextView popup_hotel_levelbt_sure;
    /**
     * Scratch holder for the ID of the level item being added on confirm; it is overwritten for
     * each checked item.
     */
    private String values;
    private String name="";
    /**
     * Filter entries sent with the event; the confirm button replaces it with a new list each
     * time, so a list already posted is not refilled by a later confirm.
     */
    private ArrayList<HotelButtonList> buttonLists = new ArrayList<>();
    /**
     * Two-thumb slider where each unit stands for ¥50; its current range is what gets cached.
     */
    private RangeSeekBar seekBarbt;
    private TextView popup_hotel_levelbt_price1;
    private TextView popup_hotel_levelbt_price2;
    /**
     * Holds the "min,max" value of the price entry, built on confirm.
     */
    private String price;

    /**
     * activity and aCache must be set before bindEvent, because iniDate reads the cache during
     * binding.
     */
    public HotelListLevelButton(Activity context) {
        super(context);
        this.activity = context;
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);
    }


    /**
     * Slides the panel up from 350dp below its resting place over 450ms; initExitAnimation plays
     * the reverse.
     */
    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                0, 0, DimensUtils.dipToPx(getContext(), 350), 0);
        anim.setDuration(450);
        return anim;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                0, 0, 0, DimensUtils.dipToPx(getContext(), 350));
        anim.setDuration(450);
        return anim;
    }

    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.popup_hotel_listbt_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_list_level_button, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_hotel_listbt_anima);
    }

    /**
     * The adapter is attached before iniDate runs, so the notifyDataSetChanged at the end of
     * iniDate refreshes the grid.
     */
    private void bindEvent() {
        if (view != null) {
             seekBarbt = (RangeSeekBar)view. findViewById(R.id.seekbarbt);
            recyclerView = (RecyclerView) findViewById(R.id.popup_levelbt_RecyclerView);
            popup_hotel_levelbt_sure= (TextView) findViewById(R.id.popup_hotel_levelbt_sure);
            popup_hotel_levelbt_clear2= (LinearLayout) findViewById(R.id.popup_hotel_levelbt_clear2);

            popup_hotel_levelbt_price1= (TextView)view. findViewById(R.id.popup_hotel_levelbt_price1);
            popup_hotel_levelbt_price2= (TextView) view.findViewById(R.id.popup_hotel_levelbt_price2);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            iniClick();
            iniDate();
        }
    }

    private void iniClick() {
        // Clearing levelItems first is required because iniDate appends to it. With both cache
        // keys gone, iniDate rebuilds the defaults: range 0–24 and only "不限" checked. performClick
        // then confirms that reset, so listeners receive no price entry and no level entries.
        popup_hotel_levelbt_clear2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                levelItems.clear();
                aCache.remove("HotelPopupLevelSeekBar");
                aCache.remove("HotelPopupLevel");
                iniDate();
                popup_hotel_levelbt_sure.performClick();
            }
        });
        popup_hotel_levelbt_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                buttonLists = new ArrayList<>();
                // A price entry is added only when the labels differ from the default "¥0" to
                // "不限". Example: "¥100" and "¥500" give the value "100,500" and the name
                // "¥100-¥500". "¥300" and "不限" give the value "300,不限" and the name "¥300以上".
                if (!popup_hotel_levelbt_price1.getText().equals("¥0") || !popup_hotel_levelbt_price2.getText().equals("不限")) {
                    price=popup_hotel_levelbt_price1.getText().toString().replace("¥","")+","+popup_hotel_levelbt_price2.getText().toString().replace("¥","");
                    String startName = popup_hotel_levelbt_price1.getText().toString();
                    String endName = popup_hotel_levelbt_price2.getText().toString();
                    String name;
                    if (endName.contains("不限")){
                       name=startName+"以上";
                    }else {
                        name=startName+"-"+endName;
                    }
                    buttonLists.add(new HotelButtonList(name, price, 2, 10,1));
                }
                // Index 0 is the "不限" item and is never sent. Every other checked item with a
                // non-empty ID adds an entry carrying that ID, with 2 as the last argument where
                // the price entry has 1.
                for (int i = 0; i < levelItems.size(); i++) {
                    if (levelItems.get(i).isChecked() && i != 0) {
                        if (!TextUtils.isEmpty(levelItems.get(i).getID())) {
                            LogUtils.e(levelItems.get(i).getID());
                            values = levelItems.get(i).getID();
                            LogUtils.e("aaaaa" + levelItems.get(i).getName());
                            buttonLists.add(new HotelButtonList(levelItems.get(i).getName(), values, 2, 10,2));
                        }
                    }
                }
                // The event carries the two slider labels joined by "-" together with the filter
                // list. The level list and the slider range are written to the cache only after
                // the event is posted.
                EventBus.getDefault().post(new PopupLevelButton(popup_hotel_levelbt_price1.getText().toString()+"-"+popup_hotel_levelbt_price2.getText().toString(), buttonLists));
                aCache.put("HotelPopupLevel", levelItems);
                aCache.put("HotelPopupLevelSeekBar", seekBarbt.getCurrentRange());
                LogUtils.e(seekBarbt.getCurrentRange());
                dismiss();
            }
        });
        // Keeps this rule: either "不限" at index 0 is checked on its own, or it is unchecked and at
        // least one other level is checked.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping "不限" selects it and clears every other level.
                if (position == 0) {
                    levelItems.get(0).setChecked(true);
                    for (int i = 1; i < levelItems.size(); i++) {
                        levelItems.get(i).setChecked(false);
                    }
                }
                // Tapping any other level toggles it and always unchecks "不限".
                if (position != 0) {
                    if (levelItems.get(position).isChecked()) {//如果当前状态为true
                        levelItems.get(position).setChecked(false);//则改变状态
                        levelItems.get(0).setChecked(false);
                    } else {
                        levelItems.get(position).setChecked(true);//则改变状态
                        levelItems.get(0).setChecked(false);
                    }
                    // If the scan reaches the last item without finding a checked level, "不限" is
                    // checked again. Example: with only index 3 checked, tapping 3 unchecks it,
                    // the scan finds nothing and index 0 is rechecked.
                    for (int i = 1; i < levelItems.size(); i++) {
                        if (levelItems.get(i).isChecked()){
                            break;
                        }else if (i==(levelItems.size()-1)){
                            levelItems.get(0).setChecked(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The right thumb above 21 shows "不限", so 22–24 mean no upper limit. Otherwise the value
        // is cut to an int before multiplying: max 10.6 becomes 10 and shows "¥500".
        seekBarbt.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                if (max>21){
                    popup_hotel_levelbt_price2.setText("不限");
                    seekBarbt.setRightProgressDescription("不限");
                }else {
                    popup_hotel_levelbt_price2.setText("¥"+(int)max*50);
                    seekBarbt.setRightProgressDescription("¥"+(int)max*50);
                }
                // The left label stops at ¥900 for any value above 18. Otherwise min 4.2 shows
                // "¥200".
                if (min>18){
                    seekBarbt.setLeftProgressDescription("¥"+900);
                    popup_hotel_levelbt_price1.setText("¥"+900);
                }else {
                    seekBarbt.setLeftProgressDescription("¥"+(int)min*50);
                    popup_hotel_levelbt_price1.setText("¥"+(int)min*50);
                }
            }
        });
    }

    //   设置数据
    private void iniDate() {
        // Restores the slider from the cached float pair, or falls back to 0–24 and caches that,
        // using the same ¥50-per-unit labels as the range listener. It then fills levelItems from
        // the cache or from six defaults. Both branches append, so a caller that runs it again
        // must clear levelItems first, as the clear button does.
        int min=0;
        int max=0;
        if (aCache.getAsObject("HotelPopupLevelSeekBar")!=null){
            float[] f = ( float[] )aCache.getAsObject("HotelPopupLevelSeekBar");
            seekBarbt.setValue(f[0], f[1]);
            min=(int)f[0];
            max=(int)f[1];
            if (max>21){
                popup_hotel_levelbt_price2.setText("不限");
                seekBarbt.setRightProgressDescription("不限");
            }else {
                popup_hotel_levelbt_price2.setText("¥"+max*50);
                seekBarbt.setRightProgressDescription("¥"+max*50);
            }
            if (min>18){
                seekBarbt.setLeftProgressDescription("¥"+900);
                popup_hotel_levelbt_price1.setText("¥"+900);
            }else {
                seekBarbt.setLeftProgressDescription("¥"+min*50);
                popup_hotel_levelbt_price1.setText("¥"+min*50);
            }
        }else {
            // In the default full range, 24 is above 21, so the right label becomes "不限" and the
            // left becomes "¥0". These are exactly the strings the confirm button checks to leave
            // out the price entry.
            seekBarbt.setValue(0, 24);
             min=0;
             max=24;
            if (max>21){
                popup_hotel_levelbt_price2.setText("不限");
                seekBarbt.setRightProgressDescription("不限");
            }else {
                popup_hotel_levelbt_price2.setText("¥"+1200+"");
                seekBarbt.setRightProgressDescription("¥"+1200+"");
            }
            if (min>18){
                seekBarbt.setLeftProgressDescription("¥"+900);
                popup_hotel_levelbt_price1.setText("¥"+900);
            }else {
                seekBarbt.setLeftProgressDescription("¥"+0+"");
                popup_hotel_levelbt_price1.setText("¥"+0+"");
            }
            // Storing the default range means later popups take the cached branch above.
            aCache.put("HotelPopupLevelSeekBar", seekBarbt.getCurrentRange());
        }
        // A cached list is appended with its check states as they were stored. The defaults put
        // "不限" first and checked, and both the tap handling and the confirm loop treat index 0 as
        // that item.
        if (aCache.getAsObject("HotelPopupLevel") != null) {
            levelItems.addAll(( ArrayList<LevelItem>)aCache.getAsObject("HotelPopupLevel"));
        } else {
            levelItems.add(new LevelItem("不限", "", true));
            levelItems.add(new LevelItem("客栈/公寓", "1", false));
            levelItems.add(new LevelItem("二星/经济", "2", false));
            levelItems.add(new LevelItem("三星/舒适", "3", false));
            levelItems.add(new LevelItem("四星/高档", "4", false));
            levelItems.add(new LevelItem("五星/豪华", "5", false));
            aCache.put("HotelPopupLevel", levelItems);
        }
        adapter.notifyDataSetChanged();
    }
}
