/*
 * An item for district picker lists that can nest child items through list. DistrictAdapter reads
 * title, isChecked and alone to style each row. Since list is not transient, serializing an item
 * also serializes its children.
 */
package com.tb.cx.tool.popupbean;

import java.io.Serializable;
import java.util.List;

public class DistrictBean implements Serializable {
    private String title;

    private String ID;
    /**
     * 商圈值
     */
    private String Values;

    /**
     * When true, the adapter shows a tick or no icon instead of the add and remove icons.
     */
    private boolean alone;
    /**
     * 商圈拥有者
     */
    private String ProID;
    /**
     * Child items of this entry; null unless set by the two-argument constructor or setList.
     */
    private List<DistrictBean> list;

    public String getProID() {
        return ProID;
    }

    public void setProID(String proID) {
        ProID = proID;
    }

    public boolean isAlone() {
        return alone;
    }

    public void setAlone(boolean alone) {
        this.alone = alone;
    }

    public String getValues() {
        return Values;
    }

    public void setValues(String values) {
        Values = values;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * true：点中
     * false默认
     */
    boolean isChecked;

    public DistrictBean() {
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public DistrictBean(String title) {
        this.title = title;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getList.
     */
    public DistrictBean(String title, List<DistrictBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DistrictBean> getList() {
        return list;
    }

    public void setList(List<DistrictBean> list) {
        this.list = list;
    }
}
