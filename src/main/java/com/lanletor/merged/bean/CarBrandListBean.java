/*
 * Holds a path string and a brand tree given as a list of lists of BrandTreeBean entries, each
 * entry carrying an id, a type name and an image path.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class CarBrandListBean {

    private String path;
    /**
     * Two levels of lists, so callers must walk both; nothing here guards against null at either
     * level.
     */
    private List<List<BrandTreeBean>> brandTree;

    public String getPath() {
        return path;
    }

    public List<List<BrandTreeBean>> getBrandTree() {
        return brandTree;
    }

    /**
     * Mutable entry: unlike the outer class it has setters, so callers may build or change entries
     * in place.
     */
    public static class BrandTreeBean {

        private String id;
        private String typeName;
        private String imgPath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
