package com.obvovan.customers.base;

/**
 * A result code with its message, as the server's envelope carries them ({"code":..,"msg":..}) or
 * as the app makes them for a local failure. Read by Gson and extended by beans with more fields.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * A local failure that has only a message; it takes 1002, the code the impls give to failures
     * that did not come from the server.
     */
    public BaseResponse(String msg) {
        this(1002, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
