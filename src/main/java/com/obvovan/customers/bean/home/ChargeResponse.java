/*
 * Holds one block of content text, with a getter and no setter.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class ChargeResponse implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
