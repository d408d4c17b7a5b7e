/*
 * Wraps a list of GoodMasterBean in masterList, stored and returned by reference without copying.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodMasterListBean {

    private List<GoodMasterBean> masterList;

    public List<GoodMasterBean> getMasterList() {
        return masterList;
    }

    public void setMasterList(List<GoodMasterBean> masterList) {
        this.masterList = masterList;
    }

}
