package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.GiftVO;

import java.util.List;

/**
 * One group of the gifts on offer.
 */
public class GiftListResponse {
    /**
     * Null rather than empty when absent, and there is no setter to replace it.
     */
    private List<GiftVO> list;

    public List<GiftVO> getList() {
        return list;
    }
}
