/*
 * Holds a materialCreateTime string and a list of material entries. Each entry has an id, title,
 * url, thumbUrl, pageViews, two time strings and a digest. The outer materialCreateTime and each
 * entry's materialCreateTime are separate fields, and nothing here keeps them equal.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class LanletorNewBean {

    private String materialCreateTime;
    private List<MaterialListBean> materialList;

    public String getMaterialCreateTime() {
        return materialCreateTime;
    }

    public void setMaterialCreateTime(String materialCreateTime) {
        this.materialCreateTime = materialCreateTime;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public static class MaterialListBean {

        /**
         * id is a primitive int, so an unset id reads as 0 and can't be told apart from a real id
         * of 0.
         */
        private int id;
        private String title;
        private String url;
        private String thumbUrl;
        /**
         * pageViews is a string; parse it before adding to it or sorting by it numerically.
         */
        private String pageViews;
        private String createTime;
        private String materialCreateTime;
        /**
         * digest is the only entry field without a setter.
         */
        private String digest;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getPageViews() {
            return pageViews;
        }

        public void setPageViews(String pageViews) {
            this.pageViews = pageViews;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMaterialCreateTime() {
            return materialCreateTime;
        }

        public void setMaterialCreateTime(String materialCreateTime) {
            this.materialCreateTime = materialCreateTime;
        }

        public String getDigest() {
            return digest;
        }
    }
}
