/*
 * Holds a list of violation records, each with date, address, action, score, money and a handled
 * flag, all Strings. score and money need parsing before arithmetic. handled is text rather than a
 * boolean, so callers compare it with the values they expect. getResultInfo returns null when no
 * list was set.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class ViolationRecordBean {

    private List<ResultInfoBean> resultInfo;

    public List<ResultInfoBean> getResultInfo() {
        return resultInfo;
    }

    /**
     * One record; every field has both a getter and a setter, so a screen can build or adjust a
     * record itself.
     */
    public static class ResultInfoBean {

        private String date;
        private String address;
        private String action;
        private String score;
        private String money;
        private String handled;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getHandled() {
            return handled;
        }

        public void setHandled(String handled) {
            this.handled = handled;
        }
    }
}
