/*
 * Shows a centered dialog with a title, a content text and negative and positive buttons from
 * dialog_basic. The window is sized to a fixed fraction of the screen width when the dialog is
 * created. Both buttons forward to one shared click listener and neither closes the dialog itself.
 * The text setters read views that only exist after onCreate, so they must be called after show().
 */
package com.synerel.pet.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.synerel.pet.R;

/**<p>Description:基本通用弹窗</p>
 */
public class PetBasicDialog extends Dialog {
    private Activity mActivity;
    private TextView tvTitle,tvContent,tvNegative,tvPositive;
    private View.OnClickListener mOnClickListener;
    /**
     * The Activity is kept because onCreate reads its window manager to size the dialog.
     */
    public PetBasicDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_basic);
        //获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog居中显示
        lp.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080-pixel-wide screen gives 1080 * 270 / 375 = 777 with integer division.
        lp.width = dm.widthPixels * 270 / 375;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title_dialogBasic);
        tvContent = findViewById(R.id.tv_content_dialogBasic);
        tvNegative = findViewById(R.id.tv_negative_dialogBasic);
        tvPositive = findViewById(R.id.tv_positive_dialogBasic);
        // The click is only forwarded, not followed by a dismiss, so the listener must tell the
        // buttons apart by the view id and close the dialog itself.
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.onClick(v);
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.onClick(v);
            }
        });
    }

    public PetBasicDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public PetBasicDialog setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public PetBasicDialog setNegativeText(String text) {
        // Empty text hides the button. Non-empty text sets the label without changing visibility,
        // so a button hidden by an earlier empty call stays hidden.
        if (TextUtils.isEmpty(text)) {
            tvNegative.setVisibility(View.GONE);
        } else {
            tvNegative.setText(text);
        }
        return this;
    }

    public PetBasicDialog setPositiveText(String text) {
        if (TextUtils.isEmpty(text)) {
            tvPositive.setVisibility(View.GONE);
        } else {
            tvPositive.setText(text);
        }
        return this;
    }

    /**
     * Can be set before or after show(), because the button handlers read the field at click time.
     */
    public void setOnBtnListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
