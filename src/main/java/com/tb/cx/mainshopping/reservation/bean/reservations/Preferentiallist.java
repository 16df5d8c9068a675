/*
 * Stores one invoice record as six string fields and three int fields, with plain accessors and no
 * validation.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

/**
 * describe：发票信息
 *
 */

public class Preferentiallist {
    /**
     * String fields start as null and accept null or empty values unchanged.
     */
    private String fapiaotaitou;
    /**
     * The int fields AddressId, InvoiceType and FapiaoID default to 0 when never set, so a 0 read
     * back cannot be told apart from an explicit 0.
     */
    private int AddressId;
    private String baoxiaodizhi;
    private String baoxiaodianhua;
    private String baoxiaoren;
    private String peosongneisong;
    private String peisongfangshi;
    private int InvoiceType;
    private int FapiaoID;

    public int getInvoiceType() {
        return InvoiceType;
    }

    /**
     * The capitalized fields let these setters assign without this; a parameter spelled the same
     * as its field would silently make the assignment a no-op.
     */
    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public int getFapiaoID() {
        return FapiaoID;
    }

    public void setFapiaoID(int fapiaoID) {
        FapiaoID = fapiaoID;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    public String getFapiaotaitou() {
        return fapiaotaitou;
    }

    public void setFapiaotaitou(String fapiaotaitou) {
        this.fapiaotaitou = fapiaotaitou;
    }

    public void setBaoxiaodizhi(String baoxiaodizhi) {
        this.baoxiaodizhi = baoxiaodizhi;
    }

    public String getBaoxiaodizhi() {
        return baoxiaodizhi;
    }

    public void setBaoxiaodianhua(String baoxiaodianhua) {
        this.baoxiaodianhua = baoxiaodianhua;
    }

    public String getBaoxiaodianhua() {
        return baoxiaodianhua;
    }

    public void setBaoxiaoren(String baoxiaoren) {
        this.baoxiaoren = baoxiaoren;
    }

    public String getBaoxiaoren() {
        return baoxiaoren;
    }

    public void setPeosongneisong(String peosongneisong) {
        this.peosongneisong = peosongneisong;
    }

    public String getPeosongneisong() {
        return peosongneisong;
    }

    public void setPeisongfangshi(String peisongfangshi) {
        this.peisongfangshi = peisongfangshi;
    }

    public String getPeisongfangshi() {
        return peisongfangshi;
    }
}
