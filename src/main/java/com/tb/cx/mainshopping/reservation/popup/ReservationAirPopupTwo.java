/*
 * Shows a full-screen popup with the flight legs of one reservation item, sliding its content area
 * in from below and out again. The constructor reads the item's return flag into isOneWay. It then
 * calls iniCreate, which binds the views of the inflated layout, lets initData fill them from the
 * item and lets iniClick wire the close icon. A flag of "1" fills only the first leg and hides the
 * back layout. Any other value also fills the second leg from the item's "two" getters. The
 * overridden hooks supply the layout, the animated content region, the dismiss area and the enter
 * and exit animators.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.mainjourney.OverShootInterpolator;
import com.tb.cx.mainshopping.reservation.bean.reservations.ReservationItem;

import razerdp.basepopup.BasePopupWindow;

/*
* 订单详情------ 航班 点击进来的信息
* */
public class ReservationAirPopupTwo extends BasePopupWindow {


    /**
     * Root of popup_air_two, set in onCreatePopupView; every findViewById in iniCreate,
     * getClickToDismissView and initAnimaView searches inside it, so those methods need it to be
     * set first.
     */
    private View view;
    private Activity activity;
    private RelativeLayout dismiss;

    private TextView pop_air_title_one;
    private TextView pop_air_GoTime_One;
    private TextView pop_air_GoPort_One;
    private TextView pop_air_GoStopName_One;
    private TextView pop_air_Time_One1;
    private TextView pop_air_Time_One2;
    private TextView pop_air_ToTime_One;
    private TextView pop_air_ToPort_One;
    private TextView pop_air_HangSiOne;
    private TextView pop_air_share_nameOne;

    private TextView pop_air_title_Two;
    private TextView pop_air_GoTime_Two;
    private TextView pop_air_GoPort_Two;
    private TextView pop_air_GoStopName_Two;
    private TextView pop_air_Time_Two1;
    private TextView pop_air_Time_Two2;
    private TextView pop_air_ToTime_Two;
    private TextView pop_air_ToPort_Two;
    private TextView pop_air_HangSiTwo;
    private LinearLayout pop_air_share_two;
    private TextView pop_air_share_nameTwo;

    private ImageView pop_air_two_close;
    private LinearLayout pop_air_Strop_layoutOne1;
    private LinearLayout pop_air_share_one;
    private LinearLayout pop_air_Strop_layoutTwo1;

    /**
     * Source of every text shown; stored by the constructor and read only in initData.
     */
    private ReservationItem item;//数据
    private RelativeLayout pop_air_Strop_layoutOne2;
    private RelativeLayout pop_air_Strop_layoutTwo2;
    private LinearLayout pop_air_backLayout;
    /**
     * Set once in the constructor before iniCreate runs, because initData branches on it to choose
     * between the one-leg and two-leg fill.
     */
    private boolean isOneWay = false;//true为单程  false为往返


    public ReservationAirPopupTwo(Activity context, ReservationItem item) {
        super(context);
        activity = context;
        this.item = item;
        LogUtils.e(item);
        // Only the exact string "1" selects the one-way layout; every other value is treated as a
        // round trip. equals is called on the returned flag, so the flag must not be null.
        if (item.getIsReturnAir().equals("1")) {
            //单程机票


            isOneWay = true;

        } else {
            //往返机票
            isOneWay = false;


        }

        setPopupWindowFullScreen(true);
        // Both item and isOneWay are assigned before this call because initData reads them.
        // iniCreate binds and fills views only when view is already set, i.e. once
        // onCreatePopupView has run; with a null view nothing is bound, filled or wired.
        iniCreate();
    }

    /*底部进入*/
    @Override
    public Animator initShowAnimator() {
        // The content slides from 250 to 0 over 600 ms while alpha rises from 0.4 to 1 in 375 ms.
        // playTogether starts both at once, so the view is fully opaque well before the slide
        // settles.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250.0F, 0.0F).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4F, 1.0F).setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }


    @Override
    public Animator initExitAnimator() {
        // Reverse of the show motion: the content moves from 0 to 250 over 600 ms with the
        // interpolator built from -6f. The fade from 1 to 0 lasts 800 ms, so the view keeps fading
        // for 200 ms after the slide ends.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0.0F, 250.0F).setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6f));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.0F, 0.0F).setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }


    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied here; the enter motion is defined only by
        // initShowAnimator.
        return null;
    }


    /*背景透明区域点击会消失*/
    @Override
    public View getClickToDismissView() {
        // Looks inside view, so it relies on onCreatePopupView having already run; the found
        // layout is kept in dismiss as well as returned.
        dismiss = view.findViewById(R.id.popup_air_guanbi);
        return dismiss;
    }


    @Override
    public View onCreatePopupView() {
        // Inflated with no parent; the result is kept in view, where iniCreate and the other hooks
        // find their children.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_two, null);
        return view;
    }

    /*执行动画的内容区域*/
    @Override
    public View initAnimaView() {
        // Only this content region is animated by the enter and exit animators, not the whole
        // full-screen layout.
        return view.findViewById(R.id.popup_air_neirong);
    }

    /**
     * All lookups finish before initData and iniClick, since both use these fields; an id missing
     * from the layout would leave its field null.
     */
    private void iniCreate() {
        if (view != null) {

            pop_air_title_one = (TextView) view.findViewById(R.id.pop_air_title_one);
            pop_air_GoTime_One = (TextView) view.findViewById(R.id.pop_air_GoTime_One);
            pop_air_GoPort_One = (TextView) view.findViewById(R.id.pop_air_GoPort_One);
            pop_air_GoStopName_One = (TextView) view.findViewById(R.id.pop_air_GoStopName_One);
            pop_air_Time_One1 = (TextView) view.findViewById(R.id.pop_air_Time_One1);
            pop_air_Time_One2 = (TextView) view.findViewById(R.id.pop_air_Time_One2);
            pop_air_ToTime_One = (TextView) view.findViewById(R.id.pop_air_ToTime_One);
            pop_air_ToPort_One = (TextView) view.findViewById(R.id.pop_air_ToPort_One);
            pop_air_HangSiOne = (TextView) view.findViewById(R.id.pop_air_HangSiOne);
            pop_air_share_nameOne = (TextView) view.findViewById(R.id.pop_air_share_nameOne);


            pop_air_title_Two = (TextView) view.findViewById(R.id.pop_air_title_Two);
            pop_air_GoTime_Two = (TextView) view.findViewById(R.id.pop_air_GoTime_Two);
            pop_air_GoPort_Two = (TextView) view.findViewById(R.id.pop_air_GoPort_Two);
            pop_air_GoStopName_Two = (TextView) view.findViewById(R.id.pop_air_GoStopName_Two);
            pop_air_Time_Two1 = (TextView) view.findViewById(R.id.pop_air_Time_Two1);
            pop_air_Time_Two2 = (TextView) view.findViewById(R.id.pop_air_Time_Two2);
            pop_air_ToTime_Two = (TextView) view.findViewById(R.id.pop_air_ToTime_Two);
            pop_air_ToPort_Two = (TextView) view.findViewById(R.id.pop_air_ToPort_Two);
            pop_air_HangSiTwo = (TextView) view.findViewById(R.id.pop_air_HangSiTwo);
            pop_air_share_two = (LinearLayout) view.findViewById(R.id.pop_air_share_two);
            pop_air_share_nameTwo = (TextView) view.findViewById(R.id.pop_air_share_nameTwo);

            pop_air_two_close = (ImageView) view.findViewById(R.id.pop_air_two_close);


            pop_air_Strop_layoutOne1 = (LinearLayout) view.findViewById(R.id.pop_air_Strop_layoutOne1);
            pop_air_share_one = (LinearLayout) view.findViewById(R.id.pop_air_share_one);
            pop_air_Strop_layoutTwo1 = (LinearLayout) view.findViewById(R.id.pop_air_Strop_layoutTwo1);
            pop_air_Strop_layoutOne2 = (RelativeLayout) view.findViewById(R.id.pop_air_Strop_layoutOne2);
            pop_air_Strop_layoutTwo2 = (RelativeLayout) view.findViewById(R.id.pop_air_Strop_layoutTwo2);


            pop_air_backLayout = (LinearLayout) view.findViewById(R.id.pop_air_backLayout);


            initData();
            iniClick();
        }
    }

    private void initData() {


        // Both branches fill the first leg with the same rules. The one-way branch hides the back
        // layout and leaves every second-leg view untouched.
        if (isOneWay) {

            pop_air_backLayout.setVisibility(View.GONE);

            // Title joins date-and-week, departure city, arrival city and cabin. For example,
            // parts A, B, C and D give "A B-C D".
            pop_air_title_one.setText(item.getTimeAndWeek() + " " + item.getGoCity() + "-" + item.getToCity() + " " + item.getCabin());

            pop_air_GoTime_One.setText(item.getChufashijian());
            pop_air_ToTime_One.setText(item.getDaodashijian());
            // replace removes every occurrence of 国际 from the airport name. For example, "X国际机场"
            // becomes "X机场".
            pop_air_GoPort_One.setText(item.getChufajichang().replace("国际",""));
            pop_air_ToPort_One.setText(item.getDaodajichang().replace("国际",""));
            try {
                // Each '|' becomes ',' before the split, so only the text before the first '|' or
                // ',' is kept, and the message is appended. For example, "A|B,C" becomes "A,B,C",
                // splits into A, B and C, and shows A followed by the message. An exception, such
                // as from a null header, is caught and leaves the text as the layout set it.
                pop_air_HangSiOne.setText(item.getJipiaotanchuangtou().replace("|", ",").split(",")[0] + item.getJipiaotanchuangmsg());
            } catch (Exception e) {

            }
            // Stop status "1" shows the stop row with the stop city and the duration. Any other
            // value shows the direct row instead, and the duration then goes to a different text
            // view.
            if (item.getStopStatus().equals("1")) {

                //经停
                pop_air_Strop_layoutOne1.setVisibility(View.VISIBLE);
                pop_air_Strop_layoutOne2.setVisibility(View.GONE);

                pop_air_GoStopName_One.setText(item.getStopCityName());
                pop_air_Time_One1.setText(item.getHours());

            } else {
                //无经停
                pop_air_Strop_layoutOne1.setVisibility(View.GONE);
                pop_air_Strop_layoutOne2.setVisibility(View.VISIBLE);

                pop_air_Time_One2.setText(item.getHours());
            }


            // Carrier flag "1" shows the operating-carrier row, with 实际承运 followed by the carrier
            // number. Any other value hides that row.
            if (item.getIsCarrier().equals("1")) {
                //实际承运信息
                pop_air_share_one.setVisibility(View.VISIBLE);
                pop_air_share_nameOne.setText("实际承运 " + item.getCarrierNo());


            } else {
                pop_air_share_one.setVisibility(View.GONE);


            }


        } else {

            // Round trip: the back layout that holds the second leg is made visible.
            pop_air_backLayout.setVisibility(View.VISIBLE);

            pop_air_title_one.setText(item.getTimeAndWeek() + " " + item.getGoCity() + "-" + item.getToCity() + " " + item.getCabin());

            pop_air_GoTime_One.setText(item.getChufashijian());
            pop_air_ToTime_One.setText(item.getDaodashijian());
            pop_air_GoPort_One.setText(item.getChufajichang().replace("国际",""));
            pop_air_ToPort_One.setText(item.getDaodajichang().replace("国际",""));

            if (item.getStopStatus().equals("1")) {

                //经停
                pop_air_Strop_layoutOne1.setVisibility(View.VISIBLE);
                pop_air_Strop_layoutOne2.setVisibility(View.GONE);

                pop_air_GoStopName_One.setText(item.getStopCityName());
                pop_air_Time_One1.setText(item.getHours());

            } else {

                //无经停
                pop_air_Strop_layoutOne1.setVisibility(View.GONE);
                pop_air_Strop_layoutOne2.setVisibility(View.VISIBLE);

                pop_air_Time_One2.setText(item.getHours());
            }

            if (item.getIsCarrier().equals("1")) {
                //实际承运信息
                pop_air_share_one.setVisibility(View.VISIBLE);
                pop_air_share_nameOne.setText("实际承运 " + item.getCarrierNo());


            } else {
                pop_air_share_one.setVisibility(View.GONE);


            }


            try {
                // Each leg has its own try, so a failure on leg one does not skip the leg-two line.
                pop_air_HangSiOne.setText(item.getJipiaotanchuangtou().replace("|", ",").split(",")[0] + item.getJipiaotanchuangmsg());
            } catch (Exception e) {

            }
            // Same header-plus-message rule as the first leg, built from the second leg's getters.
            try {
                pop_air_HangSiTwo.setText(item.getJipiaotanchuangtoutwo().replace("|", ",").split(",")[0] + item.getJipiaotanchuangmsgtwo());
            } catch (Exception e) {

            }


            // Second leg repeats the first leg's title, time and airport rules, using the "two"
            // getters and the Two views.
            pop_air_title_Two.setText(item.getTimeAndWeektwo() + " " + item.getGoCitytwo() + "-" + item.getToCitytwo() + " " + item.getCabintwo());

            pop_air_GoTime_Two.setText(item.getChufashijiantwo());
            pop_air_ToTime_Two.setText(item.getDaodashijiantwo());
            pop_air_GoPort_Two.setText(item.getChufajichangtwo().replace("国际",""));
            pop_air_ToPort_Two.setText(item.getDaodajichangtwo().replace("国际",""));


            // Same stop-status rule as the first leg: "1" shows the stop row, any other value
            // shows the direct row.
            if (item.getStopStatustwo().equals("1")) {
                //经停
                pop_air_Strop_layoutTwo1.setVisibility(View.VISIBLE);
                pop_air_Strop_layoutTwo2.setVisibility(View.GONE);

                pop_air_GoStopName_Two.setText(item.getStopCityNametwo());
                pop_air_Time_Two1.setText(item.getHourstwo());


            } else {
                //无经停
                pop_air_Strop_layoutTwo1.setVisibility(View.GONE);
                pop_air_Strop_layoutTwo2.setVisibility(View.VISIBLE);

                pop_air_Time_Two2.setText(item.getHourstwo());
            }


            // Same carrier rule as the first leg, applied to the second leg's share row.
            if (item.getIsCarriertwo().equals("1")) {
                //实际承运信息
                pop_air_share_two.setVisibility(View.VISIBLE);
                pop_air_share_nameTwo.setText("实际承运 " + item.getCarrierNotwo());


            } else {
                pop_air_share_two.setVisibility(View.GONE);


            }
        }


    }

    private void iniClick() {
        // Wired after initData; the close icon calls the base class dismiss().
        pop_air_two_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
