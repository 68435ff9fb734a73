/*
 * Describes one coupon as received: its name and description, the amount it takes off, its start
 * and end times, the cities, service type and model it is bound to, and its status. All fields but
 * check are read-only here, so a parser fills them, and check is the only field a screen can
 * change afterwards, through setCheck.
 */
package com.obvovan.customers.bean.me;

import java.io.Serializable;

/**
 * A coupon; status 1 unused, 2 used, 3 expired. check is the local pick on the order screen.
 */
public class CouponResponse implements Serializable {
    private String id;
    private String couponName;
    private String couponDesc;
    /**
     * Held as an int, so the deduction is a whole number with no fractional part.
     */
    private int minusAmount;
    private String startTime;
    private String endTime;
    private String cityNames;
    private int serviceTypeId;
    private String serviceTypeName;
    private int modelId;
    private String modelName;
    private int status;
    /**
     * Not transient, so a serialized copy keeps the current pick along with the server data.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public int getMinusAmount() {
        return minusAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCityNames() {
        return cityNames;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
