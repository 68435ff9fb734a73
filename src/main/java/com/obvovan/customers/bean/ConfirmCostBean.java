/*
 * Carries the fee breakdown shown when a cost is confirmed: a title and cost name, a stored total,
 * and separate base, extra, floor, coupon, toll, stop, material and handling fees, plus two lists
 * of further fee items. Every member is a plain field with a getter and setter, so the total is
 * never derived from the parts here, and whoever fills the bean keeps totalPrice in step with
 * them. Implementing Serializable lets the bean go through Java serialization, which also needs
 * the objects in both lists to be serializable at runtime.
 */
package com.obvovan.customers.bean;

import com.obvovan.customers.base.body.TorderExtraOtherVo;

import java.io.Serializable;
import java.util.List;

public class ConfirmCostBean implements Serializable {
    /**
     * Set on its own and not recomputed; no member sums the fee fields below into it.
     */
    private double totalPrice;
    private String title;
    private String costName;

    /**
     * Each fee is an independent double that defaults to 0.0, so an unset fee and a fee of zero
     * look the same.
     */
    private double feeBase;
    private double feeExtra;
    private double feeFloor;
    private double feeCoupon;
    private double tollFee;

    public int getAddReturnTipsNums() {
        return addReturnTipsNums;
    }

    public void setAddReturnTipsNums(int addReturnTipsNums) {
        this.addReturnTipsNums = addReturnTipsNums;
    }

    /**
     * A plain counter with no bounds check, 0 until set. Its accessors sit above this declaration,
     * which Java allows because field order in a class body does not matter to methods.
     */
    private int addReturnTipsNums;
    private String feeExtraDesc;
    /**
     * Neither list has an initializer, so both stay null until set and readers check before
     * iterating.
     */
    private List<ConfirmCostAdditionalBean> additionalBeanList;

    /**
     * A second list of extra charges with a different element type from additionalBeanList; the
     * two are not merged or cross-checked here.
     */
    private List<TorderExtraOtherVo> torderOtherFeeList;

    private double stopFee;
    /**
     * 防护物料
     */
    private double stuffFee;
    /**
     * 搬运费
     */
    private double workerFee;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getFeeCoupon() {
        return feeCoupon;
    }

    public void setFeeCoupon(double feeCoupon) {
        this.feeCoupon = feeCoupon;
    }

    public List<TorderExtraOtherVo> getTorderOtherFeeList() {
        return torderOtherFeeList;
    }

    public void setTorderOtherFeeList(List<TorderExtraOtherVo> torderOtherFeeList) {
        this.torderOtherFeeList = torderOtherFeeList;
    }

    public double getTollFee() {
        return tollFee;
    }

    public void setTollFee(double tollFee) {
        this.tollFee = tollFee;
    }

    public double getStopFee() {
        return stopFee;
    }

    public void setStopFee(double stopFee) {
        this.stopFee = stopFee;
    }

    public double getStuffFee() {
        return stuffFee;
    }

    public void setStuffFee(double stuffFee) {
        this.stuffFee = stuffFee;
    }

    public double getWorkerFee() {
        return workerFee;
    }

    public void setWorkerFee(double workerFee) {
        this.workerFee = workerFee;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getFeeBase() {
        return feeBase;
    }

    public void setFeeBase(double feeBase) {
        this.feeBase = feeBase;
    }

    public double getFeeExtra() {
        return feeExtra;
    }

    public void setFeeExtra(double feeExtra) {
        this.feeExtra = feeExtra;
    }

    public double getFeeFloor() {
        return feeFloor;
    }

    public void setFeeFloor(double feeFloor) {
        this.feeFloor = feeFloor;
    }

    public String getFeeExtraDesc() {
        return feeExtraDesc;
    }

    public void setFeeExtraDesc(String feeExtraDesc) {
        this.feeExtraDesc = feeExtraDesc;
    }

    public List<ConfirmCostAdditionalBean> getAdditionalBeanList() {
        return additionalBeanList;
    }

    public void setAdditionalBeanList(List<ConfirmCostAdditionalBean> additionalBeanList) {
        this.additionalBeanList = additionalBeanList;
    }
}
