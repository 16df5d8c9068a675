/*
 * Fragment that builds a combined flight-and-hotel search form: departure and arrival cities,
 * travel date, a price/star filter, a keyword filter and a list of recent routes kept in the SQL
 * table "airHotelCity". Route and date values live in shared fields of QTCApplication and are
 * copied into the FlightData object each time they change, so both always describe the same
 * search. City pickers return through onActivityResult, while the calendar, filter popup and
 * keyword popup report back through EventBus events handled by the three onMessage overloads.
 * Pressing the search button sends flightData and the filter strings to AirOrGsogActivity, then
 * records the route in the history table and redraws the history rows.
 */
package com.tb.cx.mainhome.seeks.air_or_hotle;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import com.lzy.okgo.OkGo;
import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.mainhome.seek.airorgrog.inquire.AirOrGsogActivity;
import com.tb.cx.mainhome.seek.seekgrogpopup.airhoterpop.AirHotelSearchPopup;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHHotel;
import com.tb.cx.mainhome.seeks.air_or_hotle.air_or_hotel_search.AorHSearchPopup;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.mainhome.seeks.airs.bean.HistoryCity;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListsEventi;
import com.tb.cx.tool.city.CityAirActivity;
import com.tb.cx.tool.city.bean.City;
import com.tb.cx.tool.mymenologys.calendar.MyCalendarActivity;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;
import com.tb.cx.tool.sql.SqlUtils;
import com.tb.cx.tool.text.ClearableTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机加酒第一个fragment
 */
public class AirHotelSearchFragmentOne extends LazyFragment {
    /**
     * air_hotel_one_search shows the keyword chosen in the keyword popup; air_hotel_one_star shows
     * the price/star description chosen in the filter popup. Each can be cleared through its clear
     * action.
     */
    private ClearableTextView air_hotel_one_search,air_hotel_one_star;//中间按钮
    private TextView air_hotel_one_history_clear;//清除历史
    private LinearLayout end_click,start_click,air_hotel_one_btn,air_hotel_one_history_Layout;
    private LinearLayout air_hotel_one_time;//日期
    private TextView air_hotel_one_start,air_hotel_one_end,air_hotel_one_data,air_hotel_one_zhou;
    private ImageView air_hotel_one_change;
    /**
     * Search parameters passed to AirOrGsogActivity as the "FlightData" extra. Each handler that
     * changes the route or date in QTCApplication copies the new values in here, so it stays a
     * mirror of that shared state.
     */
    private FlightData flightData;
    private SimpleDateFormat sDateFormat;
    /**
     * History rows from table "airHotelCity", in the reverse of the order QueryHistoryAll returns
     * them. Row views and addSql index into this list, so it must match what is on screen.
     */
    private List<HistoryCity> list;
    private SqlUtils sqlUtils;
    /**
     * Request codes for CityAirActivity; onActivityResult uses them to tell a departure pick (103)
     * from an arrival pick (104).
     */
    private static final int CITY1 = 103;//返回标识
    private static final int CITY2 = 104;
    private Intent intent;
    /**
     * Filter values sent as extras with the search; an empty string means no filter. price and
     * star come from EventAOHHotel, priceMsg is its description, and LikeSelect is the keyword
     * from HotelListsEventi.
     */
    private String price="",star="",priceMsg="",LikeSelect="" ;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // sqlUtils must exist before iniView runs, because iniView calls setData, which reads the
        // history table.
        sqlUtils = new SqlUtils(getActivity());
        setContentView(R.layout.fragment_air_hotel_one);
        // Registration happens here and is undone in onDestroy; until then, calendar, filter and
        // keyword events do not reach this fragment.
        EventBus.getDefault().register(this);
        iniView();
    }
    private void iniView(){
        air_hotel_one_search = (ClearableTextView) findViewById(R.id.air_hotel_one_search);
        air_hotel_one_star = (ClearableTextView) findViewById(R.id.air_hotel_one_star);
        end_click = (LinearLayout) findViewById(R.id.end_click);
        start_click = (LinearLayout) findViewById(R.id.start_click);
        air_hotel_one_btn = (LinearLayout) findViewById(R.id.air_hotel_one_btn);
        air_hotel_one_start = (TextView) findViewById(R.id.air_hotel_one_start);
        air_hotel_one_end = (TextView) findViewById(R.id.air_hotel_one_end);
        air_hotel_one_change = (ImageView) findViewById(R.id.air_hotel_one_change);
        air_hotel_one_data = (TextView) findViewById(R.id.air_hotel_one_data);
        air_hotel_one_zhou = (TextView) findViewById(R.id.air_hotel_one_zhou);
        air_hotel_one_time = (LinearLayout) findViewById(R.id.air_hotel_one_time);
        air_hotel_one_history_clear = (TextView) findViewById(R.id.air_hotel_one_history_clear);
        air_hotel_one_history_Layout = (LinearLayout) findViewById(R.id.air_hotel_one_history_Layout);
        // Pattern yyyy-MM-dd. The shared startTime is reset to today every time the view is built,
        // so a date picked earlier is replaced by today's date.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        QTCApplication.newInstance().startTime = sDateFormat.format(new Date());
        // Seeded from the shared QTCApplication fields so the form opens on the last route chosen
        // anywhere that writes those fields.
        flightData = new FlightData();
        air_hotel_one_start.setText(QTCApplication.newInstance().startCity);
        air_hotel_one_end.setText(QTCApplication.newInstance().endCity);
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
        flightData.GoTime = QTCApplication.newInstance().startTime;
        air_hotel_one_data.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
        // The weekday label is derived from today's date and startTime together;
        // onMessage(CalendarEvent) and changData compute it with the same pair.
        air_hotel_one_zhou.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()),QTCApplication.newInstance().startTime));
        // The list must be created before setData, which clears and refills it.
        list = new ArrayList<HistoryCity>();
        setData();
        Click();
    }

    private void setData() {
        // Rebuilds the history area from scratch: removes old row views, reloads the list from the
        // table and reverses it, so calling it again never shows duplicate rows.
        air_hotel_one_history_Layout.removeAllViews();
        list.clear();
        list.addAll(sqlUtils.QueryHistoryAll("airHotelCity"));
        Collections.reverse(list);//反序
        // The clear-history button is visible only when at least one route is stored.
        if(list.size()>0){
            air_hotel_one_history_clear.setVisibility(View.VISIBLE);
        }else{
            air_hotel_one_history_clear.setVisibility(View.GONE);
        }
        for(int i=0;i<list.size();i++){
            LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.item_air_history, null);
            TextView item_air_historyTv1 = (TextView) layout.findViewById(R.id.item_air_historyTv1);
            item_air_historyTv1.setText(list.get(i).cityGo +"—"+ list.get(i).cityTo);
            air_hotel_one_history_Layout.addView(layout);
            // The index is copied into an effectively final local so each row's listener keeps its
            // own position. The listener reads list when clicked, so it relies on list not
            // changing between a redraw and the click.
            int finalI = i;
            layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Choosing a history row copies its ten route fields into QTCApplication and
                    // then into flightData. The date and the hotel filters stay as they are.
                    air_hotel_one_start.setText(list.get(finalI).cityGo);
                    air_hotel_one_end.setText(list.get(finalI).cityTo);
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

    /**
     * Attaches every form listener; it is called once from iniView.
     */
    private void Click() {
        //清楚搜索条件
        air_hotel_one_star.setOnTextClearListener(new ClearableTextView.OnTextClearListener() {
            @Override
            public void onTextClear(ClearableTextView textView) {
                // Clearing the filter label also resets price and star, so the next search is sent
                // without them.
                air_hotel_one_star.setTextClearable("");
                price = "";
                star = "";
            }
        });
        air_hotel_one_search.setOnTextClearListener(new ClearableTextView.OnTextClearListener() {
            @Override
            public void onTextClear(ClearableTextView textView) {
                air_hotel_one_search.setTextClearable("");
                // Clearing the keyword label also empties LikeSelect, so the next search carries
                // no keyword.
                LikeSelect = "";
            }
        });
        //名称搜索
        air_hotel_one_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // SearchSeek is set to 1 while the keyword popup is open;
                // onMessage(HotelListsEventi) sets it back to 0 once a keyword arrives.
                QTCApplication.newInstance().SearchSeek = 1;
                AorHSearchPopup aorHsearchPopup = new AorHSearchPopup(getActivity());
                aorHsearchPopup.showPopupWindow();
            }
        });
        //价格
        air_hotel_one_star.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup reports its choice through an EventAOHHotel event, which
                // onMessage(EventAOHHotel) turns into price, star and the label text.
                AirHotelSearchPopup hotelSearchPopup = new AirHotelSearchPopup(getActivity());
                hotelSearchPopup.showPopupWindow();
            }
        });
        //搜索列表
        air_hotel_one_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Compares the displayed city names, not the ids. For example, the same city name
                // on both sides triggers the toast and nothing is launched or recorded.
                if(air_hotel_one_start.getText().toString().equals(air_hotel_one_end.getText().toString())){
                    ToasUtils.toasShort( "出发/到达城市不能相同,请重新选择");
                }else {
                    intent = new Intent(getActivity(), AirOrGsogActivity.class);
                    intent.putExtra("FlightData", flightData);
                    intent.putExtra("price", price);
                    intent.putExtra("star", star);
                    intent.putExtra("priceMsg", priceMsg);
                    intent.putExtra("LikeSelect",LikeSelect);
                    startActivity(intent);
                    // The route is recorded only after the search is launched. setData then
                    // redraws the rows so a newly added route appears at once.
                    addSql();//加入查询历史
                    setData();
                }
            }
        });
        //时间
        air_hotel_one_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), MyCalendarActivity.class);
                // chose 5 tags this request; onMessage(CalendarEvent) ignores events carrying any
                // other value, so this number must match there.
                intent.putExtra("chose",5);
                startActivity(intent);
            }
        });
        //出发城市
        start_click.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY1);
            }
        });
        //目的城市选择
        end_click.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivityForResult(new Intent(getActivity(), CityAirActivity.class), CITY2);
            }
        });
        //变换位置
        air_hotel_one_change.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The icon spins 360 degrees in 500 ms and is disabled until the delayed swap
                // below finishes, so a second tap cannot start another swap on half-updated state.
                ObjectAnimator oa = ObjectAnimator.ofFloat(air_hotel_one_change, "rotation", 0, 360);
                oa.setDuration(500);
                oa.start();
                air_hotel_one_change.setEnabled(false);
                // Both labels are read before the slide animations start. After 500 ms, matching
                // the spin, the labels swap and each go/to pair in QTCApplication is exchanged
                // through the temporary s. For example, with start A and end B, startCity becomes
                // B and endCity becomes A.
                final String tv1 = air_hotel_one_start.getText().toString();
                final String tv2 = air_hotel_one_end.getText().toString();
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_left);
                air_hotel_one_start.startAnimation(animation);
                air_hotel_one_end.startAnimation(animation1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        air_hotel_one_start.setText(tv2);
                        air_hotel_one_end.setText(tv1);
                        air_hotel_one_change.setEnabled(true);
                        // The names are taken from the captured label texts, while ids, airports,
                        // areas and three-letter codes are swapped field by field; flightData is
                        // refreshed only after all of these swaps.
                        QTCApplication.newInstance().startCity = tv2;
                        QTCApplication.newInstance().endCity = tv1;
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
                },500);
            }
        });
        air_hotel_one_history_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//清楚航班历史
                // Clears the in-memory list, the row views, the button and the table
                // "airHotelCity" together, so the screen and storage stay in step.
                list.clear();
                air_hotel_one_history_Layout.removeAllViews();
                air_hotel_one_history_clear.setVisibility(View.GONE);
                sqlUtils.clearData("airHotelCity");
            }
        });
    }
    /***
     * 选择时间
     * */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CalendarEvent caendarEvent) {
        // Only events tagged chose 5, sent by this fragment's calendar request, change the date.
        // The shared startTime, flightData.GoTime and both date labels are updated together.
        if (caendarEvent.getChose() == 5) {
            QTCApplication.newInstance().startTime = caendarEvent.getMsg();
            flightData.GoTime = QTCApplication.newInstance().startTime;
            air_hotel_one_data.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
            air_hotel_one_zhou.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()),QTCApplication.newInstance().startTime));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CITY1) {//返回城市
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The picked name is looked up in QTCApplication.AirList, and the first entry
                    // with an equal city name wins. If none matches, the shared departure fields
                    // keep their old values, and flightData and the label are still rewritten from
                    // them.
                    String city = data.getStringExtra("picked_city");
                    ArrayList<City> cities = QTCApplication.newInstance().AirList;
                    for (int i = 0; i < cities.size(); i++) {
                        if (city.equals(cities.get(i).getCityname())) {
                            QTCApplication.newInstance().startCity = cities.get(i).getCityname();
                            QTCApplication.newInstance().startCityId = cities.get(i).getCityid();
                            QTCApplication.newInstance().AirPortGo = cities.get(i).getAirportName();
                            QTCApplication.newInstance().AreaIDGo = cities.get(i).getAreaId();
                            QTCApplication.newInstance().AirThreeWordGo = cities.get(i).getSzm();
                            break;
                        }
                    }
                    flightData.AirPortGo = QTCApplication.newInstance().AirPortGo;
                    flightData.SCityID = QTCApplication.newInstance().startCityId;
                    flightData.SCity = QTCApplication.newInstance().startCity;
                    flightData.AreaIDGo = QTCApplication.newInstance().AreaIDGo;
                    flightData.SCitThreeWord = QTCApplication.newInstance().AirThreeWordGo;
                    air_hotel_one_start.setText( QTCApplication.newInstance().startCity);
                }
            }
        }
        if (requestCode == CITY2) {//目的地
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Same lookup as the departure branch, but it writes the arrival fields. An
                    // unmatched name leaves the earlier arrival in place.
                    String city = data.getStringExtra("picked_city");
                    ArrayList<City> cities = QTCApplication.newInstance().AirList;
                    for (int i = 0; i < cities.size(); i++) {
                        if (city.equals(cities.get(i).getCityname())) {
                            QTCApplication.newInstance().endCity = cities.get(i).getCityname();
                            QTCApplication.newInstance().endCityId = cities.get(i).getCityid();
                            QTCApplication.newInstance().AirPortTo = cities.get(i).getAirportName();
                            QTCApplication.newInstance().AreaIDTo = cities.get(i).getAreaId();
                            QTCApplication.newInstance().AirThreeWordTo = cities.get(i).getSzm();
                            break;
                        }
                    }
                    flightData.AirPortTo = QTCApplication.newInstance().AirPortTo;
                    flightData.ECityID = QTCApplication.newInstance().endCityId;
                    flightData.ECity = QTCApplication.newInstance().endCity;
                    flightData.AreaIDTo = QTCApplication.newInstance().AreaIDTo;
                    flightData.ECityThreeWord = QTCApplication.newInstance().AirThreeWordTo;
                    air_hotel_one_end.setText( QTCApplication.newInstance().endCity);
                }
            }
        }
    }
    /**
     * 查询历史是否相同
     * */
    private void addSql() {
        boolean isXiangTong = false;
        for (int i=0;i<list.size();i++){//循环对比
            // A route counts as already stored when both the departure and arrival names match an
            // entry. In that case the method returns and nothing is written.
            if(list.get(i).cityGo.equals(flightData.SCity)&&list.get(i).cityTo.equals(flightData.ECity)){
                return;
            }
        }
        if (!isXiangTong) {
            // When exactly three routes are stored, the entry at index 2 of the reversed list,
            // which is the first row the query returned, is deleted before the new route is
            // inserted. For example, with three stored routes, adding a fourth removes that one
            // and leaves three.
            if(list.size()==3){//如果到达3个直接删除最后一个并且插入
                sqlUtils.removeAirCity(list.get(2),"airHotelCity");
            }
            // The stored row holds the same ten route fields that a history click later copies
            // back into QTCApplication and flightData.
            sqlUtils.addHistoryCity(new HistoryCity(flightData.SCity,flightData.ECity,flightData.SCityID,
                    flightData.ECityID,flightData.AirPortGo,flightData.AirPortTo,flightData.AreaIDGo,
                    flightData.AreaIDTo,flightData.SCitThreeWord,flightData.ECityThreeWord),"airHotelCity");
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
        // Cancels OkGo requests tagged with this fragment and unregisters from EventBus, matching
        // the registration in onCreateViewLazy, so no event reaches a destroyed fragment.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Public re-sync that reloads every route field into flightData from QTCApplication and
     * redraws the city, date and weekday labels. Callers can use it after the shared state has
     * been changed elsewhere; it does not touch the history or the filters.
     */
    public void changData(){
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

        air_hotel_one_start.setText(QTCApplication.newInstance().startCity);
        air_hotel_one_end.setText(QTCApplication.newInstance().endCity);
        air_hotel_one_data.setText(Site.getTimeS(QTCApplication.newInstance().startTime));
        air_hotel_one_zhou.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()),QTCApplication.newInstance().startTime));
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAOHHotel baen) {
        // price and star are stored as received, even when the description means no filter.
        price=baen.getPrcie();
        star=baen.getStar();
        LogUtils.e(baen.getDescribe());
        // A description containing "不限/不限" is treated as no filter, so the label and priceMsg are
        // emptied; any other description is shown and kept as priceMsg for the search extras.
        if(baen.getDescribe().contains("不限/不限")){
            LogUtils.e("asdasd");
            air_hotel_one_star.setTextClearable("");
            priceMsg="";
        }else {
            LogUtils.e("asdasd");
            air_hotel_one_star.setTextClearable(baen.getDescribe());
            priceMsg = baen.getDescribe();
        }

    }
    /**
     * Delivered on the main thread, so the label can be updated directly. An empty or null message
     * clears both the label and LikeSelect, and SearchSeek is always reset to 0 afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(HotelListsEventi eventi) {
        LogUtils.e(eventi.getMsg());
        if(!TextUtils.isEmpty(eventi.getMsg())){
            air_hotel_one_search.setTextClearable(eventi.getMsg());
            LikeSelect = eventi.getMsg();
        }else{
            air_hotel_one_search.setTextClearable("");
            LikeSelect = "";
        }
        QTCApplication.newInstance().SearchSeek = 0;
    }
}
