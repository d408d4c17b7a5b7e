package com.lanletor.merged.bean;

import java.util.List;

/**
 * A loan's contracts (/app/loan/contracts): per application, its contract files, each a name and
 * the address of its page.
 */
public class SignContractualBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        /**
         * Neither list level has a setter, so both are null unless filled. Check dataList and each
         * loanContractsFileList before iterating.
         */
        private List<LoanContractsFileListBean> loanContractsFileList;

        public List<LoanContractsFileListBean> getLoanContractsFileList() {
            return loanContractsFileList;
        }

        public static class LoanContractsFileListBean {

            private String contractName;
            private String contractFilePath;

            public String getContractName() {
                return contractName;
            }

            public String getContractFilePath() {
                return contractFilePath;
            }
        }
    }
}
