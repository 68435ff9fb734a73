/*
 * One floor option with a name, a double price and content text; every field has a getter and none
 * has a setter.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class FloorListResponse implements Serializable {
    private String name;
    private double price;
    private String content;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }
}
