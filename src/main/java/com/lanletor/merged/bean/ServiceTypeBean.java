package com.lanletor.merged.bean;

import java.util.List;

public class ServiceTypeBean {

    private List<ShopServiceType> shopServerTypes;

    public List<ShopServiceType> getShopServerTypes() {
        return shopServerTypes;
    }

    public void setShopServerTypes(List<ShopServiceType> shopServerTypes) {
        this.shopServerTypes = shopServerTypes;
    }

    public static class ShopServiceType {

        private String param_code;
        private String param_value;

        public String getParam_code() {
            return param_code;
        }

        public void setParam_code(String param_code) {
            this.param_code = param_code;
        }

        public String getParam_value() {
            return param_value;
        }

        public void setParam_value(String param_value) {
            this.param_value = param_value;
        }
    }
}
