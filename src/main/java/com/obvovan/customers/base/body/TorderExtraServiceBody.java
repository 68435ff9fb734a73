package com.obvovan.customers.base.body;

import java.io.Serializable;
import java.util.List;

/**
 * Extra services of one goods item and specification, with its chosen services and other
 * services.
 */
public class TorderExtraServiceBody implements Serializable {
    private String category;
    private String categoryId;
    private String goodsId;
    private String goodsName;
    private String goodsSpecification;
    private String goodsSpecificationId;
    private String otherId;
    private String serviceName;
    private int isAir;
    private List<TorderExtraServiceVoName> textraServiceVoName;
    private List<TorderExtraOtherVo> textraOtherVoList;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpecification() {
        return goodsSpecification;
    }

    public void setGoodsSpecification(String goodsSpecification) {
        this.goodsSpecification = goodsSpecification;
    }

    public void setGoodsSpecificationId(String goodsSpecificationId) {
        this.goodsSpecificationId = goodsSpecificationId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setIsAir(int isAir) {
        this.isAir = isAir;
    }

    public List<TorderExtraServiceVoName> getTextraServiceVoName() {
        return textraServiceVoName;
    }

    public void setTextraServiceVoName(List<TorderExtraServiceVoName> textraServiceVoName) {
        this.textraServiceVoName = textraServiceVoName;
    }

    public List<TorderExtraOtherVo> getTextraOtherVoList() {
        return textraOtherVoList;
    }

    public void setTextraOtherVoList(List<TorderExtraOtherVo> textraOtherVoList) {
        this.textraOtherVoList = textraOtherVoList;
    }
}
