/*
 * Shows a hotel's surroundings on a Baidu map. The hotel position comes from the launching
 * intent's "Lat"/"Lon" string extras and is drawn as a marker with an info window. Each of four
 * tabs runs a paged search within 5000 m of the hotel and lists the results in a slide-up
 * ScrollLayout. A LocationClient keeps updating the user's position in my and redraws its marker.
 * That position is the start of transit routes opened in the Baidu Map app, ending at the hotel or
 * at a listed place chosen through the adapter's MapBack callback.
 */
package com.tb.cx.mainhome.seeks.hotelmap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.tb.cx.R;
import com.tb.cx.basis.AppManager;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.mainhome.seeks.hotelmap.adapter.MapListAdapter;
import com.tb.cx.mainhome.seeks.hotelmap.bean.beans;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.HotleFacilityActivity;
import com.tb.cx.tool.ScreenUtil;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 */
public class HotelMapActivity extends BaseAppCompatActivity {
    private Intent intent;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    /**
     * True while the scroll panel is anywhere but EXIT; set by onScrollFinished and read by the
     * tab listeners so they reopen the panel only when it is collapsed.
     */
    private boolean isClick;
    private LocationClient locationClient;//定位服务主类
    private ScrollLayout mScrollLayout;
    private LinearLayout map_my, map_hotel, map_go_hotel, lyout_button;
    /**
     * Hotel position built in iniCreate; centre of every nearby search, target of the hotel
     * buttons and end point of hotel routes.
     */
    LatLng hotel;
    private TabLayout map_handle_tab;
    private PoiSearch poiSearch;
    private String hotelName, hotelarrs;
    private TextView textTitle, textItem;
    private ContentListView map_recycler;
    private MapListAdapter adapter;
    /**
     * Backs the adapter: poiListener appends results, tab selection clears it, and the item click
     * and mapBack read it by row position, so positions must stay in step with the adapter.
     */
    private List<beans> beansList = new ArrayList<>();
    /**
     * Reused for every marker built; it only holds the most recent options.
     */
    private OverlayOptions option;
    /**
     * Popup layout shared by every info window; textTitle and textItem live inside it, so their
     * texts must be reset before a window is shown.
     */
    private View view;
    /**
     * Marker of the last tapped list row; it is removed before the next one is added, so at most
     * one exists.
     */
    private Marker clickMarker;
    /**
     * bitmap is the hotel marker icon; bitmap2 marks the user position and tapped list rows.
     */
    private BitmapDescriptor bitmap, bitmap2;
    private Marker hotelMarker;
    private Marker myMarker;
    /**
     * Taken from the "type" extra, default 0; it decides what lyout_button does.
     */
    private int type;
    private double lo, la;
    /**
     * User position; null until the first fix reaches MyLocationListener.
     */
    LatLng my;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: iniCreate builds the bitmaps, hotel, PoiSearch and LocationClient that
        // iniView uses, and iniClick needs mBaiduMap and the views from iniView.
        iniCreate();
        iniView();
        iniDate();
        iniClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_map;
    }

    private void iniCreate() {
        // Registered with AppManager so it can be finished through that manager, as onBackPressed
        // does.
        AppManager.getAppManager().addActivity(this);
        intent = getIntent();
        getToolbarTitle().setText("周边设施");
        isShowBacking();
        hotelName = intent.getStringExtra("hotelName");
        hotelarrs = intent.getStringExtra("hotelarrs");
        type = intent.getIntExtra("type", 0);
        // Coordinates arrive as strings; if an extra is missing or not numeric, parseDouble throws
        // and onCreate fails.
        lo = Double.parseDouble(intent.getStringExtra("Lon"));
        la = Double.parseDouble(intent.getStringExtra("Lat"));
        // LatLng takes latitude first, so la comes before lo.
        hotel = new LatLng(la, lo);
        // Both icons are rendered once from inflated layouts and reused for every marker.
        bitmap = BitmapDescriptorFactory.fromView(View.inflate(this, R.layout.map_image_view, null));
        bitmap2 = BitmapDescriptorFactory.fromView(View.inflate(this, R.layout.map_image_view2, null));
        poiSearch = PoiSearch.newInstance();
        locationClient = new LocationClient(getApplicationContext());
    }

    private void iniView() {
        // Inflates the shared popup first so its child views can be found and so myMapMaker can
        // fill them later in this method.
        getview();
        textTitle = view.findViewById(R.id.text_title);
        textItem = view.findViewById(R.id.text_item);
        lyout_button = view.findViewById(R.id.lyout_button);
        mScrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);
        map_my = findViewById(R.id.map_my);
        map_hotel = findViewById(R.id.map_hotel);
        map_go_hotel = findViewById(R.id.map_go_hotel);
        map_recycler = findViewById(R.id.map_list);
        map_handle_tab = findViewById(R.id.map_handle_tab);
        mMapView = (MapView) findViewById(R.id.bmapView);
        adapter = new MapListAdapter(this, beansList, mapBack);
        map_recycler.setAdapter(adapter);
        mScrollLayout.setMinOffset(0);
        // The panel opens to at most half the screen height and exits to a 60 dp strip; setToExit
        // starts it collapsed.
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.5));
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 60));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setToExit();
        // 地图初始化
        mMapView.showScaleControl(false);//去掉比例尺
        mMapView.showZoomControls(false);
        // Hides the map's second child view when it is an ImageView or ZoomControls, on top of
        // turning off the zoom controls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(1);//隐藏卫星图
        //缩放到合适
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomBy(4f);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        initLocation();//配置定位sdk参数
        // Type 1 draws the hotel marker and opens its info window; the map is then centred on the
        // hotel.
        myMapMaker(hotel, 1);
        myMapStatus(hotel);
        //注册搜索监听事件
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // The listener is registered before start so the first fix is delivered.
        locationClient.registerLocationListener(new MyLocationListener());    //注册监听函数
        locationClient.start();//开启定位
        // Tabs are added later and their listener after that, so no tab event fires at startup;
        // this call loads the first tab's results directly.
        myPoi("公交");
    }

    /**
     * Inflates the popup only once; every info window reuses this same view.
     */
    private View getview() {
        if (view == null) {
            view = View.inflate(this, R.layout.popup_map_hotel, null);
        }
        return view;
    }

    private void iniClick() {
        mScrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float currentProgress) {
                LogUtils.e(currentProgress);
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                // Any status other than EXIT counts as open.
                if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                    isClick = false;
                } else {
                    isClick = true;
                }
            }

            @Override
            public void onChildScroll(int top) {
                LogUtils.e("第三个");
            }
        });
        map_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centres on the latest fix stored in my.
                myMapStatus(my);
            }
        });
        map_hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup view is shared with list interactions, so the hotel texts are set
                // again before the window is shown.
                textTitle.setText(hotelName);
                textItem.setText(hotelarrs);
                InfoWindow mInfoWindow = new InfoWindow(view, hotel, -55);
                mBaiduMap.showInfoWindow(mInfoWindow);
                myMapStatus(hotel);
            }
        });
        map_go_hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myMapStatus(hotel);
                // The route starts at the current fix and ends at the hotel.
                startRoutePlanDriving(my, hotel, hotelName);
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only the hotel marker opens the popup; the location and tapped-row markers show
                // nothing.
                if (hotelMarker == marker) {
                    InfoWindow mInfoWindow = new InfoWindow(view, marker.getPosition(), -55);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                return false;
            }
        });
        lyout_button.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The global isFacility flag is set on every click. Type 1 only goes back; type 2
                // also finishes HotleFacilityActivity first; any other type does nothing more.
                QTCApplication.newInstance().isFacility = true;
                if (type==1) {
                    onBackPressed();
                }
                if (type==2) {
                    AppManager.getAppManager().finishActivity(HotleFacilityActivity.class);
                    onBackPressed();
                }
            }
        });
        map_recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the previous row's marker so only the latest tapped place is marked.
                if (clickMarker != null) {
                    clickMarker.remove();
                }
                // Collapses the list and hides the hotel popup so the map shows the tapped place,
                // then centres on it and marks it with bitmap2.
                mScrollLayout.scrollToExit();
                mBaiduMap.hideInfoWindow();
                myMapStatus(beansList.get(position).getLatLng());
                option = new MarkerOptions().position(beansList.get(position).getLatLng()).icon(bitmap2);
                clickMarker = (Marker) mBaiduMap.addOverlay(option);
            }
        });
        map_handle_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions match the order in iniDate. Each case clears the old rows first
                // because poiListener only appends; tab 0 searches "公交" although its label is
                // "交通".
                switch (tab.getPosition()) {
                    case 0:
                        if (beansList != null) {
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        myPoi("公交");
                        break;
                    case 1:
                        if (beansList != null) {
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        myPoi("景点");
                        break;
                    case 2:
                        if (beansList != null) {
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        myPoi("餐饮");
                        break;
                    case 3:
                        if (beansList != null) {
                            beansList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        myPoi("购物");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.e("苏打水大大的");
                // Leaving or reselecting a tab reopens a collapsed panel. isClick is set at once
                // so repeated tab events don't call scrollToOpen again before onScrollFinished
                // reports.
                if (!isClick) {
                    mScrollLayout.scrollToOpen();
                    isClick = true;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.e("苏打水大大的");
                if (!isClick) {
                    mScrollLayout.scrollToOpen();
                    isClick = true;
                }
            }
        });
    }

    private void iniDate() {
        // Tab order must match the positions handled in onTabSelected.
        map_handle_tab.addTab(map_handle_tab.newTab().setText("交通"));
        map_handle_tab.addTab(map_handle_tab.newTab().setText("景点"));
        map_handle_tab.addTab(map_handle_tab.newTab().setText("餐饮"));
        map_handle_tab.addTab(map_handle_tab.newTab().setText("购物"));
    }

    /**
     * Moves the map centre to the given point without changing the zoom.
     */
    private void myMapStatus(LatLng text) {
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(text);
        mBaiduMap.animateMapStatus(status);
    }

    /**
     * 搜索
     */
    private void myPoi(String m) {
        // A fresh PoiSearch wired to poiListener is created for each keyword; the old one is
        // destroyed first.
        poiSearch.destroy();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        //添加分页搜索
        for (int i = 0; i < 6; i++) {
            //nearby搜索
            poiSearch.searchNearby(new PoiNearbySearchOption().keyword(m).pageNum(i)
                    .radius(5000).location(hotel));
        }
    }

    /**
     * Type 1 draws the hotel marker, keeps it in hotelMarker and opens its info window. Any other
     * type replaces the plain marker kept in myMarker.
     */
    private void myMapMaker(LatLng text, int type) {
        if (type == 1) {
            option = new MarkerOptions().position(text).icon(bitmap);
            // Kept so the marker click listener can match the hotel marker by identity.
            hotelMarker = (Marker) mBaiduMap.addOverlay(option);
            textTitle.setText(hotelName);
            textItem.setText(hotelarrs);
            InfoWindow mInfoWindow = new InfoWindow(view, text, -55);
            mBaiduMap.showInfoWindow(mInfoWindow);
        } else {
            option = new MarkerOptions().position(text).icon(bitmap2);
            // Removes the previous location marker so each fix leaves only one.
            if (myMarker != null) {
                myMarker.remove();
            }
            myMarker = (Marker) mBaiduMap.addOverlay(option);
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度
        option.setCoorType("bd09ll");
        //设置返回的定位结果坐标系
        int span = 1000;
        // Requests repeat every 1000 ms, so MyLocationListener runs again and again and moves the
        // location marker each time.
        option.setScanSpan(span);
        //设置发起定位请求的间隔
        option.setIsNeedAddress(true);
        //设置需要地址信息
        option.setOpenGps(true);
        //设置使用gps
        option.setLocationNotify(true);
        //设置当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        locationClient.setLocOption(option);
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // A null or not-found result only logs, leaving the list unchanged.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                LogUtils.e("没有结果");
                return;
            }
            // Appends without clearing, so the pages of one search add up; clearing happens only
            // in the tab handler.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                for (int i = 0; i < result.getAllPoi().size(); i++) {
                    beans bean = new beans();
                    bean.setName(result.getAllPoi().get(i).name);
                    bean.setText(result.getAllPoi().get(i).address);
                    bean.setLatLng(result.getAllPoi().get(i).location);
                    beansList.add(bean);
                }
                adapter.notifyDataSetChanged();
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                //当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                // Builds a message such as "在A,B,找到结果" for suggested cities A and B, with a comma
                // after each city. Other error codes are ignored.
                for (CityInfo cityInfo : result.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(HotelMapActivity.this, strInfo, Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    private MapListAdapter.MapBack mapBack = new MapListAdapter.MapBack() {
        @Override
        public void back(int position) {
            // The adapter reports the row position; the route runs from the current fix to that
            // place, labelled with its name.
            startRoutePlanDriving(my, beansList.get(position).getLatLng(), beansList.get(position).getName());
        }
    };

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Called again for each fix. Each call replaces my and moves the location marker.
            my = new LatLng(location.getLatitude(), location.getLongitude());
            myMapMaker(my, 2);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and releases the search and map resources when the screen goes
        // away.
        locationClient.stop();
        poiSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the MapView, as the Baidu map view needs.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    public void startRoutePlanDriving(LatLng my,LatLng hotel,String name) {
        // Builds a transit route with the recommended bus strategy from start to end, with the
        // fixed start label "当前位置" (current position).
        RouteParaOption para = new RouteParaOption()
                .startPoint(my)
                .startName("当前位置")
                .endPoint(hotel)
                .endName(name).busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, HotelMapActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            showDialog();
        }
    }

    /**
     * The confirm button opens the download of the latest Baidu Map app; cancel only dismisses.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(HotelMapActivity.this);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the activity is also removed through AppManager,
        // matching the registration in iniCreate.
        AppManager.getAppManager().finishActivity(this);
    }
}
