/*
 * Holds a list of model entries, each a mutable pair of id and type name.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class CarTypeBean {

    private List<ModelListBean> modelList;

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    /**
     * Same fields as CarModelBean's TypeListBean minus jzgId, but the two types are unrelated and
     * can't be used in place of each other.
     */
    public static class ModelListBean {

        private String id;
        private String typeName;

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
    }
}
