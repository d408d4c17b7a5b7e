/*
 * Wraps a single list of GoodCarBean entries under carQueryDtoList; the getter returns null until
 * a list is set.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MineCollectCarBean {

    private List<GoodCarBean> carQueryDtoList;

    public List<GoodCarBean> getCarQueryDtoList() {
        return carQueryDtoList;
    }


    public void setCarQueryDtoList(List<GoodCarBean> carQueryDtoList) {
        this.carQueryDtoList = carQueryDtoList;
    }
}
