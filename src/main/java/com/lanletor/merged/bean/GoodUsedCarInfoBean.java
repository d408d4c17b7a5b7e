/*
 * Extends the shared car record with used-car detail: a single CarPmtBean instead of the list the
 * new-car subclass holds, a double carPreAll, and three nested sub-records for check, archive and
 * merchant data. Each nested type is a static Serializable holder. It has a long id, a String
 * carId, its own String fields and the same createUser, lstUpdUser, createTime and lstUpdTime
 * fields. Only the carPmt field carries a Gson annotation. When parsed by Gson with default
 * naming, every other field binds by its Java field name, which matters where a field and its
 * accessors are spelled differently.
 */
package com.lanletor.merged.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodUsedCarInfoBean extends GoodCarInfoBean implements Serializable{

    @SerializedName("carPmt")
    private GoodCarInfoBean.CarPmtBean carPmt;
    /**
     * A double that stays 0.0 when the value is absent.
     */
    private double carPreAll;
    private CarCheckBean carCheck;
    private CarArchiveBean carArchive;
    private CarMerchantBean carMerchant;

    /**
     * Returns one object, while GoodCarNewCarInfoBean.getCarPmt returns a list. GoodCarInfoBean
     * declares neither, so code handling both subclasses cannot reach carPmt through the common
     * superclass.
     */
    public GoodCarInfoBean.CarPmtBean getCarPmt() {
        return carPmt;
    }

    public void setCarPmt(GoodCarInfoBean.CarPmtBean carPmt) {
        this.carPmt = carPmt;
    }

    public double getCarPreAll() {
        return carPreAll;
    }

    public void setCarPreAll(double carPreAll) {
        this.carPreAll = carPreAll;
    }

    /**
     * This getter, like getCarArchive and getCarMerchant, returns null when that sub-record was
     * never set, so callers must check before reading nested fields.
     */
    public CarCheckBean getCarCheck() {
        return carCheck;
    }

    public void setCarCheck(CarCheckBean carCheck) {
        this.carCheck = carCheck;
    }

    public CarArchiveBean getCarArchive() {
        return carArchive;
    }

    public void setCarArchive(CarArchiveBean carArchive) {
        this.carArchive = carArchive;
    }

    public CarMerchantBean getCarMerchant() {
        return carMerchant;
    }

    public void setCarMerchant(CarMerchantBean carMerchant) {
        this.carMerchant = carMerchant;
    }


    /**
     * Ids here are long, unlike the int id on GoodCarInfoBean, so values beyond int range fit. All
     * remaining fields, including checkFinishTime and checkReport, are passed through as unparsed
     * Strings.
     */
    public static class CarCheckBean implements Serializable{

        private long id;
        private String carId;
        private String checkPeople;
        private String checkFinishTime;
        private String carConditionEvaluation;
        private String checkReport;
        private String createUser;
        private String lstUpdUser;
        private String createTime;
        private String lstUpdTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCheckPeople() {
            return checkPeople;
        }

        public void setCheckPeople(String checkPeople) {
            this.checkPeople = checkPeople;
        }

        public String getCheckFinishTime() {
            return checkFinishTime;
        }

        public void setCheckFinishTime(String checkFinishTime) {
            this.checkFinishTime = checkFinishTime;
        }

        public String getCarConditionEvaluation() {
            return carConditionEvaluation;
        }

        public void setCarConditionEvaluation(String carConditionEvaluation) {
            this.carConditionEvaluation = carConditionEvaluation;
        }

        public String getCheckReport() {
            return checkReport;
        }

        public void setCheckReport(String checkReport) {
            this.checkReport = checkReport;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getLstUpdUser() {
            return lstUpdUser;
        }

        public void setLstUpdUser(String lstUpdUser) {
            this.lstUpdUser = lstUpdUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLstUpdTime() {
            return lstUpdTime;
        }

        public void setLstUpdTime(String lstUpdTime) {
            this.lstUpdTime = lstUpdTime;
        }
    }

    public static class CarArchiveBean implements Serializable{

        private long id;
        private String carId;

        private String stePhone;
        private String carBussinessmanPhone;
        private String carLicenseTime;      //上牌时间
        /**
         * Kept as text, so a value such as 12.5 or an empty string passes through unchanged;
         * numeric comparisons need a parse first.
         */
        private String meterShowsKilometers;             //仪表显示公里
        /**
         * Gson binds by field name, so the JSON key for this value follows the field's spelling,
         * annulInspectionEndtime, not the accessor's. Renaming the field to match the accessor
         * would change the key it reads.
         */
        private String annulInspectionEndtime;             //年审日期
        private String trafficInsuranceEndtime;            //交强险到期时间
        private String registerationTimes;                 //过户次数
        private String commercialInsuranceEndtime;         //商业险到期时间

        private String createUser;
        private String lstUpdUser;
        private String createTime;
        private String lstUpdTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getMeterShowsKilometers() {
            return meterShowsKilometers;
        }

        public void setMeterShowsKilometers(String meterShowsKilometers) {
            this.meterShowsKilometers = meterShowsKilometers;
        }

        /**
         * The accessor name differs from the field annulInspectionEndtime. Getter-based bean tools
         * see the property annualInspectionEndtime, while field-based Gson uses
         * annulInspectionEndtime.
         */
        public String getAnnualInspectionEndtime() {
            return annulInspectionEndtime;
        }

        public void setAnnualInspectionEndtime(String annulInspectionEndtime) {
            this.annulInspectionEndtime = annulInspectionEndtime;
        }

        public String getCarLicenseTime() {
            return carLicenseTime;
        }

        public void setCarLicenseTime(String carLicenseTime) {
            this.carLicenseTime = carLicenseTime;
        }

        public String getTrafficInsuranceEndtime() {
            return trafficInsuranceEndtime;
        }

        public void setTrafficInsuranceEndtime(String trafficInsuranceEndtime) {
            this.trafficInsuranceEndtime = trafficInsuranceEndtime;
        }

        /**
         * Same split as the inspection date: the accessors expose registrationTimes, while the
         * field, and therefore the Gson key, is registerationTimes.
         */
        public String getRegistrationTimes() {
            return registerationTimes;
        }

        public void setRegistrationTimes(String registerationTimes) {
            this.registerationTimes = registerationTimes;
        }

        public String getCommercialInsuranceEndtime() {
            return commercialInsuranceEndtime;
        }

        public void setCommercialInsuranceEndtime(String commercialInsuranceEndtime) {
            this.commercialInsuranceEndtime = commercialInsuranceEndtime;
        }

    /**
     * Despite the shallower indentation, this method and the accessors down to setLstUpdTime are
     * still members of CarArchiveBean, whose closing brace comes after them.
     */
    public String getCarBussinessmanPhone() {
        return carBussinessmanPhone;
    }

    public void setCarBussinessmanPhone(String carBussinessmanPhone) {
        this.carBussinessmanPhone = carBussinessmanPhone;
    }

    public String getStePhone() {
        return stePhone;
    }

    public void setStePhone(String stePhone) {
        this.stePhone = stePhone;
    }

    public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getLstUpdUser() {
            return lstUpdUser;
        }

        public void setLstUpdUser(String lstUpdUser) {
            this.lstUpdUser = lstUpdUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLstUpdTime() {
            return lstUpdTime;
        }

        public void setLstUpdTime(String lstUpdTime) {
            this.lstUpdTime = lstUpdTime;
        }
    }

    /**
     * Follows the same layout as the other two nested records: a long id and a String carId, then
     * its own String fields, then the four create and update fields, all with direct accessors.
     */
    public static class CarMerchantBean implements Serializable{

        private long id;
        private String carId;
        private String carBussinessmanName;
        private String carMerchantAddress;
        private String bussinessTime;
        private String carOnSellNum;

        private String createUser;
        private String lstUpdUser;
        private String createTime;
        private String lstUpdTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarBussinessmanName() {
            return carBussinessmanName;
        }

        public void setCarBussinessmanName(String carBussinessmanName) {
            this.carBussinessmanName = carBussinessmanName;
        }

        public String getCarOnSellNum() {
            return carOnSellNum;
        }

        public void setCarOnSellNum(String carOnSellNum) {
            this.carOnSellNum = carOnSellNum;
        }

        public String getBussinessTime() {
            return bussinessTime;
        }

        public void setBussinessTime(String bussinessTime) {
            this.bussinessTime = bussinessTime;
        }

        public String getCarMerchantAddress() {
            return carMerchantAddress;
        }

        public void setCarMerchantAddress(String carMerchantAddress) {
            this.carMerchantAddress = carMerchantAddress;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getLstUpdUser() {
            return lstUpdUser;
        }

        public void setLstUpdUser(String lstUpdUser) {
            this.lstUpdUser = lstUpdUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLstUpdTime() {
            return lstUpdTime;
        }

        public void setLstUpdTime(String lstUpdTime) {
            this.lstUpdTime = lstUpdTime;
        }
    }
}
