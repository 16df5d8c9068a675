/*
 * Builds the order-detail screen from fixed local content rather than server data. The recycler
 * list gets three rows with codes 1, 2 and 0. The flexbox gets eight identical contact chips plus
 * one chip from a different layout that only logs when clicked. onCreate must call iniView before
 * iniDate, because iniDate writes to the views that iniView looks up.
 */
package com.tb.cx.mainmine.orderinformation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.tb.cx.R;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.mainmine.orderinformation.adapter.OrderTwoAdapter;
import com.tb.cx.mainmine.orderinformation.adapter.OrderlinkmanAdapter;
import com.tb.cx.mainmine.orderinformation.info.linkman.linkmanItem;
import com.tb.cx.mainmine.orderinformation.info.two.OrderTwoItem;

import java.util.ArrayList;
import java.util.List;

public class OrderTwoActivity extends BaseAppCompatActivity {
    private RecyclerView order_two_recycler;//主体数据
    /**
     * The list, adapter and layout manager are created at construction, with the activity as
     * context, before onCreate runs.
     */
    private List<OrderTwoItem> itemList=new ArrayList<>();//数据集合
    private OrderTwoAdapter twoAdapter=new OrderTwoAdapter(itemList);//适配器
    private LinearLayoutManager twoManager=new LinearLayoutManager(this);//布局管理单元

    private List<linkmanItem> linitemList=new ArrayList<>();
    private OrderlinkmanAdapter linAdapter=new OrderlinkmanAdapter(R.layout.item_order_two_linkman,linitemList);
    private LinearLayoutManager linManager=new LinearLayoutManager(this);
    private FlexboxLayout mFlexboxLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调用-初始
        iniCreate();
        //初始化视图
        iniView();
        //初始化点击事件
        iniClick();
        //初值数值
        iniDate();
    }

    /**
     * init -初始化页面
     */
    private void iniCreate(){
        getToolbarTitle().setText("订单详情");
        isShowBacking();
    }
    /**
     * 初始化页面 -布局
     */
    private void iniView() {
        mFlexboxLayout = (FlexboxLayout) findViewById(R.id.flexboxLayout);
        order_two_recycler=(RecyclerView)findViewById(R.id.order_two_recycler);
        order_two_recycler.setAdapter(twoAdapter);
        order_two_recycler.setLayoutManager(twoManager);
        // Nested scrolling is turned off so the recycler does not take part in nested scrolling
        // with an enclosing scroll parent.
        order_two_recycler.setNestedScrollingEnabled(false);

    }
    /**
     * 初始化页面 -点击事件
     */
    private void iniClick() {
    }
    /**
     * 初始化页面-初值
     */
    private void iniDate() {
        // The adapter is already attached in iniView, so the notifyDataSetChanged call below is
        // needed for these rows to appear.
        itemList.add(new OrderTwoItem(1));
        itemList.add(new OrderTwoItem(2));
        itemList.add(new OrderTwoItem(0));
        twoAdapter.notifyDataSetChanged();
        // Eight chips from the item_order_two_linkman_two layout, each labelled with the given
        // text, then one chip from item_order_two_linkman at the end.
        for (int i = 0; i <8 ; i++) {
            mFlexboxLayout.addView(getTextView("张三"));
        }

        mFlexboxLayout.addView(getTextView2("张三"));
    }

    /**
     * 联系人tv
     */
    private View getTextView(String text) {
        // Inflated with no parent, so FlexboxLayout supplies default layout params when the view
        // is added.
        View view = View.inflate(this, R.layout.item_order_two_linkman_two, null);
        TextView texts = (TextView) view.findViewById(R.id.item_linkman_text);
        texts.setText(text);
        return view;
    }

    private View getTextView2(String text) {
        View view = View.inflate(this, R.layout.item_order_two_linkman, null);
        // The click only writes a log entry and leaves the screen unchanged.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("点击点击点击");
            }
        });
        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
