/*
 * Nests the time slots of one day inside that day: each day has an optional discount and a list of
 * slots, and both days and slots carry their own select flag. The nested classes are Serializable
 * too, since serializing a day also writes its discount and its slot objects.
 */
package com.obvovan.customers.bean.popoup;

import java.io.Serializable;
import java.util.List;

/**
 * A day that can be booked, with its discount and its time slots.
 */
public class PopoupDateResponse implements Serializable {
    private String dataTime;
    private String dataLable;
    /**
     * Null when the parsed data has no discount object for the day.
     */
    private DiscountBean discount;
    /**
     * Null when the data has no slot list; the getter hands out this same list, so setting a
     * slot's select flag changes the day's own slot.
     */
    private List<OrderTimeChild> data;
    private boolean select;

    public String getDataTime() {
        return dataTime;
    }

    public String getDataLable() {
        return dataLable;
    }

    public DiscountBean getDiscount() {
        return discount;
    }

    public List<OrderTimeChild> getData() {
        return data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Two read-only values; the discount amount is a double and is 0.0 when absent.
     */
    public static class DiscountBean implements Serializable {
        private boolean ifDiscount;
        private double discountAmount;

        public boolean isIfDiscount() {
            return ifDiscount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }
    }

    /**
     * A time slot of the day, shown by its label.
     */
    public static class OrderTimeChild implements Serializable {
        private String lable;
        /**
         * A long holding the slot's start, unlike the day's string time; this class does not set
         * its unit.
         */
        private long startTime;
        private long endTime;
        private boolean select;

        public String getLable() {
            return lable;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
