package com.lanletor.merged.bean;

import java.util.List;

public class MerchantImageBean {

    private List<ImageBean> shopImgs;

    public List<ImageBean> getShopImgs() {
        return shopImgs;
    }

    public void setShopImgs(List<ImageBean> shopImgs) {
        this.shopImgs = shopImgs;
    }

    public static class ImageBean {

        private String img_path;

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }
}
