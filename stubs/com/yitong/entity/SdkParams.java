// Stand-in for the bank's SDK (com.yitong.entity.SdkParams): the account-opening parameters, accepted and not sent anywhere.
package com.yitong.entity;

public class SdkParams {
    public void setCustName(String custName) {
    }

    public void setActionId(String actionId) {
    }

    public void setMerchantId(String merchantId) {
    }

    public void setCifClientId(String cifClientId) {
    }

    public void setIdNo(String idNo) {
    }

    public void setCardNo(String cardNo) {
    }

    public void setBindCardNo(String bindCardNo) {
    }

    public void setBankExNo(String bankExNo) {
    }

    public void setBankName(String bankName) {
    }

    public void setVisaDate(String visaDate) {
    }

    public void setLosDate(String losDate) {
    }

    public void setMobilePhone(String mobilePhone) {
    }

    public void setAddress(String address) {
    }

    public void setReserve2(String reserve2) {
    }

    public void setIsNeedFaceCheck(String isNeedFaceCheck) {
    }

    public void setProfessionType(String professionType) {
    }

    public void setProfession(String profession) {
    }

    public void setIdImgZ(String idImgZ) {
    }

    public void setIdImgF(String idImgF) {
    }

    public void setIdImgD(String idImgD) {
    }

    public void setFaceImg(String faceImg) {
    }
}
