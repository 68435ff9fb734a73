/*
 * Carries a customer service phone number and an id; the number lives in the field setValue but is
 * exposed as the customerServicePhone property.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class ServicePhoneResponse implements Serializable {

    private String setValue;
    private int id;

    public String getCustomerServicePhone() {
        return setValue;
    }

    public void setCustomerServicePhone(String setValue) {
        this.setValue = setValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
