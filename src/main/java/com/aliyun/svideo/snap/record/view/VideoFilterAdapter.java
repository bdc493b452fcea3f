/*
 * Supplies a list of fixed-size text labels, one per string in the given array, and highlights the
 * row at the current selection index. Callers swap the strings with setData and move the highlight
 * with setSelectedPos. Both call notifyDataSetChanged, so getView runs again for the rows on
 * screen. Row 0 is always drawn as the origin entry, with its own background and no text, whether
 * or not it is selected.
 */
package com.aliyun.svideo.snap.record.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.aliyun.svideo.snap.record.R;

public class VideoFilterAdapter extends BaseAdapter {

    private Context mContext;


    private String[] text;
    private int screenWidth;

    /**
     * Index of the highlighted row. It starts at 0, the origin entry, which looks the same whether
     * selected or not.
     */
    private int currentPos = 0;

    public VideoFilterAdapter(Context context, String[] text) {
        this.mContext = context;
        this.text = text;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth() - DensityUtils.dip2px(mContext, 40);
    }

    public void setData(String[] text) {
        this.text = text;
        notifyDataSetChanged();
    }

    /**
     * A null array counts as empty, so getCount returns 0 and no rows are built until setData
     * supplies strings.
     */
    private int getItemCount() {
        return text == null ? 0 : text.length;
    }

    /**
     * The position is not bounds-checked. A value outside the array matches no row, so nothing is
     * highlighted.
     */
    public void setSelectedPos(int pos) {
        currentPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by their index, and callers read the label from their own
        // array.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Rows are recycled. A view is inflated only when none is offered, and its TextView is
        // stored in the tag so reused rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.alivc_crop_item_filter_video_thumbnail, parent, false);
            viewHolder.textView = convertView.findViewById(R.id.alivc_tv_filterName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The cast requires the TextView's parent in the item layout to be a FrameLayout. Each
        // call resets the label to a centred 44 by 20 dp box.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) viewHolder.textView.getLayoutParams();

        param.gravity = Gravity.CENTER;
        param.height = DensityUtil.dip2px(convertView.getContext(), 20);
        param.width =  DensityUtil.dip2px(convertView.getContext(), 44);
        viewHolder.textView.setLayoutParams(param);
        viewHolder.textView.setGravity(Gravity.CENTER);
        Resources resources = convertView.getContext().getResources();
        // Four cases: selected origin, selected filter, unselected origin and unselected filter.
        // For example, with currentPos 2, row 2 gets the yellow background and dark text, row 1
        // the translucent white background and white text, and row 0 the origin drawable.
        if (currentPos == position) {
            if (currentPos == 0){
                viewHolder.textView.setBackground(resources.getDrawable(R.drawable.alivc_filter_origin));
                viewHolder.textView.setText("");
            }else{
                viewHolder.textView.setText(text[position]);
                viewHolder.textView.setBackground(resources.getDrawable(R.drawable.alivc_filter_bg_yellow));
                viewHolder.textView.setTextColor(Color.parseColor("#1F1E22"));
            }
        } else {
            if (position == 0) {
                viewHolder.textView.setBackground(resources.getDrawable(R.drawable.alivc_filter_origin));
                viewHolder.textView.setText("");
            } else {
                viewHolder.textView.setText(text[position]);
                viewHolder.textView.setBackground(resources.getDrawable(R.drawable.alivc_filter_bg_white4d));
                viewHolder.textView.setTextColor(resources.getColor(R.color.alivc_common_bg_white));
            }
        }
        return convertView;
    }

    /**
     * One holder per row, kept in the row's tag.
     */
    class ViewHolder {
        private TextView textView;

    }
}
