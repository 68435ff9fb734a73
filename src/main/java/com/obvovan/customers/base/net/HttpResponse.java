package com.obvovan.customers.base.net;

/**
 * The envelope of every backend reply, {code, msg, data | rows}, and of AMap's web API replies,
 * {status, info, infocode, districts}; RequestCallback picks the payload out of it.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;
    private T rows;
    private String info;
    private String infocode;
    private T districts;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getRows() {
        return rows;
    }

    public String getInfo() {
        return info;
    }

    public String getInfocode() {
        return infocode;
    }

    public T getDistricts() {
        return districts;
    }
}
