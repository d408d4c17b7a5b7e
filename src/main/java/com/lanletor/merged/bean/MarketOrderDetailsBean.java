/*
 * Groups one car order, its detail record and an image string into a single object. The three
 * parts are set independently and start null, and nothing here checks that the order and the
 * detail belong together.
 */
package com.lanletor.merged.bean;

public class MarketOrderDetailsBean {

    private MarketCarOrderBean carOrder;
    private MarketCarOrderDetailBean carOrderDetail;
    private String carImg;

    public MarketCarOrderBean getCarOrder() {
        return carOrder;
    }

    public void setCarOrder(MarketCarOrderBean carOrder) {
        this.carOrder = carOrder;
    }

    public MarketCarOrderDetailBean getCarOrderDetail() {
        return carOrderDetail;
    }

    public void setCarOrderDetail(MarketCarOrderDetailBean carOrderDetail) {
        this.carOrderDetail = carOrderDetail;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

}
