/*
 * Builds a bottom-anchored action sheet with two option rows, an optional title and a cancel
 * button. The caller constructs it, calls builder() to inflate view_action_publish and create the
 * Dialog, then uses the chained setters and show(). A tap on either row dismisses the sheet and
 * passes the tapped row view to one OnSheetClickListener. Cancel only dismisses.
 */
package com.synerel.pet.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;

public class BottomPublishDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_cancel;
    private boolean showTitle = false;
    private TextView tvSheet1;
    private TextView tvSheet2;
    private OnSheetClickListener mListener;
    private Display display;

    /**
     * The context must be an Activity, because builder() casts it when sizing the window.
     */
    public BottomPublishDialog(Context context, OnSheetClickListener mListener) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.mListener = mListener;
    }

    /**
     * Must run before any setter, since the row text views, the title and the Dialog are assigned
     * here. Until then show() and dismiss() do nothing.
     */
    public BottomPublishDialog builder() {

        int devicewidth = FontDisplayUtils.dip2px(context,375);

        // 获取自定义Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_publish, null);

        // 设置Dialog最小宽度为375dp
        view.setMinimumWidth(devicewidth);

        // 获取自定义Dialog布局中的控件
        tvSheet1 = view.findViewById(R.id.tv_sheet1);
        tvSheet2 = view.findViewById(R.id.tv_sheet2);
        // Both rows route to this object's onClick, so the listener tells them apart by the row
        // view's id.
        view.findViewById(R.id.rl_sheet1).setOnClickListener(this);
        view.findViewById(R.id.rl_sheet2).setOnClickListener(this);
        txt_title =  view.findViewById(R.id.tv_dialog_title);
        txt_cancel = view.findViewById(R.id.tv_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the window width to the display's full pixel width so the sheet spans the screen at
        // the bottom.
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public BottomPublishDialog setTitle(String title) {
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(title)) {
            showTitle = false;
            txt_title.setVisibility(View.GONE);
        } else {
            showTitle = true;
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
        }
        return this;
    }
    public BottomPublishDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BottomPublishDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    public BottomPublishDialog setSheet1(String strItem1) {
        tvSheet1.setText(strItem1);
        return this;
    }
    public BottomPublishDialog setSheet2(String strItem2) {
        tvSheet2.setText(strItem2);
        return this;
    }
    public void show() {
        if(dialog!=null){
            dialog.show();
        }
    }

    public void dismiss() {
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    public interface OnSheetClickListener {
        void onSheetClick(View view);
    }

    @Override
    public void onClick(View v) {
        // With a null listener a row tap does nothing and the sheet stays open. Otherwise the
        // sheet is dismissed, then the row view is forwarded.
        if(mListener!=null){
            dismiss();
            mListener.onSheetClick(v);
        }
    }
}
