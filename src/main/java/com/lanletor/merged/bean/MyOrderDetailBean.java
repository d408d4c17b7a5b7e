/*
 * Gathers the parts of one order detail into separate beans: the order itself, its coupons, the
 * shop, the shop service and any comment. Each has a plain getter and setter, and nothing checks
 * that they belong together.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MyOrderDetailBean {

    private CommentInfo comment;
    private List<ServiceCouponBean> orderCouponList;
    private OrderDetailBean orderDetail;
    private ShopList shopInfo;
    /**
     * Reuses the nested ServiceDetailsBean.ServerInfoBean type, so any change to that class's
     * fields also changes what this field holds.
     */
    private ServiceDetailsBean.ServerInfoBean shopServerInfo;

    public List<ServiceCouponBean> getOrderCouponList() {
        return orderCouponList;
    }

    public void setOrderCouponList(List<ServiceCouponBean> orderCouponList) {
        this.orderCouponList = orderCouponList;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ShopList getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopList shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ServiceDetailsBean.ServerInfoBean getShopServerInfo() {
        return shopServerInfo;
    }

    public void setShopServerInfo(ServiceDetailsBean.ServerInfoBean shopServerInfo) {
        this.shopServerInfo = shopServerInfo;
    }

    public CommentInfo getComment() {
        return comment;
    }

    public void setComment(CommentInfo comment) {
        this.comment = comment;
    }
}
