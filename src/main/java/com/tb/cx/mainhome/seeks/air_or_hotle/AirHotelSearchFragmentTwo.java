/*
 * Drives a round-trip flight search form with departure and arrival cities, go and return dates, a
 * cabin label and a short list of recent routes. Route and date values are kept in fields on
 * QTCApplication.newInstance(). Every change (a city picker result, a history tap, a swap, a
 * calendar event or changData) writes those fields and then copies the same values into
 * flightData. flightData is the payload sent to MyCalendarActivityS and AirListActivity under the
 * "FlightData" extra. City picks come back through onActivityResult, dates picked in the calendar
 * come back as a CaendarEventS over EventBus into onMessage, and searches are recorded through
 * SqlUtils under the "airHotelCity2" key and redrawn by setData.
 */
package com.tb.cx.mainhome.seeks.air_or_hotle;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.mainhome.seeks.airs.airlist.AirListActivity;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.airs.bean.HistoryCity;
import com.tb.cx.tool.city.CityAirActivity;
import com.tb.cx.tool.city.bean.City;
import com.tb.cx.tool.mymenologys.calendars.MyCalendarActivityS;
import com.tb.cx.tool.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.tb.cx.tool.sql.SqlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy fragment whose views and listeners exist only after onCreateViewLazy has run initView, so
 * every handler below runs after that setup.
 */
public class AirHotelSearchFragmentTwo extends LazyFragment {


    /**
     * Request codes for CityAirActivity; onActivityResult uses CITY1 to route a pick to the
     * departure side and CITY2 to route it to the arrival side.
     */
    private static final int CITY1 = 103;
    private static final int CITY2 = 104;
    private static final int CITY3 = 105;
    private static final int CITY4 = 106;
    private LinearLayout start_click2, end_click2, air_hotel_two_timeGo, air_hotel_two_timeTo, air_hotel_two_btn, air_hotel_two_timeLayout, air_hotel_two_history_Layout;
    private TextView air_hotel_two_history_clear;
    private TextView air_hotel_two_start, air_hotel_two_end, air_hotel_two_data_Go, air_hotel_two_zhou_Go, air_hotel_two_data_To, air_hotel_two_zhou_To, air_hotel_two_day;
    private ImageView air_hotel_two_change;

    //出发日期
    private String startTime;
    private String endTime;

    /**
     * Built in initView as a yyyy-MM-dd formatter, so onMessage and changData, which format
     * today's date with it, need initView to have run first.
     */
    private SimpleDateFormat sDateFormat;
    /**
     * Search payload created eagerly so it is never null; each handler patches only the fields it
     * changes, and it is passed whole to the calendar and list screens.
     */
    private FlightData flightData = new FlightData();
    /**
     * History routes in display order (the reverse of the query order); index i matches the i-th
     * row added to air_hotel_two_history_Layout, which the row listeners and addSql rely on.
     */
    private List<HistoryCity> list;
    private SqlUtils sqlUtils;
    /**
     * Shared by the calendar and search handlers, each of which overwrites it before launching.
     */
    private Intent intent;
    private TextView air_hotel_two_cangwei;

    private String startCity = "";
    private String endCity = "";
    private String startCityId = "";
    private String endCityId = "";
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_air_hotel_two);
        // sqlUtils and list must exist before initView, because initView ends with setData, which
        // queries sqlUtils and fills list.
        sqlUtils = new SqlUtils(getActivity());
        list = new ArrayList<>();
        startCity =  QTCApplication.newInstance().startCity;
        endCity =  QTCApplication.newInstance().endCity;
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so calendar events reach onMessage for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    private void initView() {

        end_click2 = (LinearLayout) findViewById(R.id.end_click2);
        start_click2 = (LinearLayout) findViewById(R.id.start_click2);
        air_hotel_two_start = (TextView) findViewById(R.id.air_hotel_two_start);
        air_hotel_two_end = (TextView) findViewById(R.id.air_hotel_two_end);
        air_hotel_two_data_Go = (TextView) findViewById(R.id.air_hotel_two_data_Go);
        air_hotel_two_zhou_Go = (TextView) findViewById(R.id.air_hotel_two_zhou_Go);
        air_hotel_two_data_To = (TextView) findViewById(R.id.air_hotel_two_data_To);
        air_hotel_two_zhou_To = (TextView) findViewById(R.id.air_hotel_two_zhou_To);
        air_hotel_two_day = (TextView) findViewById(R.id.air_hotel_two_day);
        air_hotel_two_history_clear = (TextView) findViewById(R.id.air_hotel_two_history_clear);

        air_hotel_two_timeGo = (LinearLayout) findViewById(R.id.air_hotel_two_timeGo);
        air_hotel_two_timeTo = (LinearLayout) findViewById(R.id.air_hotel_two_timeTo);
        air_hotel_two_btn = (LinearLayout) findViewById(R.id.air_hotel_two_btn);
        air_hotel_two_timeLayout = (LinearLayout) findViewById(R.id.air_hotel_two_timeLayout);
        air_hotel_two_history_Layout = (LinearLayout) findViewById(R.id.air_hotel_two_history_Layout);

        air_hotel_two_change = (ImageView) findViewById(R.id.air_hotel_two_change);
        air_hotel_two_cangwei = (TextView) findViewById(R.id.air_hotel_two_cangwei);
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as a yyyy-MM-dd string, only logged here; the displayed go date comes from
        // the shared startTime instead.
        startTime = sDateFormat.format(new Date());
        LogUtils.e(startTime);
        // Recomputes the shared return date from the shared departure date through
        // Site.getDateStraAdd with an offset of 1, replacing any return date set earlier.
        QTCApplication.newInstance().endTime = Site.getDateStraAdd(QTCApplication.newInstance().startTime, 1);
        air_hotel_two_start.setText(QTCApplication.newInstance().startCity);
        air_hotel_two_end.setText(QTCApplication.newInstance().endCity);
        // Seeds flightData from the shared route fields; the same shared CangWei value is used for
        // both the outbound and return cabin.
        flightData.SCity = QTCApplication.newInstance().startCity;
        flightData.ECity = QTCApplication.newInstance().endCity;
        flightData.SCityID = QTCApplication.newInstance().startCityId;
        flightData.ECityID = QTCApplication.newInstance().endCityId;
        flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
        flightData.AirPortTo = QTCApplication.newInstance().AirPortTo;
        flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
        flightData.AreaIDTo = QTCApplication.newInstance().AreaIDTo;
        flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
        flightData.ECityThreeWord = QTCApplication.newInstance().AirThreeWordTo;
        flightData.Cangwei = QTCApplication.newInstance().CangWei;
        flightData.CangweiBack = QTCApplication.newInstance().CangWei;

        air_hotel_two_data_Go.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
        // The week label is computed from today's yyyy-MM-dd string together with the target date,
        // so it is relative to the day the view is built.
        air_hotel_two_zhou_Go.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().startTime));
        flightData.GoTime = QTCApplication.newInstance().startTime;
        air_hotel_two_data_To.setText(Site.getTimeS(QTCApplication.newInstance().endTime));
        air_hotel_two_zhou_To.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().endTime));
        flightData.BackTime = QTCApplication.newInstance().endTime;
        air_hotel_two_cangwei.setText(QTCApplication.newInstance().CangWei);
        // Shows the interval followed by "天" only when Site.timeInterval returns a non-empty
        // string; otherwise the day label is blanked rather than showing a bare suffix.
        if (!TextUtils.isEmpty(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime))) {
            air_hotel_two_day.setText(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime) + "天");
        } else {
            air_hotel_two_day.setText("");
        }

        // Listeners are attached before the history rows are built; setData attaches its own
        // per-row listeners as it inflates each row.
        Click();
        setData();
    }

    private void setData() {
        // Both the row container and list are emptied first, so calling setData again (as the
        // search button does) rebuilds the history instead of appending duplicate rows.
        air_hotel_two_history_Layout.removeAllViews();
        list.clear();
        list.addAll(sqlUtils.QueryHistoryAll("airHotelCity2"));
        LogUtils.e(list.size() + " aaaaaaaaa");
        LogUtils.e(list);
        // Reverses the query order for display; for example, if the query returns A, B, C the rows
        // read C, B, A, and index 2 holds A, the entry the query returned first.
        Collections.reverse(list);
        LogUtils.e(list);

        // The clear link shows only when at least one history row exists.
        if (list.size() > 0) {
            air_hotel_two_history_clear.setVisibility(View.VISIBLE);
        } else {
            air_hotel_two_history_clear.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            // Each row is inflated from item_air_history and labelled "cityGo—cityTo" before being
            // added, keeping row order aligned with list.
            LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.item_air_history, null);
            TextView item_air_historyTv1 = (TextView) layout.findViewById(R.id.item_air_historyTv1);
            item_air_historyTv1.setText(list.get(i).cityGo + "—" + list.get(i).cityTo);
            air_hotel_two_history_Layout.addView(layout);

            // A final copy of the loop index for the click listener; the listener reads list at
            // click time, so it sees the entry at that position when tapped.
            final int finalI = i;

            layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Tapping a row copies that route's names, IDs, airports, area IDs and
                    // three-letter codes into the shared fields and flightData; dates and cabin
                    // are left as they are.
                    LogUtils.e(list.get(finalI).cityGo + "-" + list.get(finalI).cityTo);
                    air_hotel_two_start.setText(list.get(finalI).cityGo);
                    air_hotel_two_end.setText(list.get(finalI).cityTo);

                    QTCApplication.newInstance().startCity = list.get(finalI).cityGo;
                    QTCApplication.newInstance().endCity = list.get(finalI).cityTo;
                    QTCApplication.newInstance().startCityId = list.get(finalI).cityGoId;
                    QTCApplication.newInstance().endCityId = list.get(finalI).cityToId;
                    QTCApplication.newInstance().AirPortGo = list.get(finalI).AirPortGo;
                    QTCApplication.newInstance().AirPortTo = list.get(finalI).AirPortTo;
                    QTCApplication.newInstance().AreaIDGo = list.get(finalI).AreaIDGo;
                    QTCApplication.newInstance().AreaIDTo = list.get(finalI).AreaIDTo;
                    QTCApplication.newInstance().AirThreeWordGo = list.get(finalI).AirThreeWordGo;
                    QTCApplication.newInstance().AirThreeWordTo = list.get(finalI).AirThreeWordTo;

                    flightData.SCity = QTCApplication.newInstance().startCity;
                    flightData.ECity = QTCApplication.newInstance().endCity;
                    flightData.SCityID = QTCApplication.newInstance().startCityId;
                    flightData.ECityID = QTCApplication.newInstance().endCityId;
                    flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
                    flightData.AirPortTo = QTCApplication.newInstance().AirPortTo;
                    flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
                    flightData.AreaIDTo = QTCApplication.newInstance().AreaIDTo;
                    flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
                    flightData.ECityThreeWord = QTCApplication.newInstance().AirThreeWordTo;
                }
            });
        }
    }


    private void Click() {
        // Both city pickers open the same CityAirActivity; only the request code tells
        // onActivityResult which side to fill.
        start_click2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY1);
            }
        });

        end_click2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY2);
            }
        });

        air_hotel_two_timeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The calendar is opened with plain startActivity, not for a result, because the
                // chosen dates arrive as a CaendarEventS handled in onMessage.
                intent = new Intent(getActivity(), MyCalendarActivityS.class);
                intent.putExtra("FlightData", flightData);
                intent.putExtra("isAir", true);
                startActivity(intent);
            }
        });

        air_hotel_two_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Compares the displayed city names, not the IDs; equal names show a toast and
                // nothing is launched or recorded.
                if (air_hotel_two_start.getText().toString().equals(air_hotel_two_end.getText().toString())) {
                    ToasUtils.toasShort("出发/到达城市不能相同,请重新选择");
                } else {
                    intent = new Intent(getActivity(), AirListActivity.class);
                    // City names are read from the labels, and both dates are re-read from the
                    // shared fields so that dates set through onMessage are carried in the
                    // payload.
                    flightData.SCity = air_hotel_two_start.getText().toString();
                    flightData.ECity = air_hotel_two_end.getText().toString();
                    flightData.GoTime = QTCApplication.newInstance().startTime;
                    flightData.BackTime = QTCApplication.newInstance().endTime;
                    intent.putExtra("FlightData", flightData);
                    startActivity(intent);
                    // addSql runs before setData because its duplicate check and its index-2
                    // removal use list as it stood before the reload; setData then redraws the
                    // updated history.
                    addSql();
                    setData();
                }
            }
        });

        //交换地点
        air_hotel_two_change.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Spins the swap icon one full turn over 500 ms as visual feedback.
                ObjectAnimator oa = ObjectAnimator.ofFloat(air_hotel_two_change, "rotation", 0, 360);
                oa.setDuration(500);// 设置动画时间
                oa.start();
                // The two names are captured at click time, so the delayed swap uses these values
                // even if the labels change during the animation.
                final String tv1 = air_hotel_two_start.getText().toString();
                final String tv2 = air_hotel_two_end.getText().toString();

                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_left);

                air_hotel_two_start.startAnimation(animation);
                air_hotel_two_end.startAnimation(animation1);

                // The Handler is created on the main thread where the click runs, so the swap runs
                // there; the 500 ms delay matches the rotation length.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        air_hotel_two_start.setText(tv2);
                        air_hotel_two_end.setText(tv1);
                        QTCApplication.newInstance().startCity = tv2;
                        QTCApplication.newInstance().endCity = tv1;

                        // Each pair is swapped through the temporary s; for example, start ID X
                        // and end ID Y become s=X, start=Y, end=X.
                        String s = QTCApplication.newInstance().startCityId;
                        QTCApplication.newInstance().startCityId = QTCApplication.newInstance().endCityId;
                        QTCApplication.newInstance().endCityId = s;

                        s = QTCApplication.newInstance().AirPortGo;
                        QTCApplication.newInstance().AirPortGo = QTCApplication.newInstance().AirPortTo;
                        QTCApplication.newInstance().AirPortTo = s;

                        s = QTCApplication.newInstance().AreaIDGo;
                        QTCApplication.newInstance().AreaIDGo = QTCApplication.newInstance().AreaIDTo;
                        QTCApplication.newInstance().AreaIDTo = s;

                        s = QTCApplication.newInstance().AirThreeWordGo;
                        QTCApplication.newInstance().AirThreeWordGo = QTCApplication.newInstance().AirThreeWordTo;
                        QTCApplication.newInstance().AirThreeWordTo = s;

                        // flightData is resynced from the swapped shared fields; cabin and dates
                        // are not touched by a swap.
                        flightData.SCity = QTCApplication.newInstance().startCity;
                        flightData.ECity = QTCApplication.newInstance().endCity;
                        flightData.SCityID = QTCApplication.newInstance().startCityId;
                        flightData.ECityID = QTCApplication.newInstance().endCityId;
                        flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
                        flightData.AirPortTo = QTCApplication.newInstance().AirPortTo;
                        flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
                        flightData.AreaIDTo = QTCApplication.newInstance().AreaIDTo;
                        flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
                        flightData.ECityThreeWord = QTCApplication.newInstance().AirThreeWordTo;
                    }
                }, 500);
            }
        });

        //清除搜索记录
        air_hotel_two_history_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clears the rows and list before clearing the stored history, so the screen
                // empties even though the storage call comes last.
                air_hotel_two_history_Layout.removeAllViews();
                list.clear();
                air_hotel_two_history_clear.setVisibility(View.GONE);
                sqlUtils.clearData("airHotelCity2");
            }
        });
    }


    /**
     * POSTING delivers on the thread that posted the event, and this handler touches views, so the
     * event has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEventS caendarEventS) {
        LogUtils.e(caendarEventS);
        // Stores both chosen dates in the shared fields first, so the week labels and the day
        // count below read the new values.
        QTCApplication.newInstance().startTime = caendarEventS.timeOne;
        QTCApplication.newInstance().endTime = caendarEventS.timeTwo;
        air_hotel_two_data_Go.setText(Site.getTimeS(caendarEventS.timeOne));
        air_hotel_two_data_To.setText(Site.getTimeS(caendarEventS.timeTwo));

        air_hotel_two_zhou_Go.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().startTime));
        air_hotel_two_zhou_To.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().endTime));

        // The non-empty check uses the event's dates and the text uses the shared dates just set
        // from them, so both describe the same interval.
        if (!TextUtils.isEmpty(Site.timeInterval(caendarEventS.timeOne, caendarEventS.timeTwo))) {
            air_hotel_two_day.setText(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime) + "天");
        } else {
            air_hotel_two_day.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for a confirmed departure pick that returned data; a cancelled picker leaves
        // everything unchanged.
        if (requestCode == CITY1 && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city"); //广州市
            ArrayList<City> citiesStart = QTCApplication.newInstance().AirList;
            // Linear scan of the shared AirList for an exact name match; the first match fills the
            // departure fields and stops. With no match, the previous departure values stay and
            // are simply copied again below.
            for (int i = 0; i < citiesStart.size(); i++) {
                if (city.equals(citiesStart.get(i).getCityname())) {
                    QTCApplication.newInstance().startCity = citiesStart.get(i).getCityname();
                    QTCApplication.newInstance().startCityId = citiesStart.get(i).getCityid();
                    QTCApplication.newInstance().AirPortGo = citiesStart.get(i).getAirportName();
                    QTCApplication.newInstance().AreaIDGo = citiesStart.get(i).getAreaId();
                    QTCApplication.newInstance().AirThreeWordGo = citiesStart.get(i).getSzm();
                    break;
                }
            }
            // Only the departure half of flightData is refreshed, so the arrival side and the
            // dates keep their values.
            flightData.SCityID = QTCApplication.newInstance().startCityId;
            flightData.SCity = QTCApplication.newInstance().startCity;
            flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
            flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
            flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
            air_hotel_two_start.setText(QTCApplication.newInstance().startCity);
        }
        // Mirror of the departure branch for the arrival side, filling the arrival fields and the
        // end label.
        if (requestCode == CITY2 && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city"); //广州市
            ArrayList<City> citiesEnd = QTCApplication.newInstance().AirList;
            for (int i = 0; i < citiesEnd.size(); i++) {
                if (city.equals(citiesEnd.get(i).getCityname())) {
                    QTCApplication.newInstance().endCity = citiesEnd.get(i).getCityname();
                    QTCApplication.newInstance().endCityId = citiesEnd.get(i).getCityid();
                    QTCApplication.newInstance().AirPortTo = citiesEnd.get(i).getAirportName();
                    QTCApplication.newInstance().AreaIDTo = citiesEnd.get(i).getAreaId();
                    QTCApplication.newInstance().AirThreeWordTo = citiesEnd.get(i).getSzm();
                    break;
                }
            }
            flightData.ECityID = QTCApplication.newInstance().endCityId;
            flightData.ECity = QTCApplication.newInstance().endCity;
            flightData.AirPortTo = QTCApplication.newInstance().AirPortTo;
            flightData.AreaIDTo = QTCApplication.newInstance().AreaIDTo;
            flightData.ECityThreeWord = QTCApplication.newInstance().AirThreeWordTo;
            air_hotel_two_end.setText(QTCApplication.newInstance().endCity);
        }

    }

    private void addSql() {
        // This flag starts false and nothing in the method sets it, so the write below runs
        // whenever the loop does not return.
        boolean isXiangTong = false;
        for (int i = 0; i < list.size(); i++) {
            // A route already shown, with the same departure and arrival names, returns early, so
            // repeating a search stores nothing.
            if (list.get(i).cityGo.equals(flightData.SCity) && list.get(i).cityTo.equals(flightData.ECity)) {
                return;
            }
        }

        if (!isXiangTong) {
            // With three entries already shown, the one at index 2 (the first returned by the
            // query) is removed before the new route is added.
            if (list.size() == 3) {
                sqlUtils.removeAirCity(list.get(2), "airHotelCity2");
            }
            // Stores the full route (names, IDs, airports, area IDs, three-letter codes) under the
            // same key that setData queries.
            sqlUtils.addHistoryCity(new HistoryCity(flightData.SCity, flightData.ECity, flightData.SCityID, flightData.ECityID, flightData.AirPortGo, flightData.AirPortTo, flightData.AreaIDGo, flightData.AreaIDTo, flightData.SCitThreeWord, flightData.ECityThreeWord), "airHotelCity2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed fragment no longer receives
        // calendar events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    /**
     * Makes changData skip its first call, leaving the values from initView in place.
     */
    private  boolean  isFirst = true;
    /**
     * On every call after the first, reloads flightData and all labels from the shared fields, so
     * changes made elsewhere in the shared state show up here.
     */
    public void changData(){

        if (isFirst){
            isFirst = false;
        }else {

        flightData.SCity = QTCApplication.newInstance().startCity;
        flightData.ECity = QTCApplication.newInstance().endCity;
        flightData.SCityID = QTCApplication.newInstance().startCityId;
        flightData.ECityID = QTCApplication.newInstance().endCityId;
        flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
        flightData.AirPortTo = QTCApplication.newInstance().AirPortTo;
        flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
        flightData.AreaIDTo = QTCApplication.newInstance().AreaIDTo;
        flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
        flightData.ECityThreeWord = QTCApplication.newInstance().AirThreeWordTo;
        flightData.GoTime = QTCApplication.newInstance().startTime;
        flightData.BackTime = QTCApplication.newInstance().endTime;
        flightData.Cangwei = QTCApplication.newInstance().CangWei;

            air_hotel_two_start.setText(QTCApplication.newInstance().startCity);
            air_hotel_two_end.setText(QTCApplication.newInstance().endCity);
            // The return date is rebuilt from the departure date with an offset of 1, replacing
            // any return date chosen in the calendar.
            QTCApplication.newInstance().endTime = Site.getDateStraAdd(QTCApplication.newInstance().startTime, 1);
            // BackTime is set again after the recomputation, so the payload carries the rebuilt
            // return date rather than the one copied above.
            flightData.BackTime = QTCApplication.newInstance().endTime;
            air_hotel_two_data_Go.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
            air_hotel_two_zhou_Go.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().startTime));
            air_hotel_two_data_To.setText(Site.getTimeS(QTCApplication.newInstance().endTime));
            air_hotel_two_zhou_To.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().endTime));
            // Same day-count rule as in initView: the interval text plus "天" when it is non-empty,
            // otherwise blank.
            if (!TextUtils.isEmpty(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime))) {
                air_hotel_two_day.setText(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime) + "天");
            } else {
                air_hotel_two_day.setText("");
            }

        }

    }
}
