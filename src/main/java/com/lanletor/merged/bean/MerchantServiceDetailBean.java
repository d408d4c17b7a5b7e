/*
 * Holds one shop service's record as mutable fields, each with a plain getter and setter and no
 * other logic. It has the same 29 fields as ServiceDetailsBean.ServerInfoBean, but unlike that
 * class it implements Serializable, so Java serialization can write it. MerchantServiceInfoBean
 * holds one instance in its serverInfo field. Nothing validates or links the fields. A getter
 * returns null, or 0 for sell_count, until its setter has run.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantServiceDetailBean implements Serializable {

    /**
     * Fixed version id for Java serialization. Changing it makes instances serialized earlier fail
     * to deserialize with InvalidClassException. Keeping it lets a class with added fields still
     * read old data, with defaults for the new fields.
     */
    private static final long serialVersionUID = 762418826766291793L;

    /**
     * Field names use snake_case. A reflection-based JSON mapper such as Gson, with default
     * settings, fills each field from the JSON key with the same exact name, shop_servser_score
     * included. Renaming a field therefore changes which key it reads, while renaming its
     * accessors does not.
     */
    private String activity_sign;
    private String buy_sign;
    /**
     * check_time, check_user and remark are typed Object, so any value fits. With Gson's defaults
     * such a field receives null, a String, a Double, a Boolean, a List or a Map, depending on the
     * JSON, so callers must check the type before casting. Java serialization of this bean also
     * needs whatever is stored here to be Serializable.
     */
    private Object check_time;
    private Object check_user;
    /**
     * Timestamps are kept as raw strings with no parsing or format check here, so any ordering or
     * date arithmetic is up to the caller.
     */
    private String create_time;
    private String create_user;
    /**
     * Prices use BigDecimal so decimal amounts keep their exact digits: 0.1 plus 0.2 stays 0.3
     * rather than the double result 0.30000000000000004. Either price may be null when unset.
     */
    private BigDecimal discount_price;
    private String id;
    private String img_server;
    private String overdue_sign;
    private Object remark;
    private String rule;
    /**
     * Primitive int, so an absent value reads as 0 rather than null and cannot be told apart from
     * a real zero.
     */
    private int sell_count;
    private String server_content;
    private String server_content_remark;
    private String server_desc;
    private String server_name;
    private BigDecimal server_price;
    private String shop_id;
    private String shop_server_type;
    private String shop_server_type_name;
    private String shop_servser_score;
    private String status;
    private String term_end;
    private String term_except;
    private String term_start;
    private String tips;
    private String update_time;
    private String update_user;

    public String getActivity_sign() {
        return activity_sign;
    }

    public void setActivity_sign(String activity_sign) {
        this.activity_sign = activity_sign;
    }

    public String getBuy_sign() {
        return buy_sign;
    }

    public void setBuy_sign(String buy_sign) {
        this.buy_sign = buy_sign;
    }

    public Object getCheck_time() {
        return check_time;
    }

    public void setCheck_time(Object check_time) {
        this.check_time = check_time;
    }

    public Object getCheck_user() {
        return check_user;
    }

    public void setCheck_user(Object check_user) {
        this.check_user = check_user;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public BigDecimal getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(BigDecimal discount_price) {
        this.discount_price = discount_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_server() {
        return img_server;
    }

    public void setImg_server(String img_server) {
        this.img_server = img_server;
    }

    public String getOverdue_sign() {
        return overdue_sign;
    }

    public void setOverdue_sign(String overdue_sign) {
        this.overdue_sign = overdue_sign;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getSell_count() {
        return sell_count;
    }

    public void setSell_count(int sell_count) {
        this.sell_count = sell_count;
    }

    public String getServer_content() {
        return server_content;
    }

    public void setServer_content(String server_content) {
        this.server_content = server_content;
    }

    public String getServer_content_remark() {
        return server_content_remark;
    }

    public void setServer_content_remark(String server_content_remark) {
        this.server_content_remark = server_content_remark;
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

    public BigDecimal getServer_price() {
        return server_price;
    }

    public void setServer_price(BigDecimal server_price) {
        this.server_price = server_price;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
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

    public String getShop_servser_score() {
        return shop_servser_score;
    }

    public void setShop_servser_score(String shop_servser_score) {
        this.shop_servser_score = shop_servser_score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTerm_end() {
        return term_end;
    }

    public void setTerm_end(String term_end) {
        this.term_end = term_end;
    }

    public String getTerm_except() {
        return term_except;
    }

    public void setTerm_except(String term_except) {
        this.term_except = term_except;
    }

    public String getTerm_start() {
        return term_start;
    }

    public void setTerm_start(String term_start) {
        this.term_start = term_start;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }
}
