/*
 * Represents one row of a mixed list for a BaseRecyclerViewAdapterHelper multi-item adapter. The
 * constructor fixes itemType, and getItemType returns it so the adapter can choose the row's
 * layout; SHOP_AIR, SHOP_GROG and SHOP_TITLE give the values 0, 1 and 2. The other fields,
 * including a ShopBase reference and title data, are plain values that callers set and read.
 */
package com.tb.cx.mainshopping.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AirOrGrogItem implements MultiItemEntity{
    private int itemType;
    /**
     * itemType is never checked against these constants, so any int passed to the constructor is
     * returned unchanged.
     */
    public static final int SHOP_AIR = 0;
    public static final int SHOP_GROG = 1;
    public static final int SHOP_TITLE = 2;
    /**
     * The setter keeps the reference it is given, which may be an Air, so changes made through
     * that object are visible here.
     */
    private ShopBase shopBase;
    private String ID,Quantity,Price,AirVisiBle,Check;
    private String Invalid,IDTwo;
    private int TiTleImage;
    private String TitleName;
    private String said;
    private String Pingjieid ;

    public String getInvalid() {
        return Invalid;
    }

    public void setInvalid(String invalid) {
        Invalid = invalid;
    }

    public String getIDTwo() {
        return IDTwo;
    }

    public void setIDTwo(String IDTwo) {
        this.IDTwo = IDTwo;
    }

    private String AirType;

    public String getAirType() {
        return AirType;
    }

    public void setAirType(String airType) {
        AirType = airType;
    }

    public String getPingjieid() {
        return Pingjieid;
    }

    public void setPingjieid(String pingjieid) {
        Pingjieid = pingjieid;
    }

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public ShopBase getShopBase() {
        return shopBase;
    }

    public void setShopBase(ShopBase shopBase) {
        this.shopBase = shopBase;
    }

    public int getTiTleImage() {
        return TiTleImage;
    }

    public void setTiTleImage(int tiTleImage) {
        TiTleImage = tiTleImage;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAirVisiBle() {
        return AirVisiBle;
    }

    public void setAirVisiBle(String airVisiBle) {
        AirVisiBle = airVisiBle;
    }

    public String getCheck() {
        return Check;
    }

    public void setCheck(String check) {
        Check = check;
    }

    /**
     * With no no-argument constructor and no setter for itemType, every item gets its type at
     * creation, and that type never changes.
     */
    public AirOrGrogItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
