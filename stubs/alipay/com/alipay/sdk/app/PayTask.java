// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). Alipay is billing and can't be
// had here, so a payment comes back unpaid (resultStatus 6001, user cancelled) unless a test sets
// paidInTests.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Set only by test code (never by the app): when true, payV2 answers paid (resultStatus 9000)
     * instead of cancelled (6001). Tests reset it when done.
     */
    public static volatile boolean paidInTests = false;

    /** The order was paid. */
    private static final String PAID = "9000";
    /** The order string was unusable. */
    private static final String FAILED = "4000";
    /** The user left the payment: not paid. */
    private static final String CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order string; the answer holds resultStatus. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo) || activity == null) {
            answer.put("resultStatus", FAILED);
        } else {
            answer.put("resultStatus", paidInTests ? PAID : CANCELLED);
        }
        return answer;
    }
}
