/*
 * Holds a page number that stays zero until it is set. HomeWithFilterRequest and
 * OthersMomentRequest extend this class to gain it.
 */
package com.meldatra.tmyl.bean.request;

public class PagerRequest {
    private int pageNumber;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
