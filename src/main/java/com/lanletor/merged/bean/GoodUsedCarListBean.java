/*
 * Wraps a list of GoodUsedCarBean under the field name secondCarQueryList. The getter and setter
 * use that same name, and the list is kept by reference.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodUsedCarListBean{
    private List<GoodUsedCarBean> secondCarQueryList;

    public List<GoodUsedCarBean> getSecondCarQueryList() {
        return secondCarQueryList;
    }

    public void setSecondCarQueryList(List<GoodUsedCarBean> secondCarQueryList) {
        this.secondCarQueryList = secondCarQueryList;
    }
}
