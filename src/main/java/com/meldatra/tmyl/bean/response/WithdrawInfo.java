package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.WithdrawWay;

public class WithdrawInfo {
    private String text1;
    private String text2;
    private String text3;
    private String aliPayAccount;
    private String bankAccount;
    private WithdrawWay payWay;

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public WithdrawWay getPayWay() {
        return payWay;
    }
}
