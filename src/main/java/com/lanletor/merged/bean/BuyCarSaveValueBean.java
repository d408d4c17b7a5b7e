/*
 * Mutable holder that is Parcelable, so it can be passed between screens in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the ten fields in the same order and with
 * matching types; if one is added, removed or reordered in only one of them, every field after it
 * is read wrongly. CREATOR is the hook Android uses to rebuild the object on the receiving side.
 */
package com.lanletor.merged.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The car, colour, count and store chosen on the car details page, handed to ImmediateBuyDialog and
 * OrderConfirmActivity.
 */
public class BuyCarSaveValueBean implements Parcelable {

    private String carName;
    private String imageUrl;
    private String price;
    /**
     * carCount is a String and buyCount is an int; nothing here ties one to the other, and callers
     * keep them consistent.
     */
    private String carCount;
    private int buyCount;
    /**
     * Nothing here checks that chooseCarColor is one of the entries in carColor.
     */
    private List<String> carColor;
    private String chooseCarColor;
    private String steId;
    private String storeName;
    private String storeAddress;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public List<String> getCarColor() {
        return carColor;
    }

    public void setCarColor(List<String> carColor) {
        this.carColor = carColor;
    }

    public String getChooseCarColor() {
        return chooseCarColor;
    }

    public void setChooseCarColor(String chooseCarColor) {
        this.chooseCarColor = chooseCarColor;
    }

    public String getSteId() {
        return steId;
    }

    public void setSteId(String steId) {
        this.steId = steId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carName);
        dest.writeString(imageUrl);
        dest.writeString(price);
        dest.writeString(carCount);
        // buyCount is the only int in the stream, so the constructor must call readInt at this
        // same position, between carCount and carColor.
        dest.writeInt(buyCount);
        // A null carColor is written as a marker and comes back as null from
        // createStringArrayList; otherwise the reader gets a new ArrayList, not the original list
        // object.
        dest.writeStringList(carColor);
        dest.writeString(chooseCarColor);
        dest.writeString(steId);
        dest.writeString(storeName);
        dest.writeString(storeAddress);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, for example the fifth
     * value is read with readInt into buyCount; a new field has to go in at the same place in both
     * methods.
     */
    protected BuyCarSaveValueBean(Parcel in) {
        carName = in.readString();
        imageUrl = in.readString();
        price = in.readString();
        carCount = in.readString();
        buyCount = in.readInt();
        carColor = in.createStringArrayList();
        chooseCarColor = in.readString();
        steId = in.readString();
        storeName = in.readString();
        storeAddress = in.readString();
    }

    /**
     * No-argument constructor, so a screen can fill the bean through the setters before it is
     * parcelled.
     */
    public BuyCarSaveValueBean() {
    }

    /**
     * Android looks up this static field by name when it unparcels; createFromParcel hands the
     * Parcel to the protected constructor, and newArray returns a typed array of the given size
     * filled with nulls.
     */
    public static final Creator<BuyCarSaveValueBean> CREATOR = new Creator<BuyCarSaveValueBean>() {
        @Override
        public BuyCarSaveValueBean createFromParcel(Parcel source) {
            return new BuyCarSaveValueBean(source);
        }

        @Override
        public BuyCarSaveValueBean[] newArray(int size) {
            return new BuyCarSaveValueBean[size];
        }
    };
}
