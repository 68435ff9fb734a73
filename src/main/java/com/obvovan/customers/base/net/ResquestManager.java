/*
 * Holds a single lazily created ResquestManager that builds Retrofit clients for the two base
 * URLs. The application API and the map-service API share the same OkHttp setup: 20-second
 * timeouts, retry on connection failure and a ServerAddress interceptor. Retrofit callbacks are
 * posted to the main looper, so RequestCallback methods run on the UI thread.
 */
package com.obvovan.customers.base.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ResquestManager {
    private final static String TAG = "com.obvovan.customers.base.net.ResquestManager";
    private IApiServer iApiServer;

    private ResquestManager() {
    }

    /**
     * The holder class is loaded on first use, and Java class initialization makes INSTANCE a
     * single, thread-safe instance without explicit locking.
     */
    public static final ResquestManager getInstance() {
        return ResquestManager.SendCodeHelper.INSTANCE;
    }

    private final OkHttpClient okHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                // 连接失败后是否重新连接
                .retryOnConnectionFailure(true)
                .addInterceptor(new ServerAddress());
        return builder.build();
    }

    private Retrofit retrofit(String url) {
        // Every call builds a new OkHttpClient with its own connection pool, so the iApiServer
        // methods should not be called for each request.
        return new Retrofit.Builder()
                .client(okHttpClient())
                // answers on the main thread, as Retrofit does on a device, also where it can't tell
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .build();
    }

    public IApiServer iApiServer() {
        // Creates a new proxy on every call and overwrites the field with it, so the field only
        // holds the instance from the most recent call of either method.
        iApiServer = retrofit("https://api.example/").create(IApiServer.class);
        return iApiServer;
    }

    public IApiServer iApiServerCity() {
        iApiServer = retrofit("https://restapi.amap.com/").create(IApiServer.class);
        return iApiServer;
    }

    private static class SendCodeHelper {
        private static final ResquestManager INSTANCE = new ResquestManager();
    }


}
