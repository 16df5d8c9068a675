/*
 * Child row with no data of its own, reporting TYPE_GROG_TWO so GrogDetailsAdapter uses its second
 * layout.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.adapter.GrogDetailsAdapter;

public class GrogDetailsItemTwo implements MultiItemEntity {
    @Override
    public int getItemType() {
        return GrogDetailsAdapter.TYPE_GROG_TWO;
    }
}
