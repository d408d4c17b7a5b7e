/*
 * Wraps one list of GoodCarBean, which is stored and returned by reference without copying.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodCarListBean {


    private List<GoodCarBean> carList;

    public List<GoodCarBean> getCarList() {
        return carList;
    }

    public void setCarList(List<GoodCarBean> carList) {
        this.carList = carList;
    }

}
