package com.obvovan.customers.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.event.EventWeichatPay;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果页：微信支付完成后回到这里（无界面），支付成功时发出EventWeichatPay，随后关闭。
 * 等待支付结果的下单页和订单列表收到事件后按支付完成处理；未支付时只提示，用户留在原页面。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXPayEntryActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent that carries no answer from WeChat only closes the page.
     */
    private void handle(Intent intent) {
        if (!CustomersApp.getInstance().api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LoggerUtils.d(TAG, "onResp.errCode:" + baseResp.errCode);
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.getIntance().eventSendMsg(new EventWeichatPay());
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show(getApplicationContext(), "支付已取消");
        } else {
            ToastUtil.show(getApplicationContext(), "支付失败");
        }
        finish();
    }
}
