/*
 * Holds an order's contract data in two parts. One FddUrl holds a download address and a view
 * address. A list of ContractsFileList entries each holds one contract's name, file path and view
 * server. Both nested types are plain holders reached through the outer getters.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class OrderContractsBean {

    private FddUrl fddUrl;
    private List<ContractsFileList> contractsFileList;

    public FddUrl getFddUrl() {
        return fddUrl;
    }

    public void setFddUrl(FddUrl fddUrl) {
        this.fddUrl = fddUrl;
    }

    public List<ContractsFileList> getContractsFileList() {
        return contractsFileList;
    }

    public void setContractsFileList(List<ContractsFileList> contractsFileList) {
        this.contractsFileList = contractsFileList;
    }

    /**
     * Declared static, so instances need no enclosing OrderContractsBean and can be created or
     * mapped on their own.
     */
    public static class FddUrl {

        private String fddContractsDownloadUrl;
        private String fddContractsViewUrl;

        public String getFddContractsDownloadUrl() {
            return fddContractsDownloadUrl;
        }

        public void setFddContractsDownloadUrl(String fddContractsDownloadUrl) {
            this.fddContractsDownloadUrl = fddContractsDownloadUrl;
        }

        public String getFddContractsViewUrl() {
            return fddContractsViewUrl;
        }

        public void setFddContractsViewUrl(String fddContractsViewUrl) {
            this.fddContractsViewUrl = fddContractsViewUrl;
        }
    }

    /**
     * Each instance is one entry of contractsFileList. contractFilePath and contractViewServer are
     * kept as separate strings and are never joined here.
     */
    public static class ContractsFileList {

        private String contractFilePath;
        private String contractName;
        private String contractViewServer;

        public String getContractViewServer() {
            return contractViewServer;
        }

        public void setContractViewServer(String contractViewServer) {
            this.contractViewServer = contractViewServer;
        }

        public String getContractFilePath() {
            return contractFilePath;
        }

        public void setContractFilePath(String contractFilePath) {
            this.contractFilePath = contractFilePath;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }
    }
}
