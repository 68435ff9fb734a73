/*
 * Bundles a car type, its name and four lists (floors, time slots, surcharge items and grouped
 * surcharge items) into one serializable object. Each accessor stores or returns the list
 * reference directly, so the sender and receiver share the same list instances. Any list that is
 * not set stays null.
 */
package com.obvovan.customers.event;

import com.obvovan.customers.bean.AddtionalTitleBean;
import com.obvovan.customers.bean.home.AdditionalSection;
import com.obvovan.customers.bean.home.FloorListResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;

import java.io.Serializable;
import java.util.List;

public class OrderTimeEvent implements Serializable {
    /**
     * A primitive int, so an event built without a call to setCarType reports car type 0.
     */
    private int carType;//车型
    private String modelName;//车型名字
    //入住
    private List<FloorListResponse> floorInfos;
    //时间段
    private List<PopoupDateResponse> orderTimeDataList;
    //加价项
    private List<AddtionalTitleBean> addtionalTitleBeans;
    //分类加价项
    private List<AdditionalSection> sectionList;


    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public List<FloorListResponse> getFloorInfos() {
        return floorInfos;
    }

    /**
     * Keeps the caller's list as is, without copying, so later changes to that list are visible
     * through getFloorInfos.
     */
    public void setFloorInfos(List<FloorListResponse> floorInfos) {
        this.floorInfos = floorInfos;
    }

    public List<PopoupDateResponse> getOrderTimeDataList() {
        return orderTimeDataList;
    }

    public void setOrderTimeDataList(List<PopoupDateResponse> orderTimeDataList) {
        this.orderTimeDataList = orderTimeDataList;
    }

    public List<AddtionalTitleBean> getAddtionalTitleBeans() {
        return addtionalTitleBeans;
    }

    public void setAddtionalTitleBeans(List<AddtionalTitleBean> addtionalTitleBeans) {
        this.addtionalTitleBeans = addtionalTitleBeans;
    }

    public List<AdditionalSection> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<AdditionalSection> sectionList) {
        this.sectionList = sectionList;
    }
}
