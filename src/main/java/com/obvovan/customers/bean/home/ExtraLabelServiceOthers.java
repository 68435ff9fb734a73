/*
 * One other service with id, name, price and unit, all read-only here; nums and select are the
 * only mutable fields, holding a count and whether it is chosen.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class ExtraLabelServiceOthers implements Serializable {
    private String id;
    private String name;
    private double price;
    private String serviceUnit;
    /**
     * Stays 0 until setNums is called.
     */
    private int nums;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
