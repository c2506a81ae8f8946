package com.meldatra.tmyl.bean.response;

/**
 * The server's UnionPay order: the transaction number for the UnionPay plug-in.
 */
public class UnionPayResult {
    private String orderId;
    /**
     * Neither field has a setter, so both stay exactly as they were filled.
     */
    private String tn;

    public String getOrderId() {
        return orderId;
    }

    public String getTn() {
        return tn;
    }
}
