/*
 * An extra service entry for an order: id, name, count, starting price and two flags, all set
 * through setters, with only the name readable back here.
 */
package com.obvovan.customers.base.body;

import java.io.Serializable;

public class TorderExtraServiceVoName implements Serializable {
    private String serviceId;
    private String name;
    private int serviceNum;
    private double startingPrice;
    /**
     * isRequired and isDefault are text here, while ExtraLabelSpec keeps same-named ints, so
     * moving values between them needs a conversion.
     */
    private String isRequired;
    private String isDefault;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
