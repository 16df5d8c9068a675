/*
 * Wraps one row for a multi-type list adapter. The view type is fixed when the row is built, while
 * its payload is set later through setters: one HistoryBean, a list of HistoryAll groups, and an
 * index.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row for a multi-type adapter. getItemType returns the constructor value, TYPE_TITLE (0)
 * or TYPE_HOTEL (1).
 */
public class HotelHistoryItem implements MultiItemEntity {
    private int itemType;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public HistoryBean getBean() {
        return bean;
    }

    public void setBean(HistoryBean bean) {
        this.bean = bean;
    }

    private HistoryBean bean;

    public void setHistoryAll(List<HistoryAll> historyAll) {
        this.historyAll = historyAll;
    }

    private List<HistoryAll> historyAll;


    public List<HistoryAll> getHistoryAll() {
        return historyAll;
    }


    // Item view types
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_HOTEL = 1;

    /**
     * There is no no-argument constructor, so every row must be given its type here. Values other
     * than TYPE_TITLE and TYPE_HOTEL are stored unchanged and returned by getItemType.
     */
    public HotelHistoryItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
