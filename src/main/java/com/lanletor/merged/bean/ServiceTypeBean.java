/*
 * Lists shop service types, each a code and a value String with getters only. Code and value are
 * kept apart, so the text shown and the code sent back can differ. getShopServerTypes returns null
 * when no list was set.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class ServiceTypeBean {

    private List<ShopServiceType> shopServerTypes;

    public List<ShopServiceType> getShopServerTypes() {
        return shopServerTypes;
    }

    public static class ShopServiceType {

        private String param_code;
        private String param_value;

        public String getParam_code() {
            return param_code;
        }

        public String getParam_value() {
            return param_value;
        }
    }
}
