// Stand-in for OkGo 3's GET request (com.lzy.okgo.request.GetRequest): parameters go into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return new okhttp3.Request.Builder().url(urlWithQuery()).headers(headers.build()).get().build();
    }
}
