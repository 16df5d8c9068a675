/*
 * Drives a hotel-search entry screen. On creation it registers for EventBus events, binds the
 * views and posts a request whose response fills the banner, the city, the two date fields and the
 * number field. The keyword, price/star and date choices made on other screens come back as
 * EventBus events. Those events update the shared fields ID, IDS, MSG, LikeSelect, price and star,
 * and switch each arrow/clear icon pair. The city comes back through onActivityResult. The search
 * button copies those fields and the displayed texts into an Intent for GrogActivity. Back and
 * destroy both clear the ACache, unregister from EventBus and cancel requests tagged with this
 * activity.
 */
package com.tb.cx.mainhome.seek.grogshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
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
import com.tb.cx.callback.DialogCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.Allcalist;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.GrogSeekLocalImage;
import com.tb.cx.mainhome.seek.grogshop.bean.grogseek.Img;
import com.tb.cx.mainhome.seek.grogshop.seekgorg.GrogActivity;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAOHHotel;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventHotelPrice;
import com.tb.cx.mainhome.seek.seekgrogpopup.hotelpop.HotelSearchPopup;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.GrogSearchActivity;
import com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean.SearchEventH;
import com.tb.cx.tool.city.CityHotelActivity;
import com.tb.cx.tool.mymenologys.calendars.MyCalendarActivityS;
import com.tb.cx.tool.mymenologys.calendars.bean.caendarevent.CaendarEventS;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrogSeekActivity extends BaseAppCompatActivity {

    private Allcalist allcalist;
    private List<Img> imgs;
    private Img img;
    private TextView gsogCity;
    private TextView gsogStat;
    private TextView gsogEnd;
    private LinearLayout gsogTime;
    private TextView gsogResult;
    private ImageView gsogBack;
    private ConvenientBanner convenientBanner;
    private LinearLayout gsog_seek;
    private RelativeLayout gsogButton;
    private TextView gsog_xingji;
    private LinearLayout gsog_jiagexingji;
    private LinearLayout grog_jiantou;
    private LinearLayout grog_chacha;
    private LinearLayout grog_jiantous;
    private LinearLayout grog_chachas;
    private LinearLayout gsog_guanjianzi;
    private TextView gsog_guanjianzit;
    private TextView gsog_guanjianzis;
    private TextView gsog_xingjiss;
    private Intent intent;
    private ACache aCache;
    /**
     * Request code shared by the city-picker launch and the check in onActivityResult; the value
     * only has to match on both sides.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * The defaults "0" and "0," mark price and star as unfiltered; the search button rewrites them
     * to empty strings before sending.
     */
    private String price = "0";
    private String star = "0,";
    private String LikeSelect = ""; //关键字
    /**
     * Stays null until a keyword event or the keyword clear button sets it, so an early search
     * sends a null "MSG" extra.
     */
    private String MSG;
    /**
     * ID and IDS are filled only by a keyword event whose BiaoShi is "1", and IDS then holds that
     * event's lat value.
     */
    private String ID ="";
    private String IDS= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Registered before any other screen can post, since the keyword, price and date results
        // arrive only as events; onBackPressed and onDestroy both unregister.
        EventBus.getDefault().register(this);
        intent = getIntent();
        aCache = ACache.get(this);
        iniView();
        // Runs after iniView because the success callback writes into the bound views.
        Date();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grog_seek;
    }

    // 初始化View控件
    private void iniView() {
        gsog_seek = (LinearLayout) findViewById(R.id.gsog_seek);
        grog_jiantous = (LinearLayout) findViewById(R.id.grog_jiantous);
        grog_chachas = (LinearLayout) findViewById(R.id.grog_chachas);
        grog_jiantou = (LinearLayout) findViewById(R.id.grog_jiantou);
        grog_chacha = (LinearLayout) findViewById(R.id.grog_chacha);
        gsog_guanjianzit = (TextView) findViewById(R.id.gsog_guanjianzit);
        gsog_guanjianzi = (LinearLayout) findViewById(R.id.gsog_guanjianzi);
        gsog_xingji = (TextView) findViewById(R.id.gsog_xingji);
        gsog_jiagexingji = (LinearLayout) findViewById(R.id.gsog_jiagexingji);
        convenientBanner = (ConvenientBanner) findViewById(R.id.gsog_convenientBanner);
        gsogButton = (RelativeLayout) findViewById(R.id.gsog_button);
        gsogTime = (LinearLayout) findViewById(R.id.gsog_time);
        gsogBack = (ImageView) findViewById(R.id.gsog_back);
        gsogCity = (TextView) findViewById(R.id.gsog_city);
        gsogEnd = (TextView) findViewById(R.id.gsog_end);
        gsogResult = (TextView) findViewById(R.id.gsog_result);
        gsogStat = (TextView) findViewById(R.id.gsog_stat);
        // 事件监听器
        Click();
    }

    // 事件监听器
    private void Click() {

        // Clearing the keyword restores the placeholder and empties all four keyword fields, the
        // same reset as an empty-message SearchEventH.
        grog_chachas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gsog_guanjianzit.setText("关键字");
                LikeSelect = "";
                MSG = "";
                ID = "";
                IDS = "";
                grog_chachas.setVisibility(View.GONE);
                grog_jiantous.setVisibility(View.VISIBLE);
            }
        });

        // The label, the price and star fields and the whole ACache are reset here.
        grog_chacha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gsog_xingji.setText("价格/星级");
                price = "0";
                star = "0,";
                grog_chacha.setVisibility(View.GONE);
                grog_jiantou.setVisibility(View.VISIBLE);
                // The same full cache clear runs again in onBackPressed and onDestroy.
                aCache.clear();
            }
        });

        gsog_guanjianzi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The current city text goes along so the search screen works on the shown city;
                // its choice returns as a SearchEventH to onMessage.
                intent = new Intent(GrogSeekActivity.this, GrogSearchActivity.class);
                intent.putExtra("Seek", "SeekH");
                intent.putExtra("City", gsogCity.getText().toString());
                startActivity(intent);
            }
        });

        gsog_jiagexingji.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A new popup is built on every click.
                HotelSearchPopup hotelSearchPopup = new HotelSearchPopup(GrogSeekActivity.this);
                hotelSearchPopup.showPopupWindow();
            }
        });

        gsogButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(GrogSeekActivity.this, GrogActivity.class);
                // This writes back into the fields: price "0" becomes "" and star "0," becomes "".
                // The sentinels are therefore sent as empty strings, and they stay empty until the
                // price clear button resets them.
                if (price.equals("0")){
                    price = "";
                }
                if (star.equals("0,")){
                    star="";
                }
                // The "text" extra is added only when a price/star label is shown, so an
                // unfiltered search carries no "text" extra at all.
                if (!gsog_xingji.getText().toString().equals("价格/星级")) {
                    intent.putExtra("text", gsog_xingji.getText().toString());
                }
                intent.putExtra("price", price);
                intent.putExtra("star", star);
                intent.putExtra("ID", ID);
                intent.putExtra("IDS", IDS);
                intent.putExtra("MSG", MSG);
                intent.putExtra("LikeSelect", LikeSelect);
                intent.putExtra("City", gsogCity.getText().toString());
                intent.putExtra("StateTime", gsogStat.getText().toString());
                intent.putExtra("EndTime", gsogEnd.getText().toString());
                startActivity(intent);
            }
        });

        gsogCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The picked city is read back in onActivityResult under the same request code.
                startActivityForResult(new Intent(GrogSeekActivity.this, CityHotelActivity.class),REQUEST_CODE_PICK_CITY);
            }
        });

        gsogTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Started without a result; the chosen dates return as a CaendarEventS event
                // instead.
                intent = new Intent(GrogSeekActivity.this, MyCalendarActivityS.class);
                startActivity(intent);
            }
        });

        gsogBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Goes through onBackPressed so its cleanup runs for the on-screen back button
                // too.
                onBackPressed();
            }
        });
    }


    //网络请求数据
    private void Date() {
        HttpParams param = new HttpParams();
        param.put("type", "9");
        // An empty app city falls back to a fixed city name for the request.
        if (QTCApplication.newInstance().getCity().equals("")){
            param.put("city", "成都");
        }else{
            param.put("city", QTCApplication.newInstance().getCity());
        }
        ((PostRequest)OkGo.post(Site.GrogSeek).tag(this)
                .params(param)
                .cacheTime(0)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new DialogCallback<UserAppResponse<Allcalist>>(GrogSeekActivity.this) {
                    @Override
                    public void onSuccess(UserAppResponse<Allcalist> allcalistUserAppResponse, Call call, Response response) {
                        LogUtils.e(allcalistUserAppResponse);
                        // A fresh list is built on each success, copying only the image URL of
                        // each returned item; an empty image list gives the banner no pages.
                        imgs = new ArrayList<>();
                        for (int i = 0; i < allcalistUserAppResponse.getAllcalist().getImg().size(); i++) {
                            img = new Img();
                            img.setImageurl(allcalistUserAppResponse.getAllcalist().getImg().get(i).getImageurl());
                            imgs.add(img);
                        }
                        Banner(convenientBanner,imgs);
                        // The search panel is made visible only here, after a successful response.
                        gsog_seek.setVisibility(View.VISIBLE);
                        // The "" + concatenation turns a null field into the text "null" rather
                        // than throwing.
                        gsogCity.setText("" + allcalistUserAppResponse.getAllcalist().getToCity());
                        gsogStat.setText("" + allcalistUserAppResponse.getAllcalist().getGotime());
                        gsogEnd.setText("" + allcalistUserAppResponse.getAllcalist().getTotime());
                        gsogResult.setText("" + allcalistUserAppResponse.getAllcalist().getOldPeople());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The base DialogCallback handling runs first, then Site.error reports the
                        // exception on this screen.
                        Site.error(GrogSeekActivity.this, e);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(SearchEventH searchEventH){

        // An empty message takes the else branch and resets the keyword state, like the keyword
        // clear button.
        if (!TextUtils.isEmpty(searchEventH.getMsg())){
            LogUtils.e(searchEventH.getMsg() + "4564645645645469465498741321" );
            // BiaoShi "1" keeps LikeSelect empty and stores ID and the lat value as IDS. Any other
            // value puts the text in LikeSelect and empties ID and IDS. Both branches set MSG and
            // the label.
            if (searchEventH.getBiaoShi().equals("1")) {
                gsog_guanjianzit.setText(searchEventH.getMsg());
                LikeSelect = "";
                MSG = searchEventH.getMsg();
                ID = searchEventH.getID();
                IDS = searchEventH.getLat();
            }else{
                LikeSelect = searchEventH.getMsg();
                MSG = searchEventH.getMsg();
                ID = "";
                IDS = "";
                gsog_guanjianzit.setText(searchEventH.getMsg());
            }
            grog_chachas.setVisibility(View.VISIBLE);
            grog_jiantous.setVisibility(View.GONE);
        }else{
            gsog_guanjianzit.setText("关键字");
            LikeSelect = "";
            MSG = "";
            ID = "";
            IDS = "";
            grog_chachas.setVisibility(View.GONE);
            grog_jiantous.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventHotelPrice baen) {
        // The received price and star replace the sentinels directly, so a later search sends them
        // unchanged.
        price = baen.getPrcie();
        LogUtils.e(baen.getDescribe());
        star = baen.getStar();
        // "不限,/不限," is the description for both choices unrestricted, which restores the
        // placeholder and the C4 color; the other branch shows the description but leaves the text
        // color as it is.
        if (baen.getDescribe().equals("不限,/不限,")) {
            grog_chacha.setVisibility(View.GONE);
            grog_jiantou.setVisibility(View.VISIBLE);
            gsog_xingji.setText("价格/星级");
            gsog_xingji.setTextColor(getResources().getColor(R.color.C4));
        }else{
            grog_chacha.setVisibility(View.VISIBLE);
            grog_jiantou.setVisibility(View.GONE);
            gsog_xingji.setText(baen.getDescribe());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the city picker's result is handled; a cancelled pick or null data leaves the city
        // text unchanged.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    gsogCity.setText(city);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(CaendarEventS caendarEventS) {
        gsogStat.setText(caendarEventS.timeOne);
        gsogEnd.setText(caendarEventS.timeTwo);
        LogUtils.e(Site.getGapCount(caendarEventS.timeOne,caendarEventS.timeTwo));
        // Site.getGapCount is called twice, once for the log and once for the display, and both
        // calls get the same pair of date strings.
        gsogResult.setText(""+Site.getGapCount(caendarEventS.timeOne,caendarEventS.timeTwo));
    }

    /**
     * Each page gets its own GrogSeekLocalImage holder. The built-in point view is hidden while
     * the two drawables serve as the centered page indicator.
     */
    public void Banner(ConvenientBanner convenientBanner,List list){
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GrogSeekLocalImage();
            }
        }, list).setPointViewVisible(false).setPageIndicator(new int[]{R.drawable.enablefalse, R.drawable.enabletrue}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Pages advance every 5000 ms, and manual swiping stays enabled alongside the
        // auto-turning.
        convenientBanner.startTurning(5000);
        convenientBanner.setManualPageable(true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(EventAOHHotel baen) {
        price = baen.getPrcie();
        star = baen.getStar();
        // Both fields must equal "不限," to count as unfiltered. Otherwise the label joins them as
        // price + "/" + star, for example price "不限," and star "五星," gives "不限,/五星,".
        if (star.equals("不限,")&&price.equals("不限,")) {
            grog_chacha.setVisibility(View.GONE);
            grog_jiantou.setVisibility(View.VISIBLE);
            gsog_xingji.setText("价格/星级");
            gsog_xingji.setTextColor(getResources().getColor(R.color.C4));
        }else{
            grog_chacha.setVisibility(View.VISIBLE);
            grog_jiantou.setVisibility(View.GONE);
            gsog_xingji.setText(price+"/"+star);
        }
    }


    @Override
    public void onBackPressed() {
        // The same cleanup is repeated in onDestroy, so it still runs when the activity ends by
        // another path than back.
        super.onBackPressed();
        aCache.clear();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
        // Cancelling the tagged request stops the request's success callback from writing into
        // views after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        aCache.clear();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
