// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): the refresh listener.
package com.lcodecore.tkrefreshlayout;

/** Told by TwinklingRefreshLayout when a refresh or a load-more starts; both do nothing unless overridden. */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
