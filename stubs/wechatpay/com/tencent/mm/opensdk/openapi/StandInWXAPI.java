// Part of the stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi): a pay request
// comes back to the app's <package>.wxapi.WXPayEntryActivity as WeChat would send it back, with
// errCode -2 (cancelled, not paid) unless a test set WXAPIFactory.paidInTests.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

final class StandInWXAPI implements IWXAPI {

    /** Marks an intent as WeChat's answer to a pay request. */
    private static final String EXTRA_PAY_ERR_CODE = "com.tencent.mm.opensdk.PAY_RESP_ERR_CODE";

    private final Context context;

    StandInWXAPI(Context context) {
        this.context = context;
    }

    /** Takes any non-empty app id; a pay request names its own. */
    @Override
    public boolean registerApp(String appId) {
        return appId != null && !appId.isEmpty();
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || !req.checkArgs()) return false;
        boolean paid = WXAPIFactory.paidInTests;
        String pkg = context.getPackageName();
        Intent answer = new Intent()
                .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                .putExtra(EXTRA_PAY_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
        if (!(context instanceof Activity)) answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) return false;
        if (!intent.hasExtra(EXTRA_PAY_ERR_CODE)) return false;
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_PAY_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
