package com.obvovan.customers.base.body;

public class ComplaintBody {
    private int orderType;
    private String complaintLabelIds;
    private String complaintLabelNames;
    private String orderId;
    private int type;
    private String content;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setComplaintLabelIds(String complaintLabelIds) {
        this.complaintLabelIds = complaintLabelIds;
    }

    public void setComplaintLabelNames(String complaintLabelNames) {
        this.complaintLabelNames = complaintLabelNames;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
