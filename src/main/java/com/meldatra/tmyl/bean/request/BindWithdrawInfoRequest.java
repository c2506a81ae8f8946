package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawWay;

/**
 * The withdrawal account to bind: way, holder name, account, bank (bank cards), ID card, and the
 * mobile with the SMS code sent to it.
 */
public class BindWithdrawInfoRequest {
    /**
     * Every field starts null; each setter stores its argument as given, with no check.
     */
    private WithdrawWay withdrawWay;
    private String name;
    private String account;
    private String bank;
    private String idCard;
    /**
     * mobile and code belong together: code is the SMS code sent to this mobile.
     */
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
