package com.lanletor.merged.bean;

public class GoodMasterBean {

    private String id;
    private String name;
    private String mobilephone;
    private String photo;
    private String title;
    private String tags;
    private String brands;
    private String fields;
    private String introduction;
    private String commentgrade;
    private String communicatecount;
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

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public void setTags(String tags) {
        this.tags = tags;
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

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCommentgrade() {
        return commentgrade;
    }

    public void setCommentgrade(String commentgrade) {
        this.commentgrade = commentgrade;
    }

    public String getCommunicatecount() {
        return communicatecount;
    }

    public void setCommunicatecount(String communicatecount) {
        this.communicatecount = communicatecount;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }
}
