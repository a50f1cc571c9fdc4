package com.zalrator.boxdemo.bean;

import java.io.Serializable;

/**
 * The member's wallet: all income so far, the part that can be withdrawn and the part frozen by
 * withdrawals under review (yuan, as text with two decimals).
 */
public class WalletBean implements Serializable {
    private String incomeTotal;
    private String canWithdrawalMoney;
    private String frozenMoney;

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public String getCanWithdrawalMoney() {
        return canWithdrawalMoney;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }
}
