/*
 * Shows one tappable title per string in titleList, each bound into a single TextView from
 * item_simple_title. The first row always gets the btn_bg_title_12 background and every other row
 * the white variant, decided purely by position on each bind. A tap forwards the row's adapter
 * position, saved as the TextView's tag during binding, to the OnItemClickCallback registered
 * through setOnClickCallback.
 */
package com.synerel.pet.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;

import java.util.List;

public class SimpleHorTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and kept by reference; getItemCount reads its size each time, and a null list shows
     * no rows.
     */
    public List<String> titleList;
    public OnItemClickCallback mCallback;

    public SimpleHorTitleAdapter(List<String> titleList) {
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_title, null);
        SimpleHolder holder = new SimpleHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String itemTitle = titleList.get(position);
        SimpleHolder mHolder = (SimpleHolder) holder;

        // A null or empty title is shown as blank text.
        if (TextUtils.isEmpty(itemTitle)) {
            mHolder.tvPetTitle.setText("");
        } else {
            mHolder.tvPetTitle.setText(itemTitle);
        }
        // The tag is refreshed on every bind, so the click handler reports the position this view
        // was last bound to.
        mHolder.tvPetTitle.setTag(holder.getAdapterPosition());
        mHolder.tvPetTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mCallback != null) {
                    mCallback.OnCallback(v, position);
                }
            }
        });
        // The highlighted background follows position 0 only; a click does not move it.
        if (position == 0) {
            mHolder.tvPetTitle.setBackground(mHolder.tvPetTitle.getContext().getResources().getDrawable(R.drawable.btn_bg_title_12));
        } else {
            mHolder.tvPetTitle.setBackground(mHolder.tvPetTitle.getContext().getResources().getDrawable(R.drawable.btn_bg_title_12_white));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return titleList == null ? 0 : titleList.size();
    }

    public static class SimpleHolder extends RecyclerView.ViewHolder {
        public final TextView tvPetTitle;

        public SimpleHolder(View itemView) {
            super(itemView);
            tvPetTitle = itemView.findViewById(R.id.tv_pet_title);
        }
    }

    /**
     * Replaces any earlier callback; while it is null, taps are ignored.
     */
    public void setOnClickCallback(OnItemClickCallback callback) {
        this.mCallback = callback;
    }

    public interface OnItemClickCallback {
        void OnCallback(View view, int position);
    }
}
