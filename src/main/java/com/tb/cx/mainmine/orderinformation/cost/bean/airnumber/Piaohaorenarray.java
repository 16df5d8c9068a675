/*
 * Holds one passenger row: a contact id, a boarding status, a ticket number, an identity-card
 * number and a name. All are strings, read and written through plain accessors with no validation
 * or conversion.
 */
package com.tb.cx.mainmine.orderinformation.cost.bean.airnumber;

public class Piaohaorenarray {

    private String lianrenID;
    private String zhuangtai; //乘机状态
    private String piaohao; //机票号
    /**
     * Kept as a String so leading zeros and a trailing X check character survive unchanged.
     */
    private String shengfenzhenghao; //身份证号
    private String xingming; //姓名

    public void setLianrenID(String lianrenID) {
        this.lianrenID = lianrenID;
    }

    public String getLianrenID() {
        return lianrenID;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setPiaohao(String piaohao) {
        this.piaohao = piaohao;
    }

    public String getPiaohao() {
        return piaohao;
    }

    public void setShengfenzhenghao(String shengfenzhenghao) {
        this.shengfenzhenghao = shengfenzhenghao;
    }

    public String getShengfenzhenghao() {
        return shengfenzhenghao;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getXingming() {
        return xingming;
    }
}
