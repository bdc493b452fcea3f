/*
 * Holder for a two-image resource entry. It shows both images, a bold title or a plain brief, a
 * view count, a lock icon for private items and a year, month and day header parsed from the
 * record time. The isSub and showDivider flags must be set before bindData, because binding reads
 * them to hide the header and size the divider. Taps on the item or on the lock both go to the
 * same OnMultiItemClickListener; the receiver tells them apart by the view passed.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synerel.pet.R;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.utils.PetDateUtil;

import java.text.ParseException;
import java.util.Calendar;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;
import me.goldze.mvvmhabit.utils.PetStringUtils;

public class SubHomeDoubleHolder extends BaseViewHolder {
    private final LinearLayout llHeader;
    private final TextView tvDay;
    private final TextView tvYear;
    private final TextView tvMonth;
    private final ImageView ivPic;
    private final ImageView ivPic2;
    private final TextView tvContent;
    private final TextView tvWatchCount;
    private final TextView tvDuration;
    private final LinearLayout llDuration;
    private final ImageView ivLock;
    private LinearLayout llItemView;

    private Context mContext;
    private final View viewDivider;
    /**
     * The divider is shown unless setShowDivider(false) is called before binding.
     */
    private boolean mIsShowDivider = true;
    /**
     * When true, binding hides the date header and uses the smaller divider height.
     */
    private boolean mIsSub;
    private LinearLayout llWatchCount;

    @Override
    public void setIsSub(boolean isSub) {
        mIsSub = isSub;
    }

    @Override
    public void setShowDivider(boolean isShowDivider) {
        mIsShowDivider = isShowDivider;
    }

    /**
     * The context is kept for Glide loads and dip2px conversions.
     */
    public SubHomeDoubleHolder(View itemView, Context context) {
        super(itemView);

        mContext = context;
        llHeader = itemView.findViewById(R.id.ll_subHomeHeader);
        tvDay = itemView.findViewById(R.id.tv_day_subHomeHeader);
        tvYear = itemView.findViewById(R.id.tv_year_subHomeHeader);
        tvMonth = itemView.findViewById(R.id.tv_month_subHomeHeader);
        ivPic = itemView.findViewById(R.id.iv_pic_subImgDouble);
        ivPic2 = itemView.findViewById(R.id.iv_pic2_subImgDouble);
        tvContent = itemView.findViewById(R.id.tv_content_subImgDouble);
        tvWatchCount = itemView.findViewById(R.id.tv_watchCount_subImgDouble);
        tvDuration = itemView.findViewById(R.id.tv_duration_subImgDouble);
        llDuration = itemView.findViewById(R.id.ll_duration_subImgDouble);
        ivLock = itemView.findViewById(R.id.iv_lock_subImgDouble);
        llItemView = itemView.findViewById(R.id.ll_itemView);
        viewDivider = itemView.findViewById(R.id.view_divider);
        llWatchCount = itemView.findViewById(R.id.ll_watchCount_subImgDouble);
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, OnMultiItemClickListener onItemClickListener) {
        // With no owning adapter, clicks report a group position of -1.
        bindData(bean, onItemClickListener, null);
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, OnMultiItemClickListener onItemClickListener, TabSubHomeAdapter tabSubHomeAdapter) {
        // The bind-time position goes into the tag, while the click handlers read the live
        // getAdapterPosition instead.
        int position = getAdapterPosition();
        //如果是子页面则隐藏标题
        if (mIsSub) {
            llHeader.setVisibility(View.GONE);
        }

        setDividerConfig();

        // The resource list must hold at least two entries, since entries 0 and 1 fill the two
        // images.
        Glide.with(mContext)
                .load(bean.getResourceList().get(0))
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存图片
                .centerCrop()
                .into(ivPic);
        Glide.with(mContext)
                .load(bean.getResourceList().get(1))
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存图片
                .centerCrop()
                .into(ivPic2);

        // The duration is always hidden in this layout.
        tvDuration.setVisibility(View.GONE);

        // The title, shown bold, takes priority; the brief, in the normal face, is the fallback;
        // with neither, the text view is hidden.
        if (!PetStringUtils.isEmpty(bean.getResourceTitle())) {
            tvContent.setText(bean.getResourceTitle());
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (!PetStringUtils.isEmpty(bean.getResourceBrief())) {
            tvContent.setText(bean.getResourceBrief());
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setTypeface(Typeface.DEFAULT);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // A null or zero view count hides the counter row.
        if (bean.getPv() == null || bean.getPv() == 0) {
            llWatchCount.setVisibility(View.GONE);
        } else {
            tvWatchCount.setText(bean.getPv() + "");
            llWatchCount.setVisibility(View.VISIBLE);
        }

        llItemView.setTag(position);
        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the owning adapter, its group position (or -1 with no adapter) and the
                // item's current position.
                onItemClickListener.onItemClickListener(tabSubHomeAdapter, tabSubHomeAdapter == null ? -1 : tabSubHomeAdapter.getGroupPosition(), getAdapterPosition(), v);
            }
        });

        if (bean.getResourcePrivate()) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback as the item tap, but with the lock view, so the receiver can treat
                // a tap on a locked item separately.
                onItemClickListener.onItemClickListener(tabSubHomeAdapter, tabSubHomeAdapter == null ? -1 : tabSubHomeAdapter.getGroupPosition(), getAdapterPosition(), v);
            }
        });

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(PetDateUtil.parseDate(bean.getRecordTime()));
            int year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so 1 is added: MONTH 0 is shown as "1月".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvYear.setText(PetStringUtils.getStringIfEmpty(year + ""));
            tvMonth.setText(PetStringUtils.getStringIfEmpty(month + "月"));
            tvDay.setText(PetStringUtils.getStringIfEmpty(day + ""));
        } catch (ParseException e) {
            e.printStackTrace();
            tvYear.setText("");
            tvMonth.setText("");
            tvDay.setText("");
        }
    }

    private void setDividerConfig() {
        if (mIsShowDivider) {
            viewDivider.setVisibility(View.VISIBLE);
            // The cast requires the divider's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewDivider.getLayoutParams();
            if (mIsSub) {
                // Sub pages use a 20dp divider, and other pages use 30dp.
                layoutParams.height = FontDisplayUtils.dip2px(mContext, 20);
            } else {
                layoutParams.height = FontDisplayUtils.dip2px(mContext, 30);
            }
            viewDivider.setLayoutParams(layoutParams);
        } else {
            viewDivider.setVisibility(View.GONE);
        }
    }
}
