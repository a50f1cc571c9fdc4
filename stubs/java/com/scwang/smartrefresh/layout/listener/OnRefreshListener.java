/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener): refresh callback.
 * Written from this tree's callers. */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
