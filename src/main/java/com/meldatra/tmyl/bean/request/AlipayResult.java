package com.meldatra.tmyl.bean.request;

/**
 * The server's Alipay order: the signed order string for the Alipay SDK, or a web pay page.
 */
public class AlipayResult {
    /**
     * Left null when no type was supplied, because nothing in this class assigns it.
     */
    public enum AlipayType {
        ALIPAY, ALIPAY_AIBEI;
    }

    /**
     * There are no setters, so all four fields are filled only through reflection.
     */
    private String orderId;
    private String orderInfo;
    private String payUrl;
    private AlipayType alipayType;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public AlipayType getAlipayType() {
        return alipayType;
    }
}
