/*
 * Carries pricing for a booking made by the day or by the half day. Each period has its own price,
 * unit, label names and ids, icon and unit-label strings. The remaining fields hold a starting
 * distance, an over-distance rate, a deposit, a city id, code and name, a picture, and a MapBean
 * that describes the vehicle model. Every member is a plain accessor, so the day and half-day
 * values are independent and nothing checks that both are filled. MapBean also implements
 * Serializable, which Java needs in order to serialize this object while its map is set.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class DayMoveResponse implements Serializable{

    /****************天*********************/
    private MapBean map;
    private String dayUnit;
    /**
     * A double, never combined with halfPrice here; the half-day price is not derived from the day
     * price, so the two are set separately.
     */
    private double dayPrice;
    /**
     * Label names are held as one string per period; nothing here splits them or keeps them
     * aligned with the label ids further down.
     */
    private String dayLabelNames;
    private String dayIcon;

    /**
     * Returns null until setMap is called, so readers check it before reading any model data.
     */
    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /********************半天 *******************/

    private String halfLabelNames;
    /**
     * Like dayPrice, this defaults to 0.0 when unset, so a missing half-day price reads as zero.
     */
    private double halfPrice;
    private String halfUnit;
    private String halfIcon;

    /********************其他*******************/
    private int startingKilometer;
    /**
     * An int with no range check, 0 when unset.
     */
    private int overPerKilometer;
    /**
     * An int here, while CarTableResponse keeps its deposit as a double, so this bean cannot hold
     * a fractional deposit.
     */
    private int deposit;

    /**
     * The city id, code and name are three separate strings; nothing checks that they refer to the
     * same city.
     */
    private String id;
    private String cityCode;
    private String cityName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDayLabelNames() {
        return dayLabelNames;
    }

    public void setDayLabelNames(String dayLabelNames) {
        this.dayLabelNames = dayLabelNames;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getDayUnit() {
        return dayUnit;
    }

    public void setDayUnit(String dayUnit) {
        this.dayUnit = dayUnit;
    }

    public String getDayIcon() {
        return dayIcon;
    }

    public void setDayIcon(String dayIcon) {
        this.dayIcon = dayIcon;
    }

    public String getHalfLabelNames() {
        return halfLabelNames;
    }

    public void setHalfLabelNames(String halfLabelNames) {
        this.halfLabelNames = halfLabelNames;
    }

    public double getHalfPrice() {
        return halfPrice;
    }

    public void setHalfPrice(double halfPrice) {
        this.halfPrice = halfPrice;
    }

    public String getHalfUnit() {
        return halfUnit;
    }

    public void setHalfUnit(String halfUnit) {
        this.halfUnit = halfUnit;
    }

    public String getHalfIcon() {
        return halfIcon;
    }

    public void setHalfIcon(String halfIcon) {
        this.halfIcon = halfIcon;
    }

    public int getStartingKilometer() {
        return startingKilometer;
    }

    public void setStartingKilometer(int startingKilometer) {
        this.startingKilometer = startingKilometer;
    }

    public int getOverPerKilometer() {
        return overPerKilometer;
    }

    public void setOverPerKilometer(int overPerKilometer) {
        this.overPerKilometer = overPerKilometer;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getDayMovingPic() {
        return dayMovingPic;
    }

    public void setDayMovingPic(String dayMovingPic) {
        this.dayMovingPic = dayMovingPic;
    }

    /**
     * A single picture with no half-day counterpart, declared below its accessors, which Java
     * allows.
     */
    private String dayMovingPic;
    /**
     * The day and half-day label id strings are stored separately from their label names, and no
     * method pairs an id with its name.
     */
    private String dayLabelIds;
    private String halfLabelIds;
    /**
     * Each period has three unit strings: a unit, a price-unit label and a price unit. The bean
     * does not relate them, so whatever displays them chooses which ones to show.
     */
    private String dayPriceUnitLabel;
    private String halfPriceUnitLabel;
    private String dayPriceUnit;
    private String halfPriceUnit;

    public String getDayLabelIds() {
        return dayLabelIds;
    }

    public void setDayLabelIds(String dayLabelIds) {
        this.dayLabelIds = dayLabelIds;
    }

    public String getHalfLabelIds() {
        return halfLabelIds;
    }

    public void setHalfLabelIds(String halfLabelIds) {
        this.halfLabelIds = halfLabelIds;
    }

    public String getDayPriceUnitLabel() {
        return dayPriceUnitLabel;
    }

    public void setDayPriceUnitLabel(String dayPriceUnitLabel) {
        this.dayPriceUnitLabel = dayPriceUnitLabel;
    }

    public String getHalfPriceUnitLabel() {
        return halfPriceUnitLabel;
    }

    public void setHalfPriceUnitLabel(String halfPriceUnitLabel) {
        this.halfPriceUnitLabel = halfPriceUnitLabel;
    }

    public String getDayPriceUnit() {
        return dayPriceUnit;
    }

    public void setDayPriceUnit(String dayPriceUnit) {
        this.dayPriceUnit = dayPriceUnit;
    }

    public String getHalfPriceUnit() {
        return halfPriceUnit;
    }

    public void setHalfPriceUnit(String halfPriceUnit) {
        this.halfPriceUnit = halfPriceUnit;
    }

    /**
     * Static nested, so it can be created without a DayMoveResponse. It repeats a subset of the
     * vehicle fields in CarTableResponse but is a separate type, and no method here converts
     * between the two.
     */
    public static class MapBean implements Serializable{

        private String modelId;
        private String modelName;
        private String modelPics;
        /**
         * Plain int, 0 when unset; unlike CarTableResponse, this class has no comparator that
         * sorts by it.
         */
        private int modelType;
        private String remark;
        private String modelSize;
        private String modelVolume;

        /**
         * remark, modelSize and modelVolume are free-text strings with no format check.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelVolume() {
            return modelVolume;
        }

        public void setModelVolume(String modelVolume) {
            this.modelVolume = modelVolume;
        }

        public int getModelType() {
            return modelType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public String getModelSize() {
            return modelSize;
        }

        public void setModelSize(String modelSize) {
            this.modelSize = modelSize;
        }
    }

}
