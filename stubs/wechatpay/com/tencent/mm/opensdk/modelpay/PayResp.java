// Stand-in for the WeChat open SDK's PayResp (com.tencent.mm.opensdk.modelpay): the outcome of a payment.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
