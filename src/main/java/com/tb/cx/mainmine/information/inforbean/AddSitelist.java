/*
 * Stores one saved address entry with a contact name, a phone and location parts, two int fields,
 * a result flag, a reason and a selection flag, and makes it Parcelable. writeToParcel and the
 * Parcel constructor handle the fields in the same fixed order: ints through writeInt and readInt,
 * strings through writeString and readString, and both booleans as single bytes. The setters store
 * values as given, with no checks.
 */
package com.tb.cx.mainmine.information.inforbean;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 常用地址实体类
 */
public class AddSitelist implements Parcelable {
    private int AddressId;//地址编号
    private String Name; //联系人
    private String Phone; //手机号
    private String Provice; //省份
    private String City; //城市
    private String Country; //国家
    private String AddressDetails; //详细地址
    private int IsUsed; //是否默认值 0，非默认值，1 默认值  （要求 唯一）
    private String CreateAccount; //创建人账号或ID
    private String CreateDate; //创建时间
    private String SignStr; //用户标识
    private boolean Results;
    private String Reason;
    /**
     * isChecked is parcelled too, as the last value, so its state travels along with the address
     * data.
     */
    private boolean isChecked; //默认选中

    /**
     * isResults and the getResults further down both return the same Results field.
     */
    public boolean isResults() {
        return Results;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * AddressId and IsUsed are primitives, so an address built with the no-argument constructor
     * reports 0 for both until set. Under the IsUsed codes, 0 means not the default entry.
     */
    public void setAddressId(int AddressId) {
        this.AddressId = AddressId;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setProvice(String Provice) {
        this.Provice = Provice;
    }

    public String getProvice() {
        return Provice;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCity() {
        return City;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getCountry() {
        return Country;
    }

    public void setAddressDetails(String AddressDetails) {
        this.AddressDetails = AddressDetails;
    }

    public String getAddressDetails() {
        return AddressDetails;
    }

    public void setIsUsed(int IsUsed) {
        this.IsUsed = IsUsed;
    }

    public int getIsUsed() {
        return IsUsed;
    }

    public void setCreateAccount(String CreateAccount) {
        this.CreateAccount = CreateAccount;
    }

    public String getCreateAccount() {
        return CreateAccount;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setSignStr(String SignStr) {
        this.SignStr = SignStr;
    }

    public String getSignStr() {
        return SignStr;
    }

    public void setResults(boolean Results) {
        this.Results = Results;
    }

    public boolean getResults() {
        return Results;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getReason() {
        return Reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order on the wire: the AddressId int, six strings from Name to AddressDetails, the IsUsed
     * int, three strings from CreateAccount to SignStr, the Results byte, the Reason string, then
     * the isChecked byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AddressId);
        dest.writeString(this.Name);
        dest.writeString(this.Phone);
        dest.writeString(this.Provice);
        dest.writeString(this.City);
        dest.writeString(this.Country);
        dest.writeString(this.AddressDetails);
        dest.writeInt(this.IsUsed);
        dest.writeString(this.CreateAccount);
        dest.writeString(this.CreateDate);
        dest.writeString(this.SignStr);
        dest.writeByte(this.Results ? (byte) 1 : (byte) 0);
        dest.writeString(this.Reason);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public AddSitelist() {
    }

    /**
     * Mirrors writeToParcel step for step. Putting a readInt where a string was written, or the
     * other way round, would misread every value after it.
     */
    protected AddSitelist(Parcel in) {
        this.AddressId = in.readInt();
        this.Name = in.readString();
        this.Phone = in.readString();
        this.Provice = in.readString();
        this.City = in.readString();
        this.Country = in.readString();
        this.AddressDetails = in.readString();
        this.IsUsed = in.readInt();
        this.CreateAccount = in.readString();
        this.CreateDate = in.readString();
        this.SignStr = in.readString();
        this.Results = in.readByte() != 0;
        this.Reason = in.readString();
        // isChecked is the final byte, and any non-zero value reads as true.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Looked up by name when the parcel is rebuilt; it delegates to the Parcel constructor or
     * allocates a null-filled array.
     */
    public static final Parcelable.Creator<AddSitelist> CREATOR = new Parcelable.Creator<AddSitelist>() {
        @Override
        public AddSitelist createFromParcel(Parcel source) {
            return new AddSitelist(source);
        }

        @Override
        public AddSitelist[] newArray(int size) {
            return new AddSitelist[size];
        }
    };
}
