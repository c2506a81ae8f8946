// Stands in for the WeChat open SDK's request base (pay requests).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
