/*
 * Holds a three-level tree: a list of style entries, each with a list of type entries that carry
 * an id, a jzgId and a type name.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class CarModelBean {

    /**
     * Callers reach a type entry by walking styleTree and then typeList; nothing here guards
     * against a null list at either level.
     */
    private List<StyleTreeBean> styleTree;

    public List<StyleTreeBean> getStyleTree() {
        return styleTree;
    }

    public static class StyleTreeBean {

        private List<TypeListBean> typeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        /**
         * Only id and typeName have setters; jzgId is read-only here.
         */
        public static class TypeListBean {

            private String id;
            private String jzgId;
            private String typeName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJzgId() {
                return jzgId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
