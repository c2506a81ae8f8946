/*
 * Holds a wallet snapshot, all read-only: coin counts, money amounts as double, a Role, text
 * fields and two payout account strings. Because the class implements Serializable, the Role value
 * must be serializable too. Three fields use snake_case names with matching getters, unlike the
 * rest.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Role;
import java.io.Serializable;

public class MyWalletResponse implements Serializable {
    private long coins;
    private double amount;
    private double minAmount;
    private Role role;
    private String desc;
    private String statement;
    private String aliPayAccount;
    private String bankAccount;
    private long withdraw_coins;
    private double today_amount;
    /**
     * This is an int, unlike the long coins and withdraw_coins, so values above 2,147,483,647 do
     * not fit here.
     */
    private int today_coins;

    public long getCoins() {
        return coins;
    }

    public double getAmount() {
        return amount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public Role getRole() {
        return role;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatement() {
        return statement;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public long getWithdraw_coins() {
        return withdraw_coins;
    }

    public double getToday_amount() {
        return today_amount;
    }

    public int getToday_coins() {
        return today_coins;
    }
}
