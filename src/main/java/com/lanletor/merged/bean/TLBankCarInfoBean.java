/*
 * Holds a list of bank cards, each with bank name, card number, card type, an agreeid and a phone.
 * The nested BankInfoBean implements Parcelable so one card can go into an Intent or Bundle and be
 * rebuilt on another screen. The outer list holder is not Parcelable, so only single cards, or
 * lists of them, travel that way. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.lanletor.merged.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TLBankCarInfoBean {

    private List<BankInfoBean> bankInfo;

    public List<BankInfoBean> getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(List<BankInfoBean> bankInfo) {
        this.bankInfo = bankInfo;
    }

    public static class BankInfoBean implements Parcelable {

        private String bankName;
        private String bankCardNo;
        private String cardType;
        private String agreeid;
        private String phone;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getAgreeid() {
            return agreeid;
        }

        public void setAgreeid(String agreeid) {
            this.agreeid = agreeid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankName);
            dest.writeString(bankCardNo);
            dest.writeString(cardType);
            dest.writeString(agreeid);
            dest.writeString(phone);
        }

        /**
         * Reads the fields back by position, not by name, so this order must match writeToParcel
         * exactly. Adding or moving a field on one side only would shift every later value into
         * the wrong field.
         */
        protected BankInfoBean(Parcel in) {
            bankName = in.readString();
            bankCardNo = in.readString();
            cardType = in.readString();
            agreeid = in.readString();
            phone = in.readString();
        }

        /**
         * Leaves every field null for callers that build a card directly and fill it through the
         * setters.
         */
        public BankInfoBean() {
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
         * static and final.
         */
        public static final Creator<BankInfoBean> CREATOR = new Creator<BankInfoBean>() {
            @Override
            public BankInfoBean createFromParcel(Parcel source) {
                return new BankInfoBean(source);
            }

            @Override
            public BankInfoBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, used when a typed array of
                // cards is read from a parcel.
                return new BankInfoBean[size];
            }
        };
    }
}
