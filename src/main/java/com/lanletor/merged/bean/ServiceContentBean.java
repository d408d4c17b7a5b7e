/*
 * One service line item with name, count and price, all Strings; num has no setter, and any total
 * must parse num and price, which throws on null or non-numeric text.
 */
package com.lanletor.merged.bean;

public class ServiceContentBean {

    private String name;
    private String num;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
