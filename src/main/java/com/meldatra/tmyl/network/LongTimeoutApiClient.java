/*
 * Builds Retrofit services as ApiClient does, but with 60-second connect, read and write timeouts,
 * the HTTP DNS resolver always attached, and AuthInterceptor in place of ApiResponseInterceptor.
 * Each create call reads the service's public BASE_URL by reflection and builds a fresh Retrofit
 * and OkHttp client; the Gson instance and its date format are shared per instance.
 */
package com.meldatra.tmyl.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.meldatra.tmyl.api.AuthInterceptor;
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
 * 功能：超时时间为60秒的API服务客户端
 */
public class LongTimeoutApiClient {

    //可以转JSON实体
    private final Gson gson;


    /**
     * Returns the lazily built shared instance; the constructor is public, so other instances can
     * still be created.
     */
    public static LongTimeoutApiClient getInstance() {
        return LongTimeoutApiClient.InstanceHolder.instance;
    }

    /**
     * Uses the 24-hour HH pattern for dates.
     */
    public LongTimeoutApiClient() {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    /**
     * 根据预定义的服务端点（baseURL）来创建实际进行服务请的实例
     */
    public <S> S create(Class<S> serviceClass) {
        // This value stays unchanged if BASE_URL is missing or unreadable, and is then handed to
        // Retrofit.
        String baseUrl = "";
        try {
            Field field = serviceClass.getField("BASE_URL");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            // The message string is not used; only the stack trace is printed.
            e.getMessage();
            e.printStackTrace();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * 功能：构建一个Okhttp3的客户端
     */
    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置timeout等配置
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        //禁用代理
        builder.proxy(Proxy.NO_PROXY);
        // Unlike ApiClient, there is no switch here: every client from this class uses the
        // resolver.
        builder.dns(HttpDnsResolver.getInstance(DialogHelper.getAppContext()));
        //HTTP网络请求日志
        //设置log拦截器
        LoggingInterceptor.Builder logBuilder = new LoggingInterceptor.Builder();
        LoggingInterceptor loggingInterceptor = logBuilder.loggable(false).setLevel(Level.BASIC).log(Platform.INFO).request("Request").response("Response").build();
        builder.addInterceptor(loggingInterceptor);
        // Added after the logging interceptor, which therefore sees each request before
        // AuthInterceptor handles it.
        builder.addInterceptor(new AuthInterceptor());
        return builder.build();
    }

    private static class InstanceHolder {
        private static final LongTimeoutApiClient instance = new LongTimeoutApiClient();
    }
}
