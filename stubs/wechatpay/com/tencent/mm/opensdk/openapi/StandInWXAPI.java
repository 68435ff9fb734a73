// Part of the stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi): a pay request
// comes back to the app's <package>.wxapi.WXPayEntryActivity as WeChat would send it back, with
// errCode -2 (cancelled, not paid) unless a test set WXAPIFactory.paidInTests.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

final class StandInWXAPI implements IWXAPI {

    private static final String EXTRA_TYPE = "com.tencent.mm.opensdk.RESP_TYPE";
    private static final String EXTRA_ERR_CODE = "com.tencent.mm.opensdk.RESP_ERR_CODE";
    private static final String EXTRA_ERR_STR = "com.tencent.mm.opensdk.RESP_ERR_STR";
    private static final String EXTRA_TRANSACTION = "com.tencent.mm.opensdk.RESP_TRANSACTION";
    private static final String EXTRA_PREPAY_ID = "com.tencent.mm.opensdk.RESP_PREPAY_ID";
    private static final String EXTRA_EXT_DATA = "com.tencent.mm.opensdk.RESP_EXT_DATA";

    private final Context context;
    /** The app id given at creation or registration; a pay request names its own. */
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId == null || appId.isEmpty()) return false;
        this.appId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || !req.checkArgs()) return false;
        PayReq pay = (PayReq) req;
        boolean paid = WXAPIFactory.paidInTests;
        String pkg = context.getPackageName();
        Intent answer = new Intent()
                .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                .putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                .putExtra(EXTRA_ERR_STR, paid ? "" : "user cancelled")
                .putExtra(EXTRA_TRANSACTION, pay.transaction)
                .putExtra(EXTRA_PREPAY_ID, pay.prepayId)
                .putExtra(EXTRA_EXT_DATA, pay.extData);
        if (!(context instanceof Activity)) answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) return false;
        if (intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
        handler.onResp(resp);
        return true;
    }
}
