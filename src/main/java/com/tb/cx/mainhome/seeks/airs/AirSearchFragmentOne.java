/*
 * One-way flight search form: it keeps the chosen route, date and cabin both in fields of the
 * QTCApplication singleton and in one FlightData object, which it hands to the calendar and
 * flight-list screens. Every change path writes the singleton first and then copies into
 * flightData: history taps, the swap button, city picks via onActivityResult, date picks via an
 * EventBus CalendarEvent, setCangWei and changData. Past routes come from the SQLite table
 * "cityHistory" through SqlUtils and are shown newest-first as tappable rows. A search with a new
 * route adds that route to the table, and the rows are then rebuilt.
 */
package com.tb.cx.mainhome.seeks.airs;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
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
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.tb.cx.tool.sql.SqlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirSearchFragmentOne extends LazyFragment {
    //切换起飞和到达城市
    private ImageView flight_one_change;
    //出发时间
    private TextView flight_one_data;
    //星期
    private TextView flight_one_zhou;
    private LinearLayout flight_one_time;
    //按钮
    private LinearLayout flight_one_btn;
    /**
     * Request code for picking the departure city; onActivityResult uses it to tell the departure
     * result from the arrival result (CITY2).
     */
    private static final int CITY1 = 103;
    private static final int CITY2 = 104;
    /**
     * Shared by the search button and the date row; each click overwrites it with a fresh Intent
     * before use.
     */
    private Intent intent;
    //出发城市
    private TextView flight_one_start;
    private LinearLayout start_click;
    //到达城市
    private TextView flight_one_end;
    private LinearLayout end_click;

    /**
     * History rows in display order (index 0 is shown first). setData refills it, and the row
     * listeners, the clear button and addSql read it, so it must stay in step with the inflated
     * rows.
     */
    private List<HistoryCity> list;
    private SqlUtils sqlUtils;

    /**
     * Pattern yyyy-MM-dd; it formats today's date both as the initial departure date and as the
     * reference date for the weekday label.
     */
    private SimpleDateFormat sDateFormat;      //获取当前时间函数
    private String startTime;
    private String startCity = "成都";
    private String endCity = "北京";
    private String startCityId = "2511";
    private String endCityId = "1";

    //舱位
    private TextView flight_one_cangwei;
    /**
     * Cabin index 0 (no limit), 1 (economy) or 2 (business/first), passed to SpacePopup as the
     * current selection.
     */
    private int spaceChose;
    private TextView flight_one_history_clear;
    private LinearLayout flight_one_history_Layout;

    /**
     * Single mutable search-criteria object; listeners update its fields in place, and it is put
     * into the Intent at the moment a screen is opened.
     */
    private FlightData flightData;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // sqlUtils must exist before iniView, because iniView calls setData, which queries the
        // history table.
        sqlUtils = new SqlUtils(getActivity());
        setContentView(R.layout.fragment_flight_one);
        // Registration is undone in onDestroy; without it onMessage would never receive date
        // picks.
        EventBus.getDefault().register(this);
        iniView();
    }

    private void iniView() {

        end_click = (LinearLayout) findViewById(R.id.end_click);
        start_click = (LinearLayout) findViewById(R.id.start_click);
        flight_one_btn = (LinearLayout) findViewById(R.id.flight_one_btn);
        flight_one_start = (TextView) findViewById(R.id.flight_one_start);
        flight_one_end = (TextView) findViewById(R.id.flight_one_end);
        flight_one_change = (ImageView) findViewById(R.id.flight_one_change);
        flight_one_data = (TextView) findViewById(R.id.flight_one_data);
        flight_one_zhou = (TextView) findViewById(R.id.flight_one_zhou);
        flight_one_time = (LinearLayout) findViewById(R.id.flight_one_time);
        flight_one_cangwei = (TextView) findViewById(R.id.flight_one_cangwei);
        flight_one_history_clear = (TextView) findViewById(R.id.flight_one_history_clear);
        flight_one_history_Layout = (LinearLayout) findViewById(R.id.flight_one_history_Layout);
        //初始化时间
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Resets the global departure date to today each time the view is built, replacing any
        // date picked earlier.
        QTCApplication.newInstance().startTime = sDateFormat.format(new Date());

        list = new ArrayList<>();
        setData();
        LogUtils.e(list);
        // When history exists, the first shown route becomes the current route in the singleton;
        // with no history the singleton keeps whatever values it already had.
        if (list.size() > 0) {
            QTCApplication.newInstance().startCity = list.get(0).cityGo;
            QTCApplication.newInstance().endCity = list.get(0).cityTo;
            QTCApplication.newInstance().startCityId = list.get(0).cityGoId;
            QTCApplication.newInstance().endCityId = list.get(0).cityToId;
            QTCApplication.newInstance().AirPortGo = list.get(0).AirPortGo;
            QTCApplication.newInstance().AirPortTo = list.get(0).AirPortTo;
            QTCApplication.newInstance().AreaIDGo = list.get(0).AreaIDGo;
            QTCApplication.newInstance().AreaIDTo = list.get(0).AreaIDTo;
            QTCApplication.newInstance().AirThreeWordGo = list.get(0).AirThreeWordGo;
            QTCApplication.newInstance().AirThreeWordTo = list.get(0).AirThreeWordTo;
        }
        flightData = new FlightData();
        flight_one_start.setText(QTCApplication.newInstance().startCity);
        flight_one_end.setText(QTCApplication.newInstance().endCity);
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
        // The cabin label text "舱位不限" is stored in FlightData as "不限"; any other value, including
        // null, is copied unchanged.
        flightData.Cangwei = "舱位不限".equals(QTCApplication.newInstance().CangWei) ? "不限" : QTCApplication.newInstance().CangWei;
        flightData.GoTime = QTCApplication.newInstance().startTime;
        flight_one_data.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
        //星期设置
        flight_one_zhou.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().startTime));
        // Listeners are attached only after flightData and all views exist, because every handler
        // reads them.
        Click();
    }

    private void setData() {
        // Both the views and the list are cleared first, so repeated calls rebuild the rows rather
        // than appending duplicates.
        flight_one_history_Layout.removeAllViews();
        list.clear();
        list.addAll(sqlUtils.QueryHistoryAll("cityHistory"));
        // Reverses the query order, so the last row returned by the query is displayed first.
        Collections.reverse(list);
        LogUtils.e(list);
        // The clear button is visible only while at least one history row exists.
        if (list.size() > 0) {
            flight_one_history_clear.setVisibility(View.VISIBLE);
        } else {
            flight_one_history_clear.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.item_air_history, null);
            TextView item_air_historyTv1 = (TextView) layout.findViewById(R.id.item_air_historyTv1);
            item_air_historyTv1.setText(list.get(i).cityGo + "—" + list.get(i).cityTo);
            flight_one_history_Layout.addView(layout);
            // Captures the row index; the listener reads list.get(finalI) at click time, which
            // relies on list not changing without the rows being rebuilt.
            final int finalI = i;
            layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // A history tap replaces only the route fields (names, IDs, airports, area
                    // IDs, three-letter codes); the date and cabin stay as they are.
                    flight_one_start.setText(list.get(finalI).cityGo);
                    flight_one_end.setText(list.get(finalI).cityTo);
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
        flight_one_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Compares the displayed city names, not the IDs, so two different IDs with the
                // same name are also rejected.
                if (flight_one_start.getText().toString().equals(flight_one_end.getText().toString())) {
                    ToasUtils.toasShort("出发/到达城市不能相同,请重新选择");
                } else {
                    intent = new Intent(getActivity(), AirListActivity.class);
                    intent.putExtra("FlightData", flightData);
                    LogUtils.e(flightData);
                    // The list screen is started before the history is saved. addSql then checks
                    // the route against the current list, and setData redraws it so the new route
                    // appears at once.
                    startActivity(intent);
                    addSql();
                    setData();
                }

            }
        });
        flight_one_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), MyCalendarActivity.class);
                intent.putExtra("FlightData", flightData);
                intent.putExtra("isPrice", true);
                // chose 1 is the value onMessage accepts, so only the date picked from this screen
                // updates this form.
                intent.putExtra("chose", 1);
                startActivity(intent);
            }
        });
        start_click.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), CityAirActivity.class);
                // The result returns in onActivityResult with CITY1 and fills the departure side.
                startActivityForResult(intent, CITY1);
            }
        });
        end_click.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), CityAirActivity.class);
                startActivityForResult(intent, CITY2);
            }
        });
        flight_one_change.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Spins the swap icon one full turn in 500 ms while the two names slide in
                // opposite directions.
                ObjectAnimator oa = ObjectAnimator.ofFloat(flight_one_change, "rotation", 0f, 360f);
                oa.setDuration(500);
                oa.start();
                // Names are captured before the animations start, so the swap uses the texts shown
                // at tap time.
                final String tv1 = flight_one_start.getText().toString();
                final String tv2 = flight_one_end.getText().toString();
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_left);
                flight_one_start.startAnimation(animation);
                flight_one_end.startAnimation(animation1);
                // The swap is applied after 500 ms, the same length as the spin, so the labels
                // change when the icon stops turning.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flight_one_start.setText(tv2);
                        flight_one_end.setText(tv1);
                        QTCApplication.newInstance().startCity = tv2;
                        QTCApplication.newInstance().endCity = tv1;
                        // A temporary string swaps each departure/arrival pair (ID, airport, area
                        // ID, three-letter code) in the singleton; the names are swapped from the
                        // captured labels instead.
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
        flight_one_cangwei.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup receives this fragment, mode 1 and the current cabin index; setCangWei
                // is the public method that applies a chosen cabin to this form.
                SpacePopup spacePopup = new SpacePopup(AirSearchFragmentOne.this, 1, spaceChose);
                spacePopup.showPopupWindow();
            }
        });
        flight_one_history_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears memory, views and the database table together, so a later addSql starts
                // from an empty list.
                list.clear();
                flight_one_history_Layout.removeAllViews();
                flight_one_history_clear.setVisibility(View.GONE);
                sqlUtils.clearData("cityHistory");
            }
        });
    }

    /**
     * Maps a cabin choice onto label, FlightData, singleton and index. Examples: "不限" gives
     * FlightData "不限" but label and singleton "舱位不限", index 0; "经济舱" is stored as-is with index 1;
     * "商务/头等舱" gets index 2. Any other text is stored as given and leaves spaceChose unchanged.
     */
    public void setCangWei(String text) {
        flight_one_cangwei.setText(text);
        flightData.Cangwei = text;
        QTCApplication.newInstance().CangWei = text;
        if (text.equals("不限")) {
            spaceChose = 0;
            QTCApplication.newInstance().CangWei = "舱位不限";
            flight_one_cangwei.setText("舱位不限");
        } else if (text.equals("经济舱")) {
            spaceChose = 1;
        } else if (text.equals("商务/头等舱")) {
            spaceChose = 2;
            flightData.Cangwei = "商务/头等舱";
        }
    }

    /**
     * POSTING delivers on the thread that posts the event, and this handler updates views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent calendarEvent) {
        // Events with any other chose value are ignored.
        if (calendarEvent.getChose() == 1) {
            QTCApplication.newInstance().startTime = calendarEvent.getMsg();
            flightData.GoTime = QTCApplication.newInstance().startTime;
            flight_one_data.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
            //星期设置
            flight_one_zhou.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().startTime));
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful departure pick that carries data; cancelled or empty results
        // leave everything unchanged.
        if (requestCode == CITY1 && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city");
            // The local list shadows the history field and holds the airport cities from the
            // singleton.
            ArrayList<City> list = QTCApplication.newInstance().AirList;
            for (int i = 0; i < list.size(); i++) {
                // Matches by exact city name and stops at the first hit. If no name matches, the
                // singleton keeps its old departure values, and the lines below copy those back
                // into flightData and the label.
                if (city.equals(list.get(i).getCityname())) {
                    QTCApplication.newInstance().startCity = list.get(i).getCityname();
                    QTCApplication.newInstance().startCityId = list.get(i).getCityid();
                    QTCApplication.newInstance().AirPortGo = list.get(i).getAirportName();
                    QTCApplication.newInstance().AreaIDGo = list.get(i).getAreaId();
                    QTCApplication.newInstance().AirThreeWordGo = list.get(i).getSzm();
                    break;
                }
            }
            flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
            flightData.SCityID = QTCApplication.newInstance().startCityId;
            flightData.SCity = QTCApplication.newInstance().startCity;
            flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
            flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
            flight_one_start.setText(QTCApplication.newInstance().startCity);
        }
        // Same steps as the departure branch, filling the arrival fields.
        if (requestCode == CITY2 && resultCode == Activity.RESULT_OK && data != null) {
            String city = data.getStringExtra("picked_city");
            ArrayList<City> list = QTCApplication.newInstance().AirList;
            for (int i = 0; i < list.size(); i++) {
                if (city.equals(list.get(i).getCityname())) {
                    QTCApplication.newInstance().endCity = list.get(i).getCityname();
                    QTCApplication.newInstance().endCityId = list.get(i).getCityid();
                    QTCApplication.newInstance().AirPortTo = list.get(i).getAirportName();
                    QTCApplication.newInstance().AreaIDTo = list.get(i).getAreaId();
                    QTCApplication.newInstance().AirThreeWordTo = list.get(i).getSzm();
                    break;
                }
            }
            flightData.AirPortTo = QTCApplication.newInstance().AirPortTo;
            flightData.ECityID = QTCApplication.newInstance().endCityId;
            flightData.ECity = QTCApplication.newInstance().endCity;
            flightData.AreaIDTo = QTCApplication.newInstance().AreaIDTo;
            flightData.ECityThreeWord = QTCApplication.newInstance().AirThreeWordTo;
            flight_one_end.setText(QTCApplication.newInstance().endCity);
        }

    }

    /**
     * Saves the current route unless one with the same departure and arrival names is already in
     * the list; IDs are not compared. Example: with rows [A—B, C—D, E—F], searching G—H removes
     * E—F (index 2) and adds G—H, while searching C—D again writes nothing.
     */
    private void addSql() {
        boolean isXiangTong = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).cityGo.equals(flightData.SCity) && list.get(i).cityTo.equals(flightData.ECity)) {
                isXiangTong = true;
                break;
            }
        }
        if (!isXiangTong) {
            // Deletion happens only when exactly three rows are loaded, and it removes the last
            // displayed entry before inserting.
            if (list.size() == 3) {
                sqlUtils.removeAirCity(list.get(2), "cityHistory");
            }
            sqlUtils.addHistoryCity(new HistoryCity(flightData.SCity, flightData.ECity, flightData.SCityID, flightData.ECityID, flightData.AirPortGo
                    , flightData.AirPortTo, flightData.AreaIDGo, flightData.AreaIDTo, flightData.SCitThreeWord, flightData.ECityThreeWord), "cityHistory");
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
        // Cancels any OkGo requests tagged with this fragment and ends the EventBus registration
        // made in onCreateViewLazy.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the whole current search state from the singleton into flightData and every label, so
     * values changed elsewhere are shown and sent on the next search.
     */
    public void changData() {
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
        flightData.Cangwei = QTCApplication.newInstance().CangWei;
        // Uses the same cabin mapping as setCangWei: "舱位不限" becomes "不限" in FlightData with index
        // 0, economy gets 1 and business/first gets 2. The label shows the singleton text as it
        // is.
        if (QTCApplication.newInstance().CangWei.equals("舱位不限")) {
            spaceChose = 0;
            flightData.Cangwei = "不限";
        } else if (QTCApplication.newInstance().CangWei.equals("经济舱")) {
            spaceChose = 1;
        } else if (QTCApplication.newInstance().CangWei.equals("商务/头等舱")) {
            spaceChose = 2;
        }
        flight_one_cangwei.setText(QTCApplication.newInstance().CangWei);
        flight_one_start.setText(QTCApplication.newInstance().startCity);
        flight_one_end.setText(QTCApplication.newInstance().endCity);
        flight_one_data.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
        flight_one_zhou.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), QTCApplication.newInstance().startTime));
    }
}
