/*
 * Holds one customer review as shown in a comment list: the driver's name, picture, id and order
 * count, plus city, score, time, content, a phone number, a service type, a model name, and the
 * pictures both as one string and as a list. Several fields are typed Object and are only stored
 * and returned, so callers check the runtime type before use. Every member is a plain accessor, so
 * the two picture forms are not kept in step here.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;
import java.util.List;

public class CommentHomeResponse implements Serializable {

    private String              cityName;
    private String              driverName;
    private String              driverPic;
    private String              driverId;
    /**
     * Plain int, 0 when never set.
     */
    private int                 totalOrderQuantity;
    private String              id;
    /**
     * Typed Object, so this field holds whatever value was assigned. Java serialization of this
     * bean fails with NotSerializableException if this field or any other Object field holds a
     * non-serializable value.
     */
    private Object              orderNum;
    /**
     * No range check is applied. It defaults to 0 when never set, which cannot be told apart from
     * a stored score of 0.
     */
    private int                 evaluateScore;
    private String              evaluateTime;
    private Object              customerType;
    private Object              name;
    private Object              enterpriseName;
    private String              evaluateContent;
    private String              evaluatePics;
    private String              phone;
    private int                 serviceType;
    private Object              status;
    private Object              isRecommend;
    private Object              labelIds;
    private Object              labelNames;
    /**
     * A list form of the pictures, kept apart from the evaluatePics string; no method derives one
     * from the other, and it stays null until set.
     */
    private List<String>        evaluatePicsArr;
    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * The parameter is named service_type but fills serviceType, and no validation or mapping is
     * applied.
     */
    public void setServiceType(int service_type) {
        this.serviceType = service_type;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPic() {
        return driverPic;
    }

    public void setDriverPic(String driverPic) {
        this.driverPic = driverPic;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public int getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    public void setTotalOrderQuantity(int totalOrderQuantity) {
        this.totalOrderQuantity = totalOrderQuantity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Object orderNum) {
        this.orderNum = orderNum;
    }

    public int getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public Object getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Object customerType) {
        this.customerType = customerType;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(Object enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluatePics() {
        return evaluatePics;
    }

    public void setEvaluatePics(String evaluatePics) {
        this.evaluatePics = evaluatePics;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Object isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Object getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(Object labelIds) {
        this.labelIds = labelIds;
    }

    public Object getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(Object labelNames) {
        this.labelNames = labelNames;
    }

    public List<String> getEvaluatePicsArr() {
        return evaluatePicsArr;
    }

    public void setEvaluatePicsArr(List<String> evaluatePicsArr) {
        this.evaluatePicsArr = evaluatePicsArr;
    }
}
