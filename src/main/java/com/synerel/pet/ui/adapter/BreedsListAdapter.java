/*
 * Shows breeds as an alphabetical list with a letter header above the first breed of each initial.
 * setData stores the list, gives each bean its breed name through setPingYin, sorts the list in
 * place by the beans' natural order, and then refreshes. While binding, getPositionForSection
 * scans for the first index whose bean has the same first character, and only that row shows the
 * letter header. Clicks hand the bound bean to the registered listener.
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
import java.util.Collections;
import java.util.List;

public class BreedsListAdapter extends RecyclerView.Adapter<BreedsListAdapter.BreedHolder> {

    ArrayList<PetBreedsListEntity.PetBreedsBean> mBreeds;

    @NonNull
    @Override
    public BreedHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_breeds_list_layout, null);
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
        // The tag holds the bean itself, so the click callback receives whatever this recycled
        // view was last bound to.
        holder.mRootView.setTag(mBreeds.get(position));
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener((PetBreedsListEntity.PetBreedsBean) v.getTag());
                }
            }
        });

        PetBreedsListEntity.PetBreedsBean currentBean = mBreeds.get(position);
        holder.tvBreedName.setText(currentBean.getPetBreedName());
        holder.tvFirstLetter.setText(String.valueOf(currentBean.getFirstChar()));

        // 获取该首字母第一次出现的位置
        int section = getPositionForSection(currentBean.getFirstChar());
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (section == holder.getAdapterPosition()) {
            // Example: with sorted initials A, A, B, the scan for B returns 2, so row 2 shows "B".
            // Row 1 hides its header because the first A sits at index 0.
            holder.tvFirstLetter.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so rows without a header take up no space for it.
            holder.tvFirstLetter.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mBreeds == null ? 0 : mBreeds.size();
    }

    public static class BreedHolder extends RecyclerView.ViewHolder {
        public final View mRootView;
        public final TextView tvFirstLetter;
        public final TextView tvBreedName;

        public BreedHolder(View view) {
            super(view);
            this.mRootView = view;
            this.tvFirstLetter = view.findViewById(R.id.tv_firstLetter);
            this.tvBreedName = view.findViewById(R.id.tv_breedName);
        }
    }

    //设置数据
    public void setData(ArrayList<PetBreedsListEntity.PetBreedsBean> data) {
        this.mBreeds = data;

        // Because mBreeds references the caller's list, the sort inside setName2Pinyin reorders
        // that same list.
        setName2Pinyin();

    }


    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(PetBreedsListEntity.PetBreedsBean bean);
    }

    public OnItemClickListener listener;

    /**
     * 设置拼音码和拼音码的显示
     */
    private void setName2Pinyin() {
        List<PetBreedsListEntity.PetBreedsBean> list = mBreeds;
        // 获取品种名的全拼
        for (int i = 0; i < list.size(); i++) {
            PetBreedsListEntity.PetBreedsBean bean = list.get(i);
            // Every bean is updated here before the sort below runs.
            bean.setPingYin(bean.getPetBreedName());
        }

        //最后需要给数据排序
        Collections.sort(list);
        //  更新 RV，显示分组 首字母布局
        notifyDataSetChanged();

    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(char sectionIndex) {
        // Linear scan done once per bound row, so the cost grows with list size. It returns the
        // first matching index, or -1 when no bean has that character.
        for (int i = 0; i < mBreeds.size(); i++) {
            PetBreedsListEntity.PetBreedsBean bean = mBreeds.get(i);
            if (bean.getFirstChar() == sectionIndex) {
                return i;
            }
        }

        return -1;
    }
}
