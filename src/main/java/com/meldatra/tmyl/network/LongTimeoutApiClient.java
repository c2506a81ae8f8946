package com.meldatra.tmyl.network;

import com.e.a.c_2;
import com.e.a.e_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldatra.tmyl.api.AuthInterceptor;
import com.meldatra.tmyl.api.HttpDnsResolver;
import com.meldatra.tmyl.comm.DialogHelper;

import java.lang.reflect.Field;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.w;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：超时时间为60秒的API服务客户端
 */
public class LongTimeoutApiClient {

    //可以转JSON实体
    private final Gson gson;


    /**
     * Lazily created single instance, kept separate from ApiClient's.
     */
    public static LongTimeoutApiClient getInstance() {
        return LongTimeoutApiClient.InstanceHolder.instance;
    }

    /**
     * Same 12-hour hh pattern as in ApiClient.
     */
    public LongTimeoutApiClient() {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
    }

    /**
     * 根据预定义的服务端点（baseURL）来创建实际进行服务请的实例
     */
    public <S> S create3(Class<S> serviceClass) {
        // Stays empty if BASE_URL is missing, in which case Retrofit's baseUrl rejects it.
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
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(com.f.a.a.a.g_2.asH())
                .build()
                .create(serviceClass);
    }

    /**
     * 功能：构建一个Okhttp3的客户端
     */
    private w buildClient() {
        // All three timeouts are 60 seconds, twice those in ApiClient.
        w.a_2 builder = new w.a_2();
        //设置timeout等配置
        builder.f(60, TimeUnit.SECONDS);
        builder.h(60, TimeUnit.SECONDS);
        builder.g(60, TimeUnit.SECONDS);
        //禁用代理
        builder.b(Proxy.NO_PROXY);
        // Unlike ApiClient, the DNS resolver is always attached here.
        builder.a(HttpDnsResolver.getInstance(DialogHelper.getContext()));
        //HTTP网络请求日志
        //设置log拦截器
        e_2.a_2 logBuilder = new e_2.a_2();
        e_2 loggingInterceptor = logBuilder.eA(false).a(c_2.BASIC).tm(4).ig("Request").ih("Response").asx();
        builder.a(loggingInterceptor);
        // Uses AuthInterceptor where ApiClient uses ApiResponseInterceptor.
        builder.a(new AuthInterceptor());
        return builder.bad();
    }

    private static class InstanceHolder {
        private static final LongTimeoutApiClient instance = new LongTimeoutApiClient();
    }
}
