/*
 * Wraps the list of CarStoreAddressBean stores under steList, with a getter only.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class CarStoreAddressListBean {

    private List<CarStoreAddressBean> steList;

    public List<CarStoreAddressBean> getSteList() {
        return steList;
    }
}
