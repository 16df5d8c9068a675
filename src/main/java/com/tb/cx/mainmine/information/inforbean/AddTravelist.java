/*
 * Holds one traveller entry as seven string fields plus a selection flag, and makes it Parcelable.
 * The strings are written in declaration order with the flag as a trailing byte, and the Parcel
 * constructor reads them back in that same order. A string that was never set is null and comes
 * back as null.
 */
package com.tb.cx.mainmine.information.inforbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 出行人实体类
 */
public class AddTravelist implements Parcelable {
    private String UserID;//用户ID号
    private String CodeId;
    private String Name;
    private String Phone;
    private String Gender;//性别
    private String Birthday;//生日
    private String CodeType;
    /**
     * The selection flag is false until set. Its accessor is named ischecked() rather than using
     * an is- or get- prefix on the field name.
     */
    private boolean ischecked;

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getCodeType() {
        return CodeType;
    }

    public void setCodeType(String codeType) {
        CodeType = codeType;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCodeId(String CodeId) {
        this.CodeId = CodeId;
    }

    public String getCodeId() {
        return CodeId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UserID);
        dest.writeString(this.CodeId);
        dest.writeString(this.Name);
        dest.writeString(this.Phone);
        dest.writeString(this.Gender);
        dest.writeString(this.Birthday);
        dest.writeString(this.CodeType);
        // The flag goes out as 1 or 0 after the seven strings. It must stay last unless the read
        // order in the constructor changes with it.
        dest.writeByte(this.ischecked ? (byte) 1 : (byte) 0);
    }

    public AddTravelist() {
    }

    /**
     * Reads the same seven strings in the same order, then the byte; any non-zero value gives
     * true.
     */
    protected AddTravelist(Parcel in) {
        this.UserID = in.readString();
        this.CodeId = in.readString();
        this.Name = in.readString();
        this.Phone = in.readString();
        this.Gender = in.readString();
        this.Birthday = in.readString();
        this.CodeType = in.readString();
        this.ischecked = in.readByte() != 0;
    }

    /**
     * Looked up by name to rebuild entries from a parcel, or to allocate a null-filled array of
     * them.
     */
    public static final Parcelable.Creator<AddTravelist> CREATOR = new Parcelable.Creator<AddTravelist>() {
        @Override
        public AddTravelist createFromParcel(Parcel source) {
            return new AddTravelist(source);
        }

        @Override
        public AddTravelist[] newArray(int size) {
            return new AddTravelist[size];
        }
    };
}
