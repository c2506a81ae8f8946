// Stand-in for Alibaba HttpDNS's HttpDnsService: has no answer for any host, so callers fall back to the system resolver.
package com.alibaba.sdk.android.httpdns;

public class HttpDnsService {

    public void setLogEnabled(boolean enabled) {
    }

    /** Always null: no HttpDNS answer is cached. */
    public String getIpByHostAsync(String host) {
        return null;
    }
}
