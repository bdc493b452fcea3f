/*
 * Lists drafts held as PetDraftsActivity.DemoBean, each with a time, text and image, and supports
 * a selection mode. setSelected clears every bean's isChecked flag and stores whether the mode is
 * on. Each bound row shows the check icon only in that mode, choosing the checked or unchecked
 * image from isChecked. Rows record the mode in a keyed tag at bind time, and clicks reach the
 * listener only when that recorded value is true.
 */
package com.synerel.pet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symeto.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.synerel.pet.R;
import com.synerel.pet.ui.PetDraftsActivity;

import java.util.List;

public class DraftsDataAdapter extends RecyclerView.Adapter<DraftsDataAdapter.DraftsHolder> {

    /**
     * False by default, so rows ignore clicks until setSelected(true) is called and the rows are
     * rebound.
     */
    private boolean mSelected = false;//草稿箱具备选择状态

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }

    public OnItemClickListener listener;

    private List<PetDraftsActivity.DemoBean> draftsList;

    @NonNull
    @Override
    public DraftsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_drafts, null);

        return new DraftsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DraftsHolder holder, int position) {

        // Binding lives in the holder, which receives the adapter so it can read mSelected and
        // listener.
        holder.bindData(position, draftsList.get(position), this);
    }

    @Override
    public int getItemCount() {
        return draftsList == null ? 0 : draftsList.size();
    }

    public static class DraftsHolder extends RecyclerView.ViewHolder {

        private final View mRootView;
        private final TextView tvTime;
        private final TextView tvTitle;
        private final RoundImageView riv;
        private final ImageView ivDelete;

        public DraftsHolder(@NonNull View itemView) {
            super(itemView);
            this.mRootView = itemView;
            tvTime = itemView.findViewById(R.id.item_drafts_tvTime);
            ivDelete = itemView.findViewById(R.id.item_ivIsDelete);
            tvTitle = itemView.findViewById(R.id.item_drafts_tvText);
            riv = itemView.findViewById(R.id.item_drafts_riv);
            // The corner radius is set once per holder, not on every bind.
            riv.setRadiusDp(2);
        }

        public void bindData(final int position, PetDraftsActivity.DemoBean bean, final DraftsDataAdapter adapter) {
            tvTime.setText(bean.time);
            tvTitle.setText(bean.content);

            if (adapter.mSelected) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }

            // The image is chosen even when the icon is hidden, so it is already correct when the
            // mode is switched on.
            if (bean.isChecked) {
                ivDelete.setImageResource(R.mipmap.icon_drafts_checked);
            } else {
                ivDelete.setImageResource(R.mipmap.icon_login_unchecked);
            }

            mRootView.setTag(position);
            // The view's own id is the key, and the mode is captured at bind time. Existing rows
            // keep the old value until they are rebound.
            mRootView.setTag(mRootView.getId(), adapter.mSelected);

            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the mode recorded at bind time; the position comes from the plain tag.
                    boolean isSelected = (boolean) v.getTag(v.getId());

                    // 仅在选择状态下响应点击
                    if (adapter.listener != null && isSelected == true) {
                        adapter.listener.onItemClickListener(v, (int) v.getTag());
                    }

                }
            });

            //加载图片
            Glide.with(riv.getContext()).load(bean.imgUrl).into(riv);
        }
    }

    //设置数据
    public void setDatas(List<PetDraftsActivity.DemoBean> data) {
        // Holds the list by reference, so setSelected later clears isChecked on the caller's
        // beans.
        this.draftsList = data;
        notifyDataSetChanged();
    }

    public void setSelected(boolean isSelected) {

        for (int i = 0; i < draftsList.size(); i++) {
            draftsList.get(i).isChecked = false;
        }

        // setSelected does not notify the adapter, so icons and click gating change only after the
        // rows are rebound.
        this.mSelected = isSelected;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

}
