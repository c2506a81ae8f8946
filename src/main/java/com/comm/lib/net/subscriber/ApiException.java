package com.comm.lib.net.subscriber;

import android.content.Context;

import com.comm.lib.app.ActivityStack;
import com.google.gson.JsonParseException;
import com.meldatra.tmyl.R;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed API call: the server's status and message, or a local code (negative) with a readable
 * message for failures that never produced an answer.
 */
public class ApiException extends RuntimeException {
    /**
     * The local codes are negative, which sets them apart from server statuses such as 200.
     */
    public static final int UNKNOWN = -1000;
    public static final int NETWORK_ERROR = -1001;
    public static final int HTTP_ERROR = -1002;
    public static final int PARSE_ERROR = -1003;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Private, so only from() attaches a cause.
     */
    private ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    /** Passes an ApiException through and maps any other failure to one with a local code. */
    public static ApiException from(Throwable e) {
        // Order matters. Gson's MalformedJsonException is an IOException, so the parse check must
        // come before the IOException check, or bad JSON would read as a network error.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status, for example 502, is the format argument of the message.
            return new ApiException(HTTP_ERROR, text(R.string.comm_error_server, e, ((HttpException) e).code()), e);
        }
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof com.google.gson.stream.MalformedJsonException) {
            return new ApiException(PARSE_ERROR, text(R.string.comm_error_parse, e), e);
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, text(R.string.comm_error_network, e), e);
        }
        return new ApiException(UNKNOWN, text(R.string.comm_error_unknown, e), e);
    }

    private static String text(int res, Throwable e, Object... args) {
        Context context = ActivityStack.getInstance().getContext();
        // Before init there is no context, so the message falls back to the exception's toString.
        return context != null ? context.getString(res, args) : String.valueOf(e);
    }
}
