/*
 * Holds one insurance option as four strings with plain accessors, and is Serializable as the
 * element type of the lists kept in Accidentlists and Delaylists.
 */
package com.tb.cx.mainshopping.reservation.bean.reservations;

import java.io.Serializable;

/**
 * 延误
 */

public class Delayinfo implements Serializable {
    /**
     * 延误保险名称
     */
    private String InsuranceName;
    /**
     * 延误保险code
     */
    private String InsuranceCode ;
    /**
     * 延误保险单价
     */
    private String InsurancePirce;

    /**
     * This is the only lower-case field here, and it is still a String, so yes/no checks compare
     * text.
     */
    private String  isInsurance;

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        InsuranceName = insuranceName;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        InsuranceCode = insuranceCode;
    }

    /**
     * The accessor keeps the field's Pirce spelling, so callers must use getInsurancePirce.
     */
    public String getInsurancePirce() {
        return InsurancePirce;
    }

    public void setInsurancePirce(String insurancePirce) {
        InsurancePirce = insurancePirce;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }
}
