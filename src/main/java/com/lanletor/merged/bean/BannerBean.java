/*
 * Banner item holding imgUrl, dataId and programDetail; only programDetail has a setter, so the
 * other two can't be changed after deserialisation.
 */
package com.lanletor.merged.bean;

public class BannerBean {

    private String imgUrl;
    private String dataId;
    private String programDetail;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDataId() {
        return dataId;
    }

    public String getProgramDetail() {
        return programDetail;
    }

    public void setProgramDetail(String programDetail) {
        this.programDetail = programDetail;
    }
}
