/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): the interface the
 * refresh / load-more listeners receive. Written from this tree's callers. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Starts a refresh as if the user pulled down; false if refreshing is off or busy. */
    boolean autoRefresh();

    /** Starts a load-more as if the user pulled up; false if loading is off, busy or out of data. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
