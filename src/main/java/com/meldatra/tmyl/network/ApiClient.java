/*
 * Builds Retrofit service proxies that exchange JSON through Gson and return RxJava 2 types. Each
 * create method finds or receives a base URL, then builds a new Retrofit and a new OkHttp client.
 * That client has 30-second timeouts, no proxy, an optional HTTP DNS resolver, a logging
 * interceptor and ApiResponseInterceptor. The Gson instance, with its fixed date format, is shared
 * by all services from one ApiClient, while no client is shared between create calls.
 */
package com.meldatra.tmyl.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.meldatra.tmyl.api.ApiResponseInterceptor;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.meldatra.tmyl.comm.DialogHelper;

import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：创建API服务实例
 */
public class ApiClient {

    //可以转JSON实体
    private final Gson gson;


    /**
     * Returns the instance from the holder class, which is created on the first call.
     */
    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The pattern uses HH, which is the 24-hour clock, so 13:05 is written as 13:05.
     */
    public ApiClient() {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    /**
     * 根据预定义的服务端点（baseURL）来创建实际进行服务请的实例
     */
    public <S> S create(Class<S> serviceClass) {
        // This value stays unchanged if BASE_URL cannot be read, and is then passed to Retrofit as
        // it is.
        String baseUrl = "";
        try {
            // getField finds only public fields, including constants declared on an interface; for
            // a static field, the object passed to get is ignored.
            Field field = serviceClass.getField("BASE_URL");
            // A BASE_URL that is not a String throws a ClassCastException, which is not caught
            // here.
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            // The message string is not used; only the stack trace is printed.
            e.getMessage();
            e.printStackTrace();
        }
        // A new Retrofit and a new OkHttp client are built per call, so services from separate
        // calls share no connection pool.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient(true))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * 可选择是否添加 HttpDnsResolver 来创建服务实例
     *
     * @param isNeedToken 是否添加 HttpDnsResolver
     */
    public <S> S createWithAuth(Class<S> serviceClass, boolean isNeedToken) {
        // Same lookup of BASE_URL as in create.
        String baseUrl = "";
        try {
            Field field = serviceClass.getField("BASE_URL");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        // The only difference from create is that the caller chooses whether the DNS resolver is
        // attached.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient(isNeedToken))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * 直接传入自定义的服务前缀，创建服务实例
     */
    public <S> S createForBaseUrl(String newUrl, Class<S> serviceClass) {
        // newUrl is used as given; Retrofit rejects a base URL that has a path but does not end in
        // "/".
        return new Retrofit.Builder()
                .baseUrl(newUrl)
                .client(buildClient(true))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * 功能：构建一个Okhttp3的客户端，可设定是否添加 HttpDnsResolver
     */
    private OkHttpClient buildClient(boolean isNeedToken) {
        // All three timeouts here are 30 seconds, against 60 in LongTimeoutApiClient.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置timeout等配置
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        //禁用代理
        builder.proxy(Proxy.NO_PROXY);
        // Only clients created with isNeedToken set get the HttpDnsResolver; createForBaseUrl and
        // create always pass true.
        if (isNeedToken) {
            builder.dns(HttpDnsResolver.getInstance(DialogHelper.getAppContext()));
        }
        //HTTP网络请求日志
        //设置log拦截器
        LoggingInterceptor.Builder logBuilder = new LoggingInterceptor.Builder();
        // Built with loggable(false) at the BASIC level, with the Request and Response tags
        // labelling any output.
        LoggingInterceptor loggingInterceptor = logBuilder.loggable(false).setLevel(Level.BASIC).log(Platform.INFO).request("Request").response("Response").build();
        // Added before ApiResponseInterceptor, so it wraps that interceptor: it sees each request
        // before it and each response after it.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new ApiResponseInterceptor());
        return builder.build();
    }

    /**
     * Holder class whose initialisation, on the first getInstance, builds the shared ApiClient.
     */
    private static class InstanceHolder {
        private static final ApiClient instance = new ApiClient();
    }
}
