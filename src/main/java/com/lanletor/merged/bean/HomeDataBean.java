/*
 * Holds a banner list and a tab classify list. The banner getter passes its list straight through,
 * while the classify getter sorts the stored list in place before returning it.
 */
package com.lanletor.merged.bean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeDataBean {

    private List<BannerBean> bannerVOList;
    private List<TabProductClassifyBean> tabProductClassifyList;

    public List<BannerBean> getBannerVOList() {
        return bannerVOList;
    }

    public void setBannerVOList(List<BannerBean> bannerVOList) {
        this.bannerVOList = bannerVOList;
    }

    public List<TabProductClassifyBean> getTabProductClassifyList() {
        // Sorts on every call and changes the stored list, which is the very list passed to the
        // setter. A null list throws NullPointerException, and an unmodifiable list throws
        // UnsupportedOperationException.
        Collections.sort(tabProductClassifyList, new Comparator<TabProductClassifyBean>() {
            @Override
            public int compare(TabProductClassifyBean o1, TabProductClassifyBean o2) {
                // Orders ascending by classifySort parsed as an int, so values 3, 1, 2 come back
                // as 1, 2, 3. A null or non-numeric value throws NumberFormatException, and equal
                // values keep their order because Collections.sort is stable.
                return Integer.parseInt(o1.getClassifySort()) -Integer.parseInt(o2.getClassifySort());
            }
        });
        return tabProductClassifyList;
    }

    public void setTabProductClassifyList(List<TabProductClassifyBean> tabProductClassifyList) {
        this.tabProductClassifyList = tabProductClassifyList;
    }
}
