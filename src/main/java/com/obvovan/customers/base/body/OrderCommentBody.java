package com.obvovan.customers.base.body;

public class OrderCommentBody {
    private String labelIds;
    private String labelNames;
    private String evaluatePics;
    private String driverId;
    private String orderNum;
    private int type;
    private int evaluateScore;
    private String evaluateContent;

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    public void setEvaluatePics(String evaluatePics) {
        this.evaluatePics = evaluatePics;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }
}
