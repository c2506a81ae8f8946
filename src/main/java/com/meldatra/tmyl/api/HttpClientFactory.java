/*
 * Builds an OkHttpClient with a 30-second connect timeout and one interceptor that stamps every
 * request with a fixed version header and a token header, which is an empty string when no user is
 * logged in.
 */
package com.meldatra.tmyl.api;

import com.meldatra.tmyl.comm.UserManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpClientFactory
{
    public OkHttpClient createClient() throws IOException {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.addInterceptor(HttpClientFactory::addCommonHeaders);
        return builder.build();
    }
    
    private static Response addCommonHeaders(final Interceptor.Chain chain) throws IOException {
        // header() replaces any existing header of the same name, so a version or token set
        // earlier by the caller is overwritten.
        return chain.proceed(chain.request().newBuilder().header("version", "5.4.4").header("token", UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUser().getToken() : "").build());
    }
}
