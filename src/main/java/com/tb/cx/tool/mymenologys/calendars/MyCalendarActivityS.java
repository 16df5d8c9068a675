/*
 * Lets the user pick a start and an end date on a calendar grid, then posts both dates on the
 * EventBus and closes. onCreate reads the isAir flag and, when it is set, the FlightData city
 * fields from the Intent, then requests calendar data and registers the tap handler. The response
 * is flattened into one list of month headers and day items that backs a seven-column grid, and
 * list position follows date order. Taps move through two phases tracked by isOk and chose: the
 * first tap sets the start, and the second either moves the start earlier or completes the range.
 */
package com.tb.cx.tool.mymenologys.calendars;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;
import com.tb.cx.tool.mymenologys.calendars.adapter.CalendarSAdapter;
import com.tb.cx.tool.mymenologys.calendars.bean.Data;
import com.tb.cx.tool.mymenologys.calendars.bean.Daydata;
import com.tb.cx.tool.mymenologys.calendars.bean.Moondata;
import com.tb.cx.tool.mymenologys.calendars.bean.caendarevent.CaendarEventS;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/*
日历s
 */
public class MyCalendarActivityS extends BaseAppCompatActivity {
    private RecyclerView recyclerView;
    private CalendarSAdapter calendarSAdapter;
    /**
     * Flat list holding a header entry for each kept month, followed by that month's day items.
     * Click compares indices in this list, so it must stay in date order. It is null until
     * onSuccess fills it.
     */
    private List<Moondata> moondatas;
    /**
     * Scratch fields reused for each header and day built in onSuccess; nothing reads them
     * afterward.
     */
    private Moondata moondata;
    private Daydata daydata;
    private Button calendar_btn;
    /**
     * Start and end values, copied from getNianyuerizhou of the tapped items; both are posted
     * together once the range is complete.
     */
    private String timeOne, timeTwo;
    private boolean isAir;
    private FlightData flightData;
    private Intent intent;
    /**
     * Index in moondatas of the current start item. It starts at 0, a header position after
     * loading, so the first real tap never equals it.
     */
    private int chose;
    /**
     * True while waiting for the first (start) tap, false while waiting for the second (end) tap.
     */
    private boolean isOk = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("日期选择");
        isShowBacking();
        intent = getIntent();
        isAir = intent.getBooleanExtra("isAir", false);
        flightData = (FlightData) intent.getSerializableExtra("FlightData");
        recyclerView = (RecyclerView) findViewById(R.id.calen_recycler);
        // Date must run first because it builds the list and adapter that Click's handler reads.
        // The handler is only registered here, and nothing fires until onSuccess has attached the
        // adapter.
        Date();
        Click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calendar;
    }

    private void Click() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.day_item:
                        // Items whose guoqi is "1" and blank filler cells with an empty day ignore
                        // taps.
                        if (moondatas.get(i).t.getGuoqi().equals("1")) {

                        } else if (TextUtils.isEmpty(moondatas.get(i).t.getDay())) {

                        } else {
                            // When isAir is false, tapping the current start index again is
                            // ignored. When isAir is true it is allowed, so the second tap can
                            // land on the same day and give a one-day range.
                            if (chose != i || isAir) {
                                if (isOk) {
                                    // First phase: clears every day's highlight, including any
                                    // left over from an earlier range, before marking the new
                                    // start. Headers are skipped because their t is empty.
                                    for (int a = 0; a < moondatas.size(); a++) {
                                        if (!moondatas.get(a).isHeader) {
                                            moondatas.get(a).t.setState(false);
                                        }
                                    }
                                    moondatas.get(i).t.setState(true);
                                    chose = i;
                                    isOk = false;
                                    timeOne = moondatas.get(i).t.getNianyuerizhou();
                                    // biaoji "1" tags the start cell; the end cell later gets "2".
                                    moondatas.get(i).t.setBiaoji("1");
                                    if (isAir) {
                                        ToasUtils.toasShort("请选择返程日期");
                                    } else {
                                        ToasUtils.toasShort("请选择离店日期");
                                    }
                                } else {
                                    if (isAir) {
                                        // A second tap before the start does not end the
                                        // selection. It moves the start to that day and stays in
                                        // the second phase.
                                        if (i < chose) {
                                            moondatas.get(i).t.setState(true);
                                            moondatas.get(chose).t.setState(false);
                                            chose = i;
                                            calendarSAdapter.notifyDataSetChanged();
                                            timeOne = moondatas.get(i).t.getNianyuerizhou();
                                            moondatas.get(i).t.setBiaoji("1");
                                            // This break leaves the switch, skipping the shared
                                            // notifyDataSetChanged below, which is why the list is
                                            // refreshed just above.
                                            break;
                                        } else {
                                            // Highlights every day item whose index lies from
                                            // chose to i inclusive and clears all others. Headers
                                            // in between are skipped, so a range can cross months.
                                            // Example: chose=5, i=12 marks the day items at
                                            // indices 5 through 12.
                                            for (int aa = 0; aa < moondatas.size(); aa++) {
                                                if ((!moondatas.get(aa).isHeader)) {
                                                    if (chose <= aa && aa <= i) {
                                                        moondatas.get(aa).t.setState(true);
                                                    } else {
                                                        moondatas.get(aa).t.setState(false);
                                                    }
                                                }
                                            }
                                            moondatas.get(i).t.setBiaoji("2");
                                            LogUtils.e("aaaaaaaaaaa" + moondatas.get(i).t.getNianyuerizhou());
                                            timeTwo = moondatas.get(i).t.getNianyuerizhou();

                                            // Hands the finished range to subscribers, drops any
                                            // pending prompt toast and finishes through
                                            // AppManager. isOk is then reset so a further tap
                                            // would start a new range.
                                            EventBus.getDefault().post(new CaendarEventS(timeOne, timeTwo));
                                            ToasUtils.cancelCurrentToast();
                                            AppManager.getAppManager().finishActivity();
                                            isOk = true;
                                        }
                                    } else {
                                        // Same flow as the isAir branch, but i == chose also lands
                                        // here. The guard at the top already filters that case out
                                        // when isAir is false, so in practice only earlier days
                                        // move the start.
                                        if (i <= chose) {
                                            moondatas.get(i).t.setState(true);
                                            moondatas.get(chose).t.setState(false);
                                            chose = i;
                                            calendarSAdapter.notifyDataSetChanged();
                                            timeOne = moondatas.get(i).t.getNianyuerizhou();
                                            moondatas.get(i).t.setBiaoji("1");
                                            break;
                                        } else {
                                            for (int aa = 0; aa < moondatas.size(); aa++) {
                                                if ((!moondatas.get(aa).isHeader)) {
                                                    if (chose <= aa && aa <= i) {
                                                        moondatas.get(aa).t.setState(true);
                                                    } else {
                                                        moondatas.get(aa).t.setState(false);
                                                    }
                                                }
                                            }
                                            moondatas.get(i).t.setBiaoji("2");
                                            LogUtils.e("aaaaaaaaaaa" + moondatas.get(i).t.getNianyuerizhou());
                                            timeTwo = moondatas.get(i).t.getNianyuerizhou();

                                            EventBus.getDefault().post(new CaendarEventS(timeOne, timeTwo));
                                            ToasUtils.cancelCurrentToast();
                                            AppManager.getAppManager().finishActivity();
                                            isOk = true;
                                        }
                                    }
                                }
                                // Refreshes the grid after a first-phase tap or a completed range;
                                // the move-start paths break out before reaching it.
                                calendarSAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * Builds the POST parameters from isAir, fetches the calendar without any cache, and creates
     * the adapter only once the response arrives.
     */
    private void Date() {

        HttpParams params = new HttpParams();

        // Only this branch reads flightData, so the Intent must carry a FlightData whenever isAir
        // is true.
        if (isAir) {
            params.put("gocity", flightData.SCity);
            params.put("endcity", flightData.ECity);
            params.put("CityIDGo", flightData.SCitThreeWord);
            params.put("CityIDTo", flightData.ECityThreeWord);
            params.put("type", "AirTicketCalendars");
        } else {
            params.put("type", "NotDataCalendarHotel");
        }

        ((PostRequest) OkGo.post(Site.CALENDAR)
                .tag(this)
                .params(params)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new DialogCallback<UserAppResponse<Data>>(this) {
                    @Override
                    public void onSuccess(UserAppResponse<Data> timeData, Call call, Response response) {
                        // Rebuilt from scratch on each response, so entries from an earlier list
                        // never stay behind.
                        moondatas = new ArrayList<>();
                        for (int i = 0; i < timeData.getAllcalist().getMoondata().size(); i++) {
                            // Months whose guolubiaoshi is "1" are dropped whole, header and days
                            // alike. Example: a response with months A ("1") and B ("0") of 35
                            // days gives 36 entries, with B's header at index 0.
                            if (!timeData.getAllcalist().getMoondata().get(i).getGuolubiaoshi().equals("1")) {
                                // The header text passed to SectionEntity is null; the month label
                                // travels in hdate instead.
                                moondata = new Moondata(true, null);
                                moondata.setHdate(timeData.getAllcalist().getMoondata().get(i).getHdate());
                                moondata.setGuolubiaoshi(timeData.getAllcalist().getMoondata().get(i).getGuolubiaoshi());
                                moondatas.add(moondata);

                                for (int j = 0; j < timeData.getAllcalist().getMoondata().get(i).getDaydata().size(); j++) {
                                    // Copies six fields into a fresh Daydata. biaoji and state are
                                    // not copied, so every day starts unmarked and unhighlighted.
                                    daydata = new Daydata();
                                    daydata.setDay(timeData.getAllcalist().getMoondata().get(i).getDaydata().get(j).getDay());
                                    daydata.setGuoqi(timeData.getAllcalist().getMoondata().get(i).getDaydata().get(j).getGuoqi());
                                    daydata.setHuoqibiaoshiriqi(timeData.getAllcalist().getMoondata().get(i).getDaydata().get(j).getHuoqibiaoshiriqi());
                                    daydata.setNianyuerizhou(timeData.getAllcalist().getMoondata().get(i).getDaydata().get(j).getNianyuerizhou());
                                    daydata.setSellMoney(timeData.getAllcalist().getMoondata().get(i).getDaydata().get(j).getSellMoney());
                                    daydata.setMinPrice(timeData.getAllcalist().getMoondata().get(i).getDaydata().get(j).getMinPrice());
                                    moondatas.add(new Moondata(daydata));
                                }
                            }
                        }

                        // Takes the day-cell layout and the month-title layout, and is told isAir
                        // so it can render the two flows differently.
                        calendarSAdapter = new CalendarSAdapter(R.layout.item_calendar_item, R.layout.item_calendar_title, moondatas);
                        calendarSAdapter.setAir(isAir);
                        // Seven columns, one per weekday, filled row by row from the flat list.
                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(calendarSAdapter);

                    }
                });

    }


    /**
     * Removes this screen from AppManager's tracking after the normal back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Also removes it from AppManager on destroy, covering the path where the screen closes after
     * a completed selection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);

    }
}
