package com.lanletor.merged.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One car brand of the index-bar list, filled from CarBrandListBean.BrandTreeBean; sorted and
 * grouped by the pinyin of its name.
 */
public class CarBrandBean extends BaseIndexPinyinBean {

    private String name;
    private String id;
    private String path;

    /**
     * The only place the three fields are assigned, and it always sets all three together.
     */
    public void setCarBrand(String name, String id, String path) {
        this.name = name;
        this.id = id;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /**
     * The index library turns this text into pinyin to sort the list and choose the letter, so
     * returning another field changes both.
     */
    @Override
    public String getTarget() {
        return name;
    }
}
