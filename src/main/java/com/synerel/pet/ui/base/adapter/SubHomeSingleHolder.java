/*
 * Binds a home-list row for a post that shows at most one picture. The row has a Glide-loaded
 * cover with an optional lock icon and view count, a video duration badge, a title or brief, and a
 * year, month and day header. A bean whose resource list is null or empty collapses the picture
 * block, including the lock and counter inside it, and leaves a text-only row. Flags set through
 * setIsSub and setShowDivider take effect at the next bindData, which hides the header for sub
 * rows and sizes the divider. Taps on the row body and on the lock go to one listener, with the
 * nested adapter's group position or -1 when there is no adapter.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synerel.pet.R;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.utils.PetDateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;
import me.goldze.mvvmhabit.utils.PetStringUtils;

public class SubHomeSingleHolder extends BaseViewHolder {

    private Context mContext;

    private boolean mIsSub;
    private final LinearLayout llHeader;
    private final TextView tvDay;
    private final TextView tvYear;
    private final TextView tvMonth;
    private final ImageView ivPic;
    private final LinearLayout llWatchCount;
    private final TextView tvContent;
    private final TextView tvWatchCount;
    private final TextView tvDuration;
    private final ImageView ivLock;
    private final LinearLayout llDuration;
    private final RelativeLayout rlPicContent;
    private LinearLayout llItemView;
    private final View viewDivider;
    private boolean mIsShowDivider = true;


    public SubHomeSingleHolder(View itemView, Context context) {
        super(itemView);

        mContext = context;

        llHeader = itemView.findViewById(R.id.ll_subHomeHeader);

        tvDay = itemView.findViewById(R.id.tv_day_subHomeHeader);
        tvYear = itemView.findViewById(R.id.tv_year_subHomeHeader);
        tvMonth = itemView.findViewById(R.id.tv_month_subHomeHeader);
        ivPic = itemView.findViewById(R.id.iv_pic_subImgSingle);
        llWatchCount = itemView.findViewById(R.id.ll_watchCount_subImgSingle);
        tvContent = itemView.findViewById(R.id.tv_content_subImgSingle);
        tvWatchCount = itemView.findViewById(R.id.tv_watchCount_subImgSingle);
        tvDuration = itemView.findViewById(R.id.tv_duration_subImgSingle);
        llItemView = itemView.findViewById(R.id.ll_itemView);
        ivLock = itemView.findViewById(R.id.iv_lock_subImgSingle);
        llDuration = itemView.findViewById(R.id.ll_duration_subImgSingle);
        viewDivider = itemView.findViewById(R.id.view_divider);
        rlPicContent = itemView.findViewById(R.id.rl_pic_subImgSingle);
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, final OnMultiItemClickListener itemClickListener) {
        bindData(bean,itemClickListener,null);
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, final OnMultiItemClickListener itemClickListener, final TabSubHomeAdapter adapter) {
        int position = getAdapterPosition();

        if (mIsSub) {
            llHeader.setVisibility(View.GONE);
        }

        setDividerConfig();

        //设置图片（需要注意极端情况下，可能会有无图片的情况存在）
        if (bean.getResourceList() == null || bean.getResourceList().size() == 0) {
            // Null and empty lists are treated alike. The picture, lock, counter and their
            // container are all set to GONE, so a recycled holder does not keep showing the
            // previous item's.
            ivPic.setVisibility(View.GONE);
            ivLock.setVisibility(View.GONE);
            llWatchCount.setVisibility(View.GONE);
            rlPicContent.setVisibility(View.GONE);
        } else {
            // The container and image are made visible again explicitly, because a recycled holder
            // may have hidden them for an item with no pictures. Only the first URL in the list is
            // loaded.
            rlPicContent.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getResourceList().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivPic);
            //设置私有锁
            if (bean.getResourcePrivate()) {
                ivLock.setVisibility(View.VISIBLE);
            } else {
                ivLock.setVisibility(View.GONE);
            }
            //刷新浏览量
            if (bean.getPv() == null || bean.getPv() == 0) {
                // Null or zero views hide the counter group instead of showing "0".
                llWatchCount.setVisibility(View.GONE);
            } else {
                tvWatchCount.setText(bean.getPv() + "");
                llWatchCount.setVisibility(View.VISIBLE);
            }
        }

        //设置时长
        Integer videoSecond = bean.getVideoSecond();
        // The duration badge is handled apart from the picture block, so it can appear on a
        // text-only row. Null, zero and negative second counts all hide it.
        if (videoSecond == null || videoSecond <= 0) {
            llDuration.setVisibility(View.GONE);
        } else {
            setVideoTime(tvDuration, videoSecond);
            llDuration.setVisibility(View.VISIBLE);
        }

        //设置文本
        if (!PetStringUtils.isEmpty(bean.getResourceTitle())) {
            // The title takes precedence and is bold, and the brief uses the regular typeface.
            // Each branch sets the typeface because a recycled TextView keeps the last one it had.
            tvContent.setText(bean.getResourceTitle());
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        }else if (!PetStringUtils.isEmpty(bean.getResourceBrief())){
            tvContent.setText(bean.getResourceBrief());
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setTypeface(Typeface.DEFAULT);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        //设置点击监听
        llItemView.setTag(position);
        // The tag holds the bind-time position. The callback rereads getAdapterPosition(), so it
        // reports the row's position at the moment it is tapped.
        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickListener(adapter, adapter == null ? -1 : adapter.getGroupPosition(), getAdapterPosition(),  v);
            }
        });

        //设置私有锁监听
        ivLock.setTag(position);
        // The lock gets the same callback as the row body, and the View argument lets the listener
        // tell the two apart. The listener is attached even when the lock is hidden.
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickListener(adapter, adapter == null ? -1 : adapter.getGroupPosition(), getAdapterPosition(),  v);
            }
        });

        //设置日期
        Calendar calendar = Calendar.getInstance();
        try {
            // A ParseException from PetDateUtil.parseDate goes to the catch below, which blanks
            // the header. Calendar.MONTH counts from zero, so a January date gives 0 + 1 = 1.
            Date currentTime = PetDateUtil.parseDate(bean.getRecordTime());
            calendar.setTime(currentTime);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvYear.setText(PetStringUtils.getStringIfEmpty("" + year));
            tvMonth.setText(PetStringUtils.getStringIfEmpty(month + "月"));
            tvDay.setText(PetStringUtils.getStringIfEmpty("" + day));
        } catch (ParseException e) {
            // If the record time cannot be parsed, the date views are cleared.
            e.printStackTrace();
            tvYear.setText("");
            tvMonth.setText("");
            tvDay.setText("");
        }
    }

    /**
     * 处理时间，秒数显示为 mm:ss
     */
    private void setVideoTime(TextView tvDuration, int second) {
        // Integer division gives whole minutes and the remainder gives seconds, each padded to two
        // digits. For example, 125 gives 2 and 5, shown as "02:05". 3725 gives 62 and 5, shown as
        // "62:05", because hours are not split out.
        int minute = second / 60;
        int sec = second % 60;
        String min = minute < 10 ? "0" + minute : "" + minute;
        if (sec < 10) {
            tvDuration.setText(min + ":0" + sec);
        } else {
            tvDuration.setText(min + ":" + sec);
        }
    }

    /**
     * 设置分割线的高度
     */
    private void setDividerConfig() {
        if (mIsShowDivider) {
            viewDivider.setVisibility(View.VISIBLE);
            // The cast assumes the divider's parent is a LinearLayout. Sub rows get 20 dp and
            // top-level rows 30 dp, converted to pixels by dip2px. The params are set back so the
            // new height takes effect.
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
