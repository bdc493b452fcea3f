/*
 * Binds a plan row that shows only the bean's brief text, with a date header that sub rows hide
 * and a divider whose height depends on whether the row sits in a nested list. setIsSub and
 * setShowDivider store the flags that the next bindData reads, both through setDividerConfig and
 * through the header check. A tap on the item body is reported with the nested adapter's group
 * position and the row's position at click time. When the row is bound through the two-argument
 * bindData, the group position is -1.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.pet.R;
import com.synerel.pet.entity.HomeResourceListEntity;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;

public class SubHomePlanHolder extends BaseViewHolder {

    private Context mContext;
    private boolean mIsSub;
    private LinearLayout llItemView;
    private final View viewDivider;
    private final LinearLayout llHeader;
    private final TextView tvDay;
    private final TextView tvYear;
    private final TextView tvMonth;
    private final TextView tvPlanContent;
    private boolean mIsShowDivider = true;

    public SubHomePlanHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;

        llHeader = itemView.findViewById(R.id.ll_subHomeHeader);
        tvDay = itemView.findViewById(R.id.tv_day_subHomeHeader);
        tvYear = itemView.findViewById(R.id.tv_year_subHomeHeader);
        tvMonth = itemView.findViewById(R.id.tv_month_subHomeHeader);

        llItemView = itemView.findViewById(R.id.ll_itemView);
        tvPlanContent = itemView.findViewById(R.id.tv_planContent_subHomePlan);
        viewDivider = itemView.findViewById(R.id.view_divider);
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, final OnMultiItemClickListener itemClickListener) {
        bindData(bean,itemClickListener,null);
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, final OnMultiItemClickListener itemClickListener, final TabSubHomeAdapter adapter) {

        // Divider sizing runs before the header check, and neither step depends on the other.
        setDividerConfig();

        if (mIsSub) {
            llHeader.setVisibility(View.GONE);
        }

        //刷新内容文本
        tvPlanContent.setText(bean.getResourceBrief());

        //设置点击监听
        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read inside the click, so the reported child index
                // follows the row if items above it are inserted or removed after binding.
                itemClickListener.onItemClickListener(adapter, adapter == null ? -1 : adapter.getGroupPosition(), getAdapterPosition(),  v);
            }
        });
    }


    /**
     * 设置分割线的高度
     */
    private void setDividerConfig() {
        if (mIsShowDivider) {
            viewDivider.setVisibility(View.VISIBLE);
            // The cast assumes the divider sits in a LinearLayout. Sub rows get 20 dp and
            // top-level rows 30 dp, converted to pixels before being applied.
            LinearLayout.LayoutParams dividerConfig = (LinearLayout.LayoutParams) viewDivider.getLayoutParams();
            if (mIsSub) {
                dividerConfig.height = FontDisplayUtils.dip2px(mContext, 20);
            } else {
                dividerConfig.height = FontDisplayUtils.dip2px(mContext, 30);
            }
            viewDivider.setLayoutParams(dividerConfig);
        } else {
            viewDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void setIsSub(boolean isSub) {
        mIsSub = isSub;
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        mIsShowDivider = showDivider;
    }
}
