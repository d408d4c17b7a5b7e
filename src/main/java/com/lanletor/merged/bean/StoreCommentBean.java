/*
 * Holds one shop comment: its id, a foreignKey, the author's account, nickname and head image, the
 * text, a composite score and creation time. It also carries the commented shop's name, type,
 * description and head figure. All values are Strings, so compositeScore must be parsed before any
 * arithmetic, and parsing null or non-numeric text throws. Serializable lets an instance travel in
 * an Intent or Bundle; since every field is a String, writing it needs nothing further.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;

public class StoreCommentBean implements Serializable {

    private String id;
    /**
     * A plain String; no link to any shop or record is enforced here.
     */
    private String foreignKey;
    private String account;
    private String nickname;
    private String headImg;
    private String content;
    /**
     * Kept as text, so sorting comments by it compares characters ("10" before "9") unless it is
     * parsed first.
     */
    private String compositeScore;
    private String createTime;
    private String shopName;
    private String shopType;
    private String shopDesc;
    private String headfigure;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(String foreignKey) {
        this.foreignKey = foreignKey;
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

    public String getCompositeScore() {
        return compositeScore;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getHeadfigure() {
        return headfigure;
    }

    public void setHeadfigure(String headfigure) {
        this.headfigure = headfigure;
    }
}
