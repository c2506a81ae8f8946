/*
 * Describes one withdrawal: its amount and time as strings, a WithdrawStateOld state, and an error
 * message string for that record.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.WithdrawStateOld;

public class WithdrawRecordVO {
    private String amount;
    private String time;
    private WithdrawStateOld state;
    private String errMsg;

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public WithdrawStateOld getState() {
        return state;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
