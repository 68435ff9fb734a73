/*
 * Is a plain mutable record: every field has a getter and a setter, and nothing here checks a
 * value or works one out from another, so callers must keep the fields consistent themselves.
 * Goods and specification are each held as an id and a text, and the service as an id and a text
 * or, for another service, as an ExtraLabelServiceOthers object. Two int positions remember where
 * the row came from, so a row can be matched back to its entry in the content list.
 */
package com.obvovan.customers.bean.popoup;

import com.obvovan.customers.bean.home.ExtraLabelServiceOthers;

import java.io.Serializable;

/**
 * One row of the picked additional services: a goods item with its specification and service
 * (or other service), its unit price and count, and where it sits in the content list.
 */
public class PopoupInventory implements Serializable {
    private String goodsId;
    private String name;
    private String categoryId;
    private String category;
    private String goodsSpecification;
    private String goodsSpecificationId;
    private String desc;
    private String serviceId;
    private String serviceString;
    /**
     * A non-transient field, so it is written along with the row whenever the row is serialized.
     */
    private ExtraLabelServiceOthers serviceOthers;
    /**
     * Kept as an int while isDefault is a String, so the two flags are read and compared
     * differently.
     */
    private int isRequired;
    private String isDefault;
    private int isAir;
    /**
     * Unit price as a double; nothing here multiplies it by the count, so a total such as 25.0 × 2
     * = 50.0 is worked out by the caller.
     */
    private double price;
    /**
     * nums and otherNums are two separate counts, and this class keeps no link between them or
     * with the other flag.
     */
    private int nums;
    private int otherNums;
    /**
     * Marks the row as another service; changing it clears neither serviceId nor serviceOthers, so
     * the caller keeps them in step.
     */
    private boolean other;
    /**
     * Both positions default to 0, which is also the first valid position, so an unset row cannot
     * be told from one at the first entry.
     */
    private int childPosition;
    private int contentPosition;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGoodsSpecification() {
        return goodsSpecification;
    }

    public void setGoodsSpecification(String goodsSpecification) {
        this.goodsSpecification = goodsSpecification;
    }

    public String getGoodsSpecificationId() {
        return goodsSpecificationId;
    }

    public void setGoodsSpecificationId(String goodsSpecificationId) {
        this.goodsSpecificationId = goodsSpecificationId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceString() {
        return serviceString;
    }

    public void setServiceString(String serviceString) {
        this.serviceString = serviceString;
    }

    public ExtraLabelServiceOthers getServiceOthers() {
        return serviceOthers;
    }

    public void setServiceOthers(ExtraLabelServiceOthers serviceOthers) {
        this.serviceOthers = serviceOthers;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsAir() {
        return isAir;
    }

    public void setIsAir(int isAir) {
        this.isAir = isAir;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getOtherNums() {
        return otherNums;
    }

    public void setOtherNums(int otherNums) {
        this.otherNums = otherNums;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getContentPosition() {
        return contentPosition;
    }

    public void setContentPosition(int contentPosition) {
        this.contentPosition = contentPosition;
    }
}
