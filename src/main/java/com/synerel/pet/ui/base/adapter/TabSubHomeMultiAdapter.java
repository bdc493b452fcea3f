/*
 * Backs a RecyclerView with resource entries supplied later through setListData; until then there
 * is no list and no rows. getItemViewType returns MULTI_TYPE_MAIN for every position, so
 * onCreateViewHolder inflates the main layout each time. onBindViewHolder passes each entry and
 * the click listener to that holder. The inserting methods change whatever list was last given to
 * setListData.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;
import com.synerel.pet.entity.HomeResourceListEntity;

import java.util.List;

/**
 * <pre>
 *     desc   : Tab页的 item adapter
 * </pre>
 */
public class TabSubHomeMultiAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Same codes and values as in TabSubHomeAdapter, matched by the onCreateViewHolder switch.
     */
    public static final int MULTI_TYPE_IMG_DOUBLE = 3;
    public static final int MULTI_TYPE_IMG_MORE = 4;
    public static final int MULTI_TYPE_IMG_SINGLE = 2;
    public static final int MULTI_TYPE_MAIN = 0;
    public static final int MULTI_TYPE_PLAN = 1;

    private Context mContext;
    /**
     * Null until setListData is called; getItemCount then reports zero.
     */
    List<HomeResourceListEntity.ResourceListBean> mList;
    private OnMultiItemClickListener mOnItemClickListener;

    public TabSubHomeMultiAdapter() {

    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the main layout whatever its entry holds.
        return MULTI_TYPE_MAIN;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        mContext = parent.getContext();
        switch (viewType) {
            case MULTI_TYPE_MAIN: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_main, null);
                viewHolder = new SubHomeMainHolder(view, mContext);
            }
            break;
            case MULTI_TYPE_PLAN: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_plan, null);
                viewHolder = new SubHomePlanHolder(view, mContext);
            }
            break;
            case MULTI_TYPE_IMG_SINGLE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_img_single, null);
                viewHolder = new SubHomeSingleHolder(view, mContext);

            }
            break;
            case MULTI_TYPE_IMG_DOUBLE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_img_double, null);
                viewHolder = new SubHomeDoubleHolder(view, mContext);

            }
            break;
            case MULTI_TYPE_IMG_MORE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_img_more, null);
                viewHolder = new SubHomeMoreHolder(view, mContext);


            }
            break;
            default:
                break;
        }

        // Holders are returned without a setIsSub call.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Uses the two-argument bindData, so the holder gets no reference to this adapter.
        holder.bindData(mList.get(position), mOnItemClickListener);


    }

    /**
     * The double default never survives, because the branches cover every size. For type 1, null,
     * 0 or 1 pictures give single, 2 give double, 3 or more give more. Other resource types give
     * single.
     */
    private int countViewType(int position) {
        HomeResourceListEntity.ResourceListBean resourceListBean = mList.get(position);
        List<String> list = resourceListBean.getResourceList();
        int type = resourceListBean.getResourceType();
        if (type == 1) {
            int viewType = MULTI_TYPE_IMG_DOUBLE;
            //没有图片
            if (list == null || list.size() == 0) {
                viewType = MULTI_TYPE_IMG_SINGLE;
            } else if (list.size() == 1) {
                viewType = MULTI_TYPE_IMG_SINGLE;
            } else if (list.size() == 2) {
                viewType = MULTI_TYPE_IMG_DOUBLE;
            } else if (list.size() >= 3) {
                viewType = MULTI_TYPE_IMG_MORE;
            }
            return viewType;
        } else {
            //其他类型，都是这样的吧
            return MULTI_TYPE_IMG_SINGLE;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Needs a list set through setListData first. It inserts at the head and then redraws all
     * rows.
     */
    public void insertItemData(HomeResourceListEntity.ResourceListBean entity) {
        insertItemData(entity, 0);
        notifyDataSetChanged();
    }

    /**
     * No notification is sent, and the index must lie within 0 and the list size.
     */
    public void insertItemData(HomeResourceListEntity.ResourceListBean entity, int index) {
        mList.add(index, entity);
    }


    public void setOnItemClickListener(OnMultiItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list object itself and redraws all rows. Passing null empties the view.
     */
    public void setListData(List<HomeResourceListEntity.ResourceListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
