/*
 * One product category with an int id and name, comment and sort Strings. classifySort is text, so
 * ordering by it puts "10" before "9" unless it is parsed to a number first. id reads 0 when never
 * set.
 */
package com.lanletor.merged.bean;

public class TabProductClassifyBean {

    private int id;
    private String classifyName;
    private String classifyComment;
    private String classifySort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getClassifyComment() {
        return classifyComment;
    }

    public String getClassifySort() {
        return classifySort;
    }
}
