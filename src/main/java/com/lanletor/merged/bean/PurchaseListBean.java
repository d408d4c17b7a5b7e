/*
 * Wraps a list of PurchaseBean; the setter keeps the caller's list itself, so later changes to it
 * show through getList.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class PurchaseListBean {

    private List<PurchaseBean> list;

    public List<PurchaseBean> getList() {
        return list;
    }

    public void setList(List<PurchaseBean> list) {
        this.list = list;
    }
}
