/*
 * Wraps a single order holding only an id and a server name; the outer class has no setter, so
 * getOrder returns null unless the field is filled from outside its methods.
 */
package com.lanletor.merged.bean;

public class OrderStringBean {

    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {

        private String id;
        private String serverName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }
    }
}
