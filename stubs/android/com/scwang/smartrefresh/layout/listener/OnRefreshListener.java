// Stand-in for SmartRefreshLayout 1.x (the 1.x line is not served; the served 2.x kernel does the work): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh callback that receives the 1.x layout. It is also a 2.x listener, so the 2.x
 * kernel can call it.
 */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
