/*
 * Plain data row for one order, read by IndentAdapter: mostly public string fields, a selection
 * flag, and a fixed item type for the library's multi-type adapters.
 */
package com.tb.cx.mainmine.indent.indentbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MydingdanarrayBean implements MultiItemEntity {
    public String chupiaowanchengtype;
    public String dingdanwangfashtubaioshi;
    public String dingdandibushutubiaoshi;
    public String dingdansrtID;
    public String dingdanjiaqian;//总价
    public String dingdanzizibiaoti;
    public String dingdanzibiaoti;
    /**
     * When true, IndentAdapter paints the row with colour C6 instead of C7.
     */
    public boolean isClick;
    public String dingdanjipiaojiantouurl;
    public String dingdanjipiaomudidi;
    public String dingdanjipiaochufadi;
    /**
     * IndentAdapter compares this to 待付款 to decide whether the pay button shows, so it must be
     * non-null.
     */
    public String dingdanzhifuzhuangtai;//支付状态
    /**
     * Only 1, 2 and 3 map to icons in IndentAdapter.
     */
    public String ImgType;//图片状态：1,2,3

    public int count;
    public String dingdanfenleiimageurl;
    public String dingdanfenleibiaoti;
	public String OrderType;

    /**
     * Omits isClick, ImgType, count and OrderType, so logged output does not show them.
     */
    @Override
    public String toString() {
        return "MydingdanarrayBean{" +
                "chupiaowanchengtype='" + chupiaowanchengtype + '\'' +
                ", dingdanwangfashtubaioshi='" + dingdanwangfashtubaioshi + '\'' +
                ", dingdandibushutubiaoshi='" + dingdandibushutubiaoshi + '\'' +
                ", dingdansrtID='" + dingdansrtID + '\'' +
                ", dingdanjiaqian='" + dingdanjiaqian + '\'' +
                ", dingdanzizibiaoti='" + dingdanzizibiaoti + '\'' +
                ", dingdanzibiaoti='" + dingdanzibiaoti + '\'' +
                ", dingdanjipiaojiantouurl='" + dingdanjipiaojiantouurl + '\'' +
                ", dingdanjipiaomudidi='" + dingdanjipiaomudidi + '\'' +
                ", dingdanjipiaochufadi='" + dingdanjipiaochufadi + '\'' +
                ", dingdanzhifuzhuangtai='" + dingdanzhifuzhuangtai + '\'' +
                ", dingdanfenleiimageurl='" + dingdanfenleiimageurl + '\'' +
                ", dingdanfenleibiaoti='" + dingdanfenleibiaoti + '\'' +
                '}';
    }

    /**
     * Always 0, so every row uses the same view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
