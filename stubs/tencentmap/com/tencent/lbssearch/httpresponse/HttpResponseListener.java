// Stand-in for the Tencent search SDK's HttpResponseListener (com.tencent.lbssearch.httpresponse):
// receives a search answer on the main thread.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T extends BaseObject> {

    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
