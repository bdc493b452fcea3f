/*
 * Shows a comment input anchored to the bottom of the screen as a dialog fragment and returns the
 * trimmed text through IInputFinishCallback. onCreateDialog creates the Dialog, a main-thread
 * handler and the views, then sizes the window to full width and 50 dp high at the bottom.
 * onResume posts a request to show the keyboard after 300 ms. Sending non-empty text passes it to
 * the callback and dismisses the dialog, and releasing the back key in the edit field dismisses
 * the fragment. Each dismissal hides the keyboard after 200 ms, and onDestroy cancels pending
 * posts and drops the dialog, handler and activity.
 */
package com.symeto.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.synerel.pet.R;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.LoginEntity;

/**
 * Description:Android底部弹起editText输入框
 */
public class KeyboardDialog extends AppCompatDialogFragment {
    private static final String TAG = "KeyboardDialog";
    private Dialog dialog;

    private TextEditTextView editText;

    //发送输入内容的回调
    public interface IInputFinishCallback {
        void sendStr(String str);
    }

    /**
     * Null when the no-argument constructor is used, and then the send button does nothing, not
     * even the empty-text toast.
     */
    private final IInputFinishCallback callback;

    public static final String fragment_tag = "keyboard";

    public KeyboardDialog() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public KeyboardDialog(IInputFinishCallback cb) {
        callback = cb;
    }

    private View rootView;
    private Activity mActivity;
    private Handler handler;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(TAG, "onCreateDialog");

        mActivity = getActivity();
        dialog = new Dialog(mActivity, R.style.DialogTheme);
        handler = new Handler(Looper.getMainLooper());

        // handler must exist before initView because the dismiss listener set there posts to it,
        // and initView must run before setDialogParams because setDialogParams uses editText.
        initView();
        setDialogParams();
        return dialog;
    }


    private TextView tvSendMsg;
    private org.raphets.roundimageview.RoundImageView circleImageView;


    private void initView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.pet_dialog_keyboard, null);
        editText = rootView.findViewById(R.id.et_commentDialog);
        tvSendMsg = rootView.findViewById(R.id.tv_sendMsg);
        circleImageView = rootView.findViewById(R.id.civ_commentDialog);

        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // shows the toast instead of being sent.
                    String content = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        callback.sendStr(content);
                        dialog.dismiss();
                    } else {
                        ToastUtils.show(getContext(), "输入内容不能为空");
                    }
                }
            }
        });
        dialog.setContentView(rootView);
        // 设置 dialog 关闭事件
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSoftKeyboard();
                        handler.removeCallbacks(this);
                    }
                }, 200);

            }
        });

        // Releasing the back key while typing closes the whole fragment, not only the keyboard.
        editText.setOnKeyboardDownEvent(new TextEditTextView.OnKeyboardDownEvent() {
            @Override
            public void onKeyDown() {
                KeyboardDialog.this.dismiss();
            }
        });
        // The avatar comes from the cached login, and when there is no cached login no image is
        // requested.
        LoginEntity logEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        if (logEntity != null) {
            Glide.with(this).load(logEntity.getUserPicUrl()).error(R.mipmap.pet_person_default_header)
                    .placeholder(R.mipmap.pet_person_default_header).into(circleImageView);
        }
    }

    private void setDialogParams() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width is the default display's full pixel width and the height is a fixed 50 dp, for
        // example 100 px at density 2.
        lp.width = displayMetrics.widthPixels;
        lp.height = DensityUtils.dip2px(mActivity, 50f);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        //设置可以获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置延时为了让dialog的动画完整的显示
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);

                handler.removeCallbacks(this);
            }
        }, 300);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The fragment replaces the listener set in initView, so the keyboard is hidden from here.
        // It posts on the activity window because onDestroy clears handler and mActivity sooner.
        final Activity activity = mActivity;
        if (activity != null) {
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Focus is read when the post runs, and nothing is hidden if no view has focus
                    // or no input manager is available.
                    View focus = activity.getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (focus != null && imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        if (dialog != null) {
            // Dismisses a dialog that is still showing when the fragment is destroyed.
            dialog.dismiss();
            dialog = null;
        }

        if (handler != null) {
            // Passing null removes every pending post, including the delayed showKeyboard from
            // onResume.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        mActivity = null;
    }

    /**
     * 显示键盘
     *
     * @param edit 需要获取焦点的输入控件
     */
    public void showKeyboard(View edit) {
        //展示键盘
        InputMethodManager ims = (InputMethodManager) (edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (ims != null) {
            //获取焦点
            edit.requestFocus();
            ims.showSoftInput(edit, 0);
        }
    }

    /**
     * 隐藏输入法软键盘
     */
    public void hideSoftKeyboard() {
        try {
            //强制隐藏当前软键盘
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from whatever view in the activity has focus, which need not
            // be editText.
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken()
                    , InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
            // 页面已销毁或没有焦点时忽略
        }
    }
}
