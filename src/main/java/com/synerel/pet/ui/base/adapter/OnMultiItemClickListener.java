/*
 * Click callback that passes the owning TabSubHomeAdapter, its group position and the clicked
 * item's position.
 */
package com.synerel.pet.ui.base.adapter;

import android.view.View;

public interface OnMultiItemClickListener {
    void onItemClickListener(TabSubHomeAdapter adapter, int groupPosition, int position, View view);
}
