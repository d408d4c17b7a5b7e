/*
 * Describes one purchasable item: id, name, image path, price, sold count and a program id and
 * detail. sellPrice is a double, so values like 0.1 are not stored exactly. Two-decimal formatting
 * hides this for display, but adding many prices can drift by fractions of a cent. hadSoldNum and
 * programId have getters only.
 */
package com.lanletor.merged.bean;

public class PurchaseBean {

    private String id;
    private String name;
    private String imgPath;
    /**
     * A primitive, so it reads 0.0 when never set.
     */
    private double sellPrice;
    private String hadSoldNum;
    private String programId;
    private String programDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getHadSoldNum() {
        return hadSoldNum;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramDetail() {
        return programDetail;
    }

    public void setProgramDetail(String programDetail) {
        this.programDetail = programDetail;
    }
}
