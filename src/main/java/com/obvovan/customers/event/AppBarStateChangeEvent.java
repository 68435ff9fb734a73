/*
 * Carries a single int through setType and getType; an event never set reports 0.
 */
package com.obvovan.customers.event;

/**
 * 类 描 述：车型页顶部栏展开/收起事件，1：显示车型标签
 */
public class AppBarStateChangeEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
