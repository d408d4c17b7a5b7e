/*
 * Holds markList, a list of FollowBean entries. Each entry is a flat set of string fields about
 * one shop (its id, name, score, head image and types) plus the entry's own id and creation time.
 * The list getter returns whatever was set, or null.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MineFollowBean {

    private List<FollowBean> markList;

    public List<FollowBean> getMarkList() {
        return markList;
    }

    public void setMarkList(List<FollowBean> markList) {
        this.markList = markList;
    }
    /**
     * FollowBean is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing MineFollowBean. Code outside this class must create one as outer.new FollowBean().
     */
    public class FollowBean{

        private String createTime;
        private String headfigure;
        private String id;
        private String shopId;
        private String shopName;
        /**
         * shopScore is a String, so any numeric comparison or sorting requires the caller to parse
         * it.
         */
        private String shopScore;
        private String shopServerType;
        private String shopType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHeadfigure() {
            return headfigure;
        }

        public void setHeadfigure(String headfigure) {
            this.headfigure = headfigure;
        }

        public String getShopScore() {
            return shopScore;
        }

        public void setShopScore(String shopScore) {
            this.shopScore = shopScore;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopServerType() {
            return shopServerType;
        }

        public void setShopServerType(String shopServerType) {
            this.shopServerType = shopServerType;
        }
    }
}
