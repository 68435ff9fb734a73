/*
 * Mutable holder for one new order: amounts, counts and flags, contact and device details, city
 * and time fields, a pay-detail object, and lists of addresses and extra services. A caller fills
 * it through setters, and most accessors only store or return a field. Three getters differ:
 * getMovingStartTime and getMovingEndTime write the current time in seconds into a field still at
 * zero, and getTorderExtraServiceList creates and stores an empty list when its field is null.
 * Reading through those getters therefore changes the object, while toString reads the fields
 * directly and shows zero or null until they have run.
 */
package com.obvovan.customers.base.body;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and bytes written with the old shape then fail
 * to read back. Each non-transient field, including the pay-detail object and the elements of both
 * lists, must itself be serializable, or writing the object throws NotSerializableException.
 */
public class CreateOrderBody implements Serializable {
    /**
     * Starts at 2 rather than 0, as orderWay does; backTripsTotal, departCarNum and
     * orderRealStatus start at 1 and customerSource at "1", so an order that never sets these
     * still carries those values instead of zero or null.
     */
    private int accountType = 2;   //账户类型 1、积分 2、余额 3、优惠券
    /**
     * An int, while most other amounts here are doubles; a caller holding a double must cast it,
     * which drops the fraction, so 12.5 is stored as 12.
     */
    private int airFee;          //飞机费用
    private String airRemark;        //空运-预定的航班信息json字符串
    private double arrearsFee;      //欠费
    private int backTripsTotal = 1;  //订单回数 连续的一段订单号默认为1
    private int baseDistance;    //基础距离
    private int billStatus = 0;    //是否开发票;0不开1开
    private String businessType;     //业务分类
    private int carType;         //车辆类型ID
    /**
     * Text identifier kept apart from the int carType; nothing here keeps the two consistent, and
     * toString prints carType only.
     */
    private String modelId;
    private String contract;         //联系人
    private String contractPhone;    //联系人电话
    private String customerPhone;    //客户注册电话
    private String customerSource = "1";    //订单来源;0IOS  1Android
    private int departCarNum = 1; //出动车辆数量
    private double extraFee;        //附加费用
    private double startingWeekPrice;
    private String extraRemark;      //附加费用描述
    private double feeBase;         //基础费用
    private double feeCoupon = 0;       //优惠券金额
    private String feeCouponId;    //优惠券ID
    private double feeDeposit;      //押金
    private double feeExtra;        //附加费用总额
    private double feeFloor;        //楼层费用
    /**
     * Stored exactly as given: no code in this class adds feeBase, feeFloor, feeExtra, workerFee
     * or feeDeposit or takes off feeCoupon, so it is set separately and can disagree with those
     * parts if they change after it.
     */
    private double feeTotal;        //订单总费用
    /**
     * handselOne is a double starting at 0 while handselTwo is an int, so only the first can hold
     * a fractional amount.
     */
    private double handselOne = 0;
    private int handselTwo;
    private int hasAirConditioner;  //是否有空调
    /**
     * The doubled name appears in the field, both accessors and toString; renaming it means
     * changing all four together, and any tool that maps properties from accessor names would then
     * see the new name.
     */
    private int hasExtraServichasExtraService;  //是否有额外服务
    private int hasHandLabor;  //是否提供人工
    private int kilometreUnitPrice;  //每公里的费用
    private int movingDistance;  //搬家距离;
    private double movingFee;       //搬家一口价
    private String movingRemark;     //搬家备注
    private int orderRealStatus = 1;        //订单实际状态
    private int orderType;       //订单类型
    private int orderWay = 2;      //下单方式
    private String userCoordinates;  //坐标
    private String userDeviceId;     //设备编号
    private int userId;          //账户ID
    private String userRemark;       //备注
    private double workerFee;       //搬运费
    private int workerNum;       //搬运工数量
    private int workerTime;      //搬运时间
    private String workers;

    private String baseCityCode;
    private String baseCityName;
    /**
     * A text time held beside the numeric movingStartTime and movingEndTime; none of the code here
     * converts between them or keeps them in step.
     */
    private String movingTime;

    public double getStartingWeekPrice() {
        return startingWeekPrice;
    }

    public void setStartingWeekPrice(double startingWeekPrice) {
        this.startingWeekPrice = startingWeekPrice;
    }

    public int getDayService() {
        return dayService;
    }

    public void setDayService(int dayService) {
        this.dayService = dayService;
    }

    /**
     * Declared below its accessors, which Java allows; as an int with no initializer it reads 0
     * until setDayService is called.
     */
    private int dayService;

    public String getBaseCityCode() {
        return baseCityCode;
    }

    public void setBaseCityCode(String baseCityCode) {
        this.baseCityCode = baseCityCode;
    }

    public String getBaseCityName() {
        return baseCityName;
    }

    public void setBaseCityName(String baseCityName) {
        this.baseCityName = baseCityName;
    }

    public String getMovingTime() {
        return movingTime;
    }

    public void setMovingTime(String movingTime) {
        this.movingTime = movingTime;
    }

    public TorderPayDetailVo gettOrderPayDetailVo() {
        return tOrderPayDetailVo;
    }

    public void settOrderPayDetailVo(TorderPayDetailVo tOrderPayDetailVo) {
        this.tOrderPayDetailVo = tOrderPayDetailVo;
    }

    /**
     * Starts null with no lazy creation, unlike the extra-service list, and is left out of
     * toString.
     */
    private TorderPayDetailVo tOrderPayDetailVo;
    //附加服务
    private List<TorderExtraServiceBody> torderExtraServiceList = null;

    /**
     * Unlike torderExtraServiceList, this list is never created here; getMoveAddressList returns
     * null until a list is set, so a list has to be set before addresses can be added through the
     * getter.
     */
    private List<CreateOrderMoveAddress> moveAddressList;
    //预约搬家时间 long类型 开始时间和结束时间（秒）
    private long movingStartTime;
    /**
     * Zero serves as the unset marker for both times: the getters treat it as missing, so a time
     * of exactly zero can never be returned.
     */
    private long movingEndTime;

    /**
     * When the field is still zero, reads the clock once, turns milliseconds into seconds by
     * integer division (12999 ms gives 12 s), stores the result and returns it; later calls return
     * that stored value rather than a fresh time until a setter changes it.
     */
    public long getMovingStartTime() {
        if (movingStartTime == 0) {
            this.movingStartTime = new Date().getTime() / 1000;
        }
        return movingStartTime;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Storing 0 does not fix the time at zero: the next getMovingStartTime call replaces it with
     * the current time.
     */
    public void setMovingStartTime(long movingStartTime) {
        this.movingStartTime = movingStartTime;
    }

    /**
     * Fills in the same way as getMovingStartTime but reads the clock on its own, so with neither
     * time set the two come out equal or apart by the seconds that pass between the calls, and
     * which is earlier depends on which getter ran first; the end is never derived from the start.
     */
    public long getMovingEndTime() {
        if (movingEndTime == 0) {
            this.movingEndTime = new Date().getTime() / 1000;
        }
        return movingEndTime;
    }

    public void setMovingEndTime(long movingEndTime) {
        this.movingEndTime = movingEndTime;
    }

    public int getAirFee() {
        return airFee;
    }

    public void setAirFee(int airFee) {
        this.airFee = airFee;
    }

    public String getAirRemark() {
        return airRemark;
    }

    public void setAirRemark(String airRemark) {
        this.airRemark = airRemark;
    }

    public double getArrearsFee() {
        return arrearsFee;
    }

    public void setArrearsFee(double arrearsFee) {
        this.arrearsFee = arrearsFee;
    }

    public int getBackTripsTotal() {
        return backTripsTotal;
    }

    public void setBackTripsTotal(int backTripsTotal) {
        this.backTripsTotal = backTripsTotal;
    }

    public int getBaseDistance() {
        return baseDistance;
    }

    public void setBaseDistance(int baseDistance) {
        this.baseDistance = baseDistance;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public int getDepartCarNum() {
        return departCarNum;
    }

    public void setDepartCarNum(int departCarNum) {
        this.departCarNum = departCarNum;
    }

    public double getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(double extraFee) {
        this.extraFee = extraFee;
    }

    public String getExtraRemark() {
        return extraRemark;
    }

    public void setExtraRemark(String extraRemark) {
        this.extraRemark = extraRemark;
    }

    public double getFeeBase() {
        return feeBase;
    }

    public void setFeeBase(double feeBase) {
        this.feeBase = feeBase;
    }

    public double getFeeCoupon() {
        return feeCoupon;
    }

    public void setFeeCoupon(double feeCoupon) {
        this.feeCoupon = feeCoupon;
    }

    public String getFeeCouponId() {
        return feeCouponId;
    }

    public void setFeeCouponId(String feeCouponId) {
        this.feeCouponId = feeCouponId;
    }

    public double getFeeDeposit() {
        return feeDeposit;
    }

    public void setFeeDeposit(double feeDeposit) {
        this.feeDeposit = feeDeposit;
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

    public double getFeeTotal() {
        return feeTotal;
    }

    public void setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
    }

    public double getHandselOne() {
        return handselOne;
    }

    public void setHandselOne(double handselOne) {
        this.handselOne = handselOne;
    }

    public int getHandselTwo() {
        return handselTwo;
    }

    public void setHandselTwo(int handselTwo) {
        this.handselTwo = handselTwo;
    }

    public int getHasAirConditioner() {
        return hasAirConditioner;
    }

    public void setHasAirConditioner(int hasAirConditioner) {
        this.hasAirConditioner = hasAirConditioner;
    }

    public int getHasExtraServichasExtraService() {
        return hasExtraServichasExtraService;
    }

    public void setHasExtraServichasExtraService(int hasExtraServichasExtraService) {
        this.hasExtraServichasExtraService = hasExtraServichasExtraService;
    }

    public int getHasHandLabor() {
        return hasHandLabor;
    }

    public void setHasHandLabor(int hasHandLabor) {
        this.hasHandLabor = hasHandLabor;
    }

    public int getKilometreUnitPrice() {
        return kilometreUnitPrice;
    }

    public void setKilometreUnitPrice(int kilometreUnitPrice) {
        this.kilometreUnitPrice = kilometreUnitPrice;
    }

    public int getMovingDistance() {
        return movingDistance;
    }

    public void setMovingDistance(int movingDistance) {
        this.movingDistance = movingDistance;
    }

    public double getMovingFee() {
        return movingFee;
    }

    public void setMovingFee(double movingFee) {
        this.movingFee = movingFee;
    }

    public String getMovingRemark() {
        return movingRemark;
    }

    public void setMovingRemark(String movingRemark) {
        this.movingRemark = movingRemark;
    }

    public int getOrderRealStatus() {
        return orderRealStatus;
    }

    public void setOrderRealStatus(int orderRealStatus) {
        this.orderRealStatus = orderRealStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderWay() {
        return orderWay;
    }

    public void setOrderWay(int orderWay) {
        this.orderWay = orderWay;
    }

    public String getUserCoordinates() {
        return userCoordinates;
    }

    public void setUserCoordinates(String userCoordinates) {
        this.userCoordinates = userCoordinates;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public double getWorkerFee() {
        return workerFee;
    }

    public void setWorkerFee(double workerFee) {
        this.workerFee = workerFee;
    }

    public int getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(int workerNum) {
        this.workerNum = workerNum;
    }

    public int getWorkerTime() {
        return workerTime;
    }

    public void setWorkerTime(int workerTime) {
        this.workerTime = workerTime;
    }

    public String getWorkers() {
        return workers;
    }

    public void setWorkers(String workers) {
        this.workers = workers;
    }

    public List<CreateOrderMoveAddress> getMoveAddressList() {
        return moveAddressList;
    }

    public void setMoveAddressList(List<CreateOrderMoveAddress> moveAddressList) {
        this.moveAddressList = moveAddressList;
    }

    /**
     * Creates and stores an empty ArrayList the first time it is read while null, so callers can
     * add services to the returned list and the additions stay in this object; passing null to the
     * setter brings that first-read behaviour back.
     */
    public List<TorderExtraServiceBody> getTorderExtraServiceList() {
        if (torderExtraServiceList == null) {
            torderExtraServiceList = new ArrayList<>();
        }
        return torderExtraServiceList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * object.
     */
    public void setTorderExtraServiceList(List<TorderExtraServiceBody> torderExtraServiceList) {
        this.torderExtraServiceList = torderExtraServiceList;
    }

    /**
     * Reads fields directly, so the lazy getters never fire from here: before they have run it
     * prints movingStartTime=0, movingEndTime=0 and torderExtraServiceList=null. It leaves out
     * modelId, startingWeekPrice, baseCityCode, baseCityName, movingTime and tOrderPayDetailVo,
     * and prints each list through the list's own toString.
     */
    @Override
    public String toString() {
        return "CreateOrderBody{" +
                "accountType=" + accountType +
                ", airFee=" + airFee +
                ", airRemark='" + airRemark + '\'' +
                ", arrearsFee=" + arrearsFee +
                ", backTripsTotal=" + backTripsTotal +
                ", baseDistance=" + baseDistance +
                ", billStatus=" + billStatus +
                ", businessType='" + businessType + '\'' +
                ", carType=" + carType +
                ", contract='" + contract + '\'' +
                ", contractPhone='" + contractPhone + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", customerSource='" + customerSource + '\'' +
                ", departCarNum=" + departCarNum +
                ", extraFee=" + extraFee +
                ", extraRemark='" + extraRemark + '\'' +
                ", feeBase=" + feeBase +
                ", feeCoupon=" + feeCoupon +
                ", feeCouponId=" + feeCouponId +
                ", feeDeposit=" + feeDeposit +
                ", feeExtra=" + feeExtra +
                ", feeFloor=" + feeFloor +
                ", feeTotal=" + feeTotal +
                ", handselOne=" + handselOne +
                ", handselTwo=" + handselTwo +
                ", hasAirConditioner=" + hasAirConditioner +
                ", hasExtraServichasExtraService=" + hasExtraServichasExtraService +
                ", hasHandLabor=" + hasHandLabor +
                ", kilometreUnitPrice=" + kilometreUnitPrice +
                ", movingDistance=" + movingDistance +
                ", movingFee=" + movingFee +
                ", movingRemark='" + movingRemark + '\'' +
                ", orderRealStatus=" + orderRealStatus +
                ", orderType=" + orderType +
                ", orderWay=" + orderWay +
                ", userCoordinates='" + userCoordinates + '\'' +
                ", userDeviceId='" + userDeviceId + '\'' +
                ", userId=" + userId +
                ", userRemark='" + userRemark + '\'' +
                ", workerFee=" + workerFee +
                ", workerNum=" + workerNum +
                ", workerTime=" + workerTime +
                ", workers='" + workers + '\'' +
                ", moveAddressList=" + moveAddressList +
                ", torderExtraServiceList=" + torderExtraServiceList +
                ", movingStartTime=" + movingStartTime +
                ", movingEndTime=" + movingEndTime +
                ", dayService=" + dayService +
                '}';
    }
}
