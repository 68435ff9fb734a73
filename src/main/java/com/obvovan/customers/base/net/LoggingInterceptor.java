/*
 * Logs each request and response that passes through it as an OkHttp interceptor: the method, URL,
 * headers and body before the call goes on, then the status, message, URL and both bodies once the
 * reply returns. Both bodies are decoded with the charset from their content type, or UTF-8 when
 * none is given.
 */
package com.obvovan.customers.base.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {
    private String TAG = "SERLINK_LOG";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();

        // 发送请求
        // 请求body
        String requestBodyString = null;
        if (request.body() != null) {
            Buffer requestBuffer = new Buffer();
            // writeTo copies the whole request body into a separate buffer, so the body still has
            // to be written again when the request is actually sent.
            request.body().writeTo(requestBuffer);
            Charset requestBodyCharSet = UTF8;
            MediaType requestBodyMediaType = request.body().contentType();
            if (requestBodyMediaType != null) {
                requestBodyCharSet = requestBodyMediaType.charset(UTF8);
            }
            requestBodyString = requestBuffer.readString(requestBodyCharSet);
        }
        // 日志中隐藏登录凭证
        Headers loggedHeaders = request.headers();
        // Copies the headers with the token replaced by "***" only for the log line; the request
        // itself keeps the real Authorization value.
        if (loggedHeaders.get("Authorization") != null) {
            loggedHeaders = loggedHeaders.newBuilder().set("Authorization", "***").build();
        }
        Log.d(TAG, String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s",
                request.method(),
                request.url(),
                loggedHeaders,
                requestBodyString));

        // 收到响应
        Response response = chain.proceed(request);
        // 响应body
        String responseBodyString = null;
        if (response.body() != null) {
            BufferedSource source = response.body().source();
            // Asks the source to buffer the full response body before logging, so a large or
            // streamed reply is held in memory at this point.
            source.request(Long.MAX_VALUE);
            Buffer responseBuffer = source.buffer();
            Charset responseBodyCharSet = UTF8;
            MediaType mediaType = response.body().contentType();
            if (mediaType != null) {
                try {
                    responseBodyCharSet = mediaType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading a clone leaves the buffered bytes unread, so the caller's converter can
            // still parse the same body after logging.
            responseBodyString = responseBuffer.clone().readString(responseBodyCharSet);
        }
        Log.d(TAG, String.format("收到响应\n%s %s\n请求url：%s\n请求body：%s\n响应body：%s",
                response.code(),
                response.message(),
                response.request().url(),
                requestBodyString,
                responseBodyString));
        return response;
    }
}
