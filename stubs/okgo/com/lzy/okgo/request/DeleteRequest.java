// Stand-in for OkGo 3's DELETE request (com.lzy.okgo.request.DeleteRequest): a body only when
// parameters or a body were given.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return new okhttp3.Request.Builder().url(bodyUrl()).headers(headers.build()).delete(body(false)).build();
    }
}
