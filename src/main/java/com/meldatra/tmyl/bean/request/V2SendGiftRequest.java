package com.meldatra.tmyl.bean.request;

public class V2SendGiftRequest {
}
