// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item that names its own view type, read by
// BaseMultiItemQuickAdapter to pick the layout added with addItemType.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
