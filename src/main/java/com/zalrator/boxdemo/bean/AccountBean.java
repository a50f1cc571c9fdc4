package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * A withdrawal account of the member. payType: 0 Alipay, 1 WeChat, 2 bank card. chosen marks the
 * account that withdrawals of its type go to.
 */
public class AccountBean implements Serializable {
    private String accountId;
    private int payType;
    private String userName;
    private String bankName;
    private String account;
    private boolean chosen;

    public String getAccountId() {
        return accountId;
    }

    public int getPayType() {
        return payType;
    }

    public String getUserName() {
        return userName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccount() {
        return account;
    }

    public boolean isChosen() {
        return chosen;
    }
}
