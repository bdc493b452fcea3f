/*
 * Builds rows from the item_plan_marked layout and always reports ten rows. Binding only attaches
 * a click handler to each row's root view; the text and image views cached in PlanHolder are not
 * filled here. Taps go to the OnItemClickListener set through setOnItemClick, carrying the
 * position the row was last bound at.
 */
package com.synerel.pet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;
import com.synerel.pet.ui.PetDraftsActivity;

import java.util.List;

public class PlanItemAdapter extends RecyclerView.Adapter<PlanItemAdapter.PlanHolder> {
    private List<PetDraftsActivity.DemoBean> fansList;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClickListener(View view, int pos);
    }

    @NonNull
    @Override
    public PlanItemAdapter.PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_marked, null);
        PlanHolder holder = new PlanHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlanItemAdapter.PlanHolder holder, int position) {
        bindData(holder, position);
    }


    /**
     * The click closure captures the position argument, so the listener gets the position from
     * this holder's most recent bind, not a value looked up at click time.
     */
    public void bindData(PlanHolder holder, int position) {
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Does nothing when no listener has been set.
                    listener.onItemClickListener(v, position);
                }
            }
        });

    }

    /**
     * Stores the list without calling notifyDataSetChanged, so this call does not rebind existing
     * rows.
     */
    public void setDatas(List<PetDraftsActivity.DemoBean>fansList) {
        this.fansList=fansList;
    }

    @Override
    public int getItemCount() {
        // The count is constant at ten, whatever list has been stored.
        return 10;
    }


    /**
     * Looks up the plan row's views once per holder; mRootView is the row itself and receives the
     * click handler.
     */
    public static class PlanHolder extends RecyclerView.ViewHolder {
        public final View mRootView;
        private final LinearLayout llDateAndAction;
        private final TextView tvPastTime;
        private final TextView tvPlanName;
        private final ImageView ivAction;
        private final TextView tvAction;
        private final TextView tvDate;

        public PlanHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            llDateAndAction= itemView.findViewById(R.id.ll_dateAndAction_petPlan);
            tvPastTime= itemView.findViewById(R.id.tv_pastTime_petPlan);
            tvPlanName= itemView.findViewById(R.id.tv_planName_petPlan);
            ivAction= itemView.findViewById(R.id.iv_action_petPlan);
            tvAction= itemView.findViewById(R.id.tv_action_petPlan);
            tvDate= itemView.findViewById(R.id.tv_date_petPlan);

        }
    }

    /**
     * Replaces any earlier listener; null disables click forwarding.
     */
    public void setOnItemClick(PlanItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
