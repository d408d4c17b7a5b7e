/*
 * Carries one comment record as 23 string fields and lets it move between Android components as a
 * Parcelable. Writing goes through writeToParcel, which writes every field with writeString in
 * declaration order. Reading goes through CREATOR, which calls the Parcel constructor to read the
 * same fields back in that same order. A Parcel stores values by position, not by name, so the two
 * sequences must stay in step. Scores, counts, price and times are all kept as text, so callers
 * parse them before doing arithmetic.
 */
package com.lanletor.merged.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentInfo implements Parcelable {

    /**
     * Every field is a String, so a value that was never set is null rather than a default number.
     */
    private String account;
    /**
     * compositeScore, environmentScore, serviceScore, skillScore and sumScore are text. Parse them
     * before comparing them, because String comparison orders "10" before "9".
     */
    private String compositeScore;
    private String content;
    private String count;
    private String createTime;
    private String createUser;
    private String environmentScore;
    private String foreignKey;
    private String headImg;
    private String headfigure;
    private String id;
    /**
     * imgList is a single String rather than a collection, so code that needs separate images has
     * to split it itself.
     */
    private String imgList;
    private String nickname;
    private String price;
    private String serviceScore;
    private String shopDesc;
    private String shopName;
    private String shopType;
    private String skillScore;
    private String status;
    private String sumScore;
    private String reply;
    private String replyTime;


    /**
     * This is the only constructor, and it reads fields in exactly the order writeToParcel writes
     * them. If a field is added, removed or moved in one method but not the other, every later
     * value shifts into the wrong field. For example, dropping the read of content would put the
     * count string into content and leave replyTime empty. readString returns null where null was
     * written, so null fields survive the round trip.
     */
    protected CommentInfo(Parcel in) {
        account = in.readString();
        compositeScore = in.readString();
        content = in.readString();
        count = in.readString();
        createTime = in.readString();
        createUser = in.readString();
        environmentScore = in.readString();
        foreignKey = in.readString();
        headImg = in.readString();
        headfigure = in.readString();
        id = in.readString();
        imgList = in.readString();
        nickname = in.readString();
        price = in.readString();
        serviceScore = in.readString();
        shopDesc = in.readString();
        shopName = in.readString();
        shopType = in.readString();
        skillScore = in.readString();
        status = in.readString();
        sumScore = in.readString();
        reply = in.readString();
        replyTime = in.readString();
    }

    /**
     * Parcelable requires this field: the framework looks for a static field named CREATOR to
     * rebuild instances. It must keep that name and stay public static final.
     */
    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null. It is used when a typed
            // array of CommentInfo is unparcelled.
            return new CommentInfo[size];
        }
    };

    public String getAccount() {
        return account;
    }

    /**
     * Each setter stores the given reference as is, with no null check, trimming or format check.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public String getCompositeScore() {
        return compositeScore;
    }

    public void setCompositeScore(String compositeScore) {
        this.compositeScore = compositeScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(String environmentScore) {
        this.environmentScore = environmentScore;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(String foreignKey) {
        this.foreignKey = foreignKey;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadfigure() {
        return headfigure;
    }

    public void setHeadfigure(String headfigure) {
        this.headfigure = headfigure;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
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

    public String getSkillScore() {
        return skillScore;
    }

    public void setSkillScore(String skillScore) {
        this.skillScore = skillScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSumScore() {
        return sumScore;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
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

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which fits because every field
        // written is a plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the read sequence in the constructor. A new field needs
        // a writeString here and a readString there, both at the same position.
        dest.writeString(account);
        dest.writeString(compositeScore);
        dest.writeString(content);
        dest.writeString(count);
        dest.writeString(createTime);
        dest.writeString(createUser);
        dest.writeString(environmentScore);
        dest.writeString(foreignKey);
        dest.writeString(headImg);
        dest.writeString(headfigure);
        dest.writeString(id);
        dest.writeString(imgList);
        dest.writeString(nickname);
        dest.writeString(price);
        dest.writeString(serviceScore);
        dest.writeString(shopDesc);
        dest.writeString(shopName);
        dest.writeString(shopType);
        dest.writeString(skillScore);
        dest.writeString(status);
        dest.writeString(sumScore);
        dest.writeString(reply);
        dest.writeString(replyTime);
    }
}
