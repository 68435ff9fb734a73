// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): an item of a multi-type list.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells BaseMultiItemQuickAdapter which of its registered layouts to use.
 */
public interface MultiItemEntity {

    int getItemType();
}
