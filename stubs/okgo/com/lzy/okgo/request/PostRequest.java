// Stand-in for OkGo 3's POST request (com.lzy.okgo.request.PostRequest): form, multipart or a given body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return new okhttp3.Request.Builder().url(bodyUrl()).headers(headers.build()).post(body(true)).build();
    }
}
