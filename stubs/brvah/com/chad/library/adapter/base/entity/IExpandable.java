// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): an item with sub-items that the
// adapter shows below it while it is expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /**
     * The rows inserted below this item by BaseQuickAdapter.expand and removed by collapse.
     */
    List<T> getSubItems();
}
