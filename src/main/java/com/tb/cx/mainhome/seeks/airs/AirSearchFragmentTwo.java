/*
 * Builds a round-trip flight search form with departure and arrival cities, outbound and return
 * dates, and a cabin class. Each value is kept in three places at once: the shared QTCApplication
 * instance, the flightData object handed to other screens, and the on-screen text.
 * onCreateViewLazy creates the database helper and the history list, then initView fills the form
 * from the shared state, setData draws the saved routes, and Click wires the buttons. City picks
 * come back through onActivityResult, date ranges arrive as CaendarEventS events on EventBus,
 * cabin labels come in through setCangWei, and changData re-copies the shared state into the form.
 * Searching opens AirListActivity with flightData and records the route in the "cityHistory2"
 * table through addSql.
 */
package com.tb.cx.mainhome.seeks.airs;

import android.animation.ObjectAnimator;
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

public class AirSearchFragmentTwo extends LazyFragment {

    /**
     * Formats today's date as yyyy-MM-dd. It is created in initView and also read by onMessage and
     * changData, so those expect initView to have run first.
     */
    private SimpleDateFormat sDateFormat;
    /**
     * Set to today's date in initView. The dates actually searched come from QTCApplication
     * startTime and endTime, not from this field.
     */
    private String startTime;
    private String endTime;

    private LinearLayout end_click2;
    private LinearLayout start_click2;
    private TextView flight_two_start;
    private TextView flight_two_end;
    private TextView flight_two_data_Go;
    private TextView flight_two_zhou_Go;
    private TextView flight_two_data_To;
    private TextView flight_two_zhou_To;
    private TextView flight_two_cangwei;
    private TextView flight_two_day;
    private LinearLayout flight_two_timeGo;
    private LinearLayout flight_two_timeTo;
    private LinearLayout flight_two_btn;
    private LinearLayout flight_two_timeLayout;


    private Intent intent;

    /**
     * Cabin index handed to SpacePopup. It is 0 for "不限"/"舱位不限", 1 for "经济舱" and 2 for "商务/头等舱",
     * and is set by setCangWei and changData from the label text.
     */
    private int spaceChose;
    /**
     * Request codes for startActivityForResult. onActivityResult handles CITY1 as the departure
     * pick and CITY2 as the arrival pick.
     */
    private static final int CITY1 = 103;
    private static final int CITY2 = 104;
    private static final int CITY3 = 105;
    private static final int CITY4 = 106;
    /**
     * Search parameters passed as an extra to the calendar and to the flight list. Each handler
     * that changes the shared route state copies the matching fields here too.
     */
    private FlightData flightData = new FlightData();
    private String startCity = "";
    private String endCity = "";
    private String startCityId = "";
    private String endCityId = "";
    private TextView flight_two_history_clear;
    private LinearLayout flight_two_history_Layout;
    /**
     * Saved routes in display order, which is the reverse of what QueryHistoryAll returns. Row
     * click listeners and addSql both index into this list.
     */
    private List<HistoryCity> list;
    private SqlUtils sqlUtils;
    private ImageView flight_two_change;
    /**
     * Makes the first changData call a no-op.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_flight_two);
        // The helper and the list must exist before initView, because initView calls setData,
        // which queries the table and fills the list.
        sqlUtils = new SqlUtils(getActivity());
        list = new ArrayList<>();
        startCity = QTCApplication.newInstance().startCity;
        endCity = QTCApplication.newInstance().endCity;
        initView();
    }

    //EventBus注册

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessage receives CaendarEventS posts
        // between those two callbacks.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        end_click2 = (LinearLayout) findViewById(R.id.end_click2);
        start_click2 = (LinearLayout) findViewById(R.id.start_click2);
        flight_two_start = (TextView) findViewById(R.id.flight_two_start);
        flight_two_end = (TextView) findViewById(R.id.flight_two_end);
        flight_two_data_Go = (TextView) findViewById(R.id.flight_two_data_Go);
        flight_two_zhou_Go = (TextView) findViewById(R.id.flight_two_zhou_Go);
        flight_two_data_To = (TextView) findViewById(R.id.flight_two_data_To);
        flight_two_zhou_To = (TextView) findViewById(R.id.flight_two_zhou_To);
        flight_two_cangwei = (TextView) findViewById(R.id.flight_two_cangwei);
        flight_two_day = (TextView) findViewById(R.id.flight_two_day);
        flight_two_history_clear = (TextView) findViewById(R.id.flight_two_history_clear);
        flight_two_timeGo = (LinearLayout) findViewById(R.id.flight_two_timeGo);
        flight_two_timeTo = (LinearLayout) findViewById(R.id.flight_two_timeTo);
        flight_two_btn = (LinearLayout) findViewById(R.id.flight_two_btn);
        flight_two_timeLayout = (LinearLayout) findViewById(R.id.flight_two_timeLayout);
        flight_two_history_Layout = (LinearLayout) findViewById(R.id.flight_two_history_Layout);
        flight_two_change = (ImageView) findViewById(R.id.flight_two_change);
        // History rows are drawn before the search fields are filled, since setData only needs the
        // history views found above.
        setData();

        sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // startTime becomes today's date. The return date below is then recomputed from the shared
        // startTime, overwriting any earlier shared endTime.
        startTime = sDateFormat.format(new java.util.Date());

        /**
         * 返程日期默认为出发日期+1
         */
        QTCApplication.newInstance().endTime = Site.getDateStraAdd(QTCApplication.newInstance().startTime, 1);
        // After these copies the screen, flightData and the shared state agree on the route. City
        // names, ids, airports, area ids and AirThreeWord values are copied field by field.
        flight_two_start.setText(QTCApplication.newInstance().startCity);
        flight_two_end.setText(QTCApplication.newInstance().endCity);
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
        // flightData carries "不限" where the shared state and the label carry "舱位不限". Any other
        // label, e.g. "经济舱", passes through unchanged, and the return cabin always matches the
        // outbound one.
        flightData.Cangwei = "舱位不限".equals(QTCApplication.newInstance().CangWei) ? "不限" : QTCApplication.newInstance().CangWei;
        flightData.CangweiBack = flightData.Cangwei;

        flight_two_data_Go.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
        // The weekday text is built by passing both today's date string and the target date to
        // Site.getWeekByDateStr.
        flight_two_zhou_Go.setText(Site.getWeekByDateStr(sDateFormat.format(new java.util.Date()), QTCApplication.newInstance().startTime));
        flightData.GoTime = QTCApplication.newInstance().startTime;

        flight_two_data_To.setText(Site.getTimeS(QTCApplication.newInstance().endTime));
        flight_two_zhou_To.setText(Site.getWeekByDateStr(sDateFormat.format(new java.util.Date()), QTCApplication.newInstance().endTime));
        flightData.BackTime = QTCApplication.newInstance().endTime;
        flight_two_cangwei.setText(QTCApplication.newInstance().CangWei);

        // timeInterval is called twice. An empty result clears the day-count label; otherwise "天"
        // is appended, so a result of "3" shows "3天".
        if (!TextUtils.isEmpty(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime))) {
            flight_two_day.setText(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime) + "天");
        } else {
            flight_two_day.setText("");
        }


        // Listeners are attached last, after flightData holds the initial values they read.
        Click();
    }

    private void setData() {
        // Rebuilds from scratch: old rows are removed and the list is emptied, so repeated calls
        // (e.g. after each search) don't duplicate rows.
        flight_two_history_Layout.removeAllViews();
        list.clear();
        list.addAll(sqlUtils.QueryHistoryAll("cityHistory2"));
        LogUtils.e(list.size() + " aaaaaaaaa");
        LogUtils.e(list);
        // Reversal puts the last entries of the query result first, so index 0 is the top row and
        // index 2 is the bottom row that addSql may remove.
        Collections.reverse(list);//倒叙
        LogUtils.e(list);
        // The clear button is shown only when at least one route is saved.
        if (list.size() > 0) {
            flight_two_history_clear.setVisibility(View.VISIBLE);
        } else {
            flight_two_history_clear.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.item_air_history, null);
            TextView item_air_historyTv1 = (TextView) layout.findViewById(R.id.item_air_historyTv1);
            item_air_historyTv1.setText(list.get(i).cityGo + "—" + list.get(i).cityTo);
            flight_two_history_Layout.addView(layout);
            // finalI captures the row's position, and the click reads the list at that index when
            // tapped. The list must therefore still match the drawn rows, which setData and the
            // clear handler keep together.
            final int finalI = i;
            layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    LogUtils.e(list.get(finalI).cityGo + "-" + list.get(finalI).cityTo);
                    flight_two_start.setText(list.get(finalI).cityGo);
                    flight_two_end.setText(list.get(finalI).cityTo);
                    // A tapped route overwrites the ten shared route fields and then mirrors them
                    // into flightData. Dates and cabin stay as they were.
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
        /**
         * 选择舱位
         */
        flight_two_cangwei.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The current index is passed in together with this fragment and the number 2.
                SpacePopup spacePopup = new SpacePopup(AirSearchFragmentTwo.this, 2, spaceChose);
                spacePopup.showPopupWindow();
            }
        });

        /**
         * 选择出发地
         */
        start_click2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The picked departure comes back in onActivityResult under CITY1.
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY1);
            }
        });

        /**
         * 选择目的地
         */
        end_click2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The picked arrival comes back in onActivityResult under CITY2.
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY2);
            }
        });

        /**
         * 日历
         */
        flight_two_timeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), MyCalendarActivityS.class);
                // Started without a request code, so no activity result comes back. onMessage is
                // the only handler here that changes the dates.
                intent.putExtra("FlightData", flightData);
                intent.putExtra("isAir", true);
                startActivity(intent);
            }
        });


        /**
         * 确定按钮
         */
        flight_two_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //查询航班时判断是否相同，相同提示重新选择
                if (flight_two_start.getText().toString().equals(flight_two_end.getText().toString())) {
                    ToasUtils.toasShort("出发/到达城市不能相同,请重新选择");
                } else {
                    intent = new Intent(getActivity(), AirListActivity.class);
                    // Cities are taken from the labels and dates from the shared state right
                    // before sending, so a date change that only touched QTCApplication is still
                    // used.
                    flightData.SCity = flight_two_start.getText().toString();
                    flightData.ECity = flight_two_end.getText().toString();
                    flightData.GoTime = QTCApplication.newInstance().startTime;
                    flightData.BackTime = QTCApplication.newInstance().endTime;
                    // addSql then runs while the list still holds the rows drawn before this
                    // search, and setData redraws them afterwards.
                    intent.putExtra("FlightData", flightData);
                    startActivity(intent);
                    //保存搜索历史
                    addSql();
                    //刷新界面
                    setData();
                }
            }
        });

        /**
         * 转换出发地点到达地点
         */
        flight_two_change.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                /**
                 * 旋转动画
                 */
                ObjectAnimator oa = ObjectAnimator.ofFloat(flight_two_change, "rotation", 0f, 360f);
                oa.setDuration(500);
                oa.start();

                /**
                 * 替换地点
                 */
                final String tv1 = flight_two_start.getText().toString();
                final String tv2 = flight_two_end.getText().toString();
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_left);
                flight_two_start.startAnimation(animation);
                flight_two_end.startAnimation(animation1);
                // The swap runs after 500 ms, once the slide animations have played. Labels and
                // shared names trade places first, then the Go/To pairs of ids, airports, area ids
                // and AirThreeWord values, and finally flightData is refilled from the shared
                // state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flight_two_start.setText(tv2);
                        flight_two_end.setText(tv1);
                        QTCApplication.newInstance().startCity = tv2;
                        QTCApplication.newInstance().endCity = tv1;
                        // s holds one side at a time, so each pair trades values; e.g. startCityId
                        // "A" and endCityId "B" become "B" and "A".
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

        /**
         * 清空历史历史
         */
        flight_two_history_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Empties the rows, the list and the table together, so the next search of a
                // cleared route is saved again.
                list.clear();
                flight_two_history_Layout.removeAllViews();
                flight_two_history_clear.setVisibility(View.GONE);
                sqlUtils.clearData("cityHistory2");
            }
        });

    }

    /**
     * 设置仓位
     */
    public void setCangWei(String text) {
        // The label first shows the passed text; for "不限" it is then replaced with "舱位不限".
        flight_two_cangwei.setText(text);
        // flightData keeps the short "不限" while QTCApplication.CangWei gets "舱位不限", matching the
        // mapping used by initView and changData. A label outside the three known ones leaves
        // spaceChose unchanged.
        flightData.Cangwei = text;
        flightData.CangweiBack = text;
        QTCApplication.newInstance().CangWei = text;
        if (text.equals("不限")) {
            spaceChose = 0;
            QTCApplication.newInstance().CangWei = "舱位不限";
            flight_two_cangwei.setText("舱位不限");
        } else if (text.equals("经济舱")) {
            spaceChose = 1;
        } else if (text.equals("商务/头等舱")) {
            spaceChose = 2;
        }
    }

    /**
     * 日期帅选
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEventS caendarEventS) {
        // The event's timeOne and timeTwo become the shared start and end dates. flightData dates
        // are not touched here; the search button copies them from the shared state.
        LogUtils.e(caendarEventS);
        QTCApplication.newInstance().startTime = caendarEventS.timeOne;
        QTCApplication.newInstance().endTime = caendarEventS.timeTwo;
        flight_two_data_Go.setText(Site.getTimeS(caendarEventS.timeOne));
        flight_two_data_To.setText(Site.getTimeS(caendarEventS.timeTwo));
        flight_two_zhou_Go.setText(Site.getWeekByDateStr(sDateFormat.format(new java.util.Date()), QTCApplication.newInstance().startTime));
        flight_two_zhou_To.setText(Site.getWeekByDateStr(sDateFormat.format(new java.util.Date()), QTCApplication.newInstance().endTime));
        // Same day-count rule as initView: an empty interval clears the label, otherwise "天" is
        // appended.
        if (!TextUtils.isEmpty(Site.timeInterval(caendarEventS.timeOne, caendarEventS.timeTwo))) {
            flight_two_day.setText(Site.timeInterval(QTCApplication.newInstance().startTime, QTCApplication.newInstance().endTime) + "天");
        } else {
            flight_two_day.setText("");
        }
    }

    /**
     * 获取地点选择后的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A single loop counter is shared by both lookups below.
        int i;
        // -1 is Activity.RESULT_OK, so a cancelled pick or a result with no data changes nothing.
        if (requestCode == CITY1 && resultCode == -1 && data != null) {
            String city = data.getStringExtra("picked_city");
            ArrayList<City> citiesStart = QTCApplication.newInstance().AirList;
            // A linear search of QTCApplication.AirList by name, where the first entry with an
            // equal name wins. If none matches, the shared departure fields keep their old values,
            // and those are still copied into flightData and the label below.
            for (i = 0; i < citiesStart.size(); i++) {
                if (city.equals(citiesStart.get(i).getCityname())) {
                    QTCApplication.newInstance().startCity = citiesStart.get(i).getCityname();
                    QTCApplication.newInstance().startCityId = citiesStart.get(i).getCityid();
                    QTCApplication.newInstance().AirPortGo = citiesStart.get(i).getAirportName();
                    QTCApplication.newInstance().AreaIDGo = citiesStart.get(i).getAreaId();
                    QTCApplication.newInstance().AirThreeWordGo = citiesStart.get(i).getSzm();
                    break;
                }
            }
            flightData.SCityID = QTCApplication.newInstance().startCityId;
            flightData.SCity = QTCApplication.newInstance().startCity;
            flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
            flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
            flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
            flight_two_start.setText(QTCApplication.newInstance().startCity);
        }
        // Same lookup for the arrival side, writing only the To fields.
        if (requestCode == CITY2 && resultCode == -1 && data != null) {
            String city = data.getStringExtra("picked_city");
            ArrayList<City> citiesEnd = QTCApplication.newInstance().AirList;
            for (i = 0; i < citiesEnd.size(); i++) {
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
            flight_two_end.setText(QTCApplication.newInstance().endCity);
        }
    }

    private void addSql() {
        // A route counts as already saved when both names match an entry; ids are not compared.
        boolean isXiangTong = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).cityGo.equals(flightData.SCity)) {
                if (list.get(i).cityTo.equals(flightData.ECity)) {
                    isXiangTong = true;
                    break;
                }
            }
        }
        if (!isXiangTong) {
            // With three routes shown, the bottom one (list index 2, the first in query order) is
            // deleted before the new one is added. With fewer it is only added, and a duplicate
            // route writes nothing.
            if (list.size() == 3) {
                sqlUtils.removeAirCity(list.get(2), "cityHistory2");
            }
            // The row is built from flightData, whose SCity and ECity were just set from the
            // labels.
            sqlUtils.addHistoryCity(new HistoryCity(flightData.SCity, flightData.ECity,
                    flightData.SCityID, flightData.ECityID, flightData.AirPortGo, flightData.AirPortTo,
                    flightData.AreaIDGo, flightData.AreaIDTo, flightData.SCitThreeWord, flightData.ECityThreeWord), "cityHistory2");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so EventBus stops delivering to
        // this fragment once it is destroyed.
        super.onDestroy();
        //EventBus取消注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentStopLazy() {
        // Adds nothing to the base class behavior.
        super.onFragmentStopLazy();

    }

    /**
     * Re-copies the route and cabin from QTCApplication into flightData and the screen. The first
     * call only clears isFirst and returns.
     */
    public void changData() {
        if (isFirst) {
            isFirst = false;
            return;
        } else {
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
            flight_two_cangwei.setText(QTCApplication.newInstance().CangWei);

            flightData.CangweiBack = QTCApplication.newInstance().CangWei;
            flightData.Cangwei = QTCApplication.newInstance().CangWei;
            // The cabin mapping mirrors setCangWei: "舱位不限" gives index 0 and "不限" in flightData,
            // "经济舱" gives 1 and "商务/头等舱" gives 2. Other labels leave the index unchanged.
            if (QTCApplication.newInstance().CangWei.equals("舱位不限")) {
                spaceChose = 0;
                flightData.CangweiBack = "不限";
                flightData.Cangwei = "不限";
            } else if (QTCApplication.newInstance().CangWei.equals("经济舱")) {
                spaceChose = 1;
            } else if (QTCApplication.newInstance().CangWei.equals("商务/头等舱")) {
                spaceChose = 2;
            }


            flight_two_start.setText(QTCApplication.newInstance().startCity);
            flight_two_end.setText(QTCApplication.newInstance().endCity);

            /**
             * 返程日期默认为出发日期+1
             */
            QTCApplication.newInstance().endTime = Site.getDateStraAdd(QTCApplication.newInstance().startTime, 1);
            // endTime was just reset to one day after startTime, so a return date chosen earlier
            // is replaced each time this branch runs.
            flightData.GoTime = QTCApplication.newInstance().startTime;
            flightData.BackTime = QTCApplication.newInstance().endTime;

            flight_two_data_Go.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
            flight_two_zhou_Go.setText(Site.getWeekByDateStr(sDateFormat.format(new java.util.Date()), QTCApplication.newInstance().startTime));

            flight_two_data_To.setText(Site.getTimeS(QTCApplication.newInstance().endTime));
            flight_two_zhou_To.setText(Site.getWeekByDateStr(sDateFormat.format(new java.util.Date()), QTCApplication.newInstance().endTime));
        }
    }

}
