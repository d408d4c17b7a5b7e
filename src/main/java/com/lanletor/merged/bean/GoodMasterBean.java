package com.lanletor.merged.bean;

import java.io.Serializable;

/**
 * Holds one master's profile as plain String fields. Several fields, such as mobilephone, photo,
 * tags, fields, introduction, commentgrade and communicatecount, have getters but no setter here,
 * so they can only be filled by reflection-based mapping. Serializable requires every field to be
 * serializable, which holds because all of them are String.
 */
public class GoodMasterBean implements Serializable {

    private String id;
    private String name;
    private String mobilephone;
    private String photo;
    private String title;
    private String tags;
    private String brands;
    private String fields;
    private String introduction;
    /**
     * Numeric in meaning but kept as text, so a caller must parse it and handle null or
     * non-numeric input itself.
     */
    private String commentgrade;
    private String communicatecount;
    /**
     * No code here reads spare1 or spare2 with any meaning beyond their accessors.
     */
    private String spare1;
    private String spare2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getFields() {
        return fields;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCommentgrade() {
        return commentgrade;
    }

    public String getCommunicatecount() {
        return communicatecount;
    }

    public String getSpare1() {
        return spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }
}
