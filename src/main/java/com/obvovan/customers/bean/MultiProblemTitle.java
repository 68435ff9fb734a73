package com.obvovan.customers.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A question of the FAQ list (item type 0); its answer is its sub-item.
 */
public class MultiProblemTitle extends AbstractExpandableItem<MultiProblemDesc> implements MultiItemEntity, Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
