/*
 * Carries twelve string fields describing a car and makes them Parcelable, so the object can pass
 * between Android components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR ties the two together for the platform.
 * Only carBrand, carModel and defaultCar have setters; inside this class the other fields are
 * assigned only by the Parcel constructor.
 */
package com.lanletor.merged.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car of the user (the default car on the car life page), passed as the "data" extra.
 */
public class CarLifeDefultCarInfoBean implements Parcelable {

    private String vin;
    private String licenseNumber;
    private String engineNumber;
    private String carBrand;
    private String carModel;
    private String carStyle;
    private String carLogoPicture;
    private String imeis;
    private String gpsStatus;
    private String authenStatus;
    private String defaultCar;
    private String cardExpiryTime;

    public String getVin() {
        return vin;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarStyle() {
        return carStyle;
    }

    public String getCarLogoPicture() {
        return carLogoPicture;
    }

    public String getImeis() {
        return imeis;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    public String getAuthenStatus() {
        return authenStatus;
    }

    public String getDefaultCar() {
        return defaultCar;
    }

    public void setDefaultCar(String defaultCar) {
        this.defaultCar = defaultCar;
    }

    public String getCardExpiryTime() {
        return cardExpiryTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain strings are written, with no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in a fixed order, vin first and cardExpiryTime last. Any field added,
        // removed or moved here must be changed the same way in the Parcel constructor, or every
        // later value lands in the wrong field.
        dest.writeString(vin);
        dest.writeString(licenseNumber);
        dest.writeString(engineNumber);
        dest.writeString(carBrand);
        dest.writeString(carModel);
        dest.writeString(carStyle);
        dest.writeString(carLogoPicture);
        dest.writeString(imeis);
        dest.writeString(gpsStatus);
        dest.writeString(authenStatus);
        dest.writeString(defaultCar);
        dest.writeString(cardExpiryTime);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A null written with writeString reads back
     * as null, so unset fields stay null after the round trip.
     */
    protected CarLifeDefultCarInfoBean(Parcel in) {
        vin = in.readString();
        licenseNumber = in.readString();
        engineNumber = in.readString();
        carBrand = in.readString();
        carModel = in.readString();
        carStyle = in.readString();
        carLogoPicture = in.readString();
        imeis = in.readString();
        gpsStatus = in.readString();
        authenStatus = in.readString();
        defaultCar = in.readString();
        cardExpiryTime = in.readString();
    }

    /**
     * Leaves every field null; afterwards only the three setters can change any of them.
     */
    public CarLifeDefultCarInfoBean() {
    }

    /**
     * Required by Parcelable: the platform calls createFromParcel to rebuild the bean and newArray
     * to make arrays of it.
     */
    public static final Creator<CarLifeDefultCarInfoBean> CREATOR = new Creator<CarLifeDefultCarInfoBean>() {
        @Override
        public CarLifeDefultCarInfoBean createFromParcel(Parcel source) {
            return new CarLifeDefultCarInfoBean(source);
        }

        @Override
        public CarLifeDefultCarInfoBean[] newArray(int size) {
            return new CarLifeDefultCarInfoBean[size];
        }
    };
}
