/*
 * One option of an extra service: id, name, starting price and count, with flags for required,
 * default, other and selected. When other is true, serviceOthers can hold a nested
 * ExtraLabelServiceOthers entry with its own price and count.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class ExtraLabelSpec implements Serializable {
    private String id;
    private String name;
    /**
     * isRequired and isDefault are read-only ints that stay 0 unless filled;
     * TorderExtraServiceVoName stores fields of the same names as text.
     */
    private int isRequired;
    private int isDefault;
    private double startingPrice;
    private int nums;
    private boolean other;
    /**
     * Stays null until setServiceOthers is called, whatever the other flag says, so readers have
     * to check it themselves.
     */
    private ExtraLabelServiceOthers serviceOthers;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public double getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public ExtraLabelServiceOthers getServiceOthers() {
        return serviceOthers;
    }

    public void setServiceOthers(ExtraLabelServiceOthers serviceOthers) {
        this.serviceOthers = serviceOthers;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
