package com.obvovan.customers.bean.order;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay data for a payment request.
 */
public class CreatePayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field has another name.
     */
    @SerializedName(value = "package", alternate = {"packagePlus"})
    private String packagePlus;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagePlus() {
        return packagePlus;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
