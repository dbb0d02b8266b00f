/*
 * Maps any Throwable from a request to an ApiException that holds the original error, a numeric
 * code and a short Chinese message. The instanceof checks run in order and the first match wins.
 * Anything that matches none of them falls through to code 1000.
 */
package com.selririx.maimeng.comm;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiErrorConverter {

    public static ApiException toApiException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) e;
            // HTTP failures reuse the response status as the code. For example, a 404 becomes an
            // ApiException with code 404 and "网络错误", unlike the fixed 100x codes below.
            ex = new ApiException(e, httpException.code());
            ex.setMsg("网络错误");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            //均视为解析错误
            ex = new ApiException(e, 1001);
            ex.setMsg("解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, 1003);
            ex.setMsg("连接失败");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, 1004);
            ex.setMsg("网络超时");
        } else {
            ex = new ApiException(e, 1000);
            ex.setMsg("未知错误");
        }
        return ex;
    }

}
