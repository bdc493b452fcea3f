// Replaces the MVVMHabit library: ready-made dialogs.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public final class MaterialDialogUtils {
    private MaterialDialogUtils() {
    }

    /** A title and a message with a confirm and a cancel button; the caller adds the callbacks and shows it. */
    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
    }
}
