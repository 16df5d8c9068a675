/*
 * Holds one hotel entry as plain get/set properties covering identity, rating, timing, price,
 * image, location and descriptive text. Nothing is parsed or validated: every value is stored and
 * returned as given. Extending HistoryBean lets an entry sit in a HotelHistoryItem bean slot or in
 * a HistoryAll list. Implementing Serializable lets instances go through Java serialization.
 */
package com.tb.cx.mainhome.seeks.hotle.hotelhistory.bean;

import java.io.Serializable;

public class Hotellistmodle extends HistoryBean implements Serializable {
    /**
     * The fields use capitalized names. Setters whose parameter has the same name, such as
     * setHotelID, must assign through this, or the parameter would only be assigned to itself.
     */
    private String HotelID;
    private String HotelName;
    private String HotelScore;
    private String CommentNum;
    private String HotelStar;
    private String HotelRemark;
    /**
     * CreateTime, GoTime and ToTime are kept as strings, and no date format is enforced here.
     */
    private String CreateTime;
    private String GoTime;
    private String ToTime;
    /**
     * This is the only primitive field, so it reads 0 when never set, while every String field
     * reads null.
     */
    private int MinPrice;
    private String Image;
    private String CityID;
    private String AreaID;

    public String getIsPriceF() {
        return IsPriceF;
    }

    /**
     * The lowercase parameter name differs from the field, so a bare assignment reaches the field
     * without needing this.
     */
    public void setIsPriceF(String isPriceF) {
        IsPriceF = isPriceF;
    }

    private String IsPriceF;

    public String getHotelDescribe() {
        return HotelDescribe;
    }

    public void setHotelDescribe(String hotelDescribe) {
        HotelDescribe = hotelDescribe;
    }

    private String HotelDescribe;

    public String getFacility() {
        return Facility;
    }

    public void setFacility(String facility) {
        Facility = facility;
    }

    private String Facility;

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getHotelLatitude() {
        return HotelLatitude;
    }

    public void setHotelLatitude(String hotelLatitude) {
        HotelLatitude = hotelLatitude;
    }

    public String getHotelLongitude() {
        return HotelLongitude;
    }

    public void setHotelLongitude(String hotelLongitude) {
        HotelLongitude = hotelLongitude;
    }

    /**
     * The coordinates are stored as text, and this class never converts them to numbers.
     */
    private String HotelLatitude;
    private String HotelLongitude;
    private String City;

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }


    /**
     * The parameter shadows the field here, so the this qualifier is what makes the assignment
     * reach the field.
     */
    public void setHotelID(String HotelID){
        this.HotelID = HotelID;
    }
    public String getHotelID(){
        return this.HotelID;
    }
    public void setHotelName(String HotelName){
        this.HotelName = HotelName;
    }
    public String getHotelName(){
        return this.HotelName;
    }
    public void setHotelScore(String HotelScore){
        this.HotelScore = HotelScore;
    }
    public String getHotelScore(){
        return this.HotelScore;
    }
    public void setCommentNum(String CommentNum){
        this.CommentNum = CommentNum;
    }
    public String getCommentNum(){
        return this.CommentNum;
    }
    public void setHotelStar(String HotelStar){
        this.HotelStar = HotelStar;
    }
    public String getHotelStar(){
        return this.HotelStar;
    }
    public void setMinPrice(int MinPrice){
        this.MinPrice = MinPrice;
    }
    public int getMinPrice(){
        return this.MinPrice;
    }
    public void setHotelRemark(String HotelRemark){
        this.HotelRemark = HotelRemark;
    }
    public String getHotelRemark(){
        return this.HotelRemark;
    }
    public void setCreateTime(String CreateTime){
        this.CreateTime = CreateTime;
    }
    public String getCreateTime(){
        return this.CreateTime;
    }
    public void setGoTime(String GoTime){
        this.GoTime = GoTime;
    }
    public String getGoTime(){
        return this.GoTime;
    }
    public void setToTime(String ToTime){
        this.ToTime = ToTime;
    }
    public String getToTime(){
        return this.ToTime;
    }
}
