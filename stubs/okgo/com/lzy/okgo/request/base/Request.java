// Stand-in for OkGo 3's request base (com.lzy.okgo.request.base.Request): headers, parameters and
// execute(Callback) on the okhttp client that OkGo holds.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * One request, built with self-typed setters (R is the concrete request type) and run
 * asynchronously by {@link #execute}. Every callback reaches the main thread.
 */
public abstract class Request<T, R extends Request<T, R>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    /** Text parameters in the order they were given; a key may repeat. */
    protected final List<Map.Entry<String, String>> params = new ArrayList<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.set(key, value);
        }
        return self();
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.add(new java.util.AbstractMap.SimpleEntry<>(key, value));
        }
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : new LinkedHashMap<>(map).entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return self();
    }

    /** The URL with the text parameters added as query parameters. */
    protected HttpUrl urlWithQuery() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** Builds the okhttp request (method, URL, body). */
    protected abstract okhttp3.Request buildRequest();

    /**
     * Only this callback form exists here. OkGo 3 also has a blocking execute(), cache modes,
     * retries, progress callbacks and common headers and parameters, none of which this stub
     * applies.
     */
    public void execute(final Callback<T> callback) {
        MAIN.post(callback::onStart);
        final okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliverError(callback, null, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    MAIN.post(callback::onFinish);
                } else {
                    deliverError(callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    T body = callback.convertResponse(raw);
                    // Any status outside 2xx goes to onError here. OkGo 3 reports only 404 and 5xx
                    // as errors, and converts and delivers other answers to onSuccess.
                    if (raw.isSuccessful()) {
                        final Response<T> response = Response.success(body);
                        MAIN.post(() -> {
                            callback.onSuccess(response);
                            callback.onFinish();
                        });
                    } else {
                        deliverError(callback, body, new IOException("HTTP " + raw.code() + " " + raw.message()));
                    }
                } catch (Throwable t) {
                    if (call.isCanceled()) {
                        MAIN.post(callback::onFinish);
                    } else {
                        deliverError(callback, null, t);
                    }
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, T body, Throwable t) {
        final Response<T> response = Response.error(body, t);
        MAIN.post(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }
}
