// Stand-in for OkGo 3's callback interface (com.lzy.okgo.callback.Callback): what a request
// reports, always on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Before the request is sent. */
    void onStart();

    /** A 2xx answer, converted. */
    void onSuccess(Response<T> response);

    /** A transport failure, a non-2xx answer or a failed conversion. */
    void onError(Response<T> response);

    /** After onSuccess or onError, and after a cancelled call. */
    void onFinish();

    /** Turns the raw answer into T; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
