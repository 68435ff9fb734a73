/*
 * Holds one block of content text, which can be read but not set here.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class ServiceResponse implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
