/*
 * Holds a two-level region tree. Each entry of cityData has a display text, a value and a list of
 * children. Each child has only text and value, with no further children. Keeping text and value
 * apart lets the shown name and the code kept for it differ.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class ProvinceBean {

    private List<CityDataBean> cityData;

    public List<CityDataBean> getCityData() {
        return cityData;
    }

    /**
     * children has no setter and is null for an entry that came without sub-regions, so walk it
     * only after a null check.
     */
    public static class CityDataBean {

        private String text;
        private String value;
        private List<ChildrenBean> children;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Leaf level: it has no children list, so the tree is at most two levels deep below
         * cityData.
         */
        public static class ChildrenBean {

            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
