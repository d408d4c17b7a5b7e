/*
 * Holds one shop as the server describes it: name, type, description, address, phone, score,
 * service type, browse count, coordinates, head image, consumption, distance and opening hours,
 * plus the list of its services. Every value, numbers and coordinates included, is kept as a
 * String, so callers parse what they need and must allow for null on any field never filled.
 * Implementing Serializable lets a whole shop travel in an Intent extra or Bundle. When serverList
 * holds elements, writing the object also needs MerchantServerBean to be serializable.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantDetailBean implements Serializable {

    private String id;
    private String shop_name;
    private String shop_type;
    private String shop_desc;
    private String shop_address;
    private String shop_telephone;
    private String shop_score;
    private String shop_server_type;
    private String shop_browse_count;
    /**
     * Latitude and longitude stay text; Double.parseDouble on them throws for null or non-numeric
     * values, so check before turning them into a position.
     */
    private String shop_position_lat;
    private String shop_position_lng;
    private String headfigure;
    private String consume;
    /**
     * Distance is kept exactly as received; nothing here computes it from the coordinates.
     */
    private String distance;
    /**
     * openTime and closeTime are free Strings with no format enforced, so comparing them to a
     * clock needs parsing by the caller.
     */
    private String openTime;
    private String closeTime;
    /**
     * Null when absent. The getter hands out this same list instance, not a copy, so changes made
     * through it change the bean.
     */
    private List<MerchantServerBean> serverList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_telephone() {
        return shop_telephone;
    }

    public void setShop_telephone(String shop_telephone) {
        this.shop_telephone = shop_telephone;
    }

    public String getShop_score() {
        return shop_score;
    }

    public void setShop_score(String shop_score) {
        this.shop_score = shop_score;
    }

    public String getShop_server_type() {
        return shop_server_type;
    }

    public void setShop_server_type(String shop_server_type) {
        this.shop_server_type = shop_server_type;
    }

    public String getShop_browse_count() {
        return shop_browse_count;
    }

    public void setShop_browse_count(String shop_browse_count) {
        this.shop_browse_count = shop_browse_count;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public List<MerchantServerBean> getServerList() {
        return serverList;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through
     * getServerList.
     */
    public void setServerList(List<MerchantServerBean> serverList) {
        this.serverList = serverList;
    }
}
