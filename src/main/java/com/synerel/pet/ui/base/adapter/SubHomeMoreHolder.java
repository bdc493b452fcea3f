/*
 * Binds a home-list row for a post with several pictures. The row shows three Glide-loaded
 * thumbnails, a "+N" badge for pictures beyond the third, a title or brief, a view count, a
 * private-lock icon and a date header. setIsSub and setShowDivider only store flags, and these
 * take effect at the next bindData, which reads them to hide the header and to size the divider.
 * Taps on the row body and on the lock go to the same listener with the nested adapter's group
 * position, or -1 when the holder is bound through the two-argument bindData.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SubHomeMoreHolder extends BaseViewHolder {

    private Context mContext;
    private boolean mIsSub;

    private final LinearLayout llHeader;
    private final TextView tvDay;
    private final TextView tvYear;
    private final TextView tvMonth;
    private final ImageView ivPic;
    private final ImageView ivPic2;
    private final ImageView ivPic3;
    private final TextView tvContent;
    private final TextView tvWatchCount;
    private final TextView tvDuration;
    private final ImageView ivLock;
    private final LinearLayout llDuration;
    private LinearLayout llItemView;
    private final View viewDivider;
    private boolean mIsShowDivider = true;
    private final TextView tvOtherCount;
    private final LinearLayout llWatchCount;

    public SubHomeMoreHolder(View itemView, Context context) {
        super(itemView);

        mContext = context;

        llHeader = itemView.findViewById(R.id.ll_subHomeHeader);
        tvDay = itemView.findViewById(R.id.tv_day_subHomeHeader);
        tvYear = itemView.findViewById(R.id.tv_year_subHomeHeader);
        tvMonth = itemView.findViewById(R.id.tv_month_subHomeHeader);
        ivPic = itemView.findViewById(R.id.iv_pic_subImgMore);
        ivPic2 = itemView.findViewById(R.id.iv_pic2_subImgMore);
        ivPic3 = itemView.findViewById(R.id.iv_pic3_subImgMore);
        tvContent = itemView.findViewById(R.id.tv_content_subImgMore);
        tvWatchCount = itemView.findViewById(R.id.tv_watchCount_subImgMore);
        tvDuration = itemView.findViewById(R.id.tv_duration_subImgMore);
        ivLock = itemView.findViewById(R.id.iv_lock_subImgMore);
        llDuration = itemView.findViewById(R.id.ll_duration_subImgMore);
        llItemView = itemView.findViewById(R.id.ll_itemView);
        viewDivider = itemView.findViewById(R.id.view_divider);
        tvOtherCount = itemView.findViewById(R.id.tv_otherCount_subImgMore);
        llWatchCount = itemView.findViewById(R.id.ll_watchCount_ubImgMore);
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

        //刷新图片
        Glide.with(mContext).load(bean.getResourceList().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivPic);
        // Together with the load above and the one below, this reads entries 0, 1 and 2 with no
        // size check. The resource list must therefore hold at least three entries, or get throws
        // IndexOutOfBoundsException.
        Glide.with(mContext).load(bean.getResourceList().get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivPic2);
        Glide.with(mContext).load(bean.getResourceList().get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivPic3);
        //更多张图片标识
        int size = bean.getResourceList().size();
        // Only the count beyond the three thumbnails is shown: a list of 5 gives "+2", and a list
        // of exactly 3 hides the badge.
        if (size > 3) {
            tvOtherCount.setText("+" + (size - 3));
            tvOtherCount.setVisibility(View.VISIBLE);
        } else {
            tvOtherCount.setVisibility(View.GONE);
        }
        //没有视频标识-时长
        tvDuration.setVisibility(View.GONE);
        //设置文本
        if (!PetStringUtils.isEmpty(bean.getResourceTitle())) {
            // The title wins over the brief and is drawn bold, while the brief uses the regular
            // typeface. Each branch sets the typeface because a recycled TextView keeps whichever
            // one it had last.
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

        //设置浏览量
        if (bean.getPv() == null ||bean.getPv() == 0){
            // Null and zero view counts both hide the whole counter group rather than showing "0".
            llWatchCount.setVisibility(View.GONE);
        }else {
            tvWatchCount.setText(bean.getPv()+"");
            llWatchCount.setVisibility(View.VISIBLE);
        }

        //设置点击监听
        llItemView.setTag(position);
        // The tag holds the position at bind time. The callback calls getAdapterPosition() again,
        // so it reports where the row sits when tapped, even if rows above it have since been
        // added or removed.
        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickListener(adapter, adapter == null ? -1 : adapter.getGroupPosition(), getAdapterPosition(),  v);
            }
        });

        //设置私有锁
        if (bean.getResourcePrivate()) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }
        // The lock gets the same callback as the row body, and the listener tells the two apart by
        // the View it receives.
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickListener(adapter, adapter == null ? -1 : adapter.getGroupPosition(), getAdapterPosition(),  v);
            }
        });

        //设置日期
        Calendar calendar = Calendar.getInstance();
        try {
            // On success the header is filled from the parsed date, with the zero-based month
            // shifted up by one before the suffix is added.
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
     * 设置分割线的高度
     */
    private void setDividerConfig() {
        // When hidden, the divider is set to GONE, so it takes no space in the layout.
        if (mIsShowDivider) {
            viewDivider.setVisibility(View.VISIBLE);
            // The cast requires the divider's parent to be a LinearLayout. Sub rows get a 20 dp
            // divider and top-level rows 30 dp, each converted to pixels by dip2px.
            // setLayoutParams is called again so the view lays out with the new height.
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
