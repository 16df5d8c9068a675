/*
 * Shows a date picker that loads month and day data from the server, flattens it into one list of
 * month headers and day cells laid out seven per row, and reports the tapped day through EventBus
 * before closing. onCreate reads the FlightData extra and the "chose" mode, finds the
 * RecyclerView, starts the request in Date() and attaches the tap listener in Click(). The list
 * and adapter only exist after the request succeeds, and the listener reads both by position.
 * Modes 5 and 6 request a hotel calendar without route parameters; mode 4 rejects days earlier
 * than flightData.GoTime.
 */
package com.tb.cx.tool.mymenologys.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.tool.mymenologys.calendar.adapter.CalendarAdapter;
import com.tb.cx.tool.mymenologys.calendar.bean.Data;
import com.tb.cx.tool.mymenologys.calendar.bean.Daydata;
import com.tb.cx.tool.mymenologys.calendar.bean.Moondata;
import com.tb.cx.tool.mymenologys.calendar.bean.caendarevent.CalendarEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MyCalendarActivity extends BaseAppCompatActivity {


    private RecyclerView recyclerView;
    private Intent intent;
    /**
     * Month headers and day cells in display order; an index here is the same as the adapter
     * position, which the tap handler relies on.
     */
    private List<Moondata> moondatas;
    private CalendarAdapter calendarAdapter;
    /**
     * Scratch holders reused while parsing the response; each pass creates a new object before it
     * is added.
     */
    private Moondata moondata;
    private Daydata daydata;


    private FlightData flightData;
    /**
     * Caller-supplied mode: 4 enables the return-date check, 5 and 6 switch to the hotel request,
     * and the value is sent back inside CalendarEvent.
     */
    private int chose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("日历");
        isShowBacking();

        intent = getIntent();
        // Every mode other than 5 and 6 needs this extra, since Date() reads its city fields and
        // mode 4 reads GoTime.
        flightData = (FlightData) intent.getSerializableExtra("FlightData");

        chose = intent.getIntExtra("chose", 0);


        iniView();
        Date();
        Click();


    }


    private void iniView() {
        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);


    }


    private void Click() {
        // The listener is attached before the adapter exists; taps only arrive once the success
        // callback has filled moondatas.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.day_item:

                        // Expired days (guoqi "1") and blank padding cells are ignored; the
                        // adapter also skips click wiring for them.
                        if (moondatas.get(position).t.getGuoqi().equals("1")) {

                        } else if (TextUtils.isEmpty(moondatas.get(position).t.getDay())) {
                        } else {


                            // compareDate gives chosen day minus GoTime in milliseconds, so a day
                            // before the outbound date is negative and rejected; a date that fails
                            // to parse returns -1 and is rejected too.
                            if (chose == 4) {
                                if (compareDate(flightData.GoTime, moondatas.get(position).t.getNianyuerizhou()) < 0) {
                                    ToasUtils.toasShort("返程时间不能小于去程时间");
                                    break;
                                }
                            }

                            // State true means unselected (white cell); false draws the highlight
                            // colour. The activity finishes right after, so the change is only
                            // briefly visible.
                            boolean choose = moondatas.get(position).t.isState();
                            if(choose){
                                moondatas.get(position).t.setState(false);
                                calendarAdapter.notifyDataSetChanged();
                            }else {
                                moondatas.get(position).t.setState(true);
                                calendarAdapter.notifyDataSetChanged();
                            }

                            // The subscriber gets the yyyy-MM-dd string plus the mode, so it can
                            // tell which date the pick belongs to.
                            EventBus.getDefault().post(new CalendarEvent(moondatas.get(position).t.getNianyuerizhou(), chose));

                            finish();


                        }


                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void Date() {

        HttpParams params = new HttpParams();

        // Hotel modes send only the type; flight modes add the origin and destination names and
        // codes from FlightData.
        if(chose==5||chose==6){
            params.put("type", "NotDataCalendarHotel");
        }else {
            params.put("gocity", flightData.SCity);
            params.put("endcity", flightData.ECity);
            params.put("CityIDGo", flightData.SCitThreeWord);
            params.put("CityIDTo", flightData.ECityThreeWord);
            params.put("type", "AirTicketCalendars");
        }




        // Caching is off, so each opening fetches from the server; tag(this) ties the request to
        // this activity.
        OkGo.<UserAppResponse<Data>>post(Site.CALENDAR)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new DialogCallback<UserAppResponse<Data>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<Data> dataUserAppResponse, Call call, Response response) {

                        moondatas = new ArrayList<>();
                        for (int i = 0; i < dataUserAppResponse.getAllcalist().getMoondata().size(); i++) {

                            // A month flagged guolubiaoshi "1" is dropped together with all of its
                            // days.
                            if (!dataUserAppResponse.getAllcalist().getMoondata().get(i).getGuolubiaoshi().equals("1")) {

                                // The (true, null) constructor makes a section header; the
                                // one-argument constructor below wraps a day cell.
                                moondata = new Moondata(true, null);
                                moondata.setHdate(dataUserAppResponse.getAllcalist().getMoondata().get(i).getHdate());
                                moondata.setGuolubiaoshi(dataUserAppResponse.getAllcalist().getMoondata().get(i).getGuolubiaoshi());
                                moondatas.add(moondata);

                                for (int j = 0; j < dataUserAppResponse.getAllcalist().getMoondata().get(i).getDaydata().size(); j++) {
                                    daydata = new Daydata();
                                    // Every day starts unselected, so no cell is highlighted on
                                    // first display.
                                    daydata.setState(true);
                                    daydata.setDay(dataUserAppResponse.getAllcalist().getMoondata().get(i).getDaydata().get(j).getDay());
                                    daydata.setGuoqi(dataUserAppResponse.getAllcalist().getMoondata().get(i).getDaydata().get(j).getGuoqi());
                                    daydata.setHuoqibiaoshiriqi(dataUserAppResponse.getAllcalist().getMoondata().get(i).getDaydata().get(j).getHuoqibiaoshiriqi());
                                    daydata.setNianyuerizhou(dataUserAppResponse.getAllcalist().getMoondata().get(i).getDaydata().get(j).getNianyuerizhou());
                                    daydata.setSellMoney(dataUserAppResponse.getAllcalist().getMoondata().get(i).getDaydata().get(j).getSellMoney());
                                    daydata.setMinPrice(dataUserAppResponse.getAllcalist().getMoondata().get(i).getDaydata().get(j).getMinPrice());
                                    moondatas.add(new Moondata(daydata));

                                }

                            }

                        }


                        calendarAdapter = new CalendarAdapter(R.layout.item_calendar_item, R.layout.item_calendar_title, moondatas);
                        // Seven columns, one per weekday; the server's blank day entries pad each
                        // month to the right starting column.
                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(calendarAdapter);

                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * Parses both yyyy-MM-dd strings and returns data2 minus data1 in milliseconds; for example
     * data2 one day after data1 gives 86,400,000 when no clock change falls between them. Any
     * parse failure leaves the result at -1.
     */
    public long compareDate(String data1, String data2) {
        long diff = -1;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(data2);
            d2 = df.parse(data1);
            diff = d1.getTime() - d2.getTime();//差值为毫秒
        } catch (Exception e) {
        }
        return diff;
    }
}
