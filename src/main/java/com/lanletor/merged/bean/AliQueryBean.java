/*
 * Nested holder for one violation query result: the top level has a message and a ResultBean,
 * which has two whole-number totals and a list of ListBean entries.
 */
package com.lanletor.merged.bean;

import java.util.List;

/**
 * Violation query answer of the Ali service; ViolationQueryActivity copies its list into
 * ViolationRecordBean.ResultInfoBean.
 */
public class AliQueryBean {

    private String msg;
    /**
     * Stays null until it is filled from the response or set with setResult, so code that reads
     * getResult().getList() has to check both levels.
     */
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * totalscore and totalprice are taken as sent; they are not added up here from the entries in
     * list.
     */
    public static class ResultBean {

        private int totalscore;
        private int totalprice;
        private List<ListBean> list;

        public int getTotalscore() {
            return totalscore;
        }

        public int getTotalprice() {
            return totalprice;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the list reference it is given, so later changes the caller makes to that list
         * also show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; unlike the outer classes, every field has a setter, so entries
         * can be built or edited on the client.
         */
        public static class ListBean {

            private String time;
            private String address;
            private String content;
            /**
             * price and score are ints, so they hold whole numbers only.
             */
            private int price;
            private int score;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
