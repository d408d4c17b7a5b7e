/*
 * Wraps a single list of CarLifeDefultCarInfoBean entries under carList; getCarList returns null
 * until a list is set.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MineCarManagerBean {

    private List<CarLifeDefultCarInfoBean> carList;

    public List<CarLifeDefultCarInfoBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarLifeDefultCarInfoBean> carList) {
        this.carList = carList;
    }
}
