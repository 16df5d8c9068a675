/*
 * Drives the hotel search home screen: it holds the chosen city, stay dates, star/price filters
 * and keyword selection, and hands them to HotelListActivity when the user taps search. onCreate
 * wires the screen in a fixed order: it loads app-wide city data and registers for EventBus, binds
 * views, attaches click listeners, then requests banner images for the current city. Selections
 * made in other screens come back in two ways: EventBus messages (city list, calendar, keyword,
 * level popup) and a result from CityHotelActivity. The star/price filters are also kept in ACache
 * under "HotelPopupLevel" and "HotelPopupLevelSeekBar", which onResume reads to rebuild
 * buttonLists and the filter label.
 */
package com.tb.cx.mainhome.seeks.hotle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.basis.ToasUtils;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.Allcalist;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.Img;
import com.tb.cx.mainhome.seeks.hotle.hotelhistory.HotelHistoryActivity;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.GrogSearchActivity;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.CityListEventi;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.event.HotelListEventi;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.HotelListActivity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.bean.HotelButtonList;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.HotelListLevelButton;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.LevelItem;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.popup.bean.event.PopupLevelButton;
import com.tb.cx.mainmine.indent.IndentActivity;
import com.tb.cx.mainmine.register.LonginActivity;
import com.tb.cx.tool.city.CityHotelActivity;
import com.tb.cx.tool.city.bean.City;
import com.tb.cx.tool.mymenologys.calendars.MyCalendarActivityS;
import com.tb.cx.tool.mymenologys.calendars.bean.caendarevent.CaendarEventS;
import com.tb.cx.tool.text.ClearableTextView;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotlesActivity extends BaseAppCompatActivity {


    private Banner banner;
    /**
     * Images received from the banner request; each response appends to this list, and the list is
     * handed whole to the banner.
     */
    private List<Img> imgs = new ArrayList<>();
    private Img img;
    private LinearLayout hotels_seek_location;
    private LinearLayout hotels_seek_date;
    private LinearLayout hotels_seek_keyword;
    private LinearLayout hotels_seek_level;
    private SharedPreferences sharedPreferences;
    private LinearLayout hotels_seek_seekgo;
    private TextView hotels_seek_location_text;
    private ACache aCache;
    private LinearLayout hotels_seek_city;
    private TextView hotels_seek_city_text;
    private ClearableTextView hotels_seek_clear_text;
    private TextView hotels_seek_start;
    private TextView hotels_seek_end;

    private LinearLayout hotels_seek_history;
    private TextView hotels_seek_onedate;
    private TextView hotels_seek_twodate;
    private TextView hotels_seek_result;


    /**
     * Check-in and check-out dates as "yyyy-MM-dd" strings; they start as today and the date
     * derived from it in iniView, and each CaendarEventS replaces both.
     */
    private String startTime;
    private String endTime;
    private String startParce;
    private String endParce;
    private String values = "";
    private String like = "";
    private String Type = "";
    private String TypeName = "";
    /**
     * City name, id and area id sent with every search; they start from QTCApplication and change
     * on a location tap, a city-list event or a city picked in CityHotelActivity.
     */
    private String City;
    private String CityID;
    private String CityAreaID;
    /**
     * Keyword/landmark selection forwarded to HotelListActivity as "HotelListEventi"; null means
     * no keyword, and clearing the keyword field or picking a city-list entry of type 1 or 8
     * resets it to null.
     */
    private HotelListEventi eventi;
    /**
     * 区别是搜索城市跳转还是定位城市跳转
     */
    private boolean isCitys;
    private ImageView hotels_seek_back;
    private ClearableTextView hotels_seek_clear_text2;
    private LinearLayout hotels_seek_my;
    private LinearLayout hotel_seek_circle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: iniCreate must load City before Date() posts it, and iniView must bind
        // the views before iniClick attaches listeners and before Date() fills the banner and
        // indicator row.
        iniCreate();
        iniView();
        iniClick();
        Date();
    }




    /**
     * One Intent field is shared by all the click handlers; each handler builds a new Intent here
     * right before it calls startActivity, so no extras carry over from one tap to the next.
     */
    Intent intent;


    /**
     * 初始化Class
     */
    private void iniCreate() {
        aCache = ACache.get(this);
        AppManager.getAppManager().addActivity(this);
        // Registration is paired with the unregister in onDestroy; the @Subscribe onMessage
        // overloads below only receive events while the activity is registered.
        EventBus.getDefault().register(this);
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        City = QTCApplication.newInstance().getCity();
        CityID = QTCApplication.newInstance().getCityId();
        CityAreaID = QTCApplication.newInstance().getCityAreaID();
    }


    /**
     * 获取控件Id
     */
    private void iniView() {
        hotels_seek_location_text = (TextView) findViewById(R.id.hotels_seek_location_text);
        hotels_seek_back=(ImageView)findViewById(R.id.hotels_seek_back);
        hotels_seek_my=(LinearLayout)findViewById(R.id.hotels_seek_my);
        banner=(Banner) findViewById(R.id.hotel_seek_convenientBanner);
        hotel_seek_circle=(LinearLayout)findViewById(R.id.hotel_seek_circle);

        hotels_seek_location = (LinearLayout) findViewById(R.id.hotels_seek_location);
        hotels_seek_date = (LinearLayout) findViewById(R.id.hotels_seek_date);
        hotels_seek_keyword = (LinearLayout) findViewById(R.id.hotels_seek_keyword);
        hotels_seek_level = (LinearLayout) findViewById(R.id.hotels_seek_levels);
        hotels_seek_seekgo = (LinearLayout) findViewById(R.id.hotels_seek_seekgo);

        hotels_seek_city = (LinearLayout) findViewById(R.id.hotels_seek_city);
        hotels_seek_history = (LinearLayout) findViewById(R.id.hotels_seek_history);

        hotels_seek_clear_text2 = (ClearableTextView) findViewById(R.id.hotels_seek_clear_text2);

        hotels_seek_onedate = (TextView) findViewById(R.id.hotels_seek_onedate);
        hotels_seek_twodate = (TextView) findViewById(R.id.hotels_seek_twodate);

        hotels_seek_city_text = (TextView) findViewById(R.id.hotels_seek_city_text);
        hotels_seek_start = (TextView) findViewById(R.id.hotels_seek_start);
        hotels_seek_end = (TextView) findViewById(R.id.hotels_seek_end);

        hotels_seek_result = (TextView) findViewById(R.id.hotels_seek_result);

        hotels_seek_clear_text = (ClearableTextView) findViewById(R.id.hotels_seek_clear_text);

        hotels_seek_city_text.setText(QTCApplication.newInstance().getCity());


        // The default stay is today to the next day: startTime is today's date, and endTime is
        // startTime with an offset of 1 passed to Site.getDateStraAdd, in the same "yyyy-MM-dd"
        // form.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startTime = sDateFormat.format(new Date());
        endTime = Site.getDateStraAdd(startTime, 1);

        hotels_seek_start.setText(Site.getTimeS(startTime));
        hotels_seek_end.setText(Site.getTimeS(endTime));

        // Site.getWeekByDateStr is given today's date along with each stay date, so its label is
        // computed relative to today; the CaendarEventS handler repeats this call.
        hotels_seek_onedate.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), startTime));
        hotels_seek_twodate.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), endTime));
    }


    /**
     * 点击事件
     */
    private void iniClick() {

        //清楚文本清除搜索条件
        hotels_seek_clear_text.setOnTextClearListener(new ClearableTextView.OnTextClearListener() {
            @Override
            public void onTextClear(ClearableTextView tv) {
                // Clearing the filter text also removes both cached filter entries, so the next
                // onResume does not rebuild the filters and put the text back.
                if(buttonLists!=null){
                    buttonLists.clear();
                }
                aCache.remove("HotelPopupLevel");
                aCache.remove("HotelPopupLevelSeekBar");
            }
        });


        // Tapping the keyword field opens the same search screen as the keyword row. SearchSeek is
        // set to 2 before launch, and the HotelListEventi handler resets it to 0 when a titled
        // result comes back.
        hotels_seek_clear_text2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(HotlesActivity.this, GrogSearchActivity.class);
                QTCApplication.newInstance().SearchSeek = 2;
                intent.putExtra("City", City);
                intent.putExtra("CityID", CityID);
                intent.putExtra("CityAreaID", CityAreaID);
                startActivity(intent);
            }
        });
        hotels_seek_clear_text2.setOnTextClearListener(new ClearableTextView.OnTextClearListener() {
            @Override
            public void onTextClear(ClearableTextView tv) {
                // Clearing the keyword text drops the selection, so the next search sends a null
                // HotelListEventi.
                eventi = null;
            }
        });


        //酒店关键字搜索
        hotels_seek_keyword.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(HotlesActivity.this, GrogSearchActivity.class);
                QTCApplication.newInstance().SearchSeek = 2;
                intent.putExtra("City", City);
                intent.putExtra("CityID", CityID);
                intent.putExtra("CityAreaID", CityAreaID);
                LogUtils.e(CityID+"   asdasdasdasdadsads");
                startActivity(intent);
            }
        });

        //回退
        hotels_seek_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        //设置弹出框
        hotels_seek_clear_text.setOnClickListener(new NoDoubleClickListener() {
            // Both the filter text and the level row open the same popup, and the popup's result
            // comes back through onMessage(PopupLevelButton).
            @Override
            protected void onNoDoubleClick(View v) {
                HotelListLevelButton levelButton = new HotelListLevelButton(HotlesActivity.this);
                levelButton.showPopupWindow();
            }
        });

        //价格星级
        hotels_seek_level.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                HotelListLevelButton levelButton = new HotelListLevelButton(HotlesActivity.this);
                levelButton.showPopupWindow();
            }
        });

        //搜索
        hotels_seek_seekgo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(HotlesActivity.this, HotelListActivity.class);
                // Change is reset to 0 on the application object before every search launch;
                // buttonLists, the city triple, dates, values, isCitys and eventi are all copied
                // as extras at tap time, so later edits on this screen don't affect the list
                // screen that is already open.
                QTCApplication.newInstance().Change = 0;
                intent.putExtra("listButton", buttonLists);
                intent.putExtra("City", City);
                intent.putExtra("CityID", CityID + "");
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("values", values);
                intent.putExtra("CityAreaID", CityAreaID);
                intent.putExtra("isCitys", isCitys);
                intent.putExtra("HotelListEventi", eventi);
                startActivity(intent);

            }
        });

        //弹出日期
        hotels_seek_date.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(HotlesActivity.this, MyCalendarActivityS.class);
                startActivity(intent);
            }
        });

        //弹出城市
        hotels_seek_city.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 800 is the one onActivityResult checks; a result sent back under
                // any other code is ignored.
                startActivityForResult(new Intent(HotlesActivity.this, CityHotelActivity.class), 800);
            }
        });

        hotels_seek_location.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only a non-empty stored address counts as a located position. In that case the
                // located city name is matched by name against hotelList, and the first match
                // supplies City, CityID and CityAreaID. With no match, the previous city values
                // stay.
                if (!TextUtils.isEmpty(QTCApplication.newInstance().getAddress())) {
                    String citys = (QTCApplication.newInstance().City);
                    ArrayList<City> cities = QTCApplication.newInstance().hotelList;
                    for (int i = 0; i < cities.size(); i++) {
                        if (citys.equals(cities.get(i).getCityname())) {
                            isCitys = false;
                            City = cities.get(i).getCityname();
                            CityID = cities.get(i).getCityid();
                            CityAreaID = cities.get(i).getAreaId();
                            break;
                        }
                    }
                    // Whether or not a match was found, the label shows the address and isCitys
                    // ends true; the assignment to false inside the loop is always overwritten
                    // here.
                    hotels_seek_location_text.setText("已定位");
                    hotels_seek_city_text.setText(QTCApplication.newInstance().getAddress());
                    isCitys = true;
                } else {
                    ToasUtils.toasShort("神兽出行缺少定位权限,为了给您更好的服务,请在应用设置中手动开启");
                    // Without an address the user is told to grant location permission, and the
                    // search is marked as not location-based.
                    isCitys = false;
                }
            }
        });

        //订单
        hotels_seek_history.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Being logged in is judged by a non-empty "UserName" in the "User" preferences;
                // an empty or missing name sends the user to the login screen instead of hotel
                // history.
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    intent = new Intent(HotlesActivity.this, HotelHistoryActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(HotlesActivity.this, LonginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //我的
        hotels_seek_my.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike the history row, this check reads the name from Site.getUserBean() and
                // not from SharedPreferences.
                if (!Site.getUserBean().getName().equals("")) {
                    intent = new Intent(HotlesActivity.this, IndentActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(HotlesActivity.this, LonginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts type "9" and the current City to Site.GrogSeek with caching off, then builds the
     * banner from the returned image list. The page listener is attached at once, so it is in
     * place before the async response arrives.
     */
    private void Date() {
        HttpParams params = new HttpParams();
        params.put("type", "9");
        params.put("city",City);
        ((PostRequest) OkGo.post(Site.GrogSeek).tag(this)
                .params(params).cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback<UserAppResponse<Allcalist>>() {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);


                        // For each returned image, one Img is added to imgs and one 25x25
                        // indicator view with a 20-pixel right margin is added to
                        // hotel_seek_circle, so the number of dots equals the number of images in
                        // this response.
                        for (int i = 0; i < allcalistUserAppResponse.getAllcalist().getImg().size(); i++) {
                            img = new Img();
                            img.setImageurl(allcalistUserAppResponse.getAllcalist().getImg().get(i).getImageurl());
                            imgs.add(img);

                            // 每张图对应一个指示圆点
                            ImageView imageView = new ImageView(HotlesActivity.this);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            layoutParams.width=25;
                            layoutParams.height=25;
                            layoutParams.setMargins(0,0,20,0);//4个参数按顺序分别是左上右下

                            imageView.setLayoutParams(layoutParams);
                            hotel_seek_circle.addView(imageView);
                        }
                        //设置轮播样式
                        banner.setImages(imgs).setDelayTime(4000).setBannerStyle(1)
                                .setIndicatorGravity(6).setImageLoader(new GlideImageLoader()).start();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are treated as 1-based and folded into the dot range. With 3 dots,
                // position 4 becomes 1 and highlights dot 0, position 0 becomes 3 and highlights
                // dot 2, and position 2 highlights dot 1.
                if(position>hotel_seek_circle.getChildCount()){
                    position=1;
                }else if(position<1){
                    position=hotel_seek_circle.getChildCount();
                }

                for(int i = 0;i < hotel_seek_circle.getChildCount();i++){
                    ImageView image=(ImageView)hotel_seek_circle.getChildAt(i);

                   // Exactly one dot, index position-1, gets the enabletrue background; all the
                   // others get enablefalse.
                   if(position-1==i){
                        image.setBackgroundResource(R.drawable.enabletrue);
                    }else{
                        image.setBackgroundResource(R.drawable.enablefalse);
                    }
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 搜索城市
     *
     * @param cityEventi
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CityListEventi cityEventi) {
        // Any earlier keyword is dropped first. For types other than 1 and 8 the event's title,
        // ProID, content, type and type name become a new keyword selection shown in the keyword
        // field. Types 1 and 8 only change the city and leave eventi null. Both paths take the
        // city triple from the event and set isCitys to false.
        eventi = new HotelListEventi();
        hotels_seek_clear_text2.setTextClearable("");

        if(cityEventi.getCiteType()!=1&&cityEventi.getCiteType()!=8){

            isCitys = false;
            City = cityEventi.getCity();
            CityID = cityEventi.getCityID();
            CityAreaID = cityEventi.getCityAreaID();

            eventi = new HotelListEventi();
            eventi.setTitle(cityEventi.getTitle());
            eventi.setProID(cityEventi.getProID());
            eventi.setContent(cityEventi.getContent());
            eventi.setType(cityEventi.getType());
            eventi.setTypeName(cityEventi.getTypeName());
            hotels_seek_clear_text2.setTextClearable(cityEventi.getTitle());
        }else{

            eventi = null;
            isCitys = false;
            City = cityEventi.getCity();
            CityID = cityEventi.getCityID();
            CityAreaID = cityEventi.getCityAreaID();
        }


        hotels_seek_city_text.setText(City);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A city picked in CityHotelActivity is looked up by name in hotelList, and the first
        // match replaces City, CityID and CityAreaID. When nothing matches, the old values remain
        // and the label is rewritten with them.
        if (requestCode == 800 && resultCode == RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                LogUtils.e(city);
                ArrayList<City> cities = QTCApplication.newInstance().hotelList;
                for (int i = 0; i < cities.size(); i++) {
                    if (city.equals(cities.get(i).getCityname())) {
                        isCitys = false;
                        City = cities.get(i).getCityname();
                        CityID = cities.get(i).getCityid();
                        CityAreaID = cities.get(i).getAreaId();
                        break;
                    }
                }
            }
            hotels_seek_city_text.setText(City);
        }
    }

    /**
     * Runs on the thread that posted the event, not forced onto the main thread, and replaces both
     * stay dates, their display text and their weekday labels.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEventS caendarEventS) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startTime = caendarEventS.timeOne;
        endTime = caendarEventS.timeTwo;
        hotels_seek_start.setText(Site.getTimeS(caendarEventS.timeOne));
        hotels_seek_end.setText(Site.getTimeS(caendarEventS.timeTwo));

        hotels_seek_onedate.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), startTime));
        hotels_seek_twodate.setText(Site.getWeekByDateStr(sDateFormat.format(new Date()), endTime));


        // The nights label uses the value from Site.timeInterval for the two dates; otherwise it
        // shows the same-day text.
        if (Site.timeInterval(caendarEventS.timeOne, caendarEventS.timeTwo) != "") {
            hotels_seek_result.setText("(共" + Site.timeInterval(caendarEventS.timeOne, caendarEventS.timeTwo) + "晚)");
        } else {
            hotels_seek_result.setText("当天");
        }
    }


    /**
     * 获取子Eevent
     *
     * @param eventi
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(final HotelListEventi eventi) {

        // An empty or null title clears the selection and the keyword field. A titled event is
        // kept as the current selection and resets SearchSeek to 0.
        if (TextUtils.isEmpty(eventi.getTitle())) {
            this.eventi = null;
            hotels_seek_clear_text2.setTextClearable("");
        } else {
            hotels_seek_clear_text2.setTextClearable(eventi.getTitle());
            this.eventi = eventi;
            QTCApplication.newInstance().SearchSeek = 0;
        }
    }

    private String name;
    /**
     * The active star/price filters passed to HotelListActivity as "listButton"; they are rebuilt
     * from scratch by the PopupLevelButton handler and by onResume, and emptied when the filter
     * text is cleared.
     */
    private ArrayList<HotelButtonList> buttonLists = new ArrayList<>();

    /**
     * 接收Event
     *
     * @param level
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PopupLevelButton level) {
        if (buttonLists != null) {
            buttonLists.clear();
        }

        buttonLists.addAll(level.getButtonLists());
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < level.getButtonLists().size(); i++) {
            if (level.getButtonLists().get(i).getPriceType() != 0) {
                if (level.getButtonLists().get(i).getPriceType() == 1) {
                    startParce = level.getButtonLists().get(i).getValues().split(",")[0];
                    endParce = level.getButtonLists().get(i).getValues().split(",")[1];
                }
            }

            sb.append(level.getButtonLists().get(i).getName() + ",");
        }
        name = sb.toString();
        if (!TextUtils.isEmpty(name)) {
            hotels_seek_clear_text.setTextClearable(name.substring(0, name.length() - 1));
        } else {
            hotels_seek_clear_text.setTextClearable(name);
        }
    }

    /**
     * 重新获取数据填充
     */
    @Override
    public void onResume() {
        super.onResume();
        StringBuffer sb = new StringBuffer();
        if (buttonLists != null) {
            buttonLists.clear();
        }
        String name = "";
        if (aCache.getAsObject("HotelPopupLevel") != null) {
            LogUtils.e(aCache.getAsObject("HotelPopupLevel"));
            ArrayList<LevelItem> LevelList = (ArrayList<LevelItem>) aCache.getAsObject("HotelPopupLevel");
            for (int i = 0; i < LevelList.size(); i++) {
                if (LevelList.get(i).isChecked()) {
                    if (!LevelList.get(i).getName().equals("不限")) {
                        sb.append(LevelList.get(i).getName() + ",");
                        name += LevelList.get(i).getName() + "/";
                        String values = LevelList.get(i).getID();
                        buttonLists.add(new HotelButtonList(LevelList.get(i).getName(), values, 2, 10, 2));
                    }
                }
            }
        }
        if (aCache.getAsObject("HotelPopupLevelSeekBar") != null) {
            // The cached seek bar holds two floats, truncated to int and scaled by 50. For
            // example, [2.0, 6.0] gives "¥100-¥300" with price "100,300". A max above 21 gives the
            // open end "不限", and a min above 18 is capped at "¥900".
            float[] seek = (float[]) aCache.getAsObject("HotelPopupLevelSeekBar");
            int min = (int) seek[0];
            int max = (int) seek[1];

            String end;
            String start;
            if (max > 21) {
                end = "不限";
            } else {
                end = "¥" + max * 50;
            }
            if (min > 18) {
                start = "¥900";
            } else {
                start = "¥" + min * 50;
            }

            // The full range "¥0-不限" adds no filter. An open-ended range is labelled "start以上",
            // and the price string keeps the "start,end" form that the PopupLevelButton handler
            // splits on a comma.
            if (!((start + "-" + end).equals("¥0-不限"))) {
                if (end.contains("不限")) {
                    sb.append(start + "以上,");
                } else {
                    sb.append(start + "-" + end + ",");
                }
                String price = start.toString().replace("¥", "") + "," + end.toString().replace("¥", "");
                buttonLists.add(new HotelButtonList(start + "-" + end, price, 2, 10, 1));
            }

        }

        // The joined text replaces the one built from "/" above, and the trailing comma is
        // stripped the same way as in the popup handler.
        name = sb.toString();
        if (!TextUtils.isEmpty(name)) {
            hotels_seek_clear_text.setTextClearable(name.substring(0, name.length() - 1));
        } else {
            hotels_seek_clear_text.setTextClearable(name);
        }

    }

    private void ClearAll() {

    }

    @Override
    public void onBackPressed() {
        // Leaving this screen removes both cached filter entries, so the next time it opens it
        // starts with no star/price filters, and the activity is taken out of AppManager.
        super.onBackPressed();
        aCache.remove("HotelPopupLevel");
        aCache.remove("HotelPopupLevelSeekBar");
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in iniCreate, so no further events reach the onMessage
        // handlers after the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
