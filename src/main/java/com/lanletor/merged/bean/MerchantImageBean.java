/*
 * Wraps a shop's image list, each element holding one image path String; only getters exist, so
 * nothing in this code sets the values and an unfilled list or path stays null.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MerchantImageBean {

    private List<ImageBean> shopImgs;

    public List<ImageBean> getShopImgs() {
        return shopImgs;
    }

    public static class ImageBean {

        private String img_path;

        public String getImg_path() {
            return img_path;
        }
    }
}
