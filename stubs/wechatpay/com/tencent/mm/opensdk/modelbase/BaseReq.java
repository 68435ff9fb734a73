// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Whether the request has what it needs to be sent. */
    public abstract boolean checkArgs();
}
