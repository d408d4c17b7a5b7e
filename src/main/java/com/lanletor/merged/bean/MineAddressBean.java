/*
 * Holds one delivery address for the user and implements Parcelable so it can be written into an
 * Android Parcel. writeToParcel and the protected Parcel constructor move 11 of the 15 fields as
 * strings in one fixed order. CREATOR is the entry point Android uses to rebuild instances from
 * that stream. Getters and setters only store values, without checks.
 */
package com.lanletor.merged.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineAddressBean implements Parcelable {

    private String createTime;
    /**
     * defaultAddress is a String rather than a boolean, and its values are not checked here.
     */
    private String defaultAddress;
    private String id;
    /**
     * misc1 to misc3 and updateTime are typed Object and are not written to the Parcel. After a
     * parcel round trip they are null, whatever they held before.
     */
    private Object misc1;
    private Object misc2;
    private Object misc3;
    private String receiveAddressDetail;
    private String receiveCity;
    private String receiveName;
    private String receivePhone;
    private String receiveProvince;
    private String receiveStreet;
    private String receiveZone;
    private Object updateTime;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getMisc1() {
        return misc1;
    }

    public void setMisc1(Object misc1) {
        this.misc1 = misc1;
    }

    public Object getMisc2() {
        return misc2;
    }

    public void setMisc2(Object misc2) {
        this.misc2 = misc2;
    }

    public Object getMisc3() {
        return misc3;
    }

    public void setMisc3(Object misc3) {
        this.misc3 = misc3;
    }

    public String getReceiveAddressDetail() {
        return receiveAddressDetail;
    }

    public void setReceiveAddressDetail(String receiveAddressDetail) {
        this.receiveAddressDetail = receiveAddressDetail;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveStreet() {
        return receiveStreet;
    }

    public void setReceiveStreet(String receiveStreet) {
        this.receiveStreet = receiveStreet;
    }

    public String getReceiveZone() {
        return receiveZone;
    }

    public void setReceiveZone(String receiveZone) {
        this.receiveZone = receiveZone;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Public no-argument constructor, so an empty instance can be created and then filled through
     * the setters. Declaring the Parcel constructor removes the implicit default constructor, so
     * this one has to be written out.
     */
    public MineAddressBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.receiveName);
        dest.writeString(this.receivePhone);
        dest.writeString(this.receiveProvince);
        dest.writeString(this.receiveCity);
        dest.writeString(this.receiveZone);
        dest.writeString(this.receiveStreet);
        dest.writeString(this.receiveAddressDetail);
        dest.writeString(this.defaultAddress);
        dest.writeString(this.createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. A mismatch would silently put,
     * for example, the phone number into receiveName.
     */
    protected MineAddressBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.receiveName = in.readString();
        this.receivePhone = in.readString();
        this.receiveProvince = in.readString();
        this.receiveCity = in.readString();
        this.receiveZone = in.readString();
        this.receiveStreet = in.readString();
        this.receiveAddressDetail = in.readString();
        this.defaultAddress = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Parcelable.Creator<MineAddressBean> CREATOR = new Parcelable.Creator<MineAddressBean>() {
        @Override
        public MineAddressBean createFromParcel(Parcel source) {
            return new MineAddressBean(source);
        }

        @Override
        public MineAddressBean[] newArray(int size) {
            return new MineAddressBean[size];
        }
    };
}
