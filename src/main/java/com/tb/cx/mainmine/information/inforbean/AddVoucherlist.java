/*
 * Holds one invoice and delivery record, mixing int ids and codes with string text, money and time
 * values, plus a result flag, a reason and a selection flag. Unlike the Parcelable records beside
 * it, it implements Serializable, so there is no hand-written write or read order to keep in step.
 * Default Java serialization covers every non-transient field, isChecked included. Every member is
 * a plain accessor with no validation, so any value, including null or out-of-range codes, is
 * stored exactly as given.
 */
package com.tb.cx.mainmine.information.inforbean;

import java.io.Serializable;

public class AddVoucherlist implements Serializable{
    private int InvoiceId;//发票编号
    private String OrderNumber;
    private int AddressId;
    private String DistributionList;
    private int FreqInvoiceId;
    private String CourierWay;
    /**
     * CourierFees and TotalOrder are strings, so any arithmetic on them needs parsing first, and a
     * null or blank value has to be handled by the caller.
     */
    private String CourierFees;
    private String TotalOrder;
    private String CreateAccount;
    private String CreateDate;
    /**
     * ConsignState is an int that reads 0 on a fresh object; its codes are not defined here.
     */
    private int ConsignState;
    private String ConsignTime;
    private String Consignor;
    private String PrintOne;
    private String CourierCompany;
    private String CourierNumber;
    private String LinkName;
    private String LinkPhone;
    private String AddressInfo;
    private String SignStr;
    private String AirPsger;
    private String PayDate;
    private int ID;
    /**
     * InvoiceType reads 0 when never set, which lies outside the two listed categories, so an
     * unset type can be told apart from 1 or 2.
     */
    private int InvoiceType; //发票类别(1，普通发票 2，增值税发票);
    /**
     * InvoiceNature keeps its 0/1 code as a string, unlike InvoiceType, so it has to be compared
     * as text: "1", not 1.
     */
    private String InvoiceNature; //发票性质，0，个人 1，企业)
    private int IsUsed; //是否默认 1看是，0 否
    private String InvoiceDetails; //发票明细)
    private String InvoiceHead; //发票抬头 (普通发票抬头)
    /**
     * The company, bank and taxpayer fields below are marked for value-added invoices. Nothing
     * here clears or checks them when InvoiceType is 1.
     */
    private String CompanyName; //公司名称 (增值发票)
    private String CompanyAddress; //公司地址 (增值发票)
    private String CompanyPhone; //公司电话 (增值发票)
    private String BankName; //开户银行 (增值发票)
    private String BankAccount; //银行账户 (增值发票)
    private String TaxpayerNum; //纳税人识别码 (增值发票)
    /**
     * IsHotel is an int whose codes are not defined here; it reads 0 until set.
     */
    private int IsHotel;
    private boolean Results;
    private String Reason;
    /**
     * isChecked is not transient, so it is serialized along with the invoice data.
     */
    private boolean isChecked; //默认选中
    /**
     * The getter is spelled isCecked and the setter is setChecked, so callers must use these exact
     * names.
     */
    public boolean isCecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        InvoiceId = invoiceId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        AddressId = addressId;
    }

    public String getDistributionList() {
        return DistributionList;
    }

    public void setDistributionList(String distributionList) {
        DistributionList = distributionList;
    }

    public int getFreqInvoiceId() {
        return FreqInvoiceId;
    }

    public void setFreqInvoiceId(int freqInvoiceId) {
        FreqInvoiceId = freqInvoiceId;
    }

    public String getCourierWay() {
        return CourierWay;
    }

    public void setCourierWay(String courierWay) {
        CourierWay = courierWay;
    }

    public String getCourierFees() {
        return CourierFees;
    }

    public void setCourierFees(String courierFees) {
        CourierFees = courierFees;
    }

    public String getTotalOrder() {
        return TotalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        TotalOrder = totalOrder;
    }

    public String getCreateAccount() {
        return CreateAccount;
    }

    public void setCreateAccount(String createAccount) {
        CreateAccount = createAccount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getConsignState() {
        return ConsignState;
    }

    public void setConsignState(int consignState) {
        ConsignState = consignState;
    }

    public String getConsignTime() {
        return ConsignTime;
    }

    public void setConsignTime(String consignTime) {
        ConsignTime = consignTime;
    }

    public String getConsignor() {
        return Consignor;
    }

    public void setConsignor(String consignor) {
        Consignor = consignor;
    }

    public String getPrintOne() {
        return PrintOne;
    }

    public void setPrintOne(String printOne) {
        PrintOne = printOne;
    }

    public String getCourierCompany() {
        return CourierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        CourierCompany = courierCompany;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        CourierNumber = courierNumber;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        LinkName = linkName;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        AddressInfo = addressInfo;
    }

    public String getSignStr() {
        return SignStr;
    }

    public void setSignStr(String signStr) {
        SignStr = signStr;
    }

    public String getAirPsger() {
        return AirPsger;
    }

    public void setAirPsger(String airPsger) {
        AirPsger = airPsger;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    /**
     * ID is a separate int from InvoiceId and FreqInvoiceId, and no link between the three is kept
     * here.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceNature() {
        return InvoiceNature;
    }

    public void setInvoiceNature(String invoiceNature) {
        InvoiceNature = invoiceNature;
    }

    /**
     * IsUsed reads 0 when never set, which under its own code means not the default entry.
     */
    public int getIsUsed() {
        return IsUsed;
    }

    public void setIsUsed(int isUsed) {
        IsUsed = isUsed;
    }

    public String getInvoiceDetails() {
        return InvoiceDetails;
    }

    public void setInvoiceDetails(String invoiceDetails) {
        InvoiceDetails = invoiceDetails;
    }

    public String getInvoiceHead() {
        return InvoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        InvoiceHead = invoiceHead;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return CompanyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        CompanyPhone = companyPhone;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getTaxpayerNum() {
        return TaxpayerNum;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        TaxpayerNum = taxpayerNum;
    }

    public int getIsHotel() {
        return IsHotel;
    }

    public void setIsHotel(int isHotel) {
        IsHotel = isHotel;
    }

    /**
     * Results reads false and Reason reads null until they are set.
     */
    public boolean isResults() {
        return Results;
    }

    public void setResults(boolean results) {
        Results = results;
    }

    public String getReason() {
        return Reason;
    }

    /**
     * Reason is stored as given, and null is allowed.
     */
    public void setReason(String reason) {
        Reason = reason;
    }
}
