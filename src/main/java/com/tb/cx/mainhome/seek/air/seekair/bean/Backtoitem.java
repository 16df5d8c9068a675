/*
 * Holds values for a flight's baggage, meal, cabin, refund and change rules as String fields, each
 * with one setter and getter. Refund and change fees each come as a name plus two value fields and
 * two percentage fields. The class stores them as given and never computes one from another, and
 * every field is null until set.
 */
package com.tb.cx.mainhome.seek.air.seekair.bean;

public class Backtoitem {

    /**
     * One, Two and Three are independent strings; nothing orders or checks them.
     */
    private   String One;

    /**
     * Each setter's parameter shadows its field, which is why every assignment here goes through
     * this.
     */
    public void setOne(String One) {
        this.One = One;
    }
    public String getOne() {
        return One;
    }

    private   String Two;
    public void setTwo(String Two) {
        this.Two = Two;
    }
    public String getTwo() {
        return Two;
    }

    private   String Three;
    public void setThree(String Three) {
        this.Three = Three;
    }
    public String getThree() {
        return Three;
    }



    private   String Luggage;
    public void setLuggage(String Luggage) {
        this.Luggage = Luggage;
    }
    public String getLuggage() {
        return Luggage;
    }

    private   String food;
    public void setFood(String food) {
        this.food = food;
    }
    public String getFood() {
        return food;
    }

    /**
     * Canwei is paired with CanweiValue below, in the same name-plus-value pattern the fee fields
     * use, and the class keeps no link between them.
     */
    private   String Canwei;
    public void setCanwei(String Canwei) {
        this.Canwei = Canwei;
    }
    public String getCanwei() {
        return Canwei;
    }

    private   String CanweiValue;
    public void setCanweiValue(String CanweiValue) {
        this.CanweiValue = CanweiValue;
    }
    public String getCanweiValue() {
        return CanweiValue;
    }

    /**
     * RefundFee, its two Value fields and its two Percentage fields are five separate strings. A
     * value and a percentage can both be set, and nothing checks that they agree.
     */
    private   String RefundFee;
    public void setRefundFee(String RefundFee) {
        this.RefundFee = RefundFee;
    }
    public String getRefundFee() {
        return RefundFee;
    }

    private   String RefundFeeValue;
    public void setRefundFeeValue(String RefundFeeValue) {
        this.RefundFeeValue = RefundFeeValue;
    }
    public String getRefundFeeValue() {
        return RefundFeeValue;
    }

    /**
     * The trailing 2 marks a second field of the same kind, not a derived one; setting
     * RefundFeeValue leaves this unchanged.
     */
    private   String RefundFeeValue2;
    public void setRefundFeeValue2(String RefundFeeValue2) {
        this.RefundFeeValue2 = RefundFeeValue2;
    }
    public String getRefundFeeValue2() {
        return RefundFeeValue2;
    }

    private   String RefundFeePercentage;
    public void setRefundFeePercentage(String RefundFeePercentage) {
        this.RefundFeePercentage = RefundFeePercentage;
    }
    public String getRefundFeePercentage() {
        return RefundFeePercentage;
    }

    private   String RefundFeePercentage2;
    public void setRefundFeePercentage2(String RefundFeePercentage2) {
        this.RefundFeePercentage2 = RefundFeePercentage2;
    }
    public String getRefundFeePercentage2() {
        return RefundFeePercentage2;
    }

    /**
     * The change fees mirror the refund layout field for field, with the lower-case f of Changefee
     * kept in every accessor name.
     */
    private   String Changefee;
    public void setChangefee(String Changefee) {
        this.Changefee = Changefee;
    }
    public String getChangefee() {
        return Changefee;
    }

    private   String ChangefeeValue;
    public void setChangefeeValue(String ChangefeeValue) {
        this.ChangefeeValue = ChangefeeValue;
    }
    public String getChangefeeValue() {
        return ChangefeeValue;
    }

    private   String ChangefeeValue2;
    public void setChangefeeValue2(String ChangefeeValue2) {
        this.ChangefeeValue2 = ChangefeeValue2;
    }
    public String getChangefeeValue2() {
        return ChangefeeValue2;
    }

    private   String ChangefeePercentage;
    public void setChangefeePercentage(String ChangefeePercentage) {
        this.ChangefeePercentage = ChangefeePercentage;
    }
    public String getChangefeePercentage() {
        return ChangefeePercentage;
    }

    private   String ChangefeePercentage2;
    public void setChangefeePercentage2(String ChangefeePercentage2) {
        this.ChangefeePercentage2 = ChangefeePercentage2;
    }
    public String getChangefeePercentage2() {
        return ChangefeePercentage2;
    }

    private   String SpecialInstructions;
    public void setSpecialInstructions(String SpecialInstructions) {
        this.SpecialInstructions = SpecialInstructions;
    }
    public String getSpecialInstructions() {
        return SpecialInstructions;
    }
}
