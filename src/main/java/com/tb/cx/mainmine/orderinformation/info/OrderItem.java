/*
 * Represents one row of a multi-type list. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, whose multi-type adapters read getItemType to choose the layout
 * for each row. The type is fixed at construction and can be changed later with setItemType. The
 * ORDER_ constants give the ints meant for it, but nothing ties itemType to them. Besides the
 * type, a row carries optional text fields, the Airmsg, Hotelmsg, Passengersmsg and Linksmsg
 * groups, and a reference to any OrderItemBean, all null until set.
 */
package com.tb.cx.mainmine.orderinformation.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderItem extends OrderItemBean implements MultiItemEntity {
    //拼接 飞机 酒店
    public static final int ORDER_GSOG = 0;
    /**
     * The constants are all distinct (0, 1, 2 and 4 to 9, with 3 unused), so each can act as its
     * own view type. ORDER_AIR2 takes 9 even though it is listed second, so a new type must be
     * checked against every value here, not just the last one.
     */
    public static final int ORDER_AIR = 1;
    public static final int ORDER_AIR2 = 9;
    public static final int ORDER_TITLE = 2;
    public static final int ORDER_HANDER = 4;
    public static final int ORDER_INSURANCE = 5;
    public static final int ORDER_CONTACTS = 6;
    public static final int ORDER_PASSENGER = 7;
    public static final int ORDER_TITLE_ALL = 8;
    /**
     * Set by the only constructor and returned by getItemType, so every row has the type its
     * creator chose.
     */
    private int itemType;
    private String jiaqian;
    /**
     * The PriceDiscount setter names its parameter with a lowercase p, so the assignment reaches
     * the field without a this qualifier.
     */
    private String PriceDiscount;
    // 订单详情信息
    private String dingdanxinxi;
    //订单状态
    private String dingdanzhuangtai;
    //订单信息
    private Hotelmsg hotelmsg;
    private Airmsg airmsg;
    //费用与退改标准
    private String feiyongmingxi;
    //订单编号
    private String dingdanbianhao;
    //下单时间
    private String xiadanshijian;
    //乘机人
    private Passengersmsg passengersmsg;
    //联系人
    private Linksmsg linksmsg;
     //用来装title 和 向上或者是向下的小箭头
    private String ItemTiTle;
    //小的标题
    private String ItemGsog;
    //向上或者是向下的小箭头
    private String ItemAir;

    //完整的订单属性
    private OrderItemBean orderItemBean;

    public String getPriceDiscount() {
        return PriceDiscount;
    }

    public void setPriceDiscount(String priceDiscount) {
        PriceDiscount = priceDiscount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemGsog() {
        return ItemGsog;
    }

    public void setItemGsog(String itemGsog) {
        ItemGsog = itemGsog;
    }

    public String getItemTiTle() {
        return ItemTiTle;
    }

    public void setItemTiTle(String itemTiTle) {
        ItemTiTle = itemTiTle;
    }

    /**
     * OrderItem itself extends OrderItemBean, so this field can hold any bean in this package,
     * including another OrderItem; callers must cast back to the concrete type they stored.
     */
    public OrderItemBean getOrderItemBean() {
        return orderItemBean;
    }

    public void setOrderItemBean(OrderItemBean orderItemBean) {
        this.orderItemBean = orderItemBean;
    }

    public Airmsg getAirmsg() {
        return airmsg;
    }

    public void setAirmsg(Airmsg airmsg) {
        this.airmsg = airmsg;
    }

    public Hotelmsg getHotelmsg() {
        return hotelmsg;
    }

    public void setHotelmsg(Hotelmsg hotelmsg) {
        this.hotelmsg = hotelmsg;
    }

    public Passengersmsg getPassengersmsg() {
        return passengersmsg;
    }

    public void setPassengersmsg(Passengersmsg passengersmsg) {
        this.passengersmsg = passengersmsg;
    }

    public Linksmsg getLinksmsg() {
        return linksmsg;
    }

    public void setLinksmsg(Linksmsg linksmsg) {
        this.linksmsg = linksmsg;
    }

    public String getFeiyongmingxi() {
        return feiyongmingxi;
    }

    public void setFeiyongmingxi(String feiyongmingxi) {
        this.feiyongmingxi = feiyongmingxi;
    }

    public String getJiaqian() {
        return jiaqian;
    }

    public void setJiaqian(String jiaqian) {
        this.jiaqian = jiaqian;
    }

    public String getXiadanshijian() {
        return xiadanshijian;
    }

    public void setXiadanshijian(String xiadanshijian) {
        this.xiadanshijian = xiadanshijian;
    }

    public String getDingdanbianhao() {
        return dingdanbianhao;
    }

    public void setDingdanbianhao(String dingdanbianhao) {
        this.dingdanbianhao = dingdanbianhao;
    }

    public String getDingdanzhuangtai() {
        return dingdanzhuangtai;
    }

    public void setDingdanzhuangtai(String dingdanzhuangtai) {
        this.dingdanzhuangtai = dingdanzhuangtai;
    }

    public String getDingdanxinxi() {
        return dingdanxinxi;
    }

    public void setDingdanxinxi(String dingdanxinxi) {
        this.dingdanxinxi = dingdanxinxi;
    }

    public String getItemAir() {
        return ItemAir;
    }

    public void setItemAir(String itemAir) {
        ItemAir = itemAir;
    }

    /**
     * This is the only constructor, so any code that builds a row must supply its type; there is
     * no no-argument form.
     */
    public OrderItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Implements MultiItemEntity by returning the value last given to the constructor or to
     * setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
