package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * One withdrawal the member applied for: amount (yuan), the account it goes to, its state
 * (审核中, 已到账, 已驳回) and when it was made.
 */
public class WithdrawalBean implements Serializable {
    private String amount;
    private int payType;
    private String account;
    private String state;
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public int getPayType() {
        return payType;
    }

    public String getAccount() {
        return account;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
