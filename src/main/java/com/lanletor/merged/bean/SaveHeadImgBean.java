/*
 * Holds one headImgPath string, which is null until set and has no format check.
 */
package com.lanletor.merged.bean;

public class SaveHeadImgBean {

    private String headImgPath;

    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }
}
