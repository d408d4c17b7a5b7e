/*
 * Wraps a list of order summaries built from its own nested OrderDetailBean, not the top-level
 * OrderDetailBean of this package. The nested one carries shop and service ids, service name, type
 * and image, status, total and creation time, but no receiver address. Inside this file the simple
 * name OrderDetailBean means the nested class, because a member type shadows a same-named type of
 * its package.
 */
package com.lanletor.merged.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderListBean {

    /**
     * Null until set; setOrderList keeps the caller's list itself, so later changes to it show
     * through getOrderList.
     */
    private List<OrderDetailBean> orderList;

    public List<OrderDetailBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderDetailBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * shopServerId, serverType and imgServer have getters only, while the other fields can also be
     * set.
     */
    public static class OrderDetailBean {

        private String id;
        private String shopId;
        private String shopServerId;
        private String serverName;
        private String serverType;
        private String imgServer;
        private String orderStatus;
        /**
         * BigDecimal keeps the amount exact; it is null when unset.
         */
        private BigDecimal totalAmount;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopServerId() {
            return shopServerId;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getServerType() {
            return serverType;
        }

        public String getImgServer() {
            return imgServer;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
