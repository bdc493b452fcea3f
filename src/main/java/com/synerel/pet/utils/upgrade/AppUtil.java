/*
 * Shows an app update prompt and hands the download to DownLoadService. doNewVersionUpdate shows
 * the prompt and stores the application context and the mandatory flag (1 mandatory, 2 optional)
 * in the shared singleton. Its upgrade button creates a horizontal progress dialog and calls
 * startServiceDownLoad, which shows that dialog and starts the service with the url and flag as
 * extras. setProgressValue and hideProgressDialog act on that same dialog and stored intent, so
 * they must run only after the upgrade button has been pressed; hideProgressDialog also stops the
 * service and clears the dialog.
 */
package com.synerel.pet.utils.upgrade;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * app更新帮助类
 */
public class AppUtil {
  private Context mContext;
  /**
   * Lazily created single instance returned by getAppUpdateUtil; every caller shares its context,
   * flag, dialog and intent fields.
   */
  private static AppUtil instance;
  // progressDialog对话框，在点击升级时赋值
  private int mIsMandatory = 1;//是否强制更新，1强制更新，2不强制。默认1强制更新
  private ProgressDialog mProgressDialog;
  private Intent intent;

  public static AppUtil getAppUpdateUtil() {
    if (instance == null) {
      instance = new AppUtil();
    }
    return instance;
  }

  /**
   * 显示软件更新对话框
   *
   * @param url      下载地址
   * @param context  上下文对象
   * @param isupdata 是否强制更新
   */
  public void doNewVersionUpdate(final String url, final Context context, boolean isupdata) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(context);

    // Stores the application context, which startServiceDownLoad and hideProgressDialog later use
    // to start and stop the service; the dialogs themselves still use the passed context.
    mContext = context.getApplicationContext();
    if (isupdata) {
      mIsMandatory = 1;
    } else {
      mIsMandatory = 2;
    }

    AlertDialog dialog =
        builder.setTitle("软件更新")
            .setMessage("当前不是最新版本，需要更新到最新版本")
            .setPositiveButton("马上升级",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // 创建ProgressDialog对话框
                    mProgressDialog = new ProgressDialog(context);
                    mProgressDialog.setMessage("正在下载...");
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMax(100);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setCanceledOnTouchOutside(false);

                    // With a null url no download starts and no progress dialog is shown, only a
                    // toast.
                    if (url != null) {
                      startServiceDownLoad(url, mProgressDialog, mIsMandatory);
                    } else {
                      Toast.makeText(context, "下载地址异常", Toast.LENGTH_SHORT).show();
                    }
                  }
                }
            )
            .create();

    // A mandatory prompt cannot be dismissed by touching outside or by cancelling; an optional one
    // keeps the defaults.
    if (isupdata) {
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
    }
    // 设置监听
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only a mandatory prompt blocks it; other keys
        // always fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return isupdata; //强制更新时拦截返回键
        } else {
          return false; //默认返回 false
        }
      }
    });
    dialog.show();

    // After showing, the dialog window is resized to 95% of display width and centered, e.g. a
    // 1080 px wide display gives a 1026 px dialog.
    Window dialogWindow = dialog.getWindow();
    WindowManager windowManager = dialogWindow.getWindowManager();
    Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
    WindowManager.LayoutParams params = dialogWindow.getAttributes();  //获取对话框当前的参数值
    params.width = (int) (display.getWidth() * 0.95); //宽度设置为屏幕的0.95
    params.gravity = Gravity.CENTER;
    dialogWindow.setAttributes(params);
  }

  /**
   * Shows the progress dialog before starting the service, so it is visible while the download
   * begins.
   */
  void startServiceDownLoad(String url, ProgressDialog mProgressDialog, int isMandatory) {
    mProgressDialog.show();
    intent = new Intent(mContext, DownLoadService.class);
    intent.putExtra("url", url);
    intent.putExtra("isMandatory", isMandatory);
    mContext.startService(intent);
  }

  /**
   * 设置已下载进度
   *
   * @param progress 进度数.
   */
  public void setProgressValue(int progress) {
    mProgressDialog.setProgress(progress);
  }

  /**
   * 隐藏loading
   */
  public void hideProgressDialog() {
    mProgressDialog.dismiss();
    mProgressDialog.cancel();
    mProgressDialog = null;
    mContext.stopService(intent);
  }
}
