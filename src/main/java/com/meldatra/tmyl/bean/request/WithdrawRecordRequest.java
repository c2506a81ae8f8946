/*
 * Filters withdrawal records by a WithdrawStateOld and a page number. Only the page number has a
 * getter; the state can only be set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawStateOld;

public class WithdrawRecordRequest {
    private WithdrawStateOld state;
    private int pageNumber;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setState(WithdrawStateOld state) {
        this.state = state;
    }
}
