/*
 * Exposes every field through a getter only. With no setters and no constructor arguments, the
 * private fields can be filled only reflectively, for example by a JSON parser, and callers just
 * read them.
 */
package com.meldatra.tmyl.bean.request;

/**
 * The server's WeChat Pay order: the prepay fields for the WeChat SDK, or a web pay page.
 */
public class WeixinPayResult {
    /**
     * Any field the incoming data leaves out stays null, so callers must check before use.
     */
    private String orderId;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as a String rather than a number, so callers get it back exactly as it was filled.
     */
    private String timeStamp;
    private String packageValue;
    private String sign;
    /**
     * Filled only when the web pay page route applies; otherwise it stays null.
     */
    private String payUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
