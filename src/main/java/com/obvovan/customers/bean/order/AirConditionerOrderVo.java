/*
 * Holds one air-conditioner order: its own number, a link to a parent order by id and number,
 * customer contact, install and uninstall floor, address and time, fees, order and bill status,
 * and the assigned group and worker names. It also holds lists of pay details, other fees, extra
 * services and move addresses. No constructor sets anything, so every reference field, the four
 * lists included, is null until its setter runs, and numbers start at zero. Getters return the
 * stored reference itself, so a list changed through a getter changes this order.
 */
package com.obvovan.customers.bean.order;

import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.TorderExtraOtherVo;
import com.obvovan.customers.base.body.TorderExtraServiceBody;
import com.obvovan.customers.base.body.TorderPayDetailVo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 空调订单
 */
public class AirConditionerOrderVo implements Serializable{

    private String id;
    private String orderAirConditionerNo;
    /**
     * The accessors for this field and for tOrderNo are gettOrderId and settOrderId, keeping the
     * lowercase t, so bean introspection sees the property as tOrderId.
     */
    private String tOrderId;
    private String tOrderNo;
    private String customerName;
    private String customerPhone;
    private String installFloorNum;
    private String installAddress;
    /**
     * Install and uninstall each keep both a time and a separate time string; the two are set
     * independently, and nothing here derives one from the other.
     */
    private String installTime;
    private String installTimeStr;
    private String uninstallFloorNum;
    private String uninstallAddress;
    private String uninstallTime;
    private String uninstallTimeStr;
    /**
     * The total fee and the deposit are doubles while the breakdown in feeDetail is a string, so
     * any consistency between them depends on whoever fills the object.
     */
    private double feeTotal;
    private String feeDetail;
    private double feeDeposit;
    /**
     * Order status and bill status are bare ints with no named values here; a fresh instance reads
     * 0 for both.
     */
    private int orderStatus;
    private int billStatus;
    private String billTime;
    /**
     * The only field held as a Date; billTime and completeTime are strings, so comparing the apply
     * time with them needs a conversion.
     */
    private Date applyBillTime;
    /**
     * Kept as a string rather than a boolean, so its meaning depends on the text values the
     * producer writes.
     */
    private String isComment;
    private String enterpriseId;

    private String completeTime;

    /**
     * The group, computer and air-master fields each pair an id with a display name, but the class
     * does not check that a name matches its id.
     */
    private String groupId;
    private String computerId;
    private String computerName;
    private String airMasterId;
    private String airMasterName;
    /**
     * Service type is free text; nothing in this class limits it to a set of values.
     */
    private String serviceType;
    /**
     * 预约登陆查询订单详情充值金额
     */
    private List<TorderPayDetailVo> torderPayDetailVoList;
    /**
     * 登陆即登陆查询订单详情其他费用列表
     */
    private List<TorderExtraOtherVo> otherFeesList;
    /**
     * 即登陆拆装额外的增值服务vo
     */
    private List<TorderExtraServiceBody> extraServiceVoList;
    /**
     * 移机地址
     */
    private List<CreateOrderMoveAddress> moveAddressList;

    /**
     * Returns the stored list without copying; a null result means the setter was never called or
     * was given null.
     */
    public List<TorderPayDetailVo> getTorderPayDetailVoList() {
        return torderPayDetailVoList;
    }

    public void setTorderPayDetailVoList(List<TorderPayDetailVo> torderPayDetailVoList) {
        this.torderPayDetailVoList = torderPayDetailVoList;
    }

    public List<TorderExtraOtherVo> getTorderOtherFeeList() {
        return otherFeesList;
    }

    /**
     * Stores the argument directly, with no copy and no null check, so later changes to the
     * caller's list show through here.
     */
    public void setTorderOtherFeeList(List<TorderExtraOtherVo> torderOtherFeeList) {
        this.otherFeesList = torderOtherFeeList;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getInstallTimeStr() {
        return installTimeStr;
    }

    public void setInstallTimeStr(String installTimeStr) {
        this.installTimeStr = installTimeStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderAirConditionerNo() {
        return orderAirConditionerNo;
    }

    public void setOrderAirConditionerNo(String orderAirConditionerNo) {
        this.orderAirConditionerNo = orderAirConditionerNo;
    }

    public String gettOrderId() {
        return tOrderId;
    }

    public void settOrderId(String tOrderId) {
        this.tOrderId = tOrderId;
    }

    public String gettOrderNo() {
        return tOrderNo;
    }

    public void settOrderNo(String tOrderNo) {
        this.tOrderNo = tOrderNo;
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

    public String getInstallFloorNum() {
        return installFloorNum;
    }

    public void setInstallFloorNum(String installFloorNum) {
        this.installFloorNum = installFloorNum;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getUninstallFloorNum() {
        return uninstallFloorNum;
    }

    public void setUninstallFloorNum(String uninstallFloorNum) {
        this.uninstallFloorNum = uninstallFloorNum;
    }

    public String getUninstallAddress() {
        return uninstallAddress;
    }

    public void setUninstallAddress(String uninstallAddress) {
        this.uninstallAddress = uninstallAddress;
    }

    public String getUninstallTime() {
        return uninstallTime;
    }

    public void setUninstallTime(String uninstallTime) {
        this.uninstallTime = uninstallTime;
    }

    public String getUninstallTimeStr() {
        return uninstallTimeStr;
    }

    public void setUninstallTimeStr(String uninstallTimeStr) {
        this.uninstallTimeStr = uninstallTimeStr;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public void setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
    }

    public String getFeeDetail() {
        return feeDetail;
    }

    public void setFeeDetail(String feeDetail) {
        this.feeDetail = feeDetail;
    }

    public double getFeeDeposit() {
        return feeDeposit;
    }

    public void setFeeDeposit(double feeDeposit) {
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

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public Date getApplyBillTime() {
        return applyBillTime;
    }

    public void setApplyBillTime(Date applyBillTime) {
        this.applyBillTime = applyBillTime;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getComputerId() {
        return computerId;
    }

    public void setComputerId(String computerId) {
        this.computerId = computerId;
    }

    public String getComputerName() {
        return computerName;
    }

    public void setComputerName(String computerName) {
        this.computerName = computerName;
    }

    public String getAirMasterId() {
        return airMasterId;
    }

    public void setAirMasterId(String airMasterId) {
        this.airMasterId = airMasterId;
    }

    public String getAirMasterName() {
        return airMasterName;
    }

    public void setAirMasterName(String airMasterName) {
        this.airMasterName = airMasterName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public List<TorderExtraServiceBody> getExtraServiceVoList() {
        return extraServiceVoList;
    }

    public void setExtraServiceVoList(List<TorderExtraServiceBody> extraServiceVoList) {
        this.extraServiceVoList = extraServiceVoList;
    }

    public List<CreateOrderMoveAddress> getMoveAddressList() {
        return moveAddressList;
    }

    public void setMoveAddressList(List<CreateOrderMoveAddress> moveAddressList) {
        this.moveAddressList = moveAddressList;
    }
}
