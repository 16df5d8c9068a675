// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a row that BaseQuickAdapter.expand/collapse can
// open to show its sub items below it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the row: 0 for a top-level group. */
    int getLevel();
}
