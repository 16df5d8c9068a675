/*
 * Top-level expandable row whose sub-items are GrogDetailsItemTwo. It reports level 0 and view
 * type TYPE_GROG_ONE, so GrogDetailsAdapter inflates its type-0 layout for it.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter.GrogDetailsAdapter;

public class GrogDetailsItemOne extends AbstractExpandableItem<GrogDetailsItemTwo> implements MultiItemEntity {
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return GrogDetailsAdapter.TYPE_GROG_ONE;
    }
}
