package com.obvovan.customers.bean.home;

/**
 * A city of the AMap district tree. citycode is a string, or [] where a district has none.
 */
public class GaoDeCity {
    private String name;
    private Object citycode;
    private String firstLetter;

    public String getName() {
        return name;
    }

    public Object getCitycode() {
        return citycode;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
