/*
 * Resolves host names for OkHttp through an HttpDNS service held by a lazily created singleton.
 * lookup asks the service for an address without blocking and falls back to the system resolver
 * when it has none.
 */
package com.meldatra.tmyl.api;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns
{
    private static HttpDnsResolver instance;
    HttpDnsService httpDnsService;
    
    private HttpDnsResolver(final Context context) {
        this.httpDnsService = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
        this.httpDnsService.setLogEnabled(true);
    }
    
    /**
     * Only the first call's context builds the service; contexts passed to later calls are
     * ignored.
     */
    public static HttpDnsResolver getInstance(final Context context) {
        if (HttpDnsResolver.instance == null) {
            HttpDnsResolver.instance = new HttpDnsResolver(context);
        }
        return HttpDnsResolver.instance;
    }
    
    @Override
    public List<InetAddress> lookup(final String s) throws UnknownHostException {
        final String ipByHostAsync = this.httpDnsService.getIpByHostAsync(s);
        if (ipByHostAsync != null) {
            // The address returned by the service is an IP literal, so getAllByName turns it into
            // an InetAddress without a further DNS query.
            return Arrays.asList(InetAddress.getAllByName(ipByHostAsync));
        }
        // no cached HttpDNS answer yet: fall back to the system resolver
        return Dns.SYSTEM.lookup(s);
    }
}
