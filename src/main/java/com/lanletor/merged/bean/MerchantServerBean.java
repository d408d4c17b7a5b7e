/*
 * Describes one service a merchant offers, with every field held as a String and read or written
 * through a matching getter and setter that neither convert nor check values. The class is
 * Serializable, and its snake_case accessor names mirror the field names exactly.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;

public class MerchantServerBean implements Serializable {

    private String id;
    private String server_desc;
    private String server_name;
    /**
     * Prices stay as text, so comparing server_price with discount_price needs parsing first. As
     * Strings, "90" sorts after "100".
     */
    private String server_price;
    private String discount_price;
    /**
     * shop_server_type and shop_server_type_name are stored separately, and changing one does not
     * update the other.
     */
    private String shop_server_type;
    private String shop_server_type_name;
    private String img_server;
    /**
     * status and activity_sign accept any String, including null or empty, and no fixed set of
     * values is enforced here.
     */
    private String status;
    private String activity_sign;
    private String tips;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_desc() {
        return server_desc;
    }

    public void setServer_desc(String server_desc) {
        this.server_desc = server_desc;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_price() {
        return server_price;
    }

    public void setServer_price(String server_price) {
        this.server_price = server_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getShop_server_type() {
        return shop_server_type;
    }

    public void setShop_server_type(String shop_server_type) {
        this.shop_server_type = shop_server_type;
    }

    public String getShop_server_type_name() {
        return shop_server_type_name;
    }

    public void setShop_server_type_name(String shop_server_type_name) {
        this.shop_server_type_name = shop_server_type_name;
    }

    public String getImg_server() {
        return img_server;
    }

    public void setImg_server(String img_server) {
        this.img_server = img_server;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivity_sign() {
        return activity_sign;
    }

    public void setActivity_sign(String activity_sign) {
        this.activity_sign = activity_sign;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
