/*
 * Groups price entries kept as text for display: two named price lines, each a name, price and
 * unit string, a description, and two lists of ElevatorInfo rows with the same name-price-unit
 * shape. Prices stay strings, so no arithmetic happens here and any formatting comes from whoever
 * fills them. The nested rows can be serialized along with the outer object because ElevatorInfo
 * also implements Serializable.
 */
package com.obvovan.customers.bean;

import java.io.Serializable;
import java.util.List;

public class MultiCharge implements Serializable {

    /**
     * The qbj triple here and the lcf triple below each hold one price line as separate name,
     * price and unit strings, and nothing ties a price to its unit.
     */
    private String qbjName;
    private String qbjPrice;
    private String qbjUnit;

    private String lcfName;
    private String lcfPrice;
    private String lcfUnit;

    private String desc;
    private List<ElevatorInfo> elevatorInfoList;
    /**
     * Reuses ElevatorInfo as its element type, so additional service rows share the
     * name-price-unit shape of the elevator rows. Both lists stay null until set.
     */
    private List<ElevatorInfo> additionalServiceList;

    public String getQbjName() {
        return qbjName;
    }

    public void setQbjName(String qbjName) {
        this.qbjName = qbjName;
    }

    public String getQbjPrice() {
        return qbjPrice;
    }

    public void setQbjPrice(String qbjPrice) {
        this.qbjPrice = qbjPrice;
    }

    public String getQbjUnit() {
        return qbjUnit;
    }

    public void setQbjUnit(String qbjUnit) {
        this.qbjUnit = qbjUnit;
    }

    public String getLcfName() {
        return lcfName;
    }

    public void setLcfName(String lcfName) {
        this.lcfName = lcfName;
    }

    public String getLcfPrice() {
        return lcfPrice;
    }

    public void setLcfPrice(String lcfPrice) {
        this.lcfPrice = lcfPrice;
    }

    public String getLcfUnit() {
        return lcfUnit;
    }

    public void setLcfUnit(String lcfUnit) {
        this.lcfUnit = lcfUnit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ElevatorInfo> getElevatorInfoList() {
        return elevatorInfoList;
    }

    public void setElevatorInfoList(List<ElevatorInfo> elevatorInfoList) {
        this.elevatorInfoList = elevatorInfoList;
    }

    public List<ElevatorInfo> getAdditionalServiceList() {
        return additionalServiceList;
    }

    public void setAdditionalServiceList(List<ElevatorInfo> additionalServiceList) {
        this.additionalServiceList = additionalServiceList;
    }


    /**
     * Static nested, so a row needs no enclosing MultiCharge. It must implement Serializable,
     * because serializing a MultiCharge writes its list elements too, and a non-serializable
     * element would throw NotSerializableException.
     */
    public static class ElevatorInfo implements Serializable {
        private String name;
        private String price;
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
