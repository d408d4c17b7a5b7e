/*
 * Wraps a single list of GoodCarBean entries under carOrderQueryList, the same element type
 * MineCollectCarBean uses.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class ReserveCarBean {

    private List<GoodCarBean> carOrderQueryList;

    public List<GoodCarBean> getCarOrderQueryList() {
        return carOrderQueryList;
    }

    public void setCarOrderQueryList(List<GoodCarBean> carOrderQueryList) {
        this.carOrderQueryList = carOrderQueryList;
    }



}
