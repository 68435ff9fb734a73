package com.obvovan.customers.bean;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map the pay task returns ("9000" is paid).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
