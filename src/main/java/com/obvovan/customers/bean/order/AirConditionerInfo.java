/*
 * Holds a name, phone number and avatar, all strings with getters only, so each stays null unless
 * a parser fills it.
 */
package com.obvovan.customers.bean.order;

import java.io.Serializable;

/**
 * The technician of an air-conditioner order.
 */
public class AirConditionerInfo implements Serializable {
    private String name;
    private String phone;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }
}
