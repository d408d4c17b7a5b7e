// Stand-in for indexlib's com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean: an item of an indexed list.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    /** The item's group letter (A-Z, or # for the rest), set by IndexBar. */
    private String baseIndexTag;
    /** The pinyin of getTarget(), set by IndexBar and used to sort. */
    private String baseIndexPinyin;

    /** The text the item is indexed by, e.g. a brand name. */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
