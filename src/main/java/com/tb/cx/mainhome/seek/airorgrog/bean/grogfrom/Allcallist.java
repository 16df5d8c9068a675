/*
 * Holds one room row of hotel search results and serves as an expandable parent item in a
 * multi-type list. The AbstractExpandableItem base keeps the Disanceng children that the adapter
 * shows beneath the row when it is expanded. Centter carries a list of these rows, and each row
 * carries its own list of Disanceng details. The getItemType and getLevel methods both return 0,
 * which marks the top-level row type; Disanceng reports type 1. The other members only store and
 * return values, with no validation or derived state.
 */
package com.tb.cx.mainhome.seek.airorgrog.bean.grogfrom;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The generic argument fixes the child type, so only Disanceng instances can be added as
 * expandable sub-items.
 */
public class Allcallist extends AbstractExpandableItem<Disanceng> implements MultiItemEntity,Serializable {

    /**
     * This list is separate from the sub-items the expandable base class keeps, so setDisanceng
     * alone does not give the row children to expand.
     */
    private List<Disanceng> disanceng;
    private String Favorable;//优惠信息
    private String Img;//房图片
    /**
     * This is an int here but a String in Disanceng, so matching a child to its parent needs a
     * conversion.
     */
    private int HotelID;//酒店ID
    private String RoomType;//房间名称
    private String house;//数量
    private String typeh;//类别
    private String BedType;//床型
    /**
     * The price defaults to 0 until set, and a display cannot tell that apart from a real zero
     * price.
     */
    private int pirce;//价格
    private String SaleRuleName;
    private String productId;
    private int roomtypeid;
    private String planid;
    private String RuleId;

    public String getRuleId() {
        return RuleId;
    }

    public void setRuleId(String ruleId) {
        RuleId = ruleId;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }
    public String getRoomType() {
        return RoomType;
    }
    public void setHouse(String house) {
        this.house = house;
    }
    public String getHouse() {
        return house;
    }
    public void setTypeh(String typeh) {
        this.typeh = typeh;
    }
    public String getTypeh() {
        return typeh;
    }
    public void setBedType(String BedType) {
        this.BedType = BedType;
    }
    public String getBedType() {
        return BedType;
    }

    public String getSaleRuleName() {
        return SaleRuleName;
    }

    public void setSaleRuleName(String saleRuleName) {
        SaleRuleName = saleRuleName;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }
    public String getImg() {
        return Img;
    }
    public void setPirce(int pirce) {
        this.pirce = pirce;
    }
    public int getPirce() {
        return pirce;
    }
    public void setFavorable(String Favorable) {
        this.Favorable = Favorable;
    }
    public String getFavorable() {
        return Favorable;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    public String getProductId() {
        return productId;
    }
    public void setHotelID(int HotelID) {
        this.HotelID = HotelID;
    }
    public int getHotelID() {
        return HotelID;
    }
    public void setRoomtypeid(int roomtypeid) {
        this.roomtypeid = roomtypeid;
    }
    public int getRoomtypeid() {
        return roomtypeid;
    }
    public void setPlanid(String planid) {
        this.planid = planid;
    }
    public String getPlanid() {
        return planid;
    }
    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * here. Null is accepted and handed back by getDisanceng.
     */
    public void setDisanceng(List<Disanceng> Disanceng) {
        this.disanceng = Disanceng;
    }
    public List<Disanceng> getDisanceng() {
        return disanceng;
    }


    /**
     * The value 0 is the view type the adapter uses to pick this row's layout. It must stay
     * different from Disanceng's 1, or parents and children would share a layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
