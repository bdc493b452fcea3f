/*
 * Binds a list of image addresses into a RecyclerView, with one image per row loaded through
 * Glide. A single translucent color drawable is shared as both the loading placeholder and the
 * error image. Tapping an image forwards its bound position and view to the optional click
 * listener, if one has been set.
 */
package com.synerel.pet.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synerel.pet.R;

import java.util.ArrayList;

public class BigPhotoListAdapter extends RecyclerView.Adapter<BigPhotoListAdapter.MyViewHolder> {

    private ArrayList<String> data;
    private OnItemClickListener mOnItemClickListener;
    private ColorDrawable defaultDrawable;
    private Activity mActivity;


    public BigPhotoListAdapter(Activity activity, ArrayList<String> data) {
        this.data = data;
        mActivity = activity;
        // One drawable is built once here and reused for every row, both while loading and on
        // failure.
        defaultDrawable = new ColorDrawable(mActivity.getResources().getColor(R.color.color_4AFFFFFF));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("!!!!!!!!!", "onCreateViewHolder");
        // Inflating with a null parent means the item root's own layout parameters from XML are
        // not applied.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_photo, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Log.e("!!!!!!!!!", "onBindViewHolder: " + position);
        Glide.with(mActivity).
                load(data.get(position))
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(holder.ivItem);
        holder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    // The position passed on is the one captured when this row was bound.
                    mOnItemClickListener.onItemClickListener(position, v);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return null == data ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions, so they change whenever rows shift.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivItem;

        MyViewHolder(View contentView) {
            super(contentView);
            ivItem = contentView.findViewById(R.id.iv_itemListAdapter);
        }
    }

}
