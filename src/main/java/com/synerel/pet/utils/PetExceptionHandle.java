/*
 * Sorts a Throwable from a Retrofit or RxJava call into one ResponseThrowable. An HTTP error keeps
 * its status code, parse, timeout, connection, host and certificate failures get fixed codes from
 * 1001 to 1007, and any other type gets 1000. Each branch also sets the Chinese message shown to
 * the user.
 */
package com.synerel.pet.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

/**
 * Maps a failed request to a ResponseThrowable with a code and a message to show the user.
 */
public class PetExceptionHandle {

    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int SSL_ERROR = 1005;
    private static final int TIMEOUT_ERROR = 1006;
    private static final int UNKNOWN_HOST = 1007;

    private PetExceptionHandle() {
    }

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        // The code here is the HTTP status itself, so a 404 response yields code 404 and the
        // message 网络错误(404).
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, httpException.code());
            ex.message = "网络错误(" + httpException.code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            // All four JSON and parse failures share code 1001. The ParseException tested here is
            // android.net's, not java.text's.
            ex = new ResponseThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException) {
            // A refused connection, as when the server is down, lands here and is shown as 连接失败.
            ex = new ResponseThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, UNKNOWN_HOST);
            ex.message = "主机地址未知";
        } else if (e instanceof SSLException) {
            ex = new ResponseThrowable(e, SSL_ERROR);
            ex.message = "证书验证失败";
        } else {
            // Any type not matched above, checked in this order, falls back to 1000 and 未知错误.
            ex = new ResponseThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }
}
