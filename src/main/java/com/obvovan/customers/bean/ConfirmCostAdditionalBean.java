/*
 * One additional cost row whose name, capacity, type name and price are all text; capacity and
 * typeName can be written but not read here.
 */
package com.obvovan.customers.bean;

import java.io.Serializable;

public class ConfirmCostAdditionalBean implements Serializable {
    private String name;
    private String capacity;
    private String typeName;
    /**
     * Held as a String, so any arithmetic on it must parse it first.
     */
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
