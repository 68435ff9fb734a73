// Stand-in for SmartRefreshLayout 1.x (not served here): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends the refresh started by a pull-down.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends the load-more started by a pull-up at the end.
     */
    RefreshLayout finishLoadMore();
}
