// Stand-in for Alibaba HttpDNS: the service can't be reached here, so it hands out a resolver that never answers.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public final class HttpDns {
    private static final HttpDnsService SERVICE = new HttpDnsService();

    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId) {
        return SERVICE;
    }
}
