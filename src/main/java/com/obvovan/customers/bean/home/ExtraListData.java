/*
 * Holds one item of an extra-service list: its id, name, picture and explanation text, a parent id
 * and name, a count, a starting price, an air-conditioner flag, and two nested lists.
 * ExtraListResponse groups these items under a category through its children list. Every field is
 * reached only through a plain getter and setter pair with no checks, so any value, null included,
 * is stored as given.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;
import java.util.List;

public class ExtraListData implements Serializable{

    /**
     * 0 不是空调类 1是空调类
     */
    private int isAirConditioner;

    private String parentId;
    private String parentName;
    private int nums;
    /**
     * Held as text rather than a number, so any arithmetic on the price needs the caller to parse
     * it first.
     */
    private String startingPrice;
    private String id;
    private String thingName;
    private String thingPic;
    private String thingExplain;

    private List<ExtraLabelServiceOthers> extraLabelServiceOthers;
    /**
     * The element type is ExtraListDataChild even though the field name speaks of spec VOs; both
     * lists stay null until their setters run.
     */
    private List<ExtraListDataChild> thingSpecVoList;

    public int getIsAirConditioner() {
        return isAirConditioner;
    }

    public void setIsAirConditioner(int isAirConditioner) {
        this.isAirConditioner = isAirConditioner;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public String getThingPic() {
        return thingPic;
    }

    public void setThingPic(String thingPic) {
        this.thingPic = thingPic;
    }

    public String getThingExplain() {
        return thingExplain;
    }

    public void setThingExplain(String thingExplain) {
        this.thingExplain = thingExplain;
    }

    public List<ExtraLabelServiceOthers> getExtraLabelServiceOthers() {
        return extraLabelServiceOthers;
    }

    public void setExtraLabelServiceOthers(List<ExtraLabelServiceOthers> extraLabelServiceOthers) {
        this.extraLabelServiceOthers = extraLabelServiceOthers;
    }

    public List<ExtraListDataChild> getThingSpecVoList() {
        return thingSpecVoList;
    }

    public void setThingSpecVoList(List<ExtraListDataChild> thingSpecVoList) {
        this.thingSpecVoList = thingSpecVoList;
    }
}
