/*
 * Serializable holder for one hotel's summary: name, id, distance, price, star, score,
 * coordinates, address, build and update dates, a first image and an image list, each reached
 * through a plain getter and setter pair. Every scalar field is kept as a String, so callers must
 * parse numeric values such as price, score or coordinates before doing arithmetic on them.
 * Implementing Serializable lets an instance travel in an Intent extra or a Bundle. That works
 * only while the image list's element type is serializable too, which Imggg is.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.bean.hotelbutton;

import java.io.Serializable;
import java.util.List;

public class HotelHOT implements Serializable{

    private String Distance;
    private String FistrImg;
    private String HotelID;
    private String HotelName;
    /**
     * The lowest price is kept as text, and nothing here converts it to a number.
     */
    private String Minprice;
    private String hotelStar;
    private String Score;
    /**
     * Longitude and latitude are separate strings, so a caller building a map point must parse
     * both.
     */
    private String Longitude;
    private String Latitude;
    private String Comment;
    private String AddressLine;
    private String ServiceCode;
    private String WhenBuilt;
    private String LastUpdated;
    /**
     * The image list stays null until setImggg is called, so readers must handle null.
     */
    private List<Imggg> imggg;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through here.
     */
    public void setImggg(List<Imggg> imggg) {
        this.imggg = imggg;
    }
    public List<Imggg> getImggg() {
        return imggg;
    }
    public void setDistance(String Distance) {
        this.Distance = Distance;
    }

    public String getDistance() {
        return Distance;
    }

    public void setFistrImg(String FistrImg) {
        this.FistrImg = FistrImg;
    }

    public String getFistrImg() {
        return FistrImg;
    }

    public void setHotelID(String HotelID) {
        this.HotelID = HotelID;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setMinprice(String Minprice) {
        this.Minprice = Minprice;
    }

    public String getMinprice() {
        return Minprice;
    }

    public void setHotelStar(String hotelStar) {
        this.hotelStar = hotelStar;
    }

    public String getHotelStar() {
        return hotelStar;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getScore() {
        return Score;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getComment() {
        return Comment;
    }

    public void setAddressLine(String AddressLine) {
        this.AddressLine = AddressLine;
    }

    public String getAddressLine() {
        return AddressLine;
    }

    public void setServiceCode(String ServiceCode) {
        this.ServiceCode = ServiceCode;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setWhenBuilt(String WhenBuilt) {
        this.WhenBuilt = WhenBuilt;
    }

    public String getWhenBuilt() {
        return WhenBuilt;
    }

    public void setLastUpdated(String LastUpdated) {
        this.LastUpdated = LastUpdated;
    }

    public String getLastUpdated() {
        return LastUpdated;
    }




}
