/*
 * Binds one home-list row whose body is a nested vertical RecyclerView of the bean's sub-items,
 * with a year, month and day header parsed from the record time above it. Each bind builds a fresh
 * LinearLayoutManager and a fresh TabSubHomeAdapter. It tells the nested adapter which outer row
 * it belongs to and routes its item clicks back to the outer OnMultiItemClickListener as a group
 * and child pair. The nested adapter is attached only after the header text has been set.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.utils.PetDateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.PetStringUtils;

public class SubHomeMainHolder extends BaseViewHolder {

    private Context mContext;

    private final LinearLayout llHeader;
    private final TextView tvDay;
    private final TextView tvYear;
    private final TextView tvMonth;
    private LinearLayout llItemView;
    private final RecyclerView recyclerView;
    private final View viewDivider;
    private boolean mIsShowDivider = true;

    public SubHomeMainHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;

        llHeader = itemView.findViewById(R.id.ll_subHomeHeader);
        tvDay = itemView.findViewById(R.id.tv_day_subHomeHeader);
        tvYear = itemView.findViewById(R.id.tv_year_subHomeHeader);
        tvMonth = itemView.findViewById(R.id.tv_month_subHomeHeader);

        llItemView = itemView.findViewById(R.id.ll_itemView);
        recyclerView = itemView.findViewById(R.id.rv_subHomeMain);
        viewDivider = itemView.findViewById(R.id.view_divider);
    }

    @Override
    public void setData(List<HomeResourceListEntity.ResourceListBean> resourceList) {
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, final OnMultiItemClickListener itemClickListener, TabSubHomeAdapter adapter) {
    }

    @Override
    void bindData(HomeResourceListEntity.ResourceListBean bean, final OnMultiItemClickListener itemClickListener) {
        // Read once at bind time and handed to the nested adapter as its group position; a click
        // reports the row's position at click time instead, which stays right after rows above go.
        int position = getAdapterPosition();

        // A new layout manager is set on every bind, which replaces any manager left from the
        // row's previous use when the holder is recycled.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final TabSubHomeAdapter subAdapter = new TabSubHomeAdapter(bean.getSubList());
        subAdapter.setGroupPosition(position);
        // Forwards nested clicks to the outer listener, with this row's current position as the
        // group and the child position the nested adapter supplies.
        subAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void onItemClickListener(TabSubHomeAdapter adapter, int groupPosition, int position,View view) {
                itemClickListener.onItemClickListener(adapter, getAdapterPosition(), position,view);
            }
        });

        //设置日期
        Calendar calendar = Calendar.getInstance();
        try {
            // PetDateUtil.parseDate can throw ParseException for a record time it cannot read. The
            // catch below then blanks all three header fields, so a recycled row does not keep the
            // previous item's date.
            Date currentTime = PetDateUtil.parseDate(bean.getRecordTime());
            calendar.setTime(currentTime);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so a record in March yields 2 + 1 = 3 and the month
            // view reads "3月".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            
            // Year and day become text by concatenation with an empty string before passing
            // through getStringIfEmpty. A record dated the seventh of March in 2023 shows 2023, 3月
            // and 7.
            tvYear.setText(PetStringUtils.getStringIfEmpty("" + year));
            tvMonth.setText(PetStringUtils.getStringIfEmpty(month + "月"));
            tvDay.setText(PetStringUtils.getStringIfEmpty("" + day));
        } catch (ParseException e) {
            e.printStackTrace();
            tvYear.setText("");
            tvMonth.setText("");
            tvDay.setText("");
        }

        recyclerView.setAdapter(subAdapter);
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        mIsShowDivider = showDivider;
    }
}
