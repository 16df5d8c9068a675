/*
 * Holds the values of one Air item, a ShopBase subtype, as private fields, each with a getter that
 * returns it and a setter that stores the argument unchanged. The fields form a first set and a
 * parallel set whose names end in "Two", plus stop details for each set, Go/To identifiers and
 * totals that stand alone. No method reads or writes any field but its own, so nothing here is
 * parsed, checked or derived, and every value is whatever a caller last set. Fields start at Java
 * defaults, null for String and 0 for int, except InvalidTwo, which starts as an empty string.
 */
package com.tb.cx.mainshopping.info;

public class Air extends ShopBase{
    /**
     * First-set fields begin here, and each has a counterpart with the suffix "Two" of the same
     * type further down.
     */
    private String AirDate;
    private String AirDepTime;
    private String AirArrTime;
    private String AirCode;
    private String AirType;
    /**
     * CapitalPrice, FuelPrice and ChildPrice are kept as text, unlike the int airpirce below, so a
     * caller doing arithmetic must parse them, and Integer.parseInt throws NumberFormatException
     * on null or non-numeric text.
     */
    private String CapitalPrice;
    private String FuelPrice;
    private String ChildPrice;
    private String Hours;
    private String Arrterminal;
    private String Depterminal;
    private String DepAirport;
    private String ArrAirport;
    private String IsAirFood;
    private String Cabin;
    private String CabinCode;
    private String PolicyId;
    private String Rebate;
    /**
     * PolicyStand is an int while PolicyId, Rebate and PlyAdder are Strings, so it reads 0 rather
     * than null before it is set.
     */
    private int PolicyStand;
    private String PlyAdder;
    private String type;
    private String gouwuID;
    /**
     * The int counts and prices from here on read 0 until set, so a stored 0 cannot be told apart
     * from a value that was never set.
     */
    private int oldpeople;
    private int Maxpeople;
    private int airpirce;
    private int airpirceDiscout;
    /**
     * ischeck, isdelete and isshixiao are plain ints with no range enforced, so any int may be
     * stored, and the meaning of each value rests with the callers.
     */
    private int ischeck;
    private int isdelete;
    private int isshixiao;
    private String GoCity;
    private String ToCity;
    /**
     * Invalid starts as null, while its counterpart InvalidTwo starts as an empty string, so the
     * two getters differ before any setter is called.
     */
    private String Invalid;
    private String AirCo,FlightNo;
    /**
     * IsCarrier is an int, while CraaName, CarrierNo and Carrier are Strings that start as null.
     */
    private int IsCarrier;
    private String CraaName,CarrierNo,Carrier;
    /**
     * Only InvalidTwo has an initializer, because in a multi-variable declaration an initializer
     * belongs to the one name it follows and not to AirCoTwo, FlightNoTwo or the names before it.
     * Every other String here starts as null.
     */
    private String AirDateTwo,AirDepTimeTwo,AirArrTimeTwo,AirCodeTwo,AirTypeTwo,CapitalPriceTwo,FuelPriceTwo
            ,ChildPriceTwo,HoursTwo,ArrterminalTwo,DepterminalTwo,DepAirportTwo,ArrAirportTwo,IsAirFoodTwo,CabinTwo,
            CabinCodeTwo,PolicyIdTwo,RebateTwo,PlyAdderTwo,typeTwo,gouwuIDTwo,GoCityTwo,ToCityTwo,InvalidTwo="",AirCoTwo,FlightNoTwo;
    /**
     * These int counterparts of the first-set ints all start at 0, in the same way.
     */
    private int oldpeopleTwo,MaxpeopleTwo,airpirceTwo,ischeckTwo,isdeleteTwo,isshixiaoTwo,PolicyStandTwo,IsCarrierTwo;
    /**
     * StopArriveTime and StopDeparTime belong to the first set even though they share a
     * declaration with the Two-suffixed carrier fields.
     */
    private String CraaNameTwo,CarrierNoTwo,CarrierTwo,StopArriveTime,StopDeparTime;
    private String StopArriveTimeTwo,StopDeparTimeTwo;
    /**
     * Stop details for the Two set: StopStatusTwo is an int that starts at 0, and the rest are
     * Strings that start as null.
     */
    private String StopCityIdTwo,StopCityNameTwo;
    private int StopStatusTwo;
    private String StopTimeTwo;
    /**
     * Stop details for the first set, shaped the same way as the Two set above.
     */
    private String StopTime,StopCityId,StopCityName;
    private int StopStatus;
    /**
     * The Go/To identifiers have a single copy each and no Two version, so both sets share them.
     */
    private String GoCityFig,ToCityFig,AreaIDGo,AreaIDTo,CityIDGo,CityIDTo;
    /**
     * TotalAllPrice and TotalAllPriceDis are stored, not computed, since nothing here adds
     * airpirce, airpirceTwo or the discounted prices into them. airpirceDiscoutTwo is the Two
     * counterpart of airpirceDiscout and is declared apart from the other Two ints.
     */
    private int TotalAllPrice,TotalAllPriceDis,airpirceDiscoutTwo;

    /**
     * The AreaID accessors keep whatever reference is passed, including null, and do not compare
     * the Go value with the To value.
     */
    public String getAreaIDGo() {
        return AreaIDGo;
    }

    public void setAreaIDGo(String areaIDGo) {
        AreaIDGo = areaIDGo;
    }

    public String getAreaIDTo() {
        return AreaIDTo;
    }

    public void setAreaIDTo(String areaIDTo) {
        AreaIDTo = areaIDTo;
    }

    /**
     * GoCityFig and ToCityFig are separate from GoCity and ToCity, and setting one pair leaves the
     * other unchanged.
     */
    public String getGoCityFig() {
        return GoCityFig;
    }

    public void setGoCityFig(String goCityFig) {
        GoCityFig = goCityFig;
    }

    public String getToCityFig() {
        return ToCityFig;
    }

    public void setToCityFig(String toCityFig) {
        ToCityFig = toCityFig;
    }

    public String getCityIDGo() {
        return CityIDGo;
    }

    public void setCityIDGo(String cityIDGo) {
        CityIDGo = cityIDGo;
    }

    public String getCityIDTo() {
        return CityIDTo;
    }

    public void setCityIDTo(String cityIDTo) {
        CityIDTo = cityIDTo;
    }

    /**
     * The totals come back exactly as last set, so a caller that changes airpirce or airpirceTwo
     * must also reset these values or they go stale.
     */
    public int getTotalAllPrice() {
        return TotalAllPrice;
    }

    public void setTotalAllPrice(int totalAllPrice) {
        TotalAllPrice = totalAllPrice;
    }

    public int getTotalAllPriceDis() {
        return TotalAllPriceDis;
    }

    public void setTotalAllPriceDis(int totalAllPriceDis) {
        TotalAllPriceDis = totalAllPriceDis;
    }

    /**
     * The discounted price of each set lives in its own field, and nothing keeps it at or below
     * airpirce or airpirceTwo.
     */
    public int getAirpirceDiscout() {
        return airpirceDiscout;
    }

    public void setAirpirceDiscout(int airpirceDiscout) {
        this.airpirceDiscout = airpirceDiscout;
    }

    public int getAirpirceDiscoutTwo() {
        return airpirceDiscoutTwo;
    }

    public void setAirpirceDiscoutTwo(int airpirceDiscoutTwo) {
        this.airpirceDiscoutTwo = airpirceDiscoutTwo;
    }

    /**
     * Stop times are free text with no format or ordering check, so an arrival later than the
     * departure is stored without complaint.
     */
    public String getStopArriveTime() {
        return StopArriveTime;
    }

    public void setStopArriveTime(String stopArriveTime) {
        StopArriveTime = stopArriveTime;
    }

    public String getStopDeparTime() {
        return StopDeparTime;
    }

    public void setStopDeparTime(String stopDeparTime) {
        StopDeparTime = stopDeparTime;
    }

    public String getStopArriveTimeTwo() {
        return StopArriveTimeTwo;
    }

    public void setStopArriveTimeTwo(String stopArriveTimeTwo) {
        StopArriveTimeTwo = stopArriveTimeTwo;
    }

    public String getStopDeparTimeTwo() {
        return StopDeparTimeTwo;
    }

    public void setStopDeparTimeTwo(String stopDeparTimeTwo) {
        StopDeparTimeTwo = stopDeparTimeTwo;
    }

    public String getStopCityIdTwo() {
        return StopCityIdTwo;
    }

    public void setStopCityIdTwo(String stopCityIdTwo) {
        StopCityIdTwo = stopCityIdTwo;
    }

    public String getStopCityNameTwo() {
        return StopCityNameTwo;
    }

    public void setStopCityNameTwo(String stopCityNameTwo) {
        StopCityNameTwo = stopCityNameTwo;
    }

    /**
     * StopStatusTwo reads 0 until set, the same as StopStatus for the first set.
     */
    public int getStopStatusTwo() {
        return StopStatusTwo;
    }

    public void setStopStatusTwo(int stopStatusTwo) {
        StopStatusTwo = stopStatusTwo;
    }

    public String getStopTimeTwo() {
        return StopTimeTwo;
    }

    public void setStopTimeTwo(String stopTimeTwo) {
        StopTimeTwo = stopTimeTwo;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }

    public String getStopCityId() {
        return StopCityId;
    }

    public void setStopCityId(String stopCityId) {
        StopCityId = stopCityId;
    }

    public String getStopCityName() {
        return StopCityName;
    }

    public void setStopCityName(String stopCityName) {
        StopCityName = stopCityName;
    }

    public int getStopStatus() {
        return StopStatus;
    }

    public void setStopStatus(int stopStatus) {
        StopStatus = stopStatus;
    }

    /**
     * The first-set accessors start here, with one setter followed by one getter for each field,
     * and each setter replaces the old value outright.
     */
    public void setAirDate(String AirDate){
        this.AirDate = AirDate;
    }
    public String getAirDate(){
        return AirDate;
    }
    public void setAirDepTime(String AirDepTime){
        this.AirDepTime = AirDepTime;
    }
    public String getAirDepTime(){
        return AirDepTime;
    }
    public void setAirArrTime(String AirArrTime){
        this.AirArrTime = AirArrTime;
    }
    public String getAirArrTime(){
        return AirArrTime;
    }
    public void setAirCode(String AirCode){
        this.AirCode = AirCode;
    }
    public String getAirCode(){
        return AirCode;
    }
    public void setAirType(String AirType){
        this.AirType = AirType;
    }
    public String getAirType(){
        return AirType;
    }
    /**
     * These price setters accept any String, including null or non-numeric text, because no
     * parsing happens on the way in.
     */
    public void setCapitalPrice(String CapitalPrice){
        this.CapitalPrice = CapitalPrice;
    }
    public String getCapitalPrice(){
        return CapitalPrice;
    }
    public void setFuelPrice(String FuelPrice){
        this.FuelPrice = FuelPrice;
    }
    public String getFuelPrice(){
        return FuelPrice;
    }
    public void setChildPrice(String ChildPrice){
        this.ChildPrice = ChildPrice;
    }
    public String getChildPrice(){
        return ChildPrice;
    }
    public void setHours(String Hours){
        this.Hours = Hours;
    }
    public String getHours(){
        return Hours;
    }
    public void setArrterminal(String Arrterminal){
        this.Arrterminal = Arrterminal;
    }
    public String getArrterminal(){
        return Arrterminal;
    }
    public void setDepterminal(String Depterminal){
        this.Depterminal = Depterminal;
    }
    public String getDepterminal(){
        return Depterminal;
    }
    public void setDepAirport(String DepAirport){
        this.DepAirport = DepAirport;
    }
    public String getDepAirport(){
        return DepAirport;
    }
    public void setArrAirport(String ArrAirport){
        this.ArrAirport = ArrAirport;
    }
    public String getArrAirport(){
        return ArrAirport;
    }
    public void setIsAirFood(String IsAirFood){
        this.IsAirFood = IsAirFood;
    }
    public String getIsAirFood(){
        return IsAirFood;
    }
    public void setCabin(String Cabin){
        this.Cabin = Cabin;
    }
    public String getCabin(){
        return Cabin;
    }
    public void setCabinCode(String CabinCode){
        this.CabinCode = CabinCode;
    }
    public String getCabinCode(){
        return CabinCode;
    }
    public void setPolicyId(String PolicyId){
        this.PolicyId = PolicyId;
    }
    public String getPolicyId(){
        return PolicyId;
    }
    public void setRebate(String Rebate){
        this.Rebate = Rebate;
    }
    public String getRebate(){
        return Rebate;
    }
    /**
     * PolicyStand accepts any int, negative values included.
     */
    public void setPolicyStand(int PolicyStand){
        this.PolicyStand = PolicyStand;
    }
    public int getPolicyStand(){
        return PolicyStand;
    }
    public void setPlyAdder(String PlyAdder){
        this.PlyAdder = PlyAdder;
    }
    public String getPlyAdder(){
        return PlyAdder;
    }
    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return type;
    }
    public void setGouwuID(String gouwuID){
        this.gouwuID = gouwuID;
    }
    public String getGouwuID(){
        return gouwuID;
    }
    /**
     * oldpeople and Maxpeople are independent ints, and no check keeps one within the other.
     */
    public void setOldpeople(int oldpeople){
        this.oldpeople = oldpeople;
    }
    public int getOldpeople(){
        return oldpeople;
    }
    public void setMaxpeople(int Maxpeople){
        this.Maxpeople = Maxpeople;
    }
    public int getMaxpeople(){
        return Maxpeople;
    }
    public void setAirpirce(int airpirce){
        this.airpirce = airpirce;
    }
    public int getAirpirce(){
        return airpirce;
    }
    /**
     * These flag setters store any int as given, with nothing limiting them to 0 or 1.
     */
    public void setIscheck(int ischeck){
        this.ischeck = ischeck;
    }
    public int getIscheck(){
        return ischeck;
    }
    public void setIsdelete(int isdelete){
        this.isdelete = isdelete;
    }
    public int getIsdelete(){
        return isdelete;
    }
    public void setIsshixiao(int isshixiao){
        this.isshixiao = isshixiao;
    }
    public int getIsshixiao(){
        return isshixiao;
    }
    public void setGoCity(String GoCity){
        this.GoCity = GoCity;
    }
    public String getGoCity(){
        return GoCity;
    }
    public void setToCity(String ToCity){
        this.ToCity = ToCity;
    }
    public String getToCity(){
        return ToCity;
    }
    /**
     * getInvalid returns null until setInvalid is called, unlike getInvalidTwo, which returns an
     * empty string until then.
     */
    public void setInvalid(String Invalid){
        this.Invalid = Invalid;
    }
    public String getInvalid(){
        return Invalid;
    }
    public void setAirCo(String AirCo){
        this.AirCo = AirCo;
    }
    public String getAirCo(){
        return AirCo;
    }
    public void setFlightNo(String FlightNo){
        this.FlightNo = FlightNo;
    }
    public String getFlightNo(){
        return FlightNo;
    }
    /**
     * setIsCarrier does not clear or fill CraaName, CarrierNo or Carrier, which must be set on
     * their own.
     */
    public void setIsCarrier(int IsCarrier){
        this.IsCarrier = IsCarrier;
    }
    public int getIsCarrier(){
        return IsCarrier;
    }
    public void setCraaName(String CraaName){
        this.CraaName = CraaName;
    }
    public String getCraaName(){
        return CraaName;
    }
    public void setCarrierNo(String CarrierNo){
        this.CarrierNo = CarrierNo;
    }
    public String getCarrierNo(){
        return CarrierNo;
    }
    public void setCarrier(String Carrier){
        this.Carrier = Carrier;
    }
    public String getCarrier(){
        return Carrier;
    }
    /**
     * The Two-set accessors start here. Setting a Two field never touches the first-set field with
     * the same stem, so callers must fill both sets separately.
     */
    public void setAirDateTwo(String AirDateTwo){
        this.AirDateTwo = AirDateTwo;
    }
    public String getAirDateTwo(){
        return AirDateTwo;
    }
    public void setAirDepTimeTwo(String AirDepTimeTwo){
        this.AirDepTimeTwo = AirDepTimeTwo;
    }
    public String getAirDepTimeTwo(){
        return AirDepTimeTwo;
    }
    public void setAirArrTimeTwo(String AirArrTimeTwo){
        this.AirArrTimeTwo = AirArrTimeTwo;
    }
    public String getAirArrTimeTwo(){
        return AirArrTimeTwo;
    }
    public void setAirCodeTwo(String AirCodeTwo){
        this.AirCodeTwo = AirCodeTwo;
    }
    public String getAirCodeTwo(){
        return AirCodeTwo;
    }
    public void setAirTypeTwo(String AirTypeTwo){
        this.AirTypeTwo = AirTypeTwo;
    }
    public String getAirTypeTwo(){
        return AirTypeTwo;
    }
    /**
     * As with the first set, these prices are stored as text, and any number conversion is up to
     * the caller.
     */
    public void setCapitalPriceTwo(String CapitalPriceTwo){
        this.CapitalPriceTwo = CapitalPriceTwo;
    }
    public String getCapitalPriceTwo(){
        return CapitalPriceTwo;
    }
    public void setFuelPriceTwo(String FuelPriceTwo){
        this.FuelPriceTwo = FuelPriceTwo;
    }
    public String getFuelPriceTwo(){
        return FuelPriceTwo;
    }
    public void setChildPriceTwo(String ChildPriceTwo){
        this.ChildPriceTwo = ChildPriceTwo;
    }
    public String getChildPriceTwo(){
        return ChildPriceTwo;
    }
    public void setHoursTwo(String HoursTwo){
        this.HoursTwo = HoursTwo;
    }
    public String getHoursTwo(){
        return HoursTwo;
    }
    public void setArrterminalTwo(String ArrterminalTwo){
        this.ArrterminalTwo = ArrterminalTwo;
    }
    public String getArrterminalTwo(){
        return ArrterminalTwo;
    }
    public void setDepterminalTwo(String DepterminalTwo){
        this.DepterminalTwo = DepterminalTwo;
    }
    public String getDepterminalTwo(){
        return DepterminalTwo;
    }
    public void setDepAirportTwo(String DepAirportTwo){
        this.DepAirportTwo = DepAirportTwo;
    }
    public String getDepAirportTwo(){
        return DepAirportTwo;
    }
    public void setArrAirportTwo(String ArrAirportTwo){
        this.ArrAirportTwo = ArrAirportTwo;
    }
    public String getArrAirportTwo(){
        return ArrAirportTwo;
    }
    public void setIsAirFoodTwo(String IsAirFoodTwo){
        this.IsAirFoodTwo = IsAirFoodTwo;
    }
    public String getIsAirFoodTwo(){
        return IsAirFoodTwo;
    }
    public void setCabinTwo(String CabinTwo){
        this.CabinTwo = CabinTwo;
    }
    public String getCabinTwo(){
        return CabinTwo;
    }
    public void setCabinCodeTwo(String CabinCodeTwo){
        this.CabinCodeTwo = CabinCodeTwo;
    }
    public String getCabinCodeTwo(){
        return CabinCodeTwo;
    }
    public void setPolicyIdTwo(String PolicyIdTwo){
        this.PolicyIdTwo = PolicyIdTwo;
    }
    public String getPolicyIdTwo(){
        return PolicyIdTwo;
    }
    public void setRebateTwo(String RebateTwo){
        this.RebateTwo = RebateTwo;
    }
    public String getRebateTwo(){
        return RebateTwo;
    }
    /**
     * PolicyStandTwo is an int like PolicyStand, so it reads 0 before being set.
     */
    public void setPolicyStandTwo(int PolicyStandTwo){
        this.PolicyStandTwo = PolicyStandTwo;
    }
    public int getPolicyStandTwo(){
        return PolicyStandTwo;
    }
    public void setPlyAdderTwo(String PlyAdderTwo){
        this.PlyAdderTwo = PlyAdderTwo;
    }
    public String getPlyAdderTwo(){
        return PlyAdderTwo;
    }
    public void setTypeTwo(String typeTwo){
        this.typeTwo = typeTwo;
    }
    public String getTypeTwo(){
        return typeTwo;
    }
    public void setGouwuIDTwo(String gouwuIDTwo){
        this.gouwuIDTwo = gouwuIDTwo;
    }
    public String getGouwuIDTwo(){
        return gouwuIDTwo;
    }
    public void setOldpeopleTwo(int oldpeopleTwo){
        this.oldpeopleTwo = oldpeopleTwo;
    }
    public int getOldpeopleTwo(){
        return oldpeopleTwo;
    }
    public void setMaxpeopleTwo(int MaxpeopleTwo){
        this.MaxpeopleTwo = MaxpeopleTwo;
    }
    public int getMaxpeopleTwo(){
        return MaxpeopleTwo;
    }
    /**
     * airpirceTwo is independent of airpirceDiscoutTwo and TotalAllPrice, so updating it changes
     * no other field.
     */
    public void setAirpirceTwo(int airpirceTwo){
        this.airpirceTwo = airpirceTwo;
    }
    public int getAirpirceTwo(){
        return airpirceTwo;
    }
    public void setIscheckTwo(int ischeckTwo){
        this.ischeckTwo = ischeckTwo;
    }
    public int getIscheckTwo(){
        return ischeckTwo;
    }
    public void setIsdeleteTwo(int isdeleteTwo){
        this.isdeleteTwo = isdeleteTwo;
    }
    public int getIsdeleteTwo(){
        return isdeleteTwo;
    }
    public void setIsshixiaoTwo(int isshixiaoTwo){
        this.isshixiaoTwo = isshixiaoTwo;
    }
    public int getIsshixiaoTwo(){
        return isshixiaoTwo;
    }
    public void setGoCityTwo(String GoCityTwo){
        this.GoCityTwo = GoCityTwo;
    }
    public String getGoCityTwo(){
        return GoCityTwo;
    }
    public void setToCityTwo(String ToCityTwo){
        this.ToCityTwo = ToCityTwo;
    }
    public String getToCityTwo(){
        return ToCityTwo;
    }
    /**
     * Passing null here replaces the initial empty string, after which getInvalidTwo returns null
     * like the other unset Strings.
     */
    public void setInvalidTwo(String InvalidTwo){
        this.InvalidTwo = InvalidTwo;
    }
    public String getInvalidTwo(){
        return InvalidTwo;
    }
    public void setAirCoTwo(String AirCoTwo){
        this.AirCoTwo = AirCoTwo;
    }
    public String getAirCoTwo(){
        return AirCoTwo;
    }
    public void setFlightNoTwo(String FlightNoTwo){
        this.FlightNoTwo = FlightNoTwo;
    }
    public String getFlightNoTwo(){
        return FlightNoTwo;
    }
    /**
     * IsCarrierTwo, like IsCarrier, stores any int and leaves the Two carrier Strings unchanged.
     */
    public void setIsCarrierTwo(int IsCarrierTwo){
        this.IsCarrierTwo = IsCarrierTwo;
    }
    public int getIsCarrierTwo(){
        return IsCarrierTwo;
    }
    public void setCraaNameTwo(String CraaNameTwo){
        this.CraaNameTwo = CraaNameTwo;
    }
    public String getCraaNameTwo(){
        return CraaNameTwo;
    }
    public void setCarrierNoTwo(String CarrierNoTwo){
        this.CarrierNoTwo = CarrierNoTwo;
    }
    public String getCarrierNoTwo(){
        return CarrierNoTwo;
    }
    public void setCarrierTwo(String CarrierTwo){
        this.CarrierTwo = CarrierTwo;
    }
    public String getCarrierTwo(){
        return CarrierTwo;
    }
}
