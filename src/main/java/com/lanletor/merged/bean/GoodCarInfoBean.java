/*
 * Holds one car record as plain mutable state. Every getter and setter reads or writes its field
 * directly, with no validation, conversion or copying. Two static nested types carry sub-records:
 * CarPictureBean is the element of the carPicture list. CarPmtBean is never referenced by this
 * class's own fields; the new-car subclass holds a list of it and the used-car subclass holds a
 * single one. All three types implement Serializable, so an instance and its picture list can pass
 * through Java serialization together. Until a setter runs, strings and lists are null and numeric
 * fields are zero.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change then throw InvalidClassException when read back.
 */
public class GoodCarInfoBean implements Serializable{

    /**
     * An int id that reads 0 when never set, which cannot be told apart from a real id of 0; the
     * nested records in GoodUsedCarInfoBean use long ids instead.
     */
    private int id;
    /**
     * Both nested record types carry their own String carId as well. Nothing in these beans links
     * or checks them, so keeping them equal is up to whoever fills the objects.
     */
    private String carId;
    private String carType;
    private String carSte;
    private String carNamet;
    private String carBrank;
    private String carLevel;
    private String tsnDsc;
    private String carDct;
    private String porType;
    private String carQly;
    private String carCts;
    private String carMktTme;
    private String carJitVte;
    private String carVheGre;
    /**
     * Stored as text rather than a number, so any arithmetic on it needs a parse that fails on
     * null, empty or non-numeric values.
     */
    private String carSeatNum;
    private String carStt;
    private String carIteTpe;
    private String carClrFrm;
    private String carVle;
    private String carWbe;
    private String carClr;
    /**
     * Besides id, this is one of only three primitive numeric fields, along with carCnt and
     * carSort. A missing value reads as 0.0 and cannot be told apart from a genuine zero.
     */
    private double carPreNew;
    private int carCnt;
    /**
     * No ordering is applied anywhere in this class; the value is only stored and returned.
     */
    private int carSort;
    /**
     * Kept as a raw string, as lstUpdTime is. No parsing or format check happens here, so code
     * that compares or sorts these times must parse them itself.
     */
    private String createTime;
    private String lstUpdTime;
    /**
     * Element type is the nested CarPictureBean. For Java serialization of the outer bean to
     * succeed, the list implementation put here must itself be serializable, as ArrayList is.
     */
    private List<CarPictureBean> carPicture;
    /**
     * Held as a String, so an absent count is null rather than 0, and a caller must parse it
     * before comparing or adding.
     */
    private String consultCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarSte() {
        return carSte;
    }

    public void setCarSte(String carSte) {
        this.carSte = carSte;
    }

    public String getCarNamet() {
        return carNamet;
    }

    public void setCarNamet(String carNamet) {
        this.carNamet = carNamet;
    }

    public String getCarBrank() {
        return carBrank;
    }

    public void setCarBrank(String carBrank) {
        this.carBrank = carBrank;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getTsnDsc() {
        return tsnDsc;
    }

    public void setTsnDsc(String tsnDsc) {
        this.tsnDsc = tsnDsc;
    }

    public String getCarDct() {
        return carDct;
    }

    public void setCarDct(String carDct) {
        this.carDct = carDct;
    }

    public String getPorType() {
        return porType;
    }

    public void setPorType(String porType) {
        this.porType = porType;
    }

    public String getCarQly() {
        return carQly;
    }

    public void setCarQly(String carQly) {
        this.carQly = carQly;
    }

    public String getCarCts() {
        return carCts;
    }

    public void setCarCts(String carCts) {
        this.carCts = carCts;
    }

    public String getCarMktTme() {
        return carMktTme;
    }

    public void setCarMktTme(String carMktTme) {
        this.carMktTme = carMktTme;
    }

    public String getCarJitVte() {
        return carJitVte;
    }

    public void setCarJitVte(String carJitVte) {
        this.carJitVte = carJitVte;
    }

    public String getCarVheGre() {
        return carVheGre;
    }

    public void setCarVheGre(String carVheGre) {
        this.carVheGre = carVheGre;
    }

    public String getCarSeatNum() {
        return carSeatNum;
    }

    public void setCarSeatNum(String carSeatNum) {
        this.carSeatNum = carSeatNum;
    }

    public String getCarStt() {
        return carStt;
    }

    public void setCarStt(String carStt) {
        this.carStt = carStt;
    }

    public String getCarIteTpe() {
        return carIteTpe;
    }

    public void setCarIteTpe(String carIteTpe) {
        this.carIteTpe = carIteTpe;
    }

    public String getCarClrFrm() {
        return carClrFrm;
    }

    public void setCarClrFrm(String carClrFrm) {
        this.carClrFrm = carClrFrm;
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

    public String getCarClr() {
        return carClr;
    }

    public void setCarClr(String carClr) {
        this.carClr = carClr;
    }

    public double getCarPreNew() {
        return carPreNew;
    }

    public void setCarPreNew(double carPreNew) {
        this.carPreNew = carPreNew;
    }

    public int getCarCnt() {
        return carCnt;
    }

    public void setCarCnt(int carCnt) {
        this.carCnt = carCnt;
    }

    public int getCarSort() {
        return carSort;
    }

    public void setCarSort(int carSort) {
        this.carSort = carSort;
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

    public String getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(String consultCount) {
        this.consultCount = consultCount;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through the result
     * changes this bean's contents. It is null until setCarPicture runs.
     */
    public List<CarPictureBean> getCarPicture() {
        return carPicture;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to that list show
     * up here too.
     */
    public void setCarPicture(List<CarPictureBean> carPicture) {
        this.carPicture = carPicture;
    }

    /**
     * Being static, this type can be created and deserialized without an enclosing
     * GoodCarInfoBean, and serializing it does not drag an outer instance along.
     */
    public static class CarPictureBean implements Serializable{

        /**
         * Same int id convention as the outer class, reading 0 when unset.
         */
        private int id;
        private String carId;
        private String cfgType;
        private String pteAdr;
        private String pteAdrLevel;
        private String pteType;
        private String pteSte;
        private String createTime;
        private String lstUpdTime;

        /**
         * These accessors come before the checkPic fields they use. Java resolves field names
         * across the whole class body, so declaration order here has no effect on access.
         */
        public String getCheckPic1() {
            return checkPic1;
        }

        public void setCheckPic1(String checkPic1) {
            this.checkPic1 = checkPic1;
        }

        public String getCheckPic2() {
            return checkPic2;
        }

        public void setCheckPic2(String checkPic2) {
            this.checkPic2 = checkPic2;
        }

        public String getCheckPic3() {
            return checkPic3;
        }

        public void setCheckPic3(String checkPic3) {
            this.checkPic3 = checkPic3;
        }

        public String getCheckPic4() {
            return checkPic4;
        }

        public void setCheckPic4(String checkPic4) {
            this.checkPic4 = checkPic4;
        }

        public String getCheckPic5() {
            return checkPic5;
        }

        public void setCheckPic5(String checkPic5) {
            this.checkPic5 = checkPic5;
        }

        public String getCheckPic6() {
            return checkPic6;
        }

        public void setCheckPic6(String checkPic6) {
            this.checkPic6 = checkPic6;
        }

        public String getCheckPic7() {
            return checkPic7;
        }

        public void setCheckPic7(String checkPic7) {
            this.checkPic7 = checkPic7;
        }

        public String getCheckPic8() {
            return checkPic8;
        }

        public void setCheckPic8(String checkPic8) {
            this.checkPic8 = checkPic8;
        }

        public String getCarBussinessMan1() {
            return carBussinessMan1;
        }

        public void setCarBussinessMan1(String carBussinessMan1) {
            this.carBussinessMan1 = carBussinessMan1;
        }

        /**
         * Eight separately named picture slots rather than a list: each one is read and written on
         * its own, and an extra slot needs a new field plus a new getter and setter pair.
         */
        private String checkPic1;
        private String checkPic2;
        private String checkPic3;
        private String checkPic4;
        private String checkPic5;
        private String checkPic6;
        private String checkPic7;
        private String checkPic8;

        private String carBussinessMan1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCfgType() {
            return cfgType;
        }

        public void setCfgType(String cfgType) {
            this.cfgType = cfgType;
        }

        public String getPteAdr() {
            return pteAdr;
        }

        public void setPteAdr(String pteAdr) {
            this.pteAdr = pteAdr;
        }

        public String getPteAdrLevel() {
            return pteAdrLevel;
        }

        public void setPteAdrLevel(String pteAdrLevel) {
            this.pteAdrLevel = pteAdrLevel;
        }

        public String getPteType() {
            return pteType;
        }

        public void setPteType(String pteType) {
            this.pteType = pteType;
        }

        public String getPteSte() {
            return pteSte;
        }

        public void setPteSte(String pteSte) {
            this.pteSte = pteSte;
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
     * The same type describes one entry or many depending on the subclass: GoodCarNewCarInfoBean
     * keeps a List of it in carPmt, while GoodUsedCarInfoBean keeps a single instance under the
     * same name.
     */
    public static class CarPmtBean implements Serializable{
        private int id;
        private String carId;
        private String carPlayType;
        /**
         * Numeric values in this class are split by type. carDonPmt, carMonSpy, carFalSpy,
         * carFalMon and carSreFee are doubles that default to 0.0, while gpsFee and oncePayMoney
         * are Strings that default to null, so an absent value looks different depending on the
         * field.
         */
        private double carDonPmt;
        private double carMonSpy;
        private double carFalSpy;
        private double carFalMon;
        private String carFalPrd;
        private double carSreFee;
        private String createTime;
        private String lstUpdTime;
        private String carChoose;
        private String gpsFee;
        private String oncePayMoney;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarPlayType() {
            return carPlayType;
        }

        public void setCarPlayType(String carPlayType) {
            this.carPlayType = carPlayType;
        }

        public double getCarDonPmt() {
            return carDonPmt;
        }

        public void setCarDonPmt(double carDonPmt) {
            this.carDonPmt = carDonPmt;
        }

        public double getCarMonSpy() {
            return carMonSpy;
        }

        public void setCarMonSpy(double carMonSpy) {
            this.carMonSpy = carMonSpy;
        }

        public double getCarFalSpy() {
            return carFalSpy;
        }

        public void setCarFalSpy(double carFalSpy) {
            this.carFalSpy = carFalSpy;
        }

        public double getCarFalMon() {
            return carFalMon;
        }

        public void setCarFalMon(double carFalMon) {
            this.carFalMon = carFalMon;
        }

        public String getCarFalPrd() {
            return carFalPrd;
        }

        public void setCarFalPrd(String carFalPrd) {
            this.carFalPrd = carFalPrd;
        }

        public double getCarSreFee() {
            return carSreFee;
        }

        public void setCarSreFee(double carSreFee) {
            this.carSreFee = carSreFee;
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

        public String getCarChoose() {
            return carChoose;
        }

        public void setCarChoose(String carChoose) {
            this.carChoose = carChoose;
        }

        public String getGpsFee() {
            return gpsFee;
        }

        public void setGpsFee(String gpsFee) {
            this.gpsFee = gpsFee;
        }

        public String getOncePayMoney() {
            return oncePayMoney;
        }

        public void setOncePayMoney(String oncePayMoney) {
            this.oncePayMoney = oncePayMoney;
        }
    }
}
