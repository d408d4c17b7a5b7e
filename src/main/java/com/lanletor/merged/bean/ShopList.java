/*
 * Holds one shop record and the services it offers as plain mutable text fields, with a getter and
 * setter per field and no validation or derived values. Each shop owns a list of ServerList
 * entries. ServerList is an inner class whose instances are tied to the ShopList that created them
 * and read that shop's shop_type through the hidden outer reference. Both classes implement
 * Serializable, so a shop can be written out together with its service list. Fields stay null
 * until their setter runs, and nothing here requires any order of calls.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is a String and starts as null. Values used as numbers or times must be parsed by
 * the caller, and a missing field reads as null rather than an empty string.
 */
public class ShopList implements Serializable {

    private String shop_score;
    private String shop_server_type;
    private String shop_telephone;
    /**
     * ServerList.getShop_type reads this field through its enclosing-instance reference, so each
     * entry made from this shop reports whatever value is here at call time.
     */
    private String shop_type;
    private String shop_type_name;
    private String consume;
    private String headfigure;
    private String shop_desc;
    private String shop_address;
    /**
     * Stored as given; nothing in the class derives it from shop_position_lat or
     * shop_position_lng.
     */
    private String distance;
    private String shop_name;
    private String id;
    /**
     * closeTime and openTime are both free text with no format check, so comparing them as times
     * needs parsing first.
     */
    private String closeTime;
    private String openTime;
    /**
     * Each element is an inner ServerList bound to the ShopList that created it. An entry made by
     * another shop and placed here still reads that other shop's shop_type.
     */
    private List<ServerList> serverList;
    private String shop_city;
    private String shop_province;
    private String shop_position_lat;
    private String shop_position_lng;
    private String activity_sign;
    private String shop_browse_count;
    private String shop_browse_now;

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this shop.
     * Returns null if setServerList was never called.
     */
    public List<ServerList> getServerList() {
        return serverList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * visible here.
     */
    public void setServerList(List<ServerList> serverList) {
        this.serverList = serverList;
    }
    public String getShop_score() {
        return shop_score;
    }

    public void setShop_score(String shop_score) {
        this.shop_score = shop_score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public String getHeadfigure() {
        return headfigure;
    }

    public void setHeadfigure(String headfigure) {
        this.headfigure = headfigure;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getShop_type() {
        return shop_type;
    }

    /**
     * Every ServerList created from this shop sees the new value at once, because each one reads
     * this field rather than a copy.
     */
    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getShop_telephone() {
        return shop_telephone;
    }

    public void setShop_telephone(String shop_telephone) {
        this.shop_telephone = shop_telephone;
    }

    public String getShop_server_type() {
        return shop_server_type;
    }

    public void setShop_server_type(String shop_server_type) {
        this.shop_server_type = shop_server_type;
    }

    public String getShop_type_name() {
        return shop_type_name;
    }

    public void setShop_type_name(String shop_type_name) {
        this.shop_type_name = shop_type_name;
    }

    public String getShop_browse_count() {
        return shop_browse_count;
    }

    public void setShop_browse_count(String shop_browse_count) {
        this.shop_browse_count = shop_browse_count;
    }

    public String getShop_browse_now() {
        return shop_browse_now;
    }

    public void setShop_browse_now(String shop_browse_now) {
        this.shop_browse_now = shop_browse_now;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getShop_city() {
        return shop_city;
    }

    public void setShop_city(String shop_city) {
        this.shop_city = shop_city;
    }

    public String getShop_province() {
        return shop_province;
    }

    public void setShop_province(String shop_province) {
        this.shop_province = shop_province;
    }

    public String getShop_position_lat() {
        return shop_position_lat;
    }

    public void setShop_position_lat(String shop_position_lat) {
        this.shop_position_lat = shop_position_lat;
    }

    public String getShop_position_lng() {
        return shop_position_lng;
    }

    public void setShop_position_lng(String shop_position_lng) {
        this.shop_position_lng = shop_position_lng;
    }

    public String getActivity_sign() {
        return activity_sign;
    }

    public void setActivity_sign(String activity_sign) {
        this.activity_sign = activity_sign;
    }

    /**
     * Because the class is non-static, an entry can only be built from an existing shop, as
     * shop.new ServerList(). Java serialization of an entry also writes that enclosing ShopList
     * through its hidden outer reference.
     */
    public class ServerList implements Serializable {
        /**
         * Within ServerList, id, shop_server_type and activity_sign name the entry's own fields
         * and hide the shop's fields of the same names. These getters therefore never return the
         * shop's values.
         */
        private String id;
        private String server_desc;
        private String server_name;
        /**
         * server_price and discount_price are both plain strings; nothing checks that either is
         * numeric or that one relates to the other.
         */
        private String server_price;
        private String discount_price;
        private String shop_server_type;
        private String shop_server_type_name;
        private String img_server;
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

        // The shop type of the enclosing shop
        public String getShop_type() {
            // ServerList declares no shop_type field or setter, so this value changes only through
            // the enclosing shop's setShop_type.
            return shop_type;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        /**
         * Returns the entry's own value, which can differ from the enclosing shop's
         * getShop_server_type.
         */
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

        public String getStatus() { return status; }

        public void setStatus(String status) { this.status = status; }

        /**
         * Returns the entry's own activity_sign, independent of the enclosing shop's field of the
         * same name.
         */
        public String getActivity_sign() {
            return activity_sign;
        }

        public void setActivity_sign(String activity_sign) {
            this.activity_sign = activity_sign;
        }

        public String getTips() {
            return tips;
        }

        /**
         * Like every setter in both classes, stores the argument unchanged with no null or format
         * check.
         */
        public void setTips(String tips) {
            this.tips = tips;
        }

    }
}
