/*
 * Carries one address search both ways: the sender sets the type, model name and car type, and the
 * search side adds the picked address objects, the address text, house number, phone and path
 * length to the same object. Only five fields have getters: type, modelName, the two address
 * objects and allLength. Being Serializable, it is written whole, with both address objects, when
 * put into a bundle.
 */
package com.obvovan.customers.event;

import com.obvovan.customers.bean.home.ArriveAddressInfo;
import com.obvovan.customers.bean.home.OutAddressInfo;

import java.io.Serializable;

/**
 * 类 描 述：搜索地址事件。车型页把它放进bundle交给SearchActivity，SearchActivity填好地址后发回
 */
public class SearchAddressEvent implements Serializable {

    /**
     * Defaults to 0, which matches none of the three listed values.
     */
    private int type; //1：出发地址 2：到达地址 3：到达地址为空
    private String modelName; //发起搜索的车型页
    private int carType;
    /**
     * Non-transient like the arrive address, so both address objects are serialized with the event
     * and must be Serializable themselves.
     */
    private OutAddressInfo outAddressInfo;
    private ArriveAddressInfo arriveAddressInfo;
    private String address;
    private String addressDesc; //门牌号
    private String phone;
    /**
     * An int, so a fractional length is cut off by the cast needed to store it; 0 when never set.
     */
    private int allLength; //导航总路径

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public OutAddressInfo getOutAddressInfo() {
        return outAddressInfo;
    }

    public void setOutAddressInfo(OutAddressInfo outAddressInfo) {
        this.outAddressInfo = outAddressInfo;
    }

    public ArriveAddressInfo getArriveAddressInfo() {
        return arriveAddressInfo;
    }

    public void setArriveAddressInfo(ArriveAddressInfo arriveAddressInfo) {
        this.arriveAddressInfo = arriveAddressInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAllLength() {
        return allLength;
    }

    public void setAllLength(int allLength) {
        this.allLength = allLength;
    }
}
