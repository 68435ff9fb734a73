package com.obvovan.customers.base.net;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The address setting: when the system property {@code customers.server} holds an address
 * (e.g. {@code http://127.0.0.1:8080}), every call to the app's own backend hosts and to AMap's
 * web API goes there instead; without it the addresses the code names are used as they are.
 * Read at run time, on every request.
 */
public class ServerAddress implements Interceptor {
    public static final String PROPERTY = "customers.server";
    private static final List<String> HOSTS = Arrays.asList(
            "api.example", "api.service.example", "api.shop.example", "restapi.amap.com", "203.0.113.10");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null || !HOSTS.contains(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
