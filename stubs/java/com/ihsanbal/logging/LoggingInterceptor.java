// Stand-in for ihsanbal LoggingInterceptor: an OkHttp interceptor that logs each request and response to logcat at the chosen level.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = builder.level;
        if (!builder.loggable || level == Level.NONE) {
            return chain.proceed(request);
        }
        // Each call is logged as plain lines, one message for the request and one for the
        // response; the library itself frames its output in a box and pretty-prints JSON bodies,
        // which this stub does not.
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) {
            out.append('\n').append(request.headers());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer body = new Buffer();
            request.body().writeTo(body);
            out.append('\n').append(body.readUtf8());
        }
        Log.println(builder.priority, builder.requestTag, out.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(ms).append("ms)");
        if (level != Level.BASIC) {
            out.append('\n').append(response.headers());
        }
        if (level == Level.BODY) {
            out.append('\n').append(response.peekBody(1024 * 1024).string());
        }
        Log.println(builder.priority, builder.responseTag, out.toString());
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** Logcat priority, e.g. Log.INFO (4). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
