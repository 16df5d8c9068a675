package com.tb.cx.basis;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.MapLocation;
import com.tb.cx.basis.shop.ShopNmber;
import com.tb.cx.basis.shop.ShopPostEvent;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainmine.register.info.UserBean;
import com.tb.cx.tool.DateUtils;
import com.tb.cx.tool.city.CityStore;
import com.tb.cx.tool.city.bean.City;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The server's endpoints and the small shared helpers: dates and weekday labels (dates travel as
 * "yyyy-MM-dd" strings), input checks, edit-text filters, the loading-text wave and error toasts.
 * Every endpoint is HOST + "/" + its field name; HOST comes from the "cx.server" setting.
 */
public class Site {

    public static final String HOST = System.getProperty("cx.server", "http://127.0.0.1:9008");

    public static final String Home = HOST + "/Home";
    public static final String Login = HOST + "/Login";
    public static final String Codem = HOST + "/Codem";
    public static final String BackPass = HOST + "/BackPass";
    public static final String TabOne = HOST + "/TabOne";
    public static final String TabTwo = HOST + "/TabTwo";
    public static final String TabThree = HOST + "/TabThree";
    public static final String TabFour = HOST + "/TabFour";
    public static final String AddT = HOST + "/AddT";
    public static final String AddS = HOST + "/AddS";
    public static final String AddV = HOST + "/AddV";
    public static final String CALENDAR = HOST + "/CALENDAR";
    public static final String PriceDate = HOST + "/PriceDate";
    public static final String AirSeek = HOST + "/AirSeek";
    public static final String SeekS = HOST + "/SeekS";
    public static final String SeekTwo = HOST + "/SeekTwo";
    public static final String AirDetails = HOST + "/AirDetails";
    public static final String AirApace = HOST + "/AirApace";
    public static final String AirOrGsog = HOST + "/AirOrGsog";
    public static final String AirGrogImage = HOST + "/AirGrogImage";
    public static final String AirNumber = HOST + "/AirNumber";
    public static final String AirRefund = HOST + "/AirRefund";
    public static final String BackTo = HOST + "/BackTo";
    public static final String GrogSeek = HOST + "/GrogSeek";
    public static final String GrogItem = HOST + "/GrogItem";
    public static final String GrogDetails = HOST + "/GrogDetails";
    public static final String GrogFacilityDetails = HOST + "/GrogFacilityDetails";
    public static final String Shopping = HOST + "/Shopping";
    public static final String Reservation = HOST + "/Reservation";
    public static final String Pay = HOST + "/Pay";
    public static final String Indent = HOST + "/Indent";
    public static final String Order = HOST + "/Order";
    public static final String OrderManage = HOST + "/OrderManage";
    public static final String JouenryOne = HOST + "/JouenryOne";

    /** Page that a share links to (the app's download page, served by the same host). */
    public static final String APK = HOST + "/APK";
    /** Title and text of a shared page (WeChat, QQ, Qzone). */
    public static final String FXTITLE = "机票酒店一站预订";
    public static final String FXTEXT = "机票、酒店和机+酒套餐，随时随地轻松预订。";
    /** App id handed to the QQ SDK; set with the "cx.qq.appid" setting. */
    public static final String QQID = System.getProperty("cx.qq.appid", "0");

    private static final String DATE = "yyyy-MM-dd";
    private static final long DAY = 24L * 60 * 60 * 1000;

    // ----------------------------------------------------------------- dates

    /**
     * Parses "yyyy-MM-dd" (trailing text is ignored) as midnight UTC, so day differences are
     * whole numbers; null when the text is not a date.
     */
    private static Date parseUtc(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(DATE, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        f.setLenient(false);
        try {
            return f.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String date, String pattern) {
        Date d = parseUtc(date);
        if (d == null) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    /** "2018-03-05" -> "03月05日". */
    public static String getTime(String date) {
        return format(date, "MM月dd日");
    }

    /** "2018-03-05" -> "03-05", for the compact date bars of the lists. */
    public static String getTimes(String date) {
        return format(date, "MM-dd");
    }

    /** "2018-03-05" -> "3月5日", for the search screens (the weekday is a separate label). */
    public static String getTimeS(String date) {
        return format(date, "M月d日");
    }

    /**
     * Whole days from start to end (negative when end is earlier); 0 when either is not a date.
     */
    public static int getGapCount(String start, String end) {
        Date s = parseUtc(start);
        Date e = parseUtc(end);
        if (s == null || e == null) {
            return 0;
        }
        return (int) ((e.getTime() - s.getTime()) / DAY);
    }

    /**
     * The number of days from start to end as text ("3", "-2"), or "" (this very literal) when
     * the two are the same day or either is not a date. Callers test for "" by reference.
     */
    public static String timeInterval(String start, String end) {
        if (parseUtc(start) == null || parseUtc(end) == null) {
            return "";
        }
        int days = getGapCount(start, end);
        if (days == 0) {
            return "";
        }
        return String.valueOf(days);
    }

    /**
     * Milliseconds of the local midnight of a "yyyy-MM-dd" date; 0 when it is not a date.
     */
    public static long dateTotime(String date) {
        if (date == null) {
            return 0;
        }
        SimpleDateFormat f = new SimpleDateFormat(DATE, Locale.CHINA);
        f.setLenient(false);
        try {
            return f.parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * In a list of group headers each followed by its rows, the header (of the given type) that
     * row i belongs to: the nearest one at or above it.
     */
    public static <T> T groupOf(List<?> items, int i, Class<T> type) {
        while (!type.isInstance(items.get(i))) {
            i--;
        }
        return type.cast(items.get(i));
    }

    /**
     * The date n days after the given one, as "yyyy-MM-dd"; counts from today when the given text
     * is not a date.
     */
    public static String getDateStraAdd(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat(DATE, Locale.CHINA);
        Calendar c = Calendar.getInstance();
        Date d = null;
        if (date != null) {
            try {
                f.setLenient(false);
                d = f.parse(date.trim());
            } catch (ParseException e) {
                d = null;
            }
        }
        if (d != null) {
            c.setTime(d);
        }
        c.add(Calendar.DAY_OF_MONTH, days);
        return f.format(c.getTime());
    }

    /**
     * Label of a date seen from today: "今天", "明天", "后天", otherwise its weekday ("周三").
     * Both arguments are "yyyy-MM-dd"; "" when date is not a date.
     */
    public static String getWeekByDateStr(String today, String date) {
        if (parseUtc(date) == null) {
            return "";
        }
        if (parseUtc(today) != null) {
            switch (getGapCount(today, date)) {
                case 0:
                    return "今天";
                case 1:
                    return "明天";
                case 2:
                    return "后天";
                default:
                    break;
            }
        }
        return DateUtils.getWeekTwo(date);
    }

    // ----------------------------------------------------------------- input checks

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern NAME_CN = Pattern.compile("^[\\u4e00-\\u9fa5·]*$");
    private static final Pattern NAME_EN = Pattern.compile("^[A-Za-z /]*$");

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * A person's name: at least two Chinese characters (a middle dot allowed), or at least four
     * Latin letters (spaces and "/" allowed between them).
     */
    public static boolean isContacts(String name) {
        if (name == null) {
            return false;
        }
        String s = name.trim();
        if (NAME_CN.matcher(s).matches()) {
            return s.replace("·", "").length() >= 2;
        }
        if (NAME_EN.matcher(s).matches()) {
            return s.replace(" ", "").replace("/", "").length() >= 4;
        }
        return false;
    }

    // ----------------------------------------------------------------- edit-text filters

    private interface CharRule {
        boolean allowed(char c);
    }

    /**
     * Adds a filter that drops every typed or pasted character the rule refuses, keeping the
     * filters the field already has (such as its maximum length).
     */
    private static void addFilter(EditText editText, final CharRule rule) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (rule.allowed(c)) {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                return changed ? kept.toString() : null;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] all = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, all, 0, old.length);
        all[old.length] = filter;
        editText.setFilters(all);
    }

    private static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    private static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /** Name fields: Chinese characters, Latin letters, the middle dot, space and "/". */
    public static void setEditText(EditText editText) {
        addFilter(editText, new CharRule() {
            @Override
            public boolean allowed(char c) {
                return isChinese(c) || isLetter(c) || c == '·' || c == ' ' || c == '/';
            }
        });
    }

    /** Text fields: Chinese characters, Latin letters and digits. */
    public static void setEditTextSZ(EditText editText) {
        addFilter(editText, new CharRule() {
            @Override
            public boolean allowed(char c) {
                return isChinese(c) || isLetter(c) || (c >= '0' && c <= '9');
            }
        });
    }

    /** Number, code, e-mail and address fields: Chinese characters and visible ASCII. */
    public static void setEditTextSZFUH(EditText editText) {
        addFilter(editText, new CharRule() {
            @Override
            public boolean allowed(char c) {
                return isChinese(c) || c > ' ' && c < 127;
            }
        });
    }

    // ----------------------------------------------------------------- loading text

    /** Lifts its character by a shift that the wave animator updates. */
    private static class WavingSpan extends MetricAffectingSpan {
        float shift;

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.baselineShift -= (int) shift;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift -= (int) shift;
        }
    }

    /**
     * Makes the characters of sbb bob up one after another in a wave while textView is on
     * screen. The caller then sets sbb as the text of textView.
     */
    public static void buildWavingSpans(SpannableStringBuilder sbb, final TextView textView) {
        final int length = sbb.length();
        if (length == 0) {
            return;
        }
        final List<WavingSpan> spans = new ArrayList<WavingSpan>();
        for (int i = 0; i < length; i++) {
            WavingSpan span = new WavingSpan();
            sbb.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);
        }
        final float height = textView.getTextSize() / 4f;
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                for (int i = 0; i < spans.size(); i++) {
                    double wave = Math.sin(2 * Math.PI * (phase - (float) i / length));
                    spans.get(i).shift = wave > 0 ? (float) (wave * height) : 0f;
                }
                textView.invalidate();
            }
        });
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        if (textView.isAttachedToWindow()) {
            animator.start();
        }
    }

    // ----------------------------------------------------------------- errors and shared state

    /**
     * Tells the user why a request failed: timeout, no connection, or a server/network error.
     */
    public static void error(Context context, Exception e) {
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else {
            msg = "服务器或网络异常";
        }
        Context ctx = context != null ? context : QTCApplication.getContext();
        if (ctx != null) {
            ToasUtils.showCenterMessage(ctx, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Drops the hotel list's cached filter, sort and location choices, so the next hotel list
     * opens with its defaults.
     */
    public static void ClearHotelList() {
        Context ctx = QTCApplication.getContext();
        if (ctx == null) {
            return;
        }
        ACache aCache = ACache.get(ctx);
        aCache.remove("HotelPopupLevel");
        aCache.remove("HotelPopupLevelSeekBar");
        aCache.remove("HotelPopupLocation");
        aCache.remove("HotelPopupSort");
        aCache.remove("HotelPopupSynSheShi");
        aCache.remove("HotelPopupSynPingPai");
    }

    // ----------------------------------------------------------------- user, cart, location

    /**
     * The logged-in user as the login stored it (preferences "User": UserName, UserGUID,
     * nameNone); every field is "" when nobody is logged in.
     */
    public static UserBean getUserBean() {
        Context ctx = QTCApplication.getContext();
        SharedPreferences prefs = ctx == null ? null : ctx.getSharedPreferences("User", Context.MODE_PRIVATE);
        if (prefs == null) {
            return new UserBean("", "", "");
        }
        return new UserBean(prefs.getString("UserGUID", ""), prefs.getString("UserName", ""),
                prefs.getString("nameNone", ""));
    }

    /**
     * Asks the server for the number of items in the user's cart (Site.Shopping, type "16") and
     * posts it as a ShopPostEvent for the cart badges; 0 without a logged-in user or on failure.
     */
    public static void getShopNuber() {
        String name = getUserBean().getName();
        if (name == null || name.length() == 0) {
            EventBus.getDefault().post(new ShopPostEvent(0));
            return;
        }
        HttpParams params = new HttpParams();
        params.put("type", "16");
        params.put("UserAccount", name);
        OkGo.<UserAppResponse<ShopNmber>>post(Shopping)
                .params(params)
                .cacheTime(0L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback<UserAppResponse<ShopNmber>>() {
                    @Override
                    public void onSuccess(UserAppResponse<ShopNmber> answer, Call call, Response response) {
                        ShopNmber count = answer.getAllcalist();
                        EventBus.getDefault().post(new ShopPostEvent(count == null ? 0 : count.getIdone()));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        EventBus.getDefault().post(new ShopPostEvent(0));
                    }
                });
    }

    /**
     * Loads the city lists and starts one location lookup. On a fix inside a city the app offers, the current city (City,
     * CityID, AirCity, AirCityID), the coordinates, the address (the located city) and the
     * region (province, city, district: the address screen's locate button) are stored in
     * QTCApplication; then a MapLocation event with the address (null without a fix) is posted.
     */
    public static void gaoDeDingWei(Context context) {
        final Context app = context.getApplicationContext();
        // The city lists are loaded first, so a pick made on the home screen can be looked up.
        CityStore.load(app);
        final LocationClient client = new LocationClient(app);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.unRegisterLocationListener(this);
                client.stop();
                String address = null;
                if (location != null && location.getCity() != null && location.getCity().length() > 0) {
                    address = location.getCity();
                    QTCApplication store = QTCApplication.newInstance();
                    store.setLa(location.getLatitude());
                    store.setLo(location.getLongitude());
                    store.setAddress(address);
                    store.setSiteAddress(new String[]{location.getProvince(), location.getCity(), location.getDistrict()});
                    store.isLocation = true;
                    String name = address.endsWith("市") ? address.substring(0, address.length() - 1) : address;
                    if (store.AirList != null) {
                        for (City city : store.AirList) {
                            if (name.equals(city.getCityname())) {
                                store.setCity(city.getCityname());
                                store.setCityId(city.getCityid());
                                store.setAirCity(city.getCityname());
                                store.setAirCityId(city.getCityid());
                                break;
                            }
                        }
                    }
                }
                EventBus.getDefault().post(new MapLocation(address));
            }
        });
        client.start();
    }
}
