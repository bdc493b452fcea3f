/*
 * Backs a RecyclerView with a list of resource entries, picking a row layout for each entry from
 * its resource type and picture count. getItemViewType passes countViewType's code to
 * onCreateViewHolder, which inflates the matching layout, wraps it in a holder and marks it as a
 * sub-list holder. onBindViewHolder hides the divider on the last row, then hands the entry, the
 * click listener and this adapter to the holder. The constructor keeps the caller's list object,
 * so insert and remove calls change that same list.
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

import me.goldze.mvvmhabit.utils.LogUtil;

/**
 * <pre>
 *     desc   : Tab页的 item adapter
 * </pre>
 */
public class TabSubHomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Context of the parent RecyclerView, reset on every onCreateViewHolder call and passed into
     * each new holder.
     */
    private Context mContext;
    /**
     * Backing list, package-visible; a null list gives a count of zero, but insertItemData and
     * removeItem need it non-null.
     */
    List<HomeResourceListEntity.ResourceListBean> mList;

    /**
     * Set and read only through setGroupPosition and getGroupPosition here.
     */
    private int mGroupPosition;


    /**
     * View type codes that getItemViewType returns and the onCreateViewHolder switch matches on.
     */
    public static final int MULTI_TYPE_MAIN = 0;
    //计划页面

    public static final int MULTI_TYPE_PLAN = 1;

    //普通文本+图的样式
    public static final int MULTI_TYPE_IMG_SINGLE = 2;
    //根据图片数量不同的样式
    public static final int MULTI_TYPE_IMG_DOUBLE = 3;

    public static final int MULTI_TYPE_IMG_MORE = 4;

    /**
     * Given to every holder on bind; it is null until setOnItemClickListener is called.
     */
    private OnMultiItemClickListener mOnItemClickListener;


    public TabSubHomeAdapter(List<HomeResourceListEntity.ResourceListBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        return countViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        // Taken from the parent so the inflater and the holders use the RecyclerView's context.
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
            // An unknown type leaves viewHolder null; countViewType only produces 2, 3 or 4.
            default:
                break;
        }

        if (viewHolder != null) {
            // Every holder built by this adapter is flagged as a sub-list holder before it is
            // returned.
            viewHolder.setIsSub(true);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // The divider decision uses the holder's adapter position: with 3 items, the row at
        // position 2 hides its divider and rows 0 and 1 show it.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == getItemCount() - 1) {
            holder.setShowDivider(false);
        } else {
            holder.setShowDivider(true);
        }

        LogUtil.d("TabSubHomeAdapter", adapterPosition + "---adapterPosition");

        // The holder also receives this adapter along with the entry and the listener.
        holder.bindData(mList.get(position), mOnItemClickListener, this);


    }

    /**
     * For resource type 1 the picture count picks the layout: a null list, 0 or 1 pictures give
     * single, 2 give double, 3 or more give more. Any other resource type is single, so type 1
     * with 4 URLs returns 4 and type 2 with 4 URLs returns 2.
     */
    private int countViewType(int position) {
        HomeResourceListEntity.ResourceListBean resourceListBean = mList.get(position);
        List<String> list = resourceListBean.getResourceList();
        int type = resourceListBean.getResourceType();
        if (type == 1) {
            //默认单张图片
            int viewType = MULTI_TYPE_IMG_SINGLE;
            // A null or empty list keeps the single-picture default.
            if (list != null && list.size() != 0) {
                if (list.size() == 1) {
                    viewType = MULTI_TYPE_IMG_SINGLE;
                } else if (list.size() == 2) {
                    viewType = MULTI_TYPE_IMG_DOUBLE;
                } else if (list.size() >= 3) {
                    viewType = MULTI_TYPE_IMG_MORE;
                }
            }
            return viewType;
        } else {
            //其他类型，都是这样的吧
            return MULTI_TYPE_IMG_SINGLE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Inserts at the head, then redraws everything, because the two-argument overload sends no
     * notification.
     */
    public void insertItemData(HomeResourceListEntity.ResourceListBean entity) {
        insertItemData(entity, 0);
        notifyDataSetChanged();
    }

    /**
     * The index must lie within 0 and the list size. Nothing is notified here, so the caller must
     * refresh the adapter.
     */
    public void insertItemData(HomeResourceListEntity.ResourceListBean entity, int index) {
        mList.add(index, entity);
    }


    public void setOnItemClickListener(OnMultiItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setGroupPosition(int mGroupPosition) {
        this.mGroupPosition = mGroupPosition;
    }

    public int getGroupPosition() {
        return mGroupPosition;
    }

    /**
     * realPosition must be a valid index. notifyItemRemoved lets the RecyclerView animate just
     * this row away.
     */
    public void removeItem(int realPosition) {
        mList.remove(realPosition);
        notifyItemRemoved(realPosition);
    }
}
