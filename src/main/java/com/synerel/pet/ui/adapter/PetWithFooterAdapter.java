/*
 * Shows the user's pet cards in a RecyclerView followed by one extra footer row that invites them
 * to add a pet profile. getItemCount reports the list size plus one, and getItemViewType marks the
 * position equal to the list size as the footer, so an empty or null list yields just the footer.
 * Both row kinds store their adapter position in a view tag at bind time and pass it to the single
 * OnItemClickListener on tap; a receiver can tell the footer apart because its position equals the
 * list size. setData swaps the list and rebinds everything.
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

import com.bumptech.glide.Glide;
import com.synerel.pet.R;
import com.synerel.pet.entity.PetListEntity;
import com.synerel.pet.utils.PetDateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.PetStringUtils;

/**
 * 带尾部的适配器
 */
public class PetWithFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: getItemViewType returns TYPE_FOOTER for the trailing row, and
     * onCreateViewHolder treats every other value as a pet card.
     */
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 0;
    /**
     * Starts empty rather than null. setData may replace it with any list, including null, which
     * getItemCount and getItemViewType both handle by showing only the footer.
     */
    List<PetListEntity.PetsBean> pets = new ArrayList<>();
    /**
     * Public and also set through setOnItemClick; while it is null, taps on either row type are
     * ignored.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClickListener(View view, int pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Only TYPE_FOOTER gets the footer layout; any other view type falls through to the pet
        // card layout.
        switch (viewType) {
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_footer_view, null);
                holder = new FooterHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_pet_card, null);
                holder = new MyHolder(view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData(holder);
    }


    /**
     * Chooses the row kind by the holder's class, not by position, and reads the adapter position
     * from the holder itself, so the footer branch never indexes the list.
     */
    public void bindData(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterHolder) {
            FooterHolder mHolder = (FooterHolder) holder;
            mHolder.tvTip.setVisibility(View.VISIBLE);
            mHolder.tvTip.setText("添加您的宠物档案，以便我们更好的为你记录和提醒养宠相关信息。");
            mHolder.tvAdd.setText("添加宠物档案");
            // With three pets the footer sits at position 3, so the listener receives 3; with an
            // empty list it receives 0.
            mHolder.llContent.setTag(holder.getAdapterPosition());
            mHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // Reads the position stored at bind time rather than asking the holder
                        // again at click time.
                        int position = (int)v.getTag();
                        listener.onItemClickListener(v,position);
                    }
                }
            });

        } else {
            // Positions 0 to size-1 are the only ones typed TYPE_NORMAL, so this index stays
            // inside the list.
            int pos = holder.getAdapterPosition();
            PetListEntity.PetsBean petsBean = pets.get(pos);
            MyHolder mHolder = (MyHolder) holder;
            mHolder.mRootView.setTag(holder.getAdapterPosition());
            mHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        int position = (int)v.getTag();
                        listener.onItemClickListener(v,position);
                    }
                }
            });
            mHolder.tvPetName.setText(PetStringUtils.getStringIfEmpty(petsBean.getPetName()));
            mHolder.tvPetClass.setText(PetStringUtils.getStringIfEmpty(petsBean.getPetBreedName()));
            // The birthday is parsed twice, once for the age and once for the constellation. A
            // ParseException from either leaves both labels blank instead of showing stale text
            // from a recycled row.
            try {
                mHolder.tvPetAge.setText(PetDateUtil.getAge(PetDateUtil.parseDate(petsBean.getBirthday())) + "岁");
                mHolder.petStar.setText(PetDateUtil.getConstellation(PetDateUtil.parseDate(petsBean.getBirthday())));
            } catch (ParseException e) {
                e.printStackTrace();
                mHolder.petStar.setText("");
                mHolder.tvPetAge.setText("");
            }
            // The KG suffix is appended before the string helper sees the value.
            mHolder.tvPetWeight.setText(PetStringUtils.getStringIfEmpty(petsBean.getWeight() + "KG"));

            // The same default header image is shown while the picture loads and when loading
            // fails.
            Glide.with(mHolder.ivPetHeader.getContext())
                    .load(petsBean.getPetPic())
                    .placeholder(R.mipmap.pet_person_default_header)
                    .error(R.mipmap.pet_person_default_header)
                    .into(mHolder.ivPetHeader);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 添加最后一个footer
        if (pets != null && pets.size() != 0) {
            // Example: with two pets the item count is 3, positions 0 and 1 are cards, and
            // position 2 is the footer.
            if (pets.size() == position) {
                return TYPE_FOOTER;
            }
            return TYPE_NORMAL;
        }
        // With a null or empty list, getItemCount is 1 and that single row is the footer.
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, to make room for the footer row.
        return pets != null ? pets.size() + 1 : 1;
    }

    /**
     * Replaces the list reference and rebinds every row; passing null leaves only the footer.
     */
    public void setData(List<PetListEntity.PetsBean> petsList) {
        this.pets = petsList;
        notifyDataSetChanged();
    }

    /**
     * Holds the footer's clickable container and its two labels, whose text is set in bindData.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llContent;
        private final TextView tvAdd;
        private final TextView tvTip;

        public FooterHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_temp);
            tvAdd = itemView.findViewById(R.id.tv_add_emptyView);
            tvTip = itemView.findViewById(R.id.tv_tip_emptyView);
        }
    }


    /**
     * Caches the pet card's views; mRootView is the whole row and carries both the click listener
     * and the position tag.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public final View mRootView;
        private final TextView petStar;
        private final TextView tvPetAge;
        private final TextView tvPetWeight;
        private final TextView tvPetClass;
        private final TextView tvPetName;
        private final ImageView ivMore;
        private final ImageView ivPetHeader;

        public MyHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            ivMore = itemView.findViewById(R.id.iv_moreInfo_itemPetCard);
            ivPetHeader = itemView.findViewById(R.id.iv_petHeader_itemPetCard);
            tvPetAge = itemView.findViewById(R.id.tv_petAge_itemPetCard);
            tvPetClass = itemView.findViewById(R.id.tv_petClass_itemPetCard);
            petStar = itemView.findViewById(R.id.tv_petStar_itemPetCard);
            tvPetWeight = itemView.findViewById(R.id.tv_petWeight_itemPetCard);
            tvPetName = itemView.findViewById(R.id.tv_petName_itemPetCard);
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop forwarding taps.
     */
    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
