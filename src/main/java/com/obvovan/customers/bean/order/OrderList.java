/*
 * Holds one order as a serializable set of plain values, with a static nested bean for an attached
 * air-conditioner order that carries its own list of extra services. Every method only reads or
 * writes one field: nothing computes, converts or checks a value, so whatever a caller or mapper
 * puts in comes back out unchanged. Primitive fields start at 0 or false, and reference fields
 * start at null until a setter runs. Several fields are typed Object, so their runtime type
 * depends entirely on the code that fills them.
 */
package com.obvovan.customers.bean.order;

import com.obvovan.customers.base.body.TorderExtraServiceBody;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {

    /**
     * Primitive long, so an order that was never filled in reads as 0 rather than null, and
     * callers cannot tell an unset id from an id of 0.
     */
    private long id;
    private long userId;
    private String orderNo;
    private int isValid;
    private int businessType;
    /**
     * Held as a double here, while the nested air-conditioner bean keeps its own feeDeposit as an
     * int, so the two deposits are not interchangeable without a conversion.
     */
    private double feeDeposit;
    private String movingTime;
    private String movingTimeStr;
    private int workerNum;
    private double workerTime;
    /**
     * The field is named movingIn while its accessors use moving_in, so a mapper that binds by
     * field name and one that binds by accessor name use different keys. Renaming either side
     * changes which of them still matches, and the same holds for movingOut below.
     */
    private String movingIn;
    /**
     * Typed Object, so it can hold any value and callers must check its runtime type before
     * casting. Its accessors keep the field's underscore name.
     */
    private Object moving_pass;
    private String movingOut;
    /**
     * Stays null unless setAirOrderList is called, so code reading the nested order must handle an
     * order that has none.
     */
    private AirOrderListBean airOrderList;
    private double airFee;
    private String driverId;
    /**
     * A double here, whereas the nested bean's feeTotal is an Object; the two totals are stored
     * separately and nothing links them.
     */
    private double feeTotal;
    /**
     * The boolean field is isCancel, but its accessors are isCancel() and setCancel(), so
     * bean-style tools see a property called cancel while field-based ones see isCancel.
     */
    private boolean isCancel;
    private int orderStatus;
    private int hasHandLabor;//是否搬运工：1是，0否
    private int isComment;//是否评价：0否，1是

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    /**
     * Returns the raw flag, which is false for an order built without a call to setCancel.
     */
    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getHasHandLabor() {
        return hasHandLabor;
    }

    public void setHasHandLabor(int hasHandLabor) {
        this.hasHandLabor = hasHandLabor;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public void setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
    }

    public double getAirFee() {
        return airFee;
    }

    public void setAirFee(double airFee) {
        this.airFee = airFee;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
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

    public String getMovingTime() {
        return movingTime;
    }

    public void setMovingTime(String movingTime) {
        this.movingTime = movingTime;
    }

    public String getMovingTimeStr() {
        return movingTimeStr;
    }

    public void setMovingTimeStr(String movingTimeStr) {
        this.movingTimeStr = movingTimeStr;
    }

    public int getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(int workerNum) {
        this.workerNum = workerNum;
    }

    public double getWorkerTime() {
        return workerTime;
    }

    public void setWorkerTime(double workerTime) {
        this.workerTime = workerTime;
    }

    public String getMoving_in() {
        return movingIn;
    }

    public void setMoving_in(String movingIn) {
        this.movingIn = movingIn;
    }

    public Object getMoving_pass() {
        return moving_pass;
    }

    public void setMoving_pass(Object moving_pass) {
        this.moving_pass = moving_pass;
    }

    public String getMoving_out() {
        return movingOut;
    }

    public void setMoving_out(String movingOut) {
        this.movingOut = movingOut;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned bean show up in
     * this order.
     */
    public AirOrderListBean getAirOrderList() {
        return airOrderList;
    }

    public void setAirOrderList(AirOrderListBean airOrderList) {
        this.airOrderList = airOrderList;
    }

    /**
     * Static, so an instance needs no enclosing OrderList and can be created on its own. It must
     * be Serializable for an OrderList that holds one to serialize.
     */
    public static class AirOrderListBean implements Serializable {

        private long id;
        private String orderAirConditionerNo;
        private String customerName;
        private String customerPhone;
        private int installFloorNum;
        private String installAddress;
        /**
         * installTime and uninstallTime are ints, unlike the string moving times of the outer
         * order.
         */
        private int installTime;
        private int uninstallFloorNum;
        private String uninstallAddress;
        private int uninstallTime;
        /**
         * The Object-typed fields from here on accept any value, so each reader has to test the
         * runtime type before casting. A getter returns exactly what the matching setter stored.
         */
        private Object feeTotal;
        private String feeDetail;
        /**
         * An int, so it holds no fractional part, unlike the outer order's double feeDeposit.
         */
        private int feeDeposit;
        private int orderStatus;
        /**
         * Object here but an int in the outer order, so this value can be null in the nested bean,
         * while the outer isComment defaults to 0.
         */
        private Object isComment;
        private int billStatus;
        private Object billTime;
        private Object applyBillTime;
        private Object enterpriseId;
        private Object groupId;
        private Object computerId;
        private Object computerName;
        private Object airMasterId;
        private Object airMasterName;
        private Object serviceType;
        private Object torderNo;
        private Object torderId;

        /**
         * Returns the stored list itself, not a copy, and returns null until setExtraServiceVoList
         * runs; callers that add to the result change this bean's list.
         */
        public List<TorderExtraServiceBody> getExtraServiceVoList() {
            return extraServiceVoList;
        }

        public void setExtraServiceVoList(List<TorderExtraServiceBody> extraServiceVoList) {
            this.extraServiceVoList = extraServiceVoList;
        }

        /**
         * Declared after its accessors; where a field sits in the class has no effect on them.
         */
        private List<TorderExtraServiceBody> extraServiceVoList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getOrderAirConditionerNo() {
            return orderAirConditionerNo;
        }

        public void setOrderAirConditionerNo(String orderAirConditionerNo) {
            this.orderAirConditionerNo = orderAirConditionerNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public int getInstallFloorNum() {
            return installFloorNum;
        }

        public void setInstallFloorNum(int installFloorNum) {
            this.installFloorNum = installFloorNum;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public void setInstallAddress(String installAddress) {
            this.installAddress = installAddress;
        }

        public int getInstallTime() {
            return installTime;
        }

        public void setInstallTime(int installTime) {
            this.installTime = installTime;
        }

        public int getUninstallFloorNum() {
            return uninstallFloorNum;
        }

        public void setUninstallFloorNum(int uninstallFloorNum) {
            this.uninstallFloorNum = uninstallFloorNum;
        }

        public String getUninstallAddress() {
            return uninstallAddress;
        }

        public void setUninstallAddress(String uninstallAddress) {
            this.uninstallAddress = uninstallAddress;
        }

        public int getUninstallTime() {
            return uninstallTime;
        }

        public void setUninstallTime(int uninstallTime) {
            this.uninstallTime = uninstallTime;
        }

        /**
         * Returns Object, so any arithmetic on the total needs a cast or conversion chosen by the
         * caller.
         */
        public Object getFeeTotal() {
            return feeTotal;
        }

        public void setFeeTotal(Object feeTotal) {
            this.feeTotal = feeTotal;
        }

        public String getFeeDetail() {
            return feeDetail;
        }

        public void setFeeDetail(String feeDetail) {
            this.feeDetail = feeDetail;
        }

        public int getFeeDeposit() {
            return feeDeposit;
        }

        public void setFeeDeposit(int feeDeposit) {
            this.feeDeposit = feeDeposit;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public Object getBillTime() {
            return billTime;
        }

        public void setBillTime(Object billTime) {
            this.billTime = billTime;
        }

        public Object getApplyBillTime() {
            return applyBillTime;
        }

        public void setApplyBillTime(Object applyBillTime) {
            this.applyBillTime = applyBillTime;
        }

        public Object getIsComment() {
            return isComment;
        }

        public void setIsComment(Object isComment) {
            this.isComment = isComment;
        }

        public Object getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(Object enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public Object getGroupId() {
            return groupId;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public Object getComputerId() {
            return computerId;
        }

        public void setComputerId(Object computerId) {
            this.computerId = computerId;
        }

        public Object getComputerName() {
            return computerName;
        }

        public void setComputerName(Object computerName) {
            this.computerName = computerName;
        }

        public Object getAirMasterId() {
            return airMasterId;
        }

        public void setAirMasterId(Object airMasterId) {
            this.airMasterId = airMasterId;
        }

        public Object getAirMasterName() {
            return airMasterName;
        }

        public void setAirMasterName(Object airMasterName) {
            this.airMasterName = airMasterName;
        }

        public Object getServiceType() {
            return serviceType;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        public Object getTorderNo() {
            return torderNo;
        }

        public void setTorderNo(Object torderNo) {
            this.torderNo = torderNo;
        }

        public Object getTorderId() {
            return torderId;
        }

        public void setTorderId(Object torderId) {
            this.torderId = torderId;
        }
    }
}
