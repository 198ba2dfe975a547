// Stand-in for SmartRefreshLayout 1.0.x (not served): the layout as the listeners receive it, with
// the switches, triggers and finish calls of a refresh / load-more.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** true: there is no more data, so load-more no longer starts. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(int delayed, boolean success);

    /** Starts a refresh as a pull down would; false when it cannot start now. */
    boolean autoRefresh();

    /** Starts a load-more as a pull up at the end would; false when it cannot start now. */
    boolean autoLoadmore();

    boolean isLoading();
}
