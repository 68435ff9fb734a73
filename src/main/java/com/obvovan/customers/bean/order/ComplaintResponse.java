/*
 * Holds one complaint label by id and name, plus a complaint flag, which is the only field that
 * can be changed after the object has been built.
 */
package com.obvovan.customers.bean.order;

import java.io.Serializable;

public class ComplaintResponse implements Serializable {
    private String id;
    private String labelName;
    private boolean complaint;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isComplaint() {
        return complaint;
    }

    public void setComplaint(boolean complaint) {
        this.complaint = complaint;
    }
}
