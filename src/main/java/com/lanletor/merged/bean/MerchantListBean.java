/*
 * Wraps a list of MerchantDetailBean shops; getShopList returns null when the list was never set.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MerchantListBean {

    private List<MerchantDetailBean> shopList;

    public List<MerchantDetailBean> getShopList() {
        return shopList;
    }
}
