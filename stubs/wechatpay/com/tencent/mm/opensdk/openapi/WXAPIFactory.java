// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi). WeChat pay is
// billing and can't be had here, so payments come back unpaid (user cancelled) unless a test sets
// paidInTests.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    /**
     * Set only by test code (never by the app): when true, a sent payment comes back paid
     * (errCode 0) instead of cancelled (errCode -2). Tests reset it when done.
     */
    public static volatile boolean paidInTests = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }
}
