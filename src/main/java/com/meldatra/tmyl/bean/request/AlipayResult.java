package com.meldatra.tmyl.bean.request;

public class AlipayResult {
    public enum AlipayType {
        ALIPAY_AIBEI;
    }
}
