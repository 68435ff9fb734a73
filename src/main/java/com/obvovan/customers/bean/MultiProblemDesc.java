/*
 * Holds the answer text for one FAQ entry; its item type is fixed at 1, so it is always the same
 * row kind however it was built.
 */
package com.obvovan.customers.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * The answer under a FAQ question (item type 1).
 */
public class MultiProblemDesc implements MultiItemEntity, Serializable {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
