/*
 * Shows a slide-up flight filter with two linked lists: five categories on the left (take-off
 * time, airline, cabin, take-off airport, landing airport) and the options of the checked category
 * on the right. The category tree is read from ACache under "AirFilterList" when type is 1 and
 * under "AirFilterList2" otherwise. When nothing is cached, setDate builds the tree from
 * fillteData. rightList holds the same DistrictBean objects as the checked category, so a tick on
 * the right changes listLfet, which is what gets cached. On confirm, getDate turns the ticks into
 * five strings, which are posted with type as an EventAirSort.
 */
package com.tb.cx.mainhome.seeks.airs.airlist.pop;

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
import com.tb.cx.R;
import com.tb.cx.basis.ACache;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainhome.seek.seekgrogpopup.bean.event.EventAirSort;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirFillteData;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.AirFillterBean;
import com.tb.cx.tool.DimensUtils;
import com.tb.cx.tool.popupbean.DistrictAdapter;
import com.tb.cx.tool.popupbean.DistrictBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 机票的筛选
 */

public class AirFilterPopupS extends BasePopupWindow {

    /**
     * Inflated by onCreatePopupView; bindEvent finds every child view through it and wires nothing
     * while it is null.
     */
    private View popupView;

    private RecyclerView leftListView;

    private RecyclerView rightListView;

    private TextView clearView;
    private TextView sureView;

    /**
     * Both adapters wrap the lists held in listLfet and rightList, so changes to those lists show
     * only after notifyDataSetChanged.
     */
    private DistrictAdapter leftAdapter;

    private DistrictAdapter rightAdapter;

    /**
     * Supplies the options when nothing is cached; setDate reads all five of its nested groups, so
     * each must be present then.
     */
    private AirFillteData fillteData;

    /**
     * A value of 1 selects the "AirFilterList" cache key and any other value selects
     * "AirFilterList2", which keeps the two filter states apart; the value is also sent back in
     * EventAirSort.
     */
    private int type ;//大交通 判断是否选择了 往返切换

    /**
     * The constructor replaces this default; setDate tests each cabin option's title as a
     * substring of it, so it must be non-null when no cached tree exists.
     */
    private  String cangwei ="不限";

    /**
     * Compared with equals against the take-off and landing airport option titles, to preselect
     * one option in each group.
     */
    private  String airPortGO ;
    private  String airPortTo;

    /**
     * Keeps listLfet between openings, so ticks survive dismissing the popup.
     */
    private  ACache aCache;

    //加入左边的 数据
    private ArrayList<DistrictBean> listLfet;
    /**
     * The left-click handler clears and refills this list in place instead of assigning a new one,
     * because rightAdapter holds this very instance.
     */
    private ArrayList<DistrictBean> rightList;

    //加入右边的
    private ArrayList<DistrictBean> list1, list2,list3,list4,list5;


    /**
     * Stores the arguments before bindEvent, because Date and setDate read type, cangwei and the
     * airport names while they fill the lists.
     */
    public AirFilterPopupS(Activity context, AirFillteData fillteData, int type , String cangwei, String airPortGO, String airPortTo) {
        super(context);
        this.fillteData=fillteData;
        this.type=type;
        this.cangwei=cangwei;
        this.airPortGO= airPortGO;
        this.airPortTo=airPortTo;

       // Must be set before bindEvent, whose Date call reads the cached tree first.
       aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {

        // Slides the panel up from 350dp below its resting place to 0 over 450 ms; a tension of 1
        // lets it pass the end a little and settle back.
        TranslateAnimation t = new TranslateAnimation(0f, 0f, DimensUtils.dipToPx(getContext(), 350), 0f);
        t.setDuration(450);
        t.setInterpolator(new OvershootInterpolator(1f));
        return t;
    }

    @Override
    protected Animation initExitAnimation() {

        TranslateAnimation t = new TranslateAnimation(0f, 0f, 0, DimensUtils.dipToPx(getContext(), 350));
        t.setDuration(450);
        // Slides the panel 350dp back down; with tension -4 the overshoot curve dips below zero
        // early (about -0.05 at 10% of the time), so the panel nudges up before it drops.
        t.setInterpolator(new OvershootInterpolator(-4f));
        return t;
    }

    @Override
    public View getClickToDismissView() {
        // The base popup treats the view returned here as its tap-to-close area.
        return popupView.findViewById(R.id.popup_ari_fillter_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_ari_filter, null);

        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The show and exit animations run on this inner view, not on the whole popup.
        return popupView.findViewById(R.id.popup_ari_fillter_anima);
    }

    //绑定控件
    private void bindEvent() {

        // Skips all wiring while the layout is not inflated, so no lists, adapters or listeners
        // exist in that case.
        if (popupView != null) {

            leftListView = (RecyclerView) popupView.findViewById(R.id.ari_fillter_left_RecyclerView);

            rightListView = (RecyclerView) popupView.findViewById(R.id.ari_fillter_right_RecyclerView);

            clearView = (TextView) popupView.findViewById(R.id.popup_ari_fillter_clear);
            sureView = (TextView) popupView.findViewById(R.id.popup_ari_fillter_sure);

            // Date fills listLfet and both adapters, which the listeners added by Click read when
            // they fire.
            Date();
            Click();

        }
    }

    /**
     * Restores the saved category tree for this type, or calls setDate to build a fresh one when
     * the cache holds none.
     */
    private void Date() {

        // The two branches differ only in the cache key; both rebuild the adapters around the
        // cached list.
        if(type==1){
            if (aCache.getAsObject("AirFilterList")!=null) {
                listLfet = (ArrayList<DistrictBean>) aCache.getAsObject ("AirFilterList");

                rightList = new ArrayList<DistrictBean>();

                //容易出错的地方
                LinearLayoutManager ms=new LinearLayoutManager(getContext());
                LinearLayoutManager ms2=new LinearLayoutManager(getContext());

                leftListView.setLayoutManager(ms);
                rightListView.setLayoutManager(ms2);

                leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet, true);

                // Collects the options of every checked category into rightList; left clicks keep
                // exactly one category checked, so normally these are that category's options.
                for (int i = 0; i < listLfet.size(); i++) {

                    if(listLfet.get(i).isChecked()){

                        rightList.addAll(listLfet.get(i).getList());

                        rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false);
                    }
                }

                leftListView.setAdapter(leftAdapter);
                rightListView.setAdapter(rightAdapter);

            }else {
                setDate();
            }
        }else {
         // Runs the same restore as above, reading the "AirFilterList2" entry used for any type
         // other than 1.
         if (aCache.getAsObject("AirFilterList2")!=null){
             listLfet = (ArrayList<DistrictBean>) aCache.getAsObject ("AirFilterList2");

             rightList = new ArrayList<DistrictBean>();

             //容易出错的地方
             LinearLayoutManager ms=new LinearLayoutManager(getContext());
             LinearLayoutManager ms2=new LinearLayoutManager(getContext());

             leftListView.setLayoutManager(ms);
             rightListView.setLayoutManager(ms2);

             leftAdapter = new DistrictAdapter(R.layout.item_district_popup, listLfet, true);

             for (int i = 0; i < listLfet.size(); i++) {

                 if(listLfet.get(i).isChecked()){

                     rightList.addAll(listLfet.get(i).getList());

                     rightAdapter = new DistrictAdapter(R.layout.item_district_popup, rightList, false);
                 }
             }

             leftListView.setAdapter(leftAdapter);
             rightListView.setAdapter(rightAdapter);
         }else {
             setDate();
         }

        }


    }

    //各种监听
    private void Click() {

        //左边的列表
        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {

                // Radio-selects the tapped category so the left list shows one checked entry.
                changeOne(leftAdapter.getData(), i);

                // Swaps the contents of the right list for the tapped category's options; the
                // beans are shared, so earlier ticks in that category reappear.
                rightList.clear();
                rightList.addAll(listLfet.get(i).getList());

                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });

        //右边的列表点击
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {

                //判断 全部的点击

                chaneTwo(rightAdapter.getData(), i);

                // chaneTwo has already updated the checks in the shared beans, so only a redraw is
                // needed here.
                rightAdapter.notifyDataSetChanged();
            }
        });

        //清除的代理
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no loaded tree there is nothing to clear, so the popup just closes.
                if (listLfet==null){
                    dismiss();
                }else {
                    // Unchecks every category and option, then saves that state under this type's
                    // key.
                    clearDate();
                    if (type!=1){
                        aCache.put("AirFilterList2",listLfet);
                    }else {
                        aCache.put("AirFilterList",listLfet);
                    }
                }
            }
        });

        //完成代理
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no tree, nothing is saved or posted; the popup only closes.
                if (listLfet==null){
                    dismiss();
                }else {
                    // Saving before posting means the next opening restores exactly the ticks
                    // being sent.
                    if (type!=1){
                        aCache.put("AirFilterList2",listLfet);
                    }else {
                        aCache.put("AirFilterList",listLfet);
                    }

                    // getDate yields one string per category in left-list order, so indexes 0 to 4
                    // are time, airline, cabin, take-off airport and landing airport; the tree
                    // must hold all five categories.
                    List<String> list = getDate();
                    EventBus.getDefault().post(new EventAirSort(list.get(0),list.get(1),
                            list.get(2),list.get(3),list.get(4),type));

                    dismiss();
                }
            }
        });

        //不限的处理
        clearView.setOnClickListener(new NoDoubleClickListener() {
            // Resets every category to its first option, the all-options entry that chaneTwo falls
            // back to, then saves and posts the result the way the confirm button does, and
            // closes.
            @Override
            protected void onNoDoubleClick(View v) {
                //清空list 所有选择
                for (int i =0;i<listLfet.size();i++){
                    for (int j =0;j<listLfet.get(i).getList().size();j++){
                        listLfet.get(i).getList().get(j).setChecked(false);
                    }
                    // get(0) needs each category to have at least one option; an empty group
                    // throws here.
                    listLfet.get(i).getList().get(0).setChecked(true);
                }

                // Only the right list is redrawn, because the checked state of the left categories
                // does not change.
                rightAdapter.notifyDataSetChanged();

                if (listLfet==null){
                    dismiss();
                }else {
                    if (type!=1){
                        aCache.put("AirFilterList2",listLfet);
                    }else {
                        aCache.put("AirFilterList",listLfet);
                    }

                    // With every group on its first option, the time string is "0," unless that
                    // first title matches one of the four fixed ranges, and each other string is
                    // that option's title plus a comma.
                    List<String> list = getDate();
                    EventBus.getDefault().post(new EventAirSort(list.get(0),list.get(1),
                            list.get(2),list.get(3),list.get(4),type));


                    dismiss();
                }

            };
        });
    }

    /**
     * 第一个选择
     * @param list
     * @param positon
     */
    private void changeOne(List<DistrictBean> list, int positon) {
        // Checks only the item at positon and unchecks all the rest; a positon outside the list
        // leaves everything unchecked.
        for (int i = 0; i < list.size(); i++) {
            if (i == positon) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
    }

    /**
     * 第二个选择
     * @param list
     * @param positon
     */
    private void chaneTwo(List<DistrictBean> list, int positon) {

        //如果点在第一个  那就直接全选  不为第一个
        if (positon==0){
            // Index 0 is the all-options entry, so tapping it clears every other tick.
            changeOne(list,positon);
        }else {
            // Any specific pick turns the all-options entry off, and then the tapped option
            // toggles.
            list.get(0).setChecked(false);

            //不是当前的 全选的时候  需要去掉选中
            if (list.get(positon).isChecked()) {
                list.get(positon).setChecked(false);
            } else {
                list.get(positon).setChecked(true);
            }

            //如果一个都没选中  那么选中第一个
            for (int i = 0; i < list.size(); i++) {
                // Stops at the first checked item; reaching the last index with none checked turns
                // index 0 back on. Example: for [all, A, B] with only A checked, tapping A turns A
                // off, the scan finds nothing, and all is checked again.
                if (list.get(i).isChecked()) {
                    break;
                }
                if (i == list.size() - 1) {
                    list.get(0).setChecked(true);
                }
            }
        }
    }

    /**
     * 清空选择
     */
    private void clearDate() {

        // Unlike the first-option reset, this also unchecks the categories, which leaves every
        // getDate string empty.
        for (DistrictBean districtBean:listLfet){

            districtBean.setChecked(false);

            for (DistrictBean item:districtBean.getList()){

                item.setChecked(false);

            }
        }

        // Both adapters wrap these same beans, so redrawing each one is all that is needed.
        leftAdapter.notifyDataSetChanged();

        rightAdapter.notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    private void setDate() {

        // Builds a fresh tree: the Airlines text of each AirFillterBean becomes an option title,
        // and the options are grouped into five categories in the fixed order that getDate relies
        // on.
        listLfet = new ArrayList<DistrictBean>();

        rightList = new ArrayList<DistrictBean>();

        list1 = new ArrayList<DistrictBean>();
        list2 = new ArrayList<DistrictBean>();
        list3 = new ArrayList<DistrictBean>();
        list4 = new ArrayList<DistrictBean>();
        list5 = new ArrayList<DistrictBean>();

        // Each nested group of fillteData is read without a null check, so all five groups must be
        // present.
        for (AirFillterBean item: fillteData.taketime.taketimeList){
            list1.add(new DistrictBean(item.Airlines));
        }

        for (AirFillterBean item: fillteData.Airlines.aircoList){
            list2.add(new DistrictBean(item.Airlines));
        }

        for (AirFillterBean item: fillteData.cabin.cabinlist){
            list3.add(new DistrictBean(item.Airlines));
        }

        for (AirFillterBean item: fillteData.takeon.takeonList){
            list4.add(new DistrictBean(item.Airlines));
        }

        for (AirFillterBean item: fillteData.takeoff.takeoffList){
            list5.add(new DistrictBean(item.Airlines));
        }

        // This order fixes the indexes that getDate and the EventAirSort arguments use: 0 time, 1
        // airline, 2 cabin, 3 take-off airport, 4 landing airport.
        listLfet.add(new DistrictBean("起飞时间",list1));
        listLfet.add(new DistrictBean("航空公司",list2));
        listLfet.add(new DistrictBean("舱位",list3));
        listLfet.add(new DistrictBean("起飞机场",list4));
        listLfet.add(new DistrictBean("降落机场",list5));

        // The first category starts checked, so the right list opens on the take-off times.
        listLfet.get(0).setChecked(true);

        //在这里设置好左边的选择
        for (int i =0;i<listLfet.size();i++){
            // Categories are matched by title. For cabin, the first option whose title is a
            // substring of cangwei is checked. The airport groups need an exact match with
            // airPortGO or airPortTo. A group with no match keeps no ticked option.
            if (listLfet.get(i).getTitle().equals("舱位")){
                //这里选择的是舱位
                for (int j =0;j<listLfet.get(i).getList().size();j++){
                    if (cangwei.contains(listLfet.get(i).getList().get(j).getTitle())){

                        listLfet.get(i).getList().get(j).setChecked(true);

                        break;
                    }
                }
            }else if (listLfet.get(i).getTitle().equals("起飞机场")){
                //选择起飞机场
                for (int j =0;j<listLfet.get(i).getList().size();j++){
                    if (listLfet.get(i).getList().get(j).getTitle().equals(airPortGO)){

                        listLfet.get(i).getList().get(j).setChecked(true);

                        break;
                    }
                }
            }
            else if (listLfet.get(i).getTitle().equals("降落机场")){
                //选择降落机场
                for (int j =0;j<listLfet.get(i).getList().size();j++){
                    if (listLfet.get(i).getList().get(j).getTitle().equals(airPortTo)){

                        listLfet.get(i).getList().get(j).setChecked(true);

                        break;
                    }
                }
            }else {
                // The time and airline groups start on their first option.
                listLfet.get(i).getList().get(0).setChecked(true);
            }

        }

        //容易出错的地方
        LinearLayoutManager ms=new LinearLayoutManager(getContext());
        LinearLayoutManager ms2=new LinearLayoutManager(getContext());

        leftListView.setLayoutManager(ms);
        rightListView.setLayoutManager(ms2);

        // addAll copies references, so the right list shows the same beans as the first category.
        rightList.addAll(listLfet.get(0).getList());

        leftAdapter=new DistrictAdapter(R.layout.item_district_popup,listLfet,true);

        rightAdapter=new DistrictAdapter(R.layout.item_district_popup,rightList,false);

        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);

        // Saves the fresh tree at once, so reopening restores it instead of rebuilding it from
        // fillteData.
        if (type==1){
            aCache.put("AirFilterList",listLfet);
        }else {
            aCache.put("AirFilterList2",listLfet);
        }

    }

    /**
     * 返回数据
     *
     * 下标 0是 那个时间
     *
     * 1 航空公司
     * 2 舱位
     * 3 起飞机场
     * 4 降落机场
     *
     * @return
     */
    private List<String> getDate() {

        // Produces one comma-terminated string per category, in tree order.
        List<String> arr=new ArrayList<>();

        for (int i = 0;i<listLfet.size();i++){

            // 0 是时间
            StringBuffer sb =new StringBuffer();
        // Take-off times map the fixed range titles to codes 1 to 4 and any other title to 0; for
        // example, checked 06:00-12:00 and 18:00-24:00 give "2,4,".
        if (i==0){
            for (int j = 0;j<listLfet.get(i).getList().size();j++){
                if (listLfet.get(i).getList().get(j).isChecked()){

                    if (listLfet.get(i).getList().get(j).getTitle().equals("00:00-06:00")){ //这些都是死的
                        sb.append("1,");
                    }else if (listLfet.get(i).getList().get(j).getTitle().equals("06:00-12:00")){
                        sb.append("2,");
                    }else if (listLfet.get(i).getList().get(j).getTitle().equals("12:00-18:00")){
                        sb.append("3,");
                    }else if (listLfet.get(i).getList().get(j).getTitle().equals("18:00-24:00")){
                        sb.append("4,");
                    }else {
                        sb.append("0,");
                    }

                }
            }
        }
        else {

            // Other categories join the checked titles, each followed by a comma: airlines A and B
            // give "A,B,", and a group with no ticks gives an empty string.
            for (int j = 0;j<listLfet.get(i).getList().size();j++){
                if (listLfet.get(i).getList().get(j).isChecked()){
                    sb.append(listLfet.get(i).getList().get(j).getTitle()+",");
                }
            }
        }
            arr.add(sb.toString());
        }

        LogUtils.e(arr);

        return arr;
    }

}
