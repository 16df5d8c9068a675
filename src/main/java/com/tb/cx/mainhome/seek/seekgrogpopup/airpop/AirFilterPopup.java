/*
 * Runs a two-pane flight filter: the left list holds five categories (departure time, airline,
 * cabin, departure airport, arrival airport), and the right list shows the options of the checked
 * category. The data comes from the list cached in ACache under "airHotelList" when present;
 * otherwise setDate builds it from the Selectinfo given to the constructor or from a network
 * response. Taps toggle the checked flags of those DistrictBean objects. Cancel, clear and confirm
 * write listLfet back to the cache, and confirm also posts an EventAirSort carrying one
 * comma-joined string per category.
 */
package com.tb.cx.mainhome.seek.seekgrogpopup.airpop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.Site;
import com.tb.cx.callback.StringCallback;
import com.tb.cx.callback.UserAppResponse;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.AircoList;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Cabinlist;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.Selectinfo;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.TakeoffList;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.TakeonList;
import com.tb.cx.mainhome.seek.air.seekair.bean.airitem.TaketimeList;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.AirFilterCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.adapter.AirHotelCallBack;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.AogBean;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim2;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim3;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim4;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.Sclim5;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAirSort;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictAdapter;
import com.tb.cx.tool.popupbean.DistrictBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AirFilterPopup extends BasePopupWindow {
    private View popupView;
    private RecyclerView leftListView,rightListView;
    private DistrictAdapter leftAdapter, rightAdapter;
    private TextView cancleView,sureView;
    private AutoLinearLayout clearView;
    /**
     * listLfet is the category list whose child lists hold the options. rightList holds references
     * to the children of the checked category, so checking an item on the right changes the object
     * inside listLfet that getDate and the cache read.
     */
    private ArrayList<DistrictBean> listLfet,list1,list2,list3,list4,list5,rightList;
    private AogBean bean;
    private AirHotelCallBack airHotelCallBack;
    private AirFilterCallBack airFilterCallBack;

    private ACache aCache;

    private Selectinfo selectinfo;
    public AirFilterPopup(Activity context ) {
        super(context);

        aCache = ACache.get(context);
        setAutoLocatePopup(true);
        bindEvent();
    }

    public AirFilterPopup(Activity context,Selectinfo selectinfo) {
        super(context);
        // selectinfo must be assigned before bindEvent, because Date and setDate choose their data
        // source by whether it is null.
        this.selectinfo=selectinfo;
        LogUtils.e(selectinfo);
        aCache = ACache.get(context);
        setAutoLocatePopup(true);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        // Set before the super call so they apply to this showing: the popup is placed relative to
        // the anchor and full screen, and the panel slides up from 350 dp below over 450 ms.
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation translateAnimation=new TranslateAnimation(0f,0f,1*DimensUtils.dipToPx(getContext(),350),0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation=new TranslateAnimation(0f,0f,0f,1*DimensUtils.dipToPx(getContext(),350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
    }


    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_ari_hotel_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_ari_filter, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_ari_hotel_anima);
    }


    private void bindEvent() {
        if (popupView != null) {
            leftListView= (RecyclerView)popupView.findViewById(R.id.ari_hotel_left_RecyclerView);
            rightListView=(RecyclerView) popupView.findViewById(R.id.ari_hotel_right_RecyclerView);
            cancleView=(TextView) popupView.findViewById(R.id.popup_ari_hotel_cancle);
            clearView= (AutoLinearLayout)popupView.findViewById(R.id.popup_ari_hotel_clear);
            sureView=(TextView) popupView.findViewById(R.id.popup_ari_hotel_sure);
            Date();
            Click();
        }
    }
    private void Date(){
        // A cached list keeps the user's previous checks, so it is reused instead of being
        // rebuilt.
        if (aCache.getAsObject("airHotelList") != null) {
            listLfet = (ArrayList<DistrictBean>) aCache.getAsObject("airHotelList");
            rightList=new ArrayList<>();
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
            leftListView.setLayoutManager(manager);
            rightListView.setLayoutManager(manager2);
            leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet,true);
            // Shows the children of the first checked category. If none is checked, as after a
            // clear, the last iteration falls back to the first category. Example: flags [false,
            // true, false, false, false] fill the right pane with the airline options.
            for (int i=0;i<listLfet.size();i++){
                if (listLfet.get(i).isChecked()){
                    rightList.addAll(listLfet.get(i).getList());
                    rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList,false);
                    break;
                }else if (i==listLfet.size()-1){
                    rightList.addAll(listLfet.get(0).getList());
                    rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList,false);
                }
            }
            leftListView.setAdapter(leftAdapter);
            rightListView.setAdapter(rightAdapter);
        }else{
            // With no Selectinfo the categories are fetched by a POST with type 24 and no caching.
            // setDate then runs in the callback, so the panes stay empty until the response
            // arrives.
            if (selectinfo==null){
                OkGo.post(Site.AirOrGsog)
                        .tag(this)
                        .params("type", "24")
                        .cacheTime(0).cacheMode(CacheMode.NO_CACHE)
                        .execute(new StringCallback<UserAppResponse<AogBean>>() {
                            @Override
                            public void onSuccess(UserAppResponse<AogBean> aogBeanUserAppResponse, Call call, Response response) {
                                LogUtils.e(aogBeanUserAppResponse);
                                bean=aogBeanUserAppResponse.getAllcalist();
                                setDate();
                            }
                        });
            }else {
                setDate();
            }
        }
    }

    /**
     * The listeners read leftAdapter, rightAdapter and rightList only when tapped, so they work
     * even when those objects are first created later by the network callback.
     */
    private void Click(){
        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks only the tapped category, then refills the same rightList object, so the
                // right adapter, which holds that list, shows the new options.
                changeOne(leftAdapter.getData(),position);
                rightList.clear();
                rightList.addAll(listLfet.get(position).getList());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // chaneTwo applies the multi-select rules; only the right adapter needs refreshing
                // because the left flags do not change.
                chaneTwo(rightAdapter.getData(),position);
                rightAdapter.notifyDataSetChanged();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no data loaded yet there is nothing to clear, so the popup just closes.
                if (listLfet==null){
                    dismiss();
                }else{
                    clearDate();
                    aCache.put("airHotelList",listLfet);
                }
            }
        });
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks made before cancelling are still saved, because they already changed the
                // objects in listLfet.
                aCache.put("airHotelList",listLfet);
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listLfet==null){
                    dismiss();
                }else{
                    aCache.put("airHotelList",listLfet);
                    // Sends the five category strings in the order departure time, airline, cabin,
                    // departure airport, arrival airport, followed by 0; listLfet must therefore
                    // hold at least five categories.
                    EventBus.getDefault().post(new EventAirSort(getDate().get(0),getDate().get(1),getDate().get(2),getDate().get(3),getDate().get(4),0));
                    dismiss();
                }
            }
        });
    }

    /**
     * Single-select: after the loop only the item at positon is checked, or none if positon is
     * outside the list.
     */
    private void changeOne(List<DistrictBean> list,int positon) {
        for (int i = 0; i < list.size(); i++) {
            if (i==positon){
                list.get(i).setChecked(true);
            }else {
                list.get(i).setChecked(false);
            }
        }
    }
    /**
     * Item 0 is exclusive and the other items toggle freely. Example with items [0, A, B] and only
     * 0 checked: tapping B gives {B}, tapping A gives {A, B}, tapping A again gives {B}, and
     * tapping 0 gives {0}. Unchecking the last checked option leaves nothing checked.
     */
    private void chaneTwo(List<DistrictBean> list,int position){
        if (position==0){
            changeOne(list,position);
        }else {
            list.get(0).setChecked(false);
            if (list.get(position).isChecked()){
                list.get(position).setChecked(false);
            }else{
                list.get(position).setChecked(true);
            }
        }
    }


    /**
     * Unchecks both the categories and every option, so on the next open Date falls back to the
     * first category.
     */
    private void clearDate() {
        for (DistrictBean bean : listLfet) {
            bean.setChecked(false);
            for (DistrictBean bean1: bean.getList()) {
                bean1.setChecked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one string per category by joining the checked option titles, each followed by a
     * comma; the "不限" (no limit) option adds nothing. Example: airline options A and B checked
     * give "A,B,", while only 不限 or nothing checked gives an empty string.
     */
    private List<String> getDate() {
        List<String> arr = new ArrayList<>();
        for (DistrictBean ben : listLfet) {
            StringBuffer sb = new StringBuffer();
            for (DistrictBean b : ben.getList()) {
                if (b.isChecked()) {
                    if (b.getTitle().equals("不限")) {
                        sb.append("");
                    } else {
                        sb.append(b.getTitle()).append(",");
                    }
                }
            }
            if (sb.toString() == null) {
                sb.append("");
            }
            arr.add(sb.toString());
        }
        LogUtils.e(arr);
        return arr;
    }

    private void setDate(){
        // Fresh lists are created on every call, so a rebuild discards earlier checks.
        listLfet=new ArrayList<>();
        rightList=new ArrayList<>();
        list1= new ArrayList<>();
        list2= new ArrayList<>();
        list3= new ArrayList<>();
        list4= new ArrayList<>();
        list5= new ArrayList<>();
        // Both sources fill the same five lists. From the network bean the order is Sclim5, Sclim,
        // Sclim2, Sclim3, Sclim4, and from Selectinfo it is getTaketime, getAirlines, getCabin,
        // getTakeon, getTakeoff. Each option is built from its getAirlines value.
        if (selectinfo==null){
            for (Sclim5 s:bean.getSclim5()) {
                list1.add(new DistrictBean(s.getAirlines()));
            }
            for (Sclim s:bean.getSclim()) {
                list2.add(new DistrictBean(s.getAirlines()));
            }
            for (Sclim2 s:bean.getSclim2()) {
                list3.add(new DistrictBean(s.getAirlines()));
            }
            for (Sclim3 s:bean.getSclim3()) {
                list4.add(new DistrictBean(s.getAirlines()));
            }
            for (Sclim4 s:bean.getSclim4()) {
                list5.add(new DistrictBean(s.getAirlines()));
            }
        }else{
            for (TaketimeList s:selectinfo.getTaketime().getTaketimeList()) {
                list1.add(new DistrictBean(s.getAirlines()));
            }
            for (AircoList s:selectinfo.getAirlines().getAircoList()) {
                list2.add(new DistrictBean(s.getAirlines()));
            }
            for (Cabinlist s:selectinfo.getCabin().getCabinlist()) {
                list3.add(new DistrictBean(s.getAirlines()));
            }
            for (TakeonList s:selectinfo.getTakeon().getTakeonList()) {
                list4.add(new DistrictBean(s.getAirlines()));
            }
            for (TakeoffList s:selectinfo.getTakeoff().getTakeoffList()) {
                list5.add(new DistrictBean(s.getAirlines()));
            }
        }
        listLfet.add(new DistrictBean("起飞时间", list1));
        listLfet.add(new DistrictBean("航空公司", list2));
        listLfet.add(new DistrictBean("舱位", list3));
        listLfet.add(new DistrictBean("起飞机场", list4));
        listLfet.add(new DistrictBean("降落机场", list5));
        // The first category starts checked and its options fill the right pane, matching the
        // fallback that Date uses for cached data.
        listLfet.get(0).setChecked(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(manager2);
        rightList.addAll(listLfet.get(0).getList());
        leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet,true);
        rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList,false);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
        // Caching the new list means later popups take the cached branch of Date and skip both the
        // network request and Selectinfo.
        aCache.put("airHotelList",listLfet);
    }


    public void setAirHotelCallBack(AirHotelCallBack airHotelCallBack) {
        this.airHotelCallBack = airHotelCallBack;
    }
    public void setAirFilterCallBack(AirFilterCallBack airFilterCallBack) {
        this.airFilterCallBack = airFilterCallBack;
    }
}
