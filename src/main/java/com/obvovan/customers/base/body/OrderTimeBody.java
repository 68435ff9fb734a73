package com.obvovan.customers.base.body;

public class OrderTimeBody {
    private String cityCode;
    private String serviceType;
    private String modelId;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
