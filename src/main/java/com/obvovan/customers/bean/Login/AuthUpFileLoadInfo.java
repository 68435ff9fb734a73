package com.obvovan.customers.bean.Login;

/**
 * Answer of a picture upload: code, msg and the stored picture's url in data.
 */
public class AuthUpFileLoadInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
