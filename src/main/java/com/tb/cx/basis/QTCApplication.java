/*
 * Application object that starts the libraries and holds app-wide state shared between screens: a
 * static context, a static instance, and public mutable fields for the user's location, chosen
 * service point, hotel city and flight search. onCreate runs before any activity, so the Baidu map
 * SDK, the utility library, the update configuration, the connectivity receiver and the OkGo
 * client are ready when screens start. The defaults give Chengdu with id 2511 as home and
 * departure city and Beijing with id 1 as arrival, with matching airport codes.
 */
package com.tb.cx.basis;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.basis.connection.ConnectionChangeReceiver;
import com.tb.cx.basis.newapp.UpdateConfig;
import com.tb.cx.tool.city.bean.City;

import java.util.ArrayList;
import java.util.logging.Level;

public class QTCApplication extends Application {
    private static Context context;
    private HttpParams Params;
    private static volatile QTCApplication BaseApp;
    //标识用户是否登录
    public boolean isLongin = true;
    public boolean isLocation=false;
    //标识用户是否进入服务点
    public boolean isFacility;
    public int Change,SearchSeek;
    /**
     * Stay 0.0 until setLa and setLo are called.
     */
    public double la, lo;// 纬度、经度
    private ConnectionChangeReceiver receiver;
    public ArrayList<City> AirList;
    public ArrayList<City> hotelList;
    public ArrayList<City> sortHotelArray;

    public String Address = "";//用户地址
    public String[] SiteAddress = new String[3]; //[0]是服务点名称 [1]是服务点id  [2]是服务点名称id拼接
    public String City = "成都";
    public String CityID = "2511";
    public String CityAreaID = "";
    public String AirCity = "成都";
    public String AirCityID = "2511";
    public String AirCityAreaID="";
    public String startCity = "成都";
    public String endCity = "北京";
    public String startCityId = "2511";
    public String endCityId = "1";
    public String CangWei = "舱位不限";
    public String AirPortGo = "";
    public String AirPortTo = "";
    public String AreaIDGo = "";
    public String AreaIDTo = "";
    public String AirThreeWordGo = "CTU";
    public String AirThreeWordTo = "PEK";
    public String startTime;
    public String endTime;

    @Override
    public void onCreate() {
        // Stored before super.onCreate so newInstance returns this object rather than building
        // one.
        BaseApp = this;
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        registerReceiver();
        // Must be set before Utils.init and before any caller of getContext, such as the toast
        // helpers, runs.
        context = getApplicationContext();
        Utils.init(context);
        UpdateConfig.initPost(this);
        try {

            // OkGo is set up with no retries, 30000 ms for connect, read and write timeouts, and
            // no caching; an exception here is only printed so startup still finishes.
            OkGo.init(this);
            OkGo.getInstance().debug("OkGo", Level.SEVERE, true)
                    .setCookieStore(new PersistentCookieStore())
                    .setRetryCount(0)
                    .setConnectTimeout(30 * 1000)
                    .setReadTimeOut(30 * 1000)
                    .setWriteTimeOut(30 * 1000)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1L);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Listens for the connectivity-change broadcast for the life of the process, keeping the
     * receiver in a field.
     */
    private void registerReceiver() {
        //实例化IntentFilter对象
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new ConnectionChangeReceiver();
        registerReceiver(receiver, filter);
    }


    public static Context getContext() {
        return context;
    }

    /**
     * Double-checked locking on the volatile field; once onCreate has run it returns the running
     * application.
     */
    public static QTCApplication newInstance() {
        if (BaseApp == null) {
            synchronized (QTCApplication.class) {
                if (BaseApp == null)
                    BaseApp = new QTCApplication();
            }
        }
        return BaseApp;
    }


    /**
     * Returns the same array, so element writes by callers change the shared state; setSiteAddress
     * replaces the whole reference instead.
     */
    public String[] getSiteAddress() {
        return SiteAddress;
    }

    public void setSiteAddress(String[] siteAddress) {
        SiteAddress = siteAddress;
    }

    public double getLa() {
        return la;
    }

    public String getCityAreaID() {
        return CityAreaID;
    }

    public void setCityAreaID(String cityAreaID) {
        CityAreaID = cityAreaID;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLo() {

        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public static void setContext(Context context) {
        QTCApplication.context = context;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityId() {
        return CityID;
    }

    public void setCityId(String cityId) {
        CityID = cityId;
    }

    public String getAirCity() {
        return AirCity;
    }

    public void setAirCity(String airCity) {
        AirCity = airCity;
    }

    public String getAirCityId() {
        return AirCityID;
    }

    public void setAirCityId(String airCityId) {
        AirCityID = airCityId;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

}
