/*
 * Describes one order as listed for invoicing: order number, user, business type, deposit, moving
 * and air fees, moving times, worker details and in and out locations. It also carries a local
 * isChecked flag for selection. Accessors store and return values with no conversion or checks.
 */
package com.obvovan.customers.bean.me;

import java.io.Serializable;

public class InvoiceResponse implements Serializable {

    private String id;
    private String userId;
    private String orderNo;
    private int businessType;
    private double feeDeposit;
    private double movingFee;
    /**
     * Typed as Object, like movingPass and airOrderList, so whatever value is assigned is kept as
     * is, and callers must check its runtime type before casting.
     */
    private Object movingTime;
    /**
     * The start and end times are plain strings alongside movingTimeStr; nothing here parses them
     * or keeps them in step with one another.
     */
    private String movingStartTime;
    private String movingEndTime;
    /**
     * The worker count is text while workerTime is a double, so the two cannot be combined without
     * parsing workerNum first.
     */
    private String workerNum;
    private double workerTime;
    private String movingIn;
    private Object movingPass;
    private String movingOut;
    private double airFee;
    private String movingTimeStr;
    private Object airOrderList;
    /**
     * 是否选中
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only writes the flag; nothing else in the class reads or changes it, so the selection state
     * is exactly what callers set.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public double getFeeDeposit() {
        return feeDeposit;
    }

    public void setFeeDeposit(double feeDeposit) {
        this.feeDeposit = feeDeposit;
    }

    public double getMovingFee() {
        return movingFee;
    }

    public void setMovingFee(double movingFee) {
        this.movingFee = movingFee;
    }

    public Object getMovingTime() {
        return movingTime;
    }

    public void setMovingTime(Object movingTime) {
        this.movingTime = movingTime;
    }

    public String getMovingStartTime() {
        return movingStartTime;
    }

    public void setMovingStartTime(String movingStartTime) {
        this.movingStartTime = movingStartTime;
    }

    public String getMovingEndTime() {
        return movingEndTime;
    }

    public void setMovingEndTime(String movingEndTime) {
        this.movingEndTime = movingEndTime;
    }

    public String getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(String workerNum) {
        this.workerNum = workerNum;
    }

    public double getWorkerTime() {
        return workerTime;
    }

    public void setWorkerTime(double workerTime) {
        this.workerTime = workerTime;
    }

    public String getMovingIn() {
        return movingIn;
    }

    public void setMovingIn(String movingIn) {
        this.movingIn = movingIn;
    }

    public Object getMovingPass() {
        return movingPass;
    }

    public void setMovingPass(Object movingPass) {
        this.movingPass = movingPass;
    }

    public String getMovingOut() {
        return movingOut;
    }

    public void setMovingOut(String movingOut) {
        this.movingOut = movingOut;
    }

    public double getAirFee() {
        return airFee;
    }

    public void setAirFee(double airFee) {
        this.airFee = airFee;
    }

    public String getMovingTimeStr() {
        return movingTimeStr;
    }

    public void setMovingTimeStr(String movingTimeStr) {
        this.movingTimeStr = movingTimeStr;
    }

    public Object getAirOrderList() {
        return airOrderList;
    }

    public void setAirOrderList(Object airOrderList) {
        this.airOrderList = airOrderList;
    }
}
