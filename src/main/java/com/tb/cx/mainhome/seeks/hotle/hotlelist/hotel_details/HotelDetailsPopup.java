/*
 * A bottom filter popup for the hotel detail screen. It slides in from 350dp below its resting
 * place and lets the user pick at most one chip in each of four groups (bed, breakfast, pay, wifi)
 * plus a price range on a RangeSeekBar. It reports the result to the GrogDetailsActivity that
 * opened it. The constructor copies the current filter into fields and then calls bindEvent, which
 * finds the views, collects each group's TextView children and calls iniClick to highlight saved
 * choices and attach listeners. The listeners share the selection fields, which go back to the
 * activity through setFillterData only on confirm or reset.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HotelDetailsPopup extends BasePopupWindow {
    private Activity context;
    private RangeSeekBar seekBar;
    /**
     * Each layout's children are the selectable chips of one group, and the matching list below
     * keeps them in layout order.
     */
    private LinearLayout hotel_details_bedLayout, hotel_details_breakfastLayout, hotel_details_payLayout, hotel_details_wifiLayout;
    private TextView hotel_details_sure, hotel_details_cancel, popup_hotel_level_minPrice, popup_hotel_level_maxPrice;
    /**
     * Each string holds the text of the selected chip in its group, and an empty string means
     * nothing is selected. breakfast holds the chip label, while IsFood holds the numeric code
     * sent back to the activity.
     */
    private String bed = "", breakfast = "", pay = "", wifi = "", IsFood = "";
    private List<TextView> bedLIst, breakfastList, payList, wifiList;
    private View view;
    /**
     * These are slider positions, not currency: each step is 50, so position 10 is shown as ¥500.
     */
    private int minPrice, maxPrice;//最低 最高 价格
    private GrogDetailsActivity activity;
    private ACache aCache;

    /**
     * The breakfast codes "1", "2" and "12" are turned into the chip labels so the matching chip
     * can be highlighted. Any other code leaves breakfast empty. isFood must not be null, because
     * equals is called on it. bindEvent runs last because it reads every field set above.
     */
    public HotelDetailsPopup(GrogDetailsActivity activity, String bed, String isFood, String pay, String wifi, int minPrice, int maxPrice) {
        super(activity);
        this.activity = activity;
        this.bed = bed;
        this.pay = pay;
        this.wifi = wifi;
        LogUtils.e(bed + "bed");
        LogUtils.e(isFood + "IsFood");
        LogUtils.e(pay + "pay");
        LogUtils.e(wifi + " wifi");
        LogUtils.e(minPrice + "minPrice");
        LogUtils.e(maxPrice + "maxPrice");
        if (isFood.equals("1")) {
            this.breakfast = "单早";
        } else if (isFood.equals("2")) {
            this.breakfast = "双早";
        } else if (isFood.equals("12")) {
            this.breakfast = "含早";
        }
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        aCache = ACache.get(activity);
        bindEvent();
    }


    @Override
    public void showPopupWindow(View anchor) {
        super.showPopupWindow(anchor);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp below its final position and slides up over 450ms; the exit animation is
        // the exact reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0f,
                0f,
                DimensUtils.dipToPx(getContext(), 350f),
                0f
        );
        translateAnimation.setDuration(450);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                0f,
                0f,
                0f,
                DimensUtils.dipToPx(getContext(), 350f)
        );
        animation.setDuration(450);
        return animation;
    }

    /**
     * Tapping this view closes the popup without calling setFillterData, so the activity's filter
     * stays as it was.
     */
    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.hotel_details_sort_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.hotel_details_sort, null);
        return view;
    }


    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.hotel_details_sort_anima);
    }

    /**
     * Does nothing when the popup view has not been inflated, so no listeners or chips are set up
     * in that case.
     */
    private void bindEvent() {
        if (view != null) {
            bedLIst = new ArrayList<>();
            breakfastList = new ArrayList<>();
            payList = new ArrayList<>();
            wifiList = new ArrayList<>();
            seekBar = view.findViewById(R.id.hotel_details_seekbar);
            hotel_details_bedLayout = view.findViewById(R.id.hotel_details_bedLayout);
            hotel_details_breakfastLayout = view.findViewById(R.id.hotel_details_breakfastLayout);
            hotel_details_payLayout = view.findViewById(R.id.hotel_details_payLayout);
            hotel_details_wifiLayout = view.findViewById(R.id.hotel_details_wifiLayout);
            hotel_details_sure = view.findViewById(R.id.hotel_details_sure);
            hotel_details_cancel = view.findViewById(R.id.hotel_details_cancel);
            popup_hotel_level_minPrice = view.findViewById(R.id.popup_hotel_level_minPrice);
            popup_hotel_level_maxPrice = view.findViewById(R.id.popup_hotel_level_maxPrice);
            // Every child of the four chip layouts is cast to TextView, so a non-TextView child
            // would throw ClassCastException.
            for (int i = 0; i < hotel_details_bedLayout.getChildCount(); i++) {
                TextView textView = (TextView) hotel_details_bedLayout.getChildAt(i);
                bedLIst.add(textView);
            }
            for (int i = 0; i < hotel_details_breakfastLayout.getChildCount(); i++) {
                TextView textView = (TextView) hotel_details_breakfastLayout.getChildAt(i);
                breakfastList.add(textView);
            }
            for (int i = 0; i < hotel_details_payLayout.getChildCount(); i++) {
                TextView textView = (TextView) hotel_details_payLayout.getChildAt(i);
                payList.add(textView);
            }
            for (int i = 0; i < hotel_details_wifiLayout.getChildCount(); i++) {
                TextView textView = (TextView) hotel_details_wifiLayout.getChildAt(i);
                wifiList.add(textView);
            }
            // Positions above 21 are labelled "1000+"; otherwise the label is position × 50. For
            // example, 20 becomes "¥1000" and 22 becomes "1000+".
            seekBar.setValue(minPrice, maxPrice);
            if (maxPrice > 21) {
                popup_hotel_level_maxPrice.setText("1000+");
                seekBar.setRightProgressDescription("1000+");
            } else {
                popup_hotel_level_maxPrice.setText("¥" + maxPrice * 50);
                seekBar.setRightProgressDescription("¥" + maxPrice * 50);
            }

            // The left label is capped at ¥900 once the position passes 18: 18 gives ¥900, and 19
            // also gives ¥900 rather than ¥950.
            if (minPrice > 18) {
                seekBar.setLeftProgressDescription("¥" + 900);
                popup_hotel_level_minPrice.setText("¥" + 900);
            } else {
                seekBar.setLeftProgressDescription("¥" + minPrice * 50);
                popup_hotel_level_minPrice.setText("¥" + minPrice * 50);
            }

            // iniClick must come after the lists are filled and the slider set, since it walks the
            // lists to highlight and attach listeners.
            iniClick();
            iniDate();
        }


    }

    private void iniClick() {
        // Converts the selected breakfast label back into its code before reporting. If no
        // breakfast chip is selected, IsFood keeps its current value, which is "" unless an
        // earlier confirm or reset on this instance changed it.
        hotel_details_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (breakfast.equals("单早")) {
                    IsFood = "1";
                } else if (breakfast.equals("双早")) {
                    IsFood = "2";
                } else if (breakfast.equals("含早")) {
                    IsFood = "12";
                } else if (IsFood.equals("")) {
                }
                LogUtils.e(bed + IsFood + pay + wifi);
                activity.setFillterData(bed, IsFood, pay, wifi, minPrice, maxPrice);

                dismiss();
            }
        });

        // Resets every filter and the price range to 0..24 and reports that to the activity. The
        // chips are not restyled because the popup is dismissed at once.
        hotel_details_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bed = "";
                breakfast = "";
                pay = "";
                wifi = "";
                IsFood = "";
                minPrice = 0;
                maxPrice = 24;
                activity.setFillterData(bed, IsFood, pay, wifi, minPrice, maxPrice);
                dismiss();
            }
        });

        // Stores the slider values truncated to int, for example 12.7 becomes 12 and is shown as
        // "¥600". It relabels both ends with the same thresholds bindEvent uses.
        seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                maxPrice = (int) rightValue;
                minPrice = (int) leftValue;
                if (rightValue > 21) {
                    popup_hotel_level_maxPrice.setText("1000+");
                    seekBar.setRightProgressDescription("1000+");
                } else {
                    popup_hotel_level_maxPrice.setText("¥" + maxPrice * 50);
                    seekBar.setRightProgressDescription("¥" + maxPrice * 50);
                }

                if (leftValue > 18) {
                    seekBar.setLeftProgressDescription("¥" + 900);
                    popup_hotel_level_minPrice.setText("¥" + 900);
                } else {
                    seekBar.setLeftProgressDescription("¥" + minPrice * 50);
                    popup_hotel_level_minPrice.setText("¥" + minPrice * 50);
                }
            }
        });
        // On opening, the chip whose text equals the saved bed value gets the selected style
        // (#2577e3 text, shape_fillter2 background).
        for (int i = 0; i < bedLIst.size(); i++) {
            final int finalI = i;
            if (bedLIst.get(i).getText().toString().equals(bed)) {
                bedLIst.get(i).setTextColor(Color.parseColor("#2577e3"));
                bedLIst.get(i).setBackgroundResource(R.drawable.shape_fillter2);
            }
            // Single-select toggle: tapping the selected chip clears bed, tapping another chip
            // makes it the selection, and every other chip is reset to the unselected style.
            // finalI ties each listener to its chip index.
            bedLIst.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < bedLIst.size(); j++) {
                        if (finalI == j) {
                            if (bed.equals(bedLIst.get(j).getText().toString())) {
                                bed = "";
                                bedLIst.get(j).setTextColor(Color.parseColor("#333333"));
                                bedLIst.get(j).setBackgroundResource(R.drawable.shape_fillter);
                            } else {
                                bed = bedLIst.get(j).getText().toString();
                                bedLIst.get(j).setTextColor(Color.parseColor("#2577e3"));
                                bedLIst.get(j).setBackgroundResource(R.drawable.shape_fillter2);
                            }
                        } else {
                            bedLIst.get(j).setTextColor(Color.parseColor("#333333"));
                            bedLIst.get(j).setBackgroundResource(R.drawable.shape_fillter);
                        }
                    }
                }
            });
        }


        // Same pattern as the bed group. Preselection only works if a chip's text equals the label
        // chosen in the constructor.
        for (int i = 0; i < breakfastList.size(); i++) {
            final int finalI = i;
            if (breakfastList.get(i).getText().toString().equals(breakfast)) {
                breakfastList.get(i).setTextColor(Color.parseColor("#2577e3"));
                breakfastList.get(i).setBackgroundResource(R.drawable.shape_fillter2);
            }
            breakfastList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < breakfastList.size(); j++) {
                        if (finalI == j) {
                            if (breakfast.equals(breakfastList.get(j).getText().toString())) {
                                breakfast = "";
                                breakfastList.get(j).setTextColor(Color.parseColor("#333333"));
                                breakfastList.get(j).setBackgroundResource(R.drawable.shape_fillter);

                            } else {
                                breakfast = breakfastList.get(j).getText().toString();
                                breakfastList.get(j).setTextColor(Color.parseColor("#2577e3"));
                                breakfastList.get(j).setBackgroundResource(R.drawable.shape_fillter2);
                            }
                        } else {
                            breakfastList.get(j).setBackgroundResource(R.drawable.shape_fillter);
                            breakfastList.get(j).setTextColor(Color.parseColor("#333333"));
                        }
                    }
                }
            });
        }

        // Same single-select toggle as the other groups, storing the pay chip's text.
        for (int i = 0; i < payList.size(); i++) {
            final int finalI = i;
            if (payList.get(i).getText().toString().equals(pay)) {
                payList.get(i).setTextColor(Color.parseColor("#2577e3"));
                payList.get(i).setBackgroundResource(R.drawable.shape_fillter2);
            }
            payList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < payList.size(); j++) {
                        if (finalI == j) {
                            if (pay.equals(payList.get(j).getText().toString())) {
                                pay = "";
                                payList.get(j).setTextColor(Color.parseColor("#333333"));
                                payList.get(j).setBackgroundResource(R.drawable.shape_fillter);
                            } else {
                                pay = payList.get(j).getText().toString();
                                payList.get(j).setTextColor(Color.parseColor("#2577e3"));
                                payList.get(j).setBackgroundResource(R.drawable.shape_fillter2);
                            }
                        } else {
                            payList.get(j).setTextColor(Color.parseColor("#333333"));
                            payList.get(j).setBackgroundResource(R.drawable.shape_fillter);
                        }
                    }
                }
            });
        }

        for (int i = 0; i < wifiList.size(); i++) {
            final int finalI = i;
            if (wifiList.get(i).getText().toString().equals(wifi)) {
                wifiList.get(i).setTextColor(Color.parseColor("#2577e3"));
                wifiList.get(i).setBackgroundResource(R.drawable.shape_fillter2);
            }
            // When wifi is empty, the first wifi chip is styled as selected although wifi stays
            // "". Tapping it then compares "" with its text, finds them unequal, and sets wifi to
            // that text. This needs at least one wifi chip.
            if (TextUtils.isEmpty(wifi)) {
                wifiList.get(0).setTextColor(Color.parseColor("#2577e3"));
                wifiList.get(0).setBackgroundResource(R.drawable.shape_fillter2);
            }
            wifiList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < wifiList.size(); j++) {
                        if (finalI == j) {
                            if (wifi.equals(wifiList.get(j).getText().toString())) {
                                wifi = "";
                                wifiList.get(j).setTextColor(Color.parseColor("#333333"));
                                wifiList.get(j).setBackgroundResource(R.drawable.shape_fillter);
                            } else {
                                wifi = wifiList.get(j).getText().toString();
                                wifiList.get(j).setTextColor(Color.parseColor("#2577e3"));
                                wifiList.get(j).setBackgroundResource(R.drawable.shape_fillter2);
                            }
                        } else {
                            wifiList.get(j).setTextColor(Color.parseColor("#333333"));
                            wifiList.get(j).setBackgroundResource(R.drawable.shape_fillter);
                        }
                    }
                }
            });
        }
    }

    private void iniDate() {

    }

}
