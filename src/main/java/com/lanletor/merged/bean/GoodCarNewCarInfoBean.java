/*
 * Extends the shared car record with a list of CarPmtBean entries and a double deposit that reads
 * 0.0 until set. Everything else, including serializability, comes from GoodCarInfoBean.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;
import java.util.List;

public class GoodCarNewCarInfoBean extends GoodCarInfoBean implements Serializable{

    private List<CarPmtBean> carPmt;
    private double deposit;

    public List<CarPmtBean> getCarPmt() {
        return carPmt;
    }

    public void setCarPmt(List<CarPmtBean> carPmt) {
        this.carPmt = carPmt;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }
}
