/*
 * Abstract holder for one home-list resource entry. Subclasses fill their views from a
 * ResourceListBean and send clicks to an OnMultiItemClickListener, optionally with the
 * TabSubHomeAdapter that owns them.
 */
package com.synerel.pet.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.entity.HomeResourceListEntity;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }


    abstract void bindData(HomeResourceListEntity.ResourceListBean bean, OnMultiItemClickListener onItemClickListener,
                           TabSubHomeAdapter tabSubHomeAdapter);

    abstract void bindData(HomeResourceListEntity.ResourceListBean bean, OnMultiItemClickListener onItemClickListener);

    /**
     * The three setters do nothing here, so a subclass overrides only the ones its layout uses.
     */
    public void setIsSub(boolean isSub){

    }

    public void setShowDivider(boolean isShowDivider){

    }

    public void setData(List<HomeResourceListEntity.ResourceListBean> data){

    }

}
