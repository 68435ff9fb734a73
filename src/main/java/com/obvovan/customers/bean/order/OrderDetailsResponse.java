/*
 * Carries the details of one order as a serializable JavaBean: scalar order, driver, moving-time,
 * status and fee values, plus lists of addresses, pay details, extra services and other fees, and
 * one nested air-conditioner record. Each getter returns its field as stored, and each setter
 * overwrites it, with no validation, conversion or cross-field checks. Nothing in the class
 * derives one value from another, so totals, status pairs and time pairs stay consistent only if
 * the caller sets them that way. Most fields are declared after the accessors that use them, which
 * Java allows inside method bodies.
 */
package com.obvovan.customers.bean.order;

import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.TorderExtraOtherVo;
import com.obvovan.customers.base.body.TorderExtraServiceBody;
import com.obvovan.customers.base.body.TorderPayDetailVo;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：
 * <p>订单实体</p>
 */
public class OrderDetailsResponse implements Serializable{
    /**
     * Primitive ids read 0 on a fresh instance rather than null, so a caller cannot tell an unset
     * id from a real zero.
     */
    private long id;
    private long userId;
    private String orderNo;
    private String driverId;//搬家师傅ID
    private String callId;
    /**
     * Kept as a String, unlike the long id and userId above, and set independently of
     * baseOrderIdTime.
     */
    private String baseOrderId;

    private String carNo;
    /**
     * Separate from the double feeCoupon amount; setting one never updates the other, and unset it
     * reads 0.
     */
    private long feeCouponId;
    private String driverPic;
    private String level;
    private String isAuth;

   /**
    * Under JavaBeans naming, the boolean accessors isCancel() and setCancel() expose this field as
    * the property "cancel", not "isCancel"; it reads false until set.
    */
   private boolean isCancel;
   /**
    * Exposed by isPayTail() and setPayTail() as the bean property "payTail"; it reads false until
    * set.
    */
   private boolean isPayTail;



   /**
    * Stored as free text; no date parsing or format check happens here.
    */
   private String completeTime;


    public boolean isCancel() {
        return isCancel;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public boolean isPayTail() {
        return isPayTail;
    }

    public void setPayTail(boolean payTail) {
        isPayTail = payTail;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    /**
     * Reads a field declared near the end of the class; the forward reference compiles because it
     * is inside a method body.
     */
    public String getBaseOrderIdTime() {
        return baseOrderIdTime;
    }

    public void setBaseOrderIdTime(String baseOrderIdTime) {
        this.baseOrderIdTime = baseOrderIdTime;
    }

    /**
     * Declared among the accessors rather than with the other fields; it stays null until
     * setTorderPayDetailVoList is called.
     */
    private List<TorderPayDetailVo> torderPayDetailVoList;


    /**
     * Returns the stored list object itself, so a caller that adds or removes entries changes this
     * response too.
     */
    public List<TorderPayDetailVo> getTorderPayDetailVoList() {
        return torderPayDetailVoList;
    }

    /**
     * Keeps the given reference without copying it, and a null argument is stored as is.
     */
    public void setTorderPayDetailVoList(List<TorderPayDetailVo> torderPayDetailVoList) {
        this.torderPayDetailVoList = torderPayDetailVoList;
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

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * customerNo is a long, declared in the fee section further down, so an unset value reads 0.
     */
    public long getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(long customerNo) {
        this.customerNo = customerNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getBaseOrderId() {
        return baseOrderId;
    }

    public void setBaseOrderId(String baseOrderId) {
        this.baseOrderId = baseOrderId;
    }

    /**
     * The int code is stored unchecked; any value, including a negative one, is accepted.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getDayService() {
        return dayService;
    }

    public void setDayService(String dayService) {
        this.dayService = dayService;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }



    public String getMovingTime() {
        return movingTime;
    }

    public void setMovingTime(String movingTime) {
        this.movingTime = movingTime;
    }

    /**
     * This text form is independent of the long movingStartTime and movingEndTime; setting one
     * never rewrites the others.
     */
    public String getMovingTimeStartEnd() {
        return movingTimeStartEnd;
    }

    public void setMovingTimeStartEnd(String movingTimeStartEnd) {
        this.movingTimeStartEnd = movingTimeStartEnd;
    }

    public long getMovingStartTime() {
        return movingStartTime;
    }

    public void setMovingStartTime(long movingStartTime) {
        this.movingStartTime = movingStartTime;
    }

    public long getMovingEndTime() {
        return movingEndTime;
    }

    public void setMovingEndTime(long movingEndTime) {
        this.movingEndTime = movingEndTime;
    }

    public String getTimeOrderType() {
        return timeOrderType;
    }

    public void setTimeOrderType(String timeOrderType) {
        this.timeOrderType = timeOrderType;
    }

    public int getDepartCarNum() {
        return departCarNum;
    }

    public void setDepartCarNum(int departCarNum) {
        this.departCarNum = departCarNum;
    }

    public int getHasHandLabor() {
        return hasHandLabor;
    }

    public void setHasHandLabor(int hasHandLabor) {
        this.hasHandLabor = hasHandLabor;
    }

    /**
     * The getter and setter names follow the field name exactly, so the bean property is
     * "hasExtraServichasExtraService"; renaming only one of the three would split the property.
     */
    public int getHasExtraServichasExtraService() {
        return hasExtraServichasExtraService;
    }

    public void setHasExtraServichasExtraService(int hasExtraServichasExtraService) {
        this.hasExtraServichasExtraService = hasExtraServichasExtraService;
    }

    public int getHasAirConditioner() {
        return hasAirConditioner;
    }

    public void setHasAirConditioner(int hasAirConditioner) {
        this.hasAirConditioner = hasAirConditioner;
    }

    /**
     * Distances and the per-kilometre price are plain ints; no fare is calculated from them in
     * this class.
     */
    public int getMovingDistance() {
        return movingDistance;
    }

    public void setMovingDistance(int movingDistance) {
        this.movingDistance = movingDistance;
    }

    public int getBaseDistance() {
        return baseDistance;
    }

    public void setBaseDistance(int baseDistance) {
        this.baseDistance = baseDistance;
    }

    public int getKilometreUnitPrice() {
        return kilometreUnitPrice;
    }

    public void setKilometreUnitPrice(int kilometreUnitPrice) {
        this.kilometreUnitPrice = kilometreUnitPrice;
    }



    /**
     * Fee amounts are doubles that default to 0.0 when unset.
     */
    public double getFeeBase() {
        return feeBase;
    }

    public void setFeeBase(double feeBase) {
        this.feeBase = feeBase;
    }

    public int getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(int workerNum) {
        this.workerNum = workerNum;
    }

    public double getAirFee() {
        return airFee;
    }

    public void setAirFee(double airFee) {
        this.airFee = airFee;
    }

    public double getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(double extraFee) {
        this.extraFee = extraFee;
    }

    public double getWorkerFee() {
        return workerFee;
    }

    public void setWorkerFee(double workerFee) {
        this.workerFee = workerFee;
    }

    public double getFeeExtra() {
        return feeExtra;
    }

    public void setFeeExtra(double feeExtra) {
        this.feeExtra = feeExtra;
    }

    public double getWorkerTime() {
        return workerTime;
    }

    public void setWorkerTime(double workerTime) {
        this.workerTime = workerTime;
    }

    public double getFeeFloor() {
        return feeFloor;
    }

    public void setFeeFloor(double feeFloor) {
        this.feeFloor = feeFloor;
    }

    public double getFeeCoupon() {
        return feeCoupon;
    }

    public void setFeeCoupon(double feeCoupon) {
        this.feeCoupon = feeCoupon;
    }

    /**
     * Unlike the other fee values this is a String, so it is carried as text and never combined
     * arithmetically here.
     */
    public String getFeeDiscount() {
        return feeDiscount;
    }

    public void setFeeDiscount(String feeDiscount) {
        this.feeDiscount = feeDiscount;
    }

    public double getStuffFee() {
        return stuffFee;
    }

    public void setStuffFee(double stuffFee) {
        this.stuffFee = stuffFee;
    }

    public double getFeeDeposit() {
        return feeDeposit;
    }

    public void setFeeDeposit(double feeDeposit) {
        this.feeDeposit = feeDeposit;
    }

    /**
     * Returns whatever was last set, not a sum of the fee fields; for example, after
     * setFeeBase(100) and setWorkerFee(50) alone, this still returns 0.0.
     */
    public double getFeeTotal() {
        return feeTotal;
    }

    public void setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
    }

    public String getFeeTime() {
        return feeTime;
    }

    public void setFeeTime(String feeTime) {
        this.feeTime = feeTime;
    }

    public String getFeeMark() {
        return feeMark;
    }

    public void setFeeMark(String feeMark) {
        this.feeMark = feeMark;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getUserCoordinates() {
        return userCoordinates;
    }

    public void setUserCoordinates(String userCoordinates) {
        this.userCoordinates = userCoordinates;
    }

    public int getOrderWay() {
        return orderWay;
    }

    public void setOrderWay(int orderWay) {
        this.orderWay = orderWay;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public String getComputerId() {
        return computerId;
    }

    public void setComputerId(String computerId) {
        this.computerId = computerId;
    }

    public int getComputerStatus() {
        return computerStatus;
    }

    public void setComputerStatus(int computerStatus) {
        this.computerStatus = computerStatus;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverOrderTime() {
        return driverOrderTime;
    }

    public void setDriverOrderTime(String driverOrderTime) {
        this.driverOrderTime = driverOrderTime;
    }

    public String getDriverContactTime() {
        return driverContactTime;
    }

    public void setDriverContactTime(String driverContactTime) {
        this.driverContactTime = driverContactTime;
    }

    public String getDriverDepartureTime() {
        return driverDepartureTime;
    }

    public void setDriverDepartureTime(String driverDepartureTime) {
        this.driverDepartureTime = driverDepartureTime;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getWorkers() {
        return workers;
    }

    public void setWorkers(String workers) {
        this.workers = workers;
    }

    /**
     * orderRealStatus and orderStatus are separate ints; changing one leaves the other untouched.
     */
    public int getOrderRealStatus() {
        return orderRealStatus;
    }

    public void setOrderRealStatus(int orderRealStatus) {
        this.orderRealStatus = orderRealStatus;
    }

    public String getIntoDate() {
        return intoDate;
    }

    public void setIntoDate(String intoDate) {
        this.intoDate = intoDate;
    }


    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMovingStatus() {
        return movingStatus;
    }

    public void setMovingStatus(String movingStatus) {
        this.movingStatus = movingStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getAllocationRule() {
        return allocationRule;
    }

    public void setAllocationRule(String allocationRule) {
        this.allocationRule = allocationRule;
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

    public String getApplyBillTime() {
        return applyBillTime;
    }

    public void setApplyBillTime(String applyBillTime) {
        this.applyBillTime = applyBillTime;
    }

    /**
     * Because this field is an int and not a boolean, its accessors use the get prefix and the
     * bean property stays "isComment", unlike isCancel above.
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    /**
     * On a fresh instance this returns 1, the only field given a non-default starting value.
     */
    public int getBackTripsTotal() {
        return backTripsTotal;
    }

    public void setBackTripsTotal(int backTripsTotal) {
        this.backTripsTotal = backTripsTotal;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getSalesmanRemarks() {
        return salesmanRemarks;
    }

    public void setSalesmanRemarks(String salesmanRemarks) {
        this.salesmanRemarks = salesmanRemarks;
    }

    public String getExtraRemark() {
        return extraRemark;
    }

    public void setExtraRemark(String extraRemark) {
        this.extraRemark = extraRemark;
    }

    public String getAirRemark() {
        return airRemark;
    }

    public void setAirRemark(String airRemark) {
        this.airRemark = airRemark;
    }


    /**
     * A plain int flag stored unchecked; zero is what an unset instance reports.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getMovingRemark() {
        return movingRemark;
    }

    public void setMovingRemark(String movingRemark) {
        this.movingRemark = movingRemark;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getComputerName() {
        return computerName;
    }

    public void setComputerName(String computerName) {
        this.computerName = computerName;
    }

    public String getCrisisType() {
        return crisisType;
    }

    public void setCrisisType(String crisisType) {
        this.crisisType = crisisType;
    }

    public String getCrisisStatus() {
        return crisisStatus;
    }

    public void setCrisisStatus(String crisisStatus) {
        this.crisisStatus = crisisStatus;
    }

    public String getCrisisResult() {
        return crisisResult;
    }

    public void setCrisisResult(String crisisResult) {
        this.crisisResult = crisisResult;
    }

    public double getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(double waitTime) {
        this.waitTime = waitTime;
    }

    public double getHandselOne() {
        return handselOne;
    }

    public void setHandselOne(double handselOne) {
        this.handselOne = handselOne;
    }

    public double getHandselTwo() {
        return handselTwo;
    }

    public void setHandselTwo(double handselTwo) {
        this.handselTwo = handselTwo;
    }

    public double getArrearsFee() {
        return arrearsFee;
    }

    public void setArrearsFee(double arrearsFee) {
        this.arrearsFee = arrearsFee;
    }

    public double getMovingFee() {
        return movingFee;
    }

    public void setMovingFee(double movingFee) {
        this.movingFee = movingFee;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getReviewOrderStatus() {
        return reviewOrderStatus;
    }

    public void setReviewOrderStatus(String reviewOrderStatus) {
        this.reviewOrderStatus = reviewOrderStatus;
    }

    public String getReviewRefuseReason() {
        return reviewRefuseReason;
    }

    public void setReviewRefuseReason(String reviewRefuseReason) {
        this.reviewRefuseReason = reviewRefuseReason;
    }

    public String getReviewOrderTime() {
        return reviewOrderTime;
    }

    public void setReviewOrderTime(String reviewOrderTime) {
        this.reviewOrderTime = reviewOrderTime;
    }

    public String getTimeSearchType() {
        return timeSearchType;
    }

    public void setTimeSearchType(String timeSearchType) {
        this.timeSearchType = timeSearchType;
    }

    /**
     * Returns the stored address list directly, sharing it with the caller in the same way as the
     * other list getters.
     */
    public List<CreateOrderMoveAddress> getMoveAddressList() {
        return moveAddressList;
    }

    public void setMoveAddressList(List<CreateOrderMoveAddress> moveAddressList) {
        this.moveAddressList = moveAddressList;
    }

    public List<TorderExtraServiceBody> getTorderExtraServiceList() {
        return torderExtraServiceList;
    }

    public void setTorderExtraServiceList(List<TorderExtraServiceBody> torderExtraServiceList) {
        this.torderExtraServiceList = torderExtraServiceList;
    }

    /**
     * AirConditionerOrderVo is used without an import, so it resolves to this same package.
     */
    public AirConditionerOrderVo getAirConditionerOrderVo() {
        return airConditionerOrderVo;
    }

    public void setAirConditionerOrderVo(AirConditionerOrderVo airConditionerOrderVo) {
        this.airConditionerOrderVo = airConditionerOrderVo;
    }

    public String getInvoiceText() {
        return invoiceText;
    }

    public void setInvoiceText(String invoiceText) {
        this.invoiceText = invoiceText;
    }

    public String getCrisisTypeName() {
        return crisisTypeName;
    }

    public void setCrisisTypeName(String crisisTypeName) {
        this.crisisTypeName = crisisTypeName;
    }

    public double getFacilityFee() {
        return facilityFee;
    }

    public void setFacilityFee(double facilityFee) {
        this.facilityFee = facilityFee;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * The accessor names follow the field spelling cencelReason, so that spelling is the bean
     * property name.
     */
    public String getCencelReason() {
        return cencelReason;
    }

    public void setCencelReason(String cencelReason) {
        this.cencelReason = cencelReason;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    /**
     * Reads 0 when no coupon id has been set, since the field is a primitive long.
     */
    public long getFeeCouponId() {

        return feeCouponId;
    }

    public void setFeeCouponId(long feeCouponId) {
        this.feeCouponId = feeCouponId;
    }

    public String getDriverPic() {
        return driverPic;
    }

    public void setDriverPic(String driverPic) {
        this.driverPic = driverPic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getServiceOrderNum() {
        return serviceOrderNum;
    }

    public void setServiceOrderNum(String serviceOrderNum) {
        this.serviceOrderNum = serviceOrderNum;
    }

    /**
     * Holds other-fee entries of a different element type from torderExtraServiceList below; each
     * list is set and read on its own.
     */
    public List<TorderExtraOtherVo> getTorderOtherFeeList() {
        return torderOtherFeeList;
    }

    public void setTorderOtherFeeList(List<TorderExtraOtherVo> torderOtherFeeList) {
        this.torderOtherFeeList = torderOtherFeeList;
    }



    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelPics() {
        return modelPics;
    }

    public void setModelPics(String modelPics) {
        this.modelPics = modelPics;
    }

    public String getModelSize() {
        return modelSize;
    }

    public void setModelSize(String modelSize) {
        this.modelSize = modelSize;
    }

    /**
     * Both lists stay null until their setters run, so readers must handle null as well as empty.
     */
    private List<TorderExtraOtherVo> torderOtherFeeList;
    private List<TorderExtraServiceBody> torderExtraServiceList;
    private String modelName;
    private String modelPics;//房屋结构临时存储icon
    private String modelSize;//房屋尺寸


    /**
     * dayService is a String while most other service markers here are int codes.
     */
    private String dayService;
    //order表相关字段
    private int orderType;
    /**
     * Like orderType, the business type is an unchecked int code that reads 0 when unset.
     */
    private int businessType;
    private int orderWay;//渠道
    private String userCoordinates;
    private String customerSource;//来源
    private String userDeviceId;
    private int carType;
    private String userRemark;
    private String salesmanRemarks;
    /**
     * Order status is stored as given; no state transitions are enforced.
     */
    private int orderStatus;
    private String serviceOrderNum;

    //搬家运输记录表相关字段

    private int workerNum;
    private String movingTime;
    private String movingTimeStartEnd;
    /**
     * Start and end are longs with no unit conversion or ordering check, so an end before the
     * start is accepted.
     */
    private long movingStartTime;
    private long movingEndTime;
    /**
     * Paired with baseOrderId only by name; nothing keeps the two in step.
     */
    private String baseOrderIdTime;
    private String timeSearchType;
    private int movingDistance;
    private int baseDistance;
    private int kilometreUnitPrice;//公里单价
    private String movingStatus;
    private String movingRemark;

    private String driverName;
    private String driverOrderTime;
    private String driverContactTime;
    private String driverDepartureTime;
    private String driverStatus;
    private String workers;
    /**
     * With default Java serialization, every non-null element of this list must be Serializable,
     * or writing the object throws NotSerializableException.
     */
    private List<CreateOrderMoveAddress> moveAddressList;
    private int departCarNum;
    private String timeOrderType;


    //运输费用表相关字段

    private String feeDiscount;
    private String feeMark;
    /**
     * Although it sits among the fee fields, this is the customer number exposed by getCustomerNo.
     */
    private long customerNo;
    private int orderRealStatus;
    private String feeTime;
    private double workerFee;
    private double stuffFee;
    private double workerTime;
    private double feeBase;
    private double feeExtra;
    private double feeFloor;
    private double extraFee;
    private double airFee;
    private double feeCoupon;
    /**
     * Stored total, independent of feeBase, workerFee, airFee and the other amounts.
     */
    private double feeTotal;
    private double movingFee;
    private int payType;
    /**
     * The deposit is a separate stored amount; it is not subtracted from feeTotal here.
     */
    private double feeDeposit;

    private String extraRemark;
    private String airRemark;

    private String intoDate;

    /**
     * The arrears amount is stored as given and is not tied to payStatus.
     */
    private double arrearsFee;

    private String reviewStatus;
    private String reviewTime;
    private String returnStatus;
    private int computerStatus;
    private String computerId;

    private String allocationRule;
    private int billStatus;
    private String billTime;
    private String applyBillTime;

    private int isComment;
    /**
     * The deleted flag is an int, and nothing in this class hides or filters a deleted order.
     */
    private int isDeleted;

    private String customerPhone;

    private int payStatus;
    private String reviewOrderStatus;
    private String reviewRefuseReason;
    private String reviewOrderTime;
    private int hasHandLabor;
    private int hasExtraServichasExtraService;
    private int hasAirConditioner;
    /**
     * Starts at 1 rather than 0, so an object that never calls setBackTripsTotal still reports one
     * trip.
     */
    private int backTripsTotal = 1;
    private int accountType;

    private String contract;
    private String contractPhone;

    private String invoiceText;

    private String recordId;
    private String recordName;
    private String computerName;
    private String recordTime;
    private String companyName;
    private String crisisType;
    private String crisisStatus;
    private String crisisResult;

    /**
     * Waiting time and the handsel, toll and stop amounts are doubles that default to 0.0.
     */
    private double waitTime;
    private double handselOne;
    private double handselTwo;
    private double tollFee;
    private double stopFee;

    private String cencelReason;

    /**
     * If set, this nested object must also be Serializable for default Java serialization of the
     * response to succeed.
     */
    private AirConditionerOrderVo airConditionerOrderVo;//空调详情
    private String crisisTypeName;
    /**
     * A separate amount that does not feed into feeTotal within this class.
     */
    private double facilityFee;//拆装费
}
