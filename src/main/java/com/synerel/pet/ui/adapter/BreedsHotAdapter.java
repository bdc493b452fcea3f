/*
 * Shows a horizontal row of popular breeds, with one cell per bean displaying the breed's short
 * name. setData swaps in a list and triggers a full refresh. Binding stores each row's bean as the
 * root view's tag, so the click handler can pass that bean to the OnItemClickListener registered
 * through setOnItemClick.
 */
package com.synerel.pet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;
import com.synerel.pet.entity.PetBreedsListEntity;

import java.util.ArrayList;

public class BreedsHotAdapter extends RecyclerView.Adapter<BreedsHotAdapter.BreedHolder> {
    //热门品种
    ArrayList<PetBreedsListEntity.PetBreedsBean> mBreeds;

    public interface OnItemClickListener {
        void onItemClickListener(PetBreedsListEntity.PetBreedsBean bean);
    }

    public OnItemClickListener listener;


    @NonNull
    @Override
    public BreedHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_breeds_hor, null);
        return new BreedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BreedHolder holder, int position) {
        bindData(holder, position);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    public void bindData(BreedHolder holder, final int position) {
        // The bean is kept in the tag and read back on click, so the callback gets the bean most
        // recently bound to this recycled view, not one looked up later by position.
        holder.mRootView.setTag(mBreeds.get(position));
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when no listener has been registered.
                if (listener != null) {
                    listener.onItemClickListener((PetBreedsListEntity.PetBreedsBean) v.getTag());
                }
            }
        });

        PetBreedsListEntity.PetBreedsBean currentBean = mBreeds.get(position);
        holder.tvBreedName.setText(currentBean.getPetSimpleName());
    }

    @Override
    public int getItemCount() {
        return mBreeds == null ? 0 : mBreeds.size();
    }

    public static class BreedHolder extends RecyclerView.ViewHolder {
        public final View mRootView;
        public final TextView tvBreedName;

        public BreedHolder(View view) {
            super(view);
            this.mRootView = view;
            this.tvBreedName = view.findViewById(R.id.tv_hotBreedsName);
        }
    }

    //设置数据
    public void setData(ArrayList<PetBreedsListEntity.PetBreedsBean> data) {
        this.mBreeds = data;
        // Any replacement, even with the same list instance, redraws every row.
        notifyDataSetChanged();
    }


    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
