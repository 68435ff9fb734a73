/*
 * Wraps one address child with the item type the multi-item adapter uses to pick a row layout; the
 * type is whatever setItemType stored, 0 until set, which matches none of the three listed types.
 */
package com.obvovan.customers.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An address row of the order confirmation: item type 1 departure, 2 stop, 3 destination.
 */
public class MultiConfirmInstall implements MultiItemEntity {
    private int itemType;
    private MultiConfirmInstallChild install;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MultiConfirmInstallChild getInstall() {
        return install;
    }

    public void setInstall(MultiConfirmInstallChild install) {
        this.install = install;
    }
}
