/*
 * Binds each CostdetailTitle row to one of two layouts chosen by its type: 0 for section headers
 * with their total, 1 for detail lines. Both types write Title and Item; they differ only in
 * layout and view ids.
 */
package com.tb.cx.mainmine.orderinformation.cost;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainmine.orderinformation.cost.bean.costdetail.CostdetailTitle;

import java.util.List;

public class CostdetailAdapter extends BaseMultiItemQuickAdapter<CostdetailTitle, BaseViewHolder> {

    public CostdetailAdapter(List<CostdetailTitle> data) {
        super(data);
        addItemType(0, R.layout.item_cost_details);
        addItemType(1, R.layout.item_cost_details_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostdetailTitle item) {

        // Types other than 0 and 1 match no case and leave their row unfilled.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.item_cost_title_title, item.Title);
                helper.setText(R.id.item_cost_title_price, item.Item);
                break;
            case 1:
                helper.setText(R.id.item_cost_title, item.Title);
                helper.setText(R.id.item_cost_price, item.Item);
                break;
        }
    }
}
