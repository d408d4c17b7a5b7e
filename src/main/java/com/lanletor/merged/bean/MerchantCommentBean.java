/*
 * Holds one comment on a merchant: account, nickname and headImg, its content and imgList, a
 * price, four scores, a reply with its time and a creation time. Every field is a string with a
 * getter and a setter. The class is Serializable, so instances can be written with Java
 * serialization.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding or
 * removing fields changes it and older serialized copies will no longer load.
 */
public class MerchantCommentBean implements Serializable {

    private String id;
    private String account;
    private String nickname;
    private String headImg;
    private String content;
    /**
     * imgList is a single string, not a list, so callers must split or parse it themselves.
     */
    private String imgList;
    /**
     * price and the four score fields are strings; parse them before averaging or comparing, and
     * allow for null.
     */
    private String price;
    private String compositeScore;
    private String environmentScore;
    private String serviceScore;
    private String skillScore;
    /**
     * reply and replyTime are separate fields, and nothing here keeps them set together.
     */
    private String reply;
    private String replyTime;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCompositeScore() {
        return compositeScore;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public String getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(String environmentScore) {
        this.environmentScore = environmentScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getSkillScore() {
        return skillScore;
    }

    public void setSkillScore(String skillScore) {
        this.skillScore = skillScore;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
