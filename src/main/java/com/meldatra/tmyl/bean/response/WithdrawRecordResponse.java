/*
 * Pairs a total amount, kept as a long, with withdrawal records whose own amounts are strings.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.WithdrawRecordVO;
import java.util.List;

public class WithdrawRecordResponse {
    private long amount;
    private List<WithdrawRecordVO> list;

    public long getAmount() {
        return amount;
    }

    public List<WithdrawRecordVO> getList() {
        return list;
    }
}
