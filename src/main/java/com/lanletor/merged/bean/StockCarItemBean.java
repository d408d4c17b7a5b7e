/*
 * Holds one record of thirty-three string fields, with a getter and setter for each and no other
 * behaviour. Values are stored exactly as given, with no parsing, trimming or cross-checks between
 * related fields. The accessors are ordered by field name in plain character order, which is why
 * whId comes before wheAddr. A new accessor pair should follow the same order.
 */
package com.lanletor.merged.bean;

/**
 * The class does not override equals or hashCode, so two items with the same carId are still
 * different keys in a HashSet or HashMap.
 */
public class StockCarItemBean {

    /**
     * Null until setCarId runs; nothing here generates or checks it.
     */
    private String carId;
    private String area;
    private String status;
    /**
     * whId and the whe-prefixed fields are independent strings, so setting whId does not change
     * wheAddr, wheType or wheName.
     */
    private String whId;
    private String wheAddr;
    private String wheType;
    private String vehicleModel;
    /**
     * cityId and area are stored separately, and nothing keeps them consistent with each other.
     */
    private String cityId;
    private String carClrFrm;
    private String tsnDsc;
    /**
     * carIdCode and carIdCodeType are set independently; nothing requires the type to be present
     * when the code is.
     */
    private String carIdCode;
    private String carIdCodeType;
    private String wheName;
    private String carName;
    private String carBrank;
    private String carSeries;
    private String carCts;
    private String carLevel;
    /**
     * Held as text like every other field, so any numeric use needs parsing and must handle null
     * or non-numeric input.
     */
    private String carJitVte;
    private String carSeatNum;
    private String carWbe;
    private String carIteTpe;
    private String carVle;
    private String carVheGre;
    private String carSpd;
    private String carEge;
    private String carStt;
    private String proeId;
    private String porType;
    private String carMktTme;
    private String carClr;
    private String carFaeId;
    private String carQly;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCarBrank() {
        return carBrank;
    }

    public void setCarBrank(String carBrank) {
        this.carBrank = carBrank;
    }

    public String getCarClr() {
        return carClr;
    }

    public void setCarClr(String carClr) {
        this.carClr = carClr;
    }

    public String getCarClrFrm() {
        return carClrFrm;
    }

    public void setCarClrFrm(String carClrFrm) {
        this.carClrFrm = carClrFrm;
    }

    public String getCarCts() {
        return carCts;
    }

    public void setCarCts(String carCts) {
        this.carCts = carCts;
    }

    public String getCarEge() {
        return carEge;
    }

    public void setCarEge(String carEge) {
        this.carEge = carEge;
    }

    public String getCarFaeId() {
        return carFaeId;
    }

    public void setCarFaeId(String carFaeId) {
        this.carFaeId = carFaeId;
    }

    /**
     * Returns null for an item whose id was never set, so check it before using it in a lookup or
     * comparison.
     */
    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarIdCode() {
        return carIdCode;
    }

    public void setCarIdCode(String carIdCode) {
        this.carIdCode = carIdCode;
    }

    public String getCarIdCodeType() {
        return carIdCodeType;
    }

    public void setCarIdCodeType(String carIdCodeType) {
        this.carIdCodeType = carIdCodeType;
    }

    public String getCarIteTpe() {
        return carIteTpe;
    }

    public void setCarIteTpe(String carIteTpe) {
        this.carIteTpe = carIteTpe;
    }

    public String getCarJitVte() {
        return carJitVte;
    }

    public void setCarJitVte(String carJitVte) {
        this.carJitVte = carJitVte;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getCarMktTme() {
        return carMktTme;
    }

    public void setCarMktTme(String carMktTme) {
        this.carMktTme = carMktTme;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarQly() {
        return carQly;
    }

    public void setCarQly(String carQly) {
        this.carQly = carQly;
    }

    public String getCarSeatNum() {
        return carSeatNum;
    }

    public void setCarSeatNum(String carSeatNum) {
        this.carSeatNum = carSeatNum;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarSpd() {
        return carSpd;
    }

    public void setCarSpd(String carSpd) {
        this.carSpd = carSpd;
    }

    public String getCarStt() {
        return carStt;
    }

    public void setCarStt(String carStt) {
        this.carStt = carStt;
    }

    public String getCarVheGre() {
        return carVheGre;
    }

    public void setCarVheGre(String carVheGre) {
        this.carVheGre = carVheGre;
    }

    public String getCarVle() {
        return carVle;
    }

    public void setCarVle(String carVle) {
        this.carVle = carVle;
    }

    public String getCarWbe() {
        return carWbe;
    }

    public void setCarWbe(String carWbe) {
        this.carWbe = carWbe;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPorType() {
        return porType;
    }

    public void setPorType(String porType) {
        this.porType = porType;
    }

    public String getProeId() {
        return proeId;
    }

    public void setProeId(String proeId) {
        this.proeId = proeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTsnDsc() {
        return tsnDsc;
    }

    public void setTsnDsc(String tsnDsc) {
        this.tsnDsc = tsnDsc;
    }

    /**
     * Independent of carName, carSeries and carBrank; setting one never fills the others.
     */
    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWheAddr() {
        return wheAddr;
    }

    public void setWheAddr(String wheAddr) {
        this.wheAddr = wheAddr;
    }

    public String getWheName() {
        return wheName;
    }

    public void setWheName(String wheName) {
        this.wheName = wheName;
    }

    public String getWheType() {
        return wheType;
    }

    /**
     * Like every setter here, stores the argument unchanged, with no trimming or null check.
     */
    public void setWheType(String wheType) {
        this.wheType = wheType;
    }
}
