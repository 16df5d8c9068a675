/*
 * Holds ten strings for one row of the list in AirCostInfoLists, with no parsing or checks. Any
 * value that is a number stays text, so conversion falls to the caller. Each getter returns what
 * its setter last stored, or null, and the class extends the empty CostdetailBean base.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.costdetail;

public class AircostInfoList extends CostdetailBean{

    /**
     * 标题
     */
    private String jipiaodabiaoti;


    /**
     * AllPrice is a separate field, not computed from the others; keeping it in step with them is
     * up to whoever fills the bean.
     */
    private String AllPrice;
    /**
     * hangkongyiwaixian and the three hangkong fields below also appear in InsuranceList; the two
     * classes share no code, so a change to one has to be repeated in the other by hand.
     */
    private String hangkongyiwaixian;
    //航空晚点险
    private String hangkonghanyanxian;
    //机建燃油
    private String jijianranyou;
    //机票成人
    private String jipiaochengren;
    //民航意外保险
    private String hangkongyiweixianBT;
    //民航意外保险
    private String hangkongyiweixianBY;
    //机建燃油
    private String jijianranyouBT;
    //机票成人
    private String jipiaochengrenBT;

    public String getJipiaodabiaoti() {
        return jipiaodabiaoti;
    }

    public void setJipiaodabiaoti(String jipiaodabiaoti) {
        this.jipiaodabiaoti = jipiaodabiaoti;
    }

    public String getAllPrice() {
        return AllPrice;
    }

    /**
     * The capitalized field differs from the parameter only in case, so the bare assignment
     * reaches the field without this.
     */
    public void setAllPrice(String allPrice) {
        AllPrice = allPrice;
    }

    public String getHangkongyiwaixian() {
        return hangkongyiwaixian;
    }

    public void setHangkongyiwaixian(String hangkongyiwaixian) {
        this.hangkongyiwaixian = hangkongyiwaixian;
    }

    public String getHangkonghanyanxian() {
        return hangkonghanyanxian;
    }

    public void setHangkonghanyanxian(String hangkonghanyanxian) {
        this.hangkonghanyanxian = hangkonghanyanxian;
    }

    public String getJijianranyou() {
        return jijianranyou;
    }

    public void setJijianranyou(String jijianranyou) {
        this.jijianranyou = jijianranyou;
    }

    public String getJipiaochengren() {
        return jipiaochengren;
    }

    public void setJipiaochengren(String jipiaochengren) {
        this.jipiaochengren = jipiaochengren;
    }

    public String getHangkongyiweixianBT() {
        return hangkongyiweixianBT;
    }

    /**
     * The BT and BY versions are stored separately; setting one leaves the other and the
     * unsuffixed field unchanged.
     */
    public void setHangkongyiweixianBT(String hangkongyiweixianBT) {
        this.hangkongyiweixianBT = hangkongyiweixianBT;
    }

    public String getHangkongyiweixianBY() {
        return hangkongyiweixianBY;
    }

    public void setHangkongyiweixianBY(String hangkongyiweixianBY) {
        this.hangkongyiweixianBY = hangkongyiweixianBY;
    }

    public String getJijianranyouBT() {
        return jijianranyouBT;
    }

    public void setJijianranyouBT(String jijianranyouBT) {
        this.jijianranyouBT = jijianranyouBT;
    }

    public String getJipiaochengrenBT() {
        return jipiaochengrenBT;
    }

    public void setJipiaochengrenBT(String jipiaochengrenBT) {
        this.jipiaochengrenBT = jipiaochengrenBT;
    }
}
