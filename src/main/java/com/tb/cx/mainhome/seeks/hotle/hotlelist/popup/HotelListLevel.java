/*
 * Drop-down popup for filtering a hotel list by price range and star level. A RangeSeekBar drives
 * two price labels in 50-yuan steps, and a grid of LevelItem toggles keeps an unrestricted entry
 * at index 0 exclusive of the real levels. Both selections are kept in ACache under
 * HotelPopupLevelSeekBar and HotelPopupLevel. iniDate restores them, and the sure handler saves
 * them and posts the chosen filter buttons as a PopupLevel event on EventBus.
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
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupLevel;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.RangeSeekBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class HotelListLevel extends BasePopupWindow {

    private RangeSeekBar seekBar;
    private Activity activity;
    private RecyclerView recyclerView;
    private View view;
    /**
     * Shared by the adapter, the click handlers and the cache; in the defaults built by iniDate,
     * index 0 is the unrestricted entry.
     */
    private ArrayList<LevelItem> levelItems = new ArrayList<>();
    private GridLayoutManager manager;
    private LevelPopupAdapter adapter;
    private String values, name, price;
    private TextView popup_hotel_level_sure, popup_hotel_level_price1, popup_hotel_level_price2;
    private LinearLayout popup_hotel_level_clear;
    private ArrayList<HotelButtonList> buttonLists;
    private ACache aCache;

    /**
     * The adapter over levelItems and the ACache instance are created before bindEvent, which
     * attaches the adapter and calls iniDate, so bindEvent has to stay last.
     */
    public HotelListLevel(Activity context) {
        super(context);
        adapter = new LevelPopupAdapter(R.layout.item_popup_level, levelItems);
        manager = new GridLayoutManager(activity, 4);
        buttonLists = new ArrayList<>();
        activity = context;
        aCache= ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from 350dp above over 450 ms; initExitAnimation moves back out by the same
        // distance.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.popup_hotel_list_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        // The inflated view is kept because bindEvent, getClickToDismissView and initAnimaView all
        // look up their children in it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel_list_level, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_hotel_list_anima);
    }

    private void bindEvent() {
        // Widgets are wired only once the layout has been inflated into view; otherwise the popup
        // gets no listeners and no data.
        if (view != null) {
            seekBar = (RangeSeekBar) view.findViewById(R.id.seekbar);
            recyclerView = (RecyclerView) findViewById(R.id.popup_level_RecyclerView);
            popup_hotel_level_sure = (TextView) findViewById(R.id.popup_hotel_level_sure);
            popup_hotel_level_clear = (LinearLayout) findViewById(R.id.popup_hotel_level_clear);
            popup_hotel_level_price1 = (TextView) view.findViewById(R.id.popup_hotel_level_price1);
            popup_hotel_level_price2 = (TextView) view.findViewById(R.id.popup_hotel_level_price2);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            iniClick();
            iniDate();
        }
    }

    private void iniClick() {
        //清空星级和价格
        popup_hotel_level_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The list is cleared first because iniDate appends to it. With both cache keys
                // removed, iniDate falls back to the defaults and caches them, and the forced sure
                // click then posts and saves that reset state.
                levelItems.clear();
                aCache.remove("HotelPopupLevelSeekBar");
                aCache.remove("HotelPopupLevel");
                iniDate();
                popup_hotel_level_sure.performClick();
            }
        });
        //确定按钮
        popup_hotel_level_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each confirm starts with a fresh button list and a null name, so name stays null
                // when no star level is checked.
                buttonLists = new ArrayList<>();
                name = null;
                // A price button is added unless the labels still read ¥0 and 不限. For example,
                // ¥100 and ¥500 give the value "100,500" with the label "¥100-¥500", and ¥100 with
                // 不限 gives "100,不限" with the label "¥100以上".
                if (!popup_hotel_level_price1.getText().equals("¥0") || !(popup_hotel_level_price2.getText().equals("不限"))) {
                    price = (popup_hotel_level_price1.getText().toString().replace("¥", "") + "," + popup_hotel_level_price2.getText().toString().replace("¥", ""));
                    String startName = popup_hotel_level_price1.getText().toString();
                    String endName = popup_hotel_level_price2.getText().toString();
                    String Name;
                    if (endName.contains("不限")) {
                        Name = startName + "以上";
                    } else {
                        Name = startName + "-" + endName;
                    }
                    buttonLists.add(new HotelButtonList(Name, price, 2, 10, 1));
                }
                for (int i = 0; i < levelItems.size(); i++) {
                    // Index 0 and items with an empty ID are skipped, so the unrestricted entry
                    // never becomes a button. With 三星/舒适 and 四星/高档 checked, name becomes
                    // "三星/舒适/四星/高档/", trailing slash included, and values keeps only the last ID.
                    if (levelItems.get(i).isChecked() && i != 0 && !TextUtils.isEmpty(levelItems.get(i).getID())) {
                        name = (name == null ? "" : name) + levelItems.get(i).getName() + "/";
                        values = levelItems.get(i).getID();
                        // Star entries pass 2 as the last argument, while the price entry passes
                        // 1.
                        buttonLists.add(new HotelButtonList(levelItems.get(i).getName(), values, 2, 10, 2));
                    }
                }
                EventBus.getDefault().post(new PopupLevel(name, buttonLists));
                // Saving here lets iniDate restore the same selection the next time the popup is
                // built.
                aCache.put("HotelPopupLevel",levelItems);
                aCache.put("HotelPopupLevelSeekBar",seekBar.getCurrentRange());
                LogUtils.e(seekBar.getCurrentRange());
                dismiss();
            }
        });

        //recycler点击
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping index 0 checks it and unchecks every real level.
                if (position == 0) {
                    levelItems.get(0).setChecked(true);
                    for (int i = 1; i < levelItems.size(); i++) {
                        levelItems.get(i).setChecked(false);
                    }
                }
                // Tapping a real level toggles it and unchecks index 0. The loop then re-checks
                // index 0 if none of the items from index 1 on is still checked. For example, with
                // only 三星/舒适 checked, tapping it again leaves nothing checked, so the loop reaches
                // the last index without breaking and restores 不限.
                if (position != 0) {
                    if (levelItems.get(position).isChecked()) {
                        levelItems.get(position).setChecked(false);
                        levelItems.get(0).setChecked(false);
                    } else {
                        levelItems.get(position).setChecked(true);
                        levelItems.get(0).setChecked(false);
                    }
                    for (int i = 1; i < levelItems.size(); i++) {
                        if (levelItems.get(i).isChecked()) {
                            break;
                        }
                        if (i == levelItems.size() - 1) {
                            levelItems.get(0).setChecked(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        //滑动条滑动位置
        seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // The cast binds before the multiplication, so the seek value is truncated and
                // then multiplied by 50: a max of 10.7 shows ¥500. Any max above 21 reads 不限.
                if (max > 21) {
                    popup_hotel_level_price2.setText("不限");
                    seekBar.setRightProgressDescription("不限");
                } else {
                    popup_hotel_level_price2.setText("¥" + (int) max * 50);
                    seekBar.setRightProgressDescription("¥" + (int) max * 50);
                }
                // The lower label is capped at ¥900: a min of 19 would give ¥950 but shows ¥900.
                if (min > 18) {
                    seekBar.setLeftProgressDescription("¥900");
                    popup_hotel_level_price1.setText("¥900");
                } else {
                    seekBar.setLeftProgressDescription("¥" + (int) min * 50);
                    popup_hotel_level_price1.setText("¥" + (int) min * 50);
                }
            }
        });
    }

    private void iniDate() {
        // The cached float array holds the lower and upper values in that order, as
        // getCurrentRange returned them. The labels are rebuilt with the same rules as the range
        // listener, but the values are truncated once up front.
        if(aCache.getAsObject("HotelPopupLevelSeekBar")!=null){
            float[] seek = (float[]) aCache.getAsObject("HotelPopupLevelSeekBar");
            seekBar.setValue(seek[0], seek[1]);
            int min = (int) seek[0],max = (int) seek[1];
            if (max > 21) {
                popup_hotel_level_price2.setText("不限");
                seekBar.setRightProgressDescription("不限");
            } else {
                popup_hotel_level_price2.setText("¥" + max * 50);
                seekBar.setRightProgressDescription("¥" + max * 50);
            }
            if (min > 18) {
                seekBar.setLeftProgressDescription("¥900");
                popup_hotel_level_price1.setText("¥900");
            } else {
                seekBar.setLeftProgressDescription("¥" + min * 50);
                popup_hotel_level_price1.setText("¥" + min * 50);
            }
        }else{

            // With no saved range the bar spans 0 to 24, which shows ¥0 and 不限. That default is
            // cached at once, so later builds take the restore branch.
            seekBar.setValue(0f, 24f);
            int min = 0, max = 24;
            if (max > 21) {
                popup_hotel_level_price2.setText("不限");
                seekBar.setRightProgressDescription("不限");
            } else {
                popup_hotel_level_price2.setText("¥" + 24 * 50 + "");
                seekBar.setRightProgressDescription("¥" + 24 * 50 + "");
            }
            if (min > 18) {
                seekBar.setLeftProgressDescription("¥900");
                popup_hotel_level_price1.setText("¥900");
            } else {
                seekBar.setLeftProgressDescription("¥" + 0 + "");
                popup_hotel_level_price1.setText("¥" + 0 + "");
            }
            aCache.put("HotelPopupLevelSeekBar",seekBar.getCurrentRange());
        }


        // levelItems is appended to, not replaced, so it must be empty on entry, as it is at
        // construction and after the clear handler.
        if(aCache.getAsObject("HotelPopupLevel")!=null){
            levelItems.addAll((ArrayList) aCache.getAsObject("HotelPopupLevel"));
        }else{
            // The defaults put the unrestricted entry first, with an empty ID and checked,
            // followed by levels with IDs 1 to 5, and are cached at once.
            levelItems.add(new LevelItem("不限", "", true));
            levelItems.add(new LevelItem("客栈/公寓", "1", false));
            levelItems.add(new LevelItem("二星/经济", "2", false));
            levelItems.add(new LevelItem("三星/舒适", "3", false));
            levelItems.add(new LevelItem("四星/高档", "4", false));
            levelItems.add(new LevelItem("五星/豪华", "5", false));
            aCache.put("HotelPopupLevel",levelItems);
        }
        // A full refresh redraws the grid for whichever list was just loaded.
        adapter.notifyDataSetChanged();

    }
}
