/*
 * Holds a boolean flag, two strings and a list of entries. Each entry carries two strings, an int
 * and a list of name/path string pairs. The nested classes are static, so entries and pairs can be
 * created without any outer instance. Nothing validates or copies the data: lists are stored and
 * returned by reference and are null until set.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class SignAuthBean {

    /**
     * A primitive boolean, so an object whose flag was never set reads as false, the same as one
     * explicitly set to false.
     */
    private boolean result;
    private String imagePlugUrl;
    private String imagePlugWordtopdfUrl;
    private List<DataListBean> dataList;

    public String getImagePlugWordtopdfUrl() {
        return imagePlugWordtopdfUrl;
    }

    public void setImagePlugWordtopdfUrl(String imagePlugWordtopdfUrl) {
        this.imagePlugWordtopdfUrl = imagePlugWordtopdfUrl;
    }

    public String getImagePlugUrl() {
        return imagePlugUrl;
    }

    public void setImagePlugUrl(String imagePlugUrl) {
        this.imagePlugUrl = imagePlugUrl;
    }

    /**
     * Named isResult to follow the JavaBeans boolean getter convention, which lets bean-based
     * mappers see the property as result.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns the stored list or null, so callers should check for null before iterating.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String applyNo;
        /**
         * A primitive int defaulting to 0, so an unset status cannot be told apart from an
         * explicit 0.
         */
        private int authorizationStatus;
        private String fdddownload;
        private String fddyulan;
        /**
         * Holds the per-entry list of name/path pairs; the list is kept by reference and may be
         * null.
         */
        private List<LoanContractsFileListBean> loanContractsFileList;

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public int getAuthorizationStatus() {
            return authorizationStatus;
        }

        public void setAuthorizationStatus(int authorizationStatus) {
            this.authorizationStatus = authorizationStatus;
        }

        public String getFdddownload() {
            return fdddownload;
        }

        public void setFdddownload(String fdddownload) {
            this.fdddownload = fdddownload;
        }

        public String getFddyulan() {
            return fddyulan;
        }

        public void setFddyulan(String fddyulan) {
            this.fddyulan = fddyulan;
        }

        public List<LoanContractsFileListBean> getLoanContractsFileList() {
            return loanContractsFileList;
        }

        public void setLoanContractsFileList(List<LoanContractsFileListBean> loanContractsFileList) {
            this.loanContractsFileList = loanContractsFileList;
        }

        /**
         * A static nested class holding two independent strings. Nothing ties contractName to
         * contractFilePath or checks that either is present.
         */
        public static class LoanContractsFileListBean {

            private String contractName;
            private String contractFilePath;

            public String getContractName() {
                return contractName;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public String getContractFilePath() {
                return contractFilePath;
            }

            public void setContractFilePath(String contractFilePath) {
                this.contractFilePath = contractFilePath;
            }
        }
    }
}
