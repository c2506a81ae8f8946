/*
 * Pairs a long amount, whose unit is not stated here, with a WithdrawWay; each has its own setter,
 * and neither is checked.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawWay;

public class CommitWithdrawRequest {
    private long amount;
    private WithdrawWay withdrawWay;

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setWithdrawWay(WithdrawWay withdrawWay) {
        this.withdrawWay = withdrawWay;
    }
}
