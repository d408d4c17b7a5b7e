/*
 * Wrapper whose bankList holds the cards returned by ApiService.getBankCardList.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class BankCardBean {

    private List<BankCardInfoBean> bankList;

    public List<BankCardInfoBean> getBankList() {
        return bankList;
    }
}
