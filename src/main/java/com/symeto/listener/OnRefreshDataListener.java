/*
 * Declares two no-argument callbacks, onRefresh and onLoadMore, for an implementer to receive.
 */
package com.symeto.listener;

public interface OnRefreshDataListener {
    void onRefresh();
    void onLoadMore();
}
