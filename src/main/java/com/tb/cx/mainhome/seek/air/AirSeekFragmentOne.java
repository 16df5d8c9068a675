/*
 * First tab of the flight search screen, where the user picks departure and arrival cities and a
 * date and then opens SeekAirActivity with them. Cities come back through startActivityForResult
 * and onActivityResult. The date and the server prefill arrive as EventBus events handled by the
 * two onMessage overloads. The fragment registers on EventBus when its lazy view is created and
 * unregisters in onDestroy, so events posted before that setup are not seen. The swap button
 * exchanges the two city texts after a short animation.
 */
package com.tb.cx.mainhome.seek.air;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.mainhome.seek.air.bean.AirSeekItem;
import com.tb.cx.mainhome.seek.air.seekair.SeekAirActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.tool.city.CityAirActivity;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirSeekFragmentOne extends LazyFragment {

    private LinearLayout airseek_seek;
    private RelativeLayout airseekButton;
    private TextView start_one, end_one, airseekText;
    private ImageView change;
    private Intent intent;
    /**
     * Request codes that tell onActivityResult which city field a picked city belongs to; they
     * must stay distinct.
     */
    private static final int CITY1 = 103, CITY2 = 104;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_air_seek_fragment_one);
        // Registered here and unregistered in onDestroy; both onMessage handlers need the views
        // bound by iniView just below.
        EventBus.getDefault().register(this);
        iniView();
    }

    private void iniView() {
        airseek_seek = (LinearLayout) findViewById(R.id.airseek_seek);
        airseekButton = (RelativeLayout) findViewById(R.id.airseek_button);
        start_one = (TextView) findViewById(R.id.start);
        end_one = (TextView) findViewById(R.id.end);
        change = (ImageView) findViewById(R.id.change);
        airseekText = (TextView) findViewById(R.id.air_seek_text);
        Click();
    }

    private void Click() {

        airseekButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View v) {
                // Compares only the displayed texts: when both fields show the same city, no
                // search starts; otherwise the three texts go to SeekAirActivity as SCity, ECity
                // and GoTime.
                if (start_one.getText().toString().equals(end_one.getText().toString())) {
                    ToasUtils.toasShort("出发/到达城市不能相同,请重新选择");
                } else {
                    intent = new Intent(getActivity(), SeekAirActivity.class);
                    intent.putExtra("SCity", start_one.getText().toString());
                    intent.putExtra("ECity", end_one.getText().toString());
                    intent.putExtra("GoTime", airseekText.getText().toString());
                    startActivity(intent);
                }
            }
        });

        this.start_one.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View v) {
                // Both city fields open the same picker, and only the request code, 103 here and
                // 104 below, tells the results apart.
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY1);
            }
        });

        this.end_one.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View v) {
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY2);
            }
        });

        airseekText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View v) {
                intent = new Intent(getActivity(), MyCalendarActivity.class);
                // The current cities and date travel to the calendar as FlightData.
                FlightData flightData = new FlightData();
                flightData.SCity = start_one.getText().toString();
                flightData.ECity = end_one.getText().toString();
                flightData.GoTime = airseekText.getText().toString();
                intent.putExtra("FlightData", flightData);
                // The picked date comes back as a CalendarEvent tagged 7, handled in onMessage.
                intent.putExtra("chose", 7);
                startActivity(intent);
            }
        });

        change.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                //旋转动画
                final ObjectAnimator oa = ObjectAnimator.ofFloat(change, "rotation", 0f, 360f);
                // The rotation lasts 500 ms, matching the delay below before the texts are
                // swapped.
                oa.setDuration(500);
                oa.start();
                //城市动画
                final String tv1 = start_one.getText().toString();
                final String tv2 = end_one.getText().toString();
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim
                        .slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim
                        .slide_to_left);
                start_one.startAnimation(animation);
                end_one.startAnimation(animation1);
                // The Handler is created on the click's thread, which for a click listener is the
                // main thread, so the swap runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        start_one.setText(tv2);
                        end_one.setText(tv1);
                    }
                }, 500);
            }
        });
    }

    /**
     * EventBus picks between the two onMessage overloads by event type, and POSTING runs this one
     * on the poster's thread. It reveals the search block and fills start, end and date from the
     * server item.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(AirSeekItem airSeekItem) {
        LogUtils.e(airSeekItem.getChufaidi());
        airseek_seek.setVisibility(View.VISIBLE);
        start_one.setText(airSeekItem.getChufaidi());
        end_one.setText(airSeekItem.getMudidi());
        airseekText.setText(airSeekItem.getChufariqi());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent calendarEvent) {
        // Only events tagged 7, the value sent with the calendar request, change the date; any
        // other chose value is ignored.
        if (calendarEvent.getChose() == 7) {
            airseekText.setText(calendarEvent.getMsg());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Each branch needs its own request code, an OK result and non-null data, so a cancelled
        // picker leaves the field unchanged. The two codes differ, so at most one branch applies.
        if (requestCode == CITY1 && resultCode == Activity.RESULT_OK && data != null) {
            final String city = data.getStringExtra("picked_city");
            start_one.setText(city);
        }
        if (requestCode == CITY2 && resultCode == Activity.RESULT_OK && data != null) {
            final String city = data.getStringExtra("picked_city");
            end_one.setText(city);
        }
    }


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops OkGo requests tagged with this fragment and the EventBus registration made in
        // onCreateViewLazy.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

}
