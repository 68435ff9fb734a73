/*
 * One service type with an int id and its name; the id stays 0 until set or filled.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class HomeTableResponse implements Serializable {
    private int id;
    private String serviceTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }
}
