/*
 * Pairs a time-slot string with a selected flag so a list of slots can track which one is picked.
 * The constructor sets both values, and setters can change them afterwards.
 */
package com.obvovan.customers.bean.popoup;

import java.io.Serializable;

public class PopoupTime implements Serializable {
    private String popTime;//用于本地处理的时间段
    private boolean isSelect;//选中状态

    public PopoupTime(String popTime, boolean isSelect) {
        this.popTime = popTime;
        this.isSelect = isSelect;
    }


    public String getPopTime() {
        return popTime;
    }

    public void setPopTime(String popTime) {
        this.popTime = popTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
