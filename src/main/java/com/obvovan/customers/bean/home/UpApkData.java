/*
 * Holds a reply with an int code, a message and an UpApkResponse payload; no setter or constructor
 * fills these fields, so they stay 0 or null unless a JSON parser fills them.
 */
package com.obvovan.customers.bean.home;

public class UpApkData {
    private int code;
    private String msg;
    private UpApkResponse data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UpApkResponse getData() {
        return data;
    }
}
