package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.ConsumeType;

/**
 * One page of the user's coin records of one type.
 */
public class RecordRequest {
    private ConsumeType type;
    private int pageNumber;

    /**
     * Both fields are fixed here, and unlike PagerRequest, pageNumber has no getter.
     */
    public RecordRequest(ConsumeType type, int pageNumber) {
        this.type = type;
        this.pageNumber = pageNumber;
    }
}
