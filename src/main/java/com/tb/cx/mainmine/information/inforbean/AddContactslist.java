/*
 * Holds one contact or buyer record as a flat set of string fields, plus a boolean result flag and
 * a reason text, and lets it be passed between Android components as a Parcelable. writeToParcel
 * flattens the fields in one fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The two lists must stay aligned field for field, because a
 * Parcel carries no field names, only values in sequence. The no-argument constructor leaves every
 * string null and Results false, and the setters fill them in afterwards.
 */
package com.tb.cx.mainmine.information.inforbean;

import android.os.Parcel;
import android.os.Parcelable;

/*
 *联系人实体类
 */
public class AddContactslist implements Parcelable {
    private String Guid;
    private String BuyerPassWord;//用户密码
    private String BuyerName; //用户（登陆）名(唯一，手机号)
    private String BuyerSDate; //合作时间
    private String LinkPhone; //联系人手机号
    private String LinkMail; //联系人邮箱
    private String CityCode; //常驻城市
    private String BuyerType; //用户类型 0，是 常驻人   1 是 客源  2 是 会员
    private String BuyerStatus; //用户状态，0 是 待激活(默认值)  1 是 已激活
    private String LastLoginTime; //最后登录时间
    /**
     * LoginCount, page and pagesize hold numeric-looking values as strings, so any caller that
     * counts or pages with them has to parse them first and handle null.
     */
    private String LoginCount;
    private String page; //页码
    private String pagesize; //页面条数
    private String RegIp; //注册IP
    private String QQ; //QQ号
    private String BuyerCompany; //公司
    private String LinkMan; //联系人
    private String BuyerBase; //让利点
    private String img;
    private String imgUrl;
    private String Signs;
    private String Source;
    private String where;
    /**
     * Results is the only primitive field in the record, so it is never null and reads false until
     * set.
     */
    private boolean Results;
    private String Reason;

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getBuyerPassWord() {
        return BuyerPassWord;
    }

    public void setBuyerPassWord(String buyerPassWord) {
        BuyerPassWord = buyerPassWord;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getBuyerSDate() {
        return BuyerSDate;
    }

    public void setBuyerSDate(String buyerSDate) {
        BuyerSDate = buyerSDate;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getLinkMail() {
        return LinkMail;
    }

    public void setLinkMail(String linkMail) {
        LinkMail = linkMail;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getBuyerType() {
        return BuyerType;
    }

    public void setBuyerType(String buyerType) {
        BuyerType = buyerType;
    }

    public String getBuyerStatus() {
        return BuyerStatus;
    }

    public void setBuyerStatus(String buyerStatus) {
        BuyerStatus = buyerStatus;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public String getLoginCount() {
        return LoginCount;
    }

    public void setLoginCount(String loginCount) {
        LoginCount = loginCount;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getRegIp() {
        return RegIp;
    }

    public void setRegIp(String regIp) {
        RegIp = regIp;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getBuyerCompany() {
        return BuyerCompany;
    }

    public void setBuyerCompany(String buyerCompany) {
        BuyerCompany = buyerCompany;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getBuyerBase() {
        return BuyerBase;
    }

    public void setBuyerBase(String buyerBase) {
        BuyerBase = buyerBase;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSigns() {
        return Signs;
    }

    public void setSigns(String signs) {
        Signs = signs;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * The boolean accessor uses the is- prefix, so as a bean property it reads as results.
     */
    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }


    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 24 strings and one byte in declaration order, with the Results byte between where and
     * Reason; flags is not consulted. Parcel writes a null string as a null marker and reads it
     * back as null, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Guid);
        dest.writeString(this.BuyerPassWord);
        dest.writeString(this.BuyerName);
        dest.writeString(this.BuyerSDate);
        dest.writeString(this.LinkPhone);
        dest.writeString(this.LinkMail);
        dest.writeString(this.CityCode);
        dest.writeString(this.BuyerType);
        dest.writeString(this.BuyerStatus);
        dest.writeString(this.LastLoginTime);
        dest.writeString(this.LoginCount);
        dest.writeString(this.page);
        dest.writeString(this.pagesize);
        dest.writeString(this.RegIp);
        dest.writeString(this.QQ);
        dest.writeString(this.BuyerCompany);
        dest.writeString(this.LinkMan);
        dest.writeString(this.BuyerBase);
        dest.writeString(this.img);
        dest.writeString(this.imgUrl);
        dest.writeString(this.Signs);
        dest.writeString(this.Source);
        dest.writeString(this.where);
        // The boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.Results ? (byte) 1 : (byte) 0);
        dest.writeString(this.Reason);
    }

    /**
     * Used by code that builds the record and then fills it through the setters.
     */
    public AddContactslist() {
    }

    /**
     * Reads in exactly the order that writeToParcel wrote. If one side alone moved RegIp ahead of
     * pagesize, each value would land in the other's field, and every later read would still line
     * up, so the error would not show as a failure. Protected, so outside the package instances
     * come from the parcel through CREATOR.
     */
    protected AddContactslist(Parcel in) {
        this.Guid = in.readString();
        this.BuyerPassWord = in.readString();
        this.BuyerName = in.readString();
        this.BuyerSDate = in.readString();
        this.LinkPhone = in.readString();
        this.LinkMail = in.readString();
        this.CityCode = in.readString();
        this.BuyerType = in.readString();
        this.BuyerStatus = in.readString();
        this.LastLoginTime = in.readString();
        this.LoginCount = in.readString();
        this.page = in.readString();
        this.pagesize = in.readString();
        this.RegIp = in.readString();
        this.QQ = in.readString();
        this.BuyerCompany = in.readString();
        this.LinkMan = in.readString();
        this.BuyerBase = in.readString();
        this.img = in.readString();
        this.imgUrl = in.readString();
        this.Signs = in.readString();
        this.Source = in.readString();
        this.where = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written above.
        this.Results = in.readByte() != 0;
        // Reason is read last, after the byte, mirroring its position on the write side.
        this.Reason = in.readString();
    }

    /**
     * The Parcelable machinery finds this static field by its name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Parcelable.Creator<AddContactslist> CREATOR = new Parcelable.Creator<AddContactslist>() {
        @Override
        public AddContactslist createFromParcel(Parcel source) {
            return new AddContactslist(source);
        }

        @Override
        public AddContactslist[] newArray(int size) {
            return new AddContactslist[size];
        }
    };
}
