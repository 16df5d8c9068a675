package com.tb.cx.mainhome.seeks.hotle.hotelsearch.searchbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the hotel keyword search grid: a group title (type 0, an InfoHotelfaFilitiesTwo,
 * with its open state, its group position and whether it shows an arrow) or one entry (type 1, an
 * InfoHotelfaFilitiesOne), and how many grid cells it spans. The answer of the search request
 * (type 27) is read through the same class: infoHotelfaFilitiesTwo holds the groups.
 */
public class SearchGrogItem implements MultiItemEntity {

    private List<InfoHotelfaFilitiesTwo> infoHotelfaFilitiesTwo;
    private int itemType;
    private int spanSize;
    private SearchGrogBean searchGrogBean;
    private boolean checked;
    private boolean hasIcon;
    private int position;

    public SearchGrogItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public List<InfoHotelfaFilitiesTwo> getInfoHotelfaFilitiesTwo() {
        return infoHotelfaFilitiesTwo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public SearchGrogBean getSearchGrogBean() {
        return searchGrogBean;
    }

    public void setSearchGrogBean(SearchGrogBean searchGrogBean) {
        this.searchGrogBean = searchGrogBean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }

    public void setHasIcon(boolean hasIcon) {
        this.hasIcon = hasIcon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
