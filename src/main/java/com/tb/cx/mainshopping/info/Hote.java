/*
 * Data holder for one hotel entry, extending ShopBase; Allcalist keeps a list of these in its hote
 * field. Twenty-two attributes are strings, among them the hotel and room identifiers, names,
 * CheckIn and CheckOut, address, payment type, URL, city and area IDs. Three are ints: room,
 * hotepirce and ischeck. Every setter assigns its argument directly and every getter returns the
 * stored value. Nothing is parsed, validated or derived, so IDs, dates and flags keep whatever
 * text form the supplier used, and the object itself makes no link between fields.
 */
package com.tb.cx.mainshopping.info;

public class Hote extends ShopBase{
    /**
     * Every String field starts as null, so the getter for a field that was never set returns
     * null, and callers that call methods on the result must allow for that.
     */
    private String CityIDGo;
    private String Invalid;
    private String Address;
    private String BreakFirstNum;
    /**
     * CheckIn and CheckOut are kept as independent strings, so no date format or before/after
     * order between them is enforced here.
     */
    private String CheckIn;
    private String CheckOut;
    private String EnglishHotelName;
    private String HotelID;
    private String HotelName;
    private String IsFood;
    private String Paymenttype;
    private String PlanId;
    private String Productname;
    private String RoomTypeId;
    private String RoomTypeName;
    private String Specialities;
    private String Start;
    private String Url;
    private String gouwuID;//购物篮id
    private String AreaID;
    private String HotelCityName;//酒店所在的城市名
    /**
     * room, hotepirce and ischeck are primitives, so each reads 0 until set and cannot hold null;
     * a missing value and a real zero therefore look the same.
     */
    private int room;
    private int hotepirce;
    private String said;
    private int ischeck;

    public String getCityIDGo() {
        return CityIDGo;
    }

    public void setCityIDGo(String cityIDGo) {
        CityIDGo = cityIDGo;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getInvalid() {
        return Invalid;
    }

    public void setInvalid(String invalid) {
        Invalid = invalid;
    }

    public String getHotelCityName() {
        return HotelCityName;
    }

    public void setHotelCityName(String hotelCityName) {
        HotelCityName = hotelCityName;
    }

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public void setAddress(String Address){
        this.Address = Address;
    }
    public String getAddress(){
        return this.Address;
    }
    public void setBreakFirstNum(String BreakFirstNum){
        this.BreakFirstNum = BreakFirstNum;
    }
    public String getBreakFirstNum(){
        return this.BreakFirstNum;
    }
    public void setCheckIn(String CheckIn){
        this.CheckIn = CheckIn;
    }
    public String getCheckIn(){
        return this.CheckIn;
    }
    public void setCheckOut(String CheckOut){
        this.CheckOut = CheckOut;
    }
    public String getCheckOut(){
        return this.CheckOut;
    }
    public void setEnglishHotelName(String EnglishHotelName){
        this.EnglishHotelName = EnglishHotelName;
    }
    public String getEnglishHotelName(){
        return this.EnglishHotelName;
    }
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
    public void setIsFood(String IsFood){
        this.IsFood = IsFood;
    }
    public String getIsFood(){
        return this.IsFood;
    }
    public void setPaymenttype(String Paymenttype){
        this.Paymenttype = Paymenttype;
    }
    public String getPaymenttype(){
        return this.Paymenttype;
    }
    public void setPlanId(String PlanId){
        this.PlanId = PlanId;
    }
    public String getPlanId(){
        return this.PlanId;
    }
    public void setProductname(String Productname){
        this.Productname = Productname;
    }
    public String getProductname(){
        return this.Productname;
    }
    public void setRoomTypeId(String RoomTypeId){
        this.RoomTypeId = RoomTypeId;
    }
    public String getRoomTypeId(){
        return this.RoomTypeId;
    }
    public void setRoomTypeName(String RoomTypeName){
        this.RoomTypeName = RoomTypeName;
    }
    public String getRoomTypeName(){
        return this.RoomTypeName;
    }
    public void setSpecialities(String Specialities){
        this.Specialities = Specialities;
    }
    public String getSpecialities(){
        return this.Specialities;
    }
    public void setStart(String Start){
        this.Start = Start;
    }
    public String getStart(){
        return this.Start;
    }
    public void setUrl(String Url){
        this.Url = Url;
    }
    public String getUrl(){
        return this.Url;
    }

    public void setGouwuID(String gouwuID) {
        this.gouwuID = gouwuID;
    }

    public String getGouwuID() {
        return gouwuID;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getRoom() {
        return room;
    }

    /**
     * An int holds whole numbers only, and nothing here converts from the string amounts kept in
     * Allcalist.
     */
    public void setHotepirce(int hotepirce) {
        this.hotepirce = hotepirce;
    }

    public int getHotepirce() {
        return hotepirce;
    }

    /**
     * No range check is applied, so any int is stored, not only 0 or 1.
     */
    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIscheck() {
        return ischeck;
    }
}
