/*
 * Wraps a list of linkmanItem entries in rows of the given layout; convert leaves each row
 * unbound, so every row shows the layout as inflated regardless of its item.
 */
package com.tb.cx.mainmine.orderinformation.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.mainmine.orderinformation.info.linkman.linkmanItem;

import java.util.List;

public class OrderlinkmanAdapter extends BaseQuickAdapter<linkmanItem,BaseViewHolder> {

    public OrderlinkmanAdapter(@LayoutRes int layoutResId, @Nullable List<linkmanItem> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, linkmanItem item)
    {

    }
}
