package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawWay;

public class BindWithdrawWayRequest {
    private WithdrawWay withdrawWay;
    private String name;
    private String account;
    private String bank;
    private String idCard;
    private String mobile;
    private String code;

    public void setWithdrawWay(WithdrawWay withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
