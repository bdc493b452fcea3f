/*
 * Downloads the update APK on a background thread, reports progress in a notification and over
 * EventBus, then opens the package installer. onStartCommand reads the url and mandatory flag,
 * sets up the notification and starts a thread running downFile, which streams the response into
 * appName.apk in the Apk directory from FileUtil. The thread only posts empty messages 1
 * (progress) and 2 (done) to handler; handlerMessage reads the shared totalRead, contentLength and
 * lastProgress fields to update the notification and post events, and on 2 calls install. A
 * non-2xx status or an IO error posts an EventBus event with code 3.
 */
package com.synerel.pet.utils.upgrade;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.synerel.pet.R;
import com.synerel.pet.utils.FileUtil;
import com.synerel.pet.utils.HandlerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import me.goldze.mvvmhabit.utils.LogUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.EventBus;

public class DownLoadService extends Service implements HandlerUtils.OnReceiveMessageListener {
  private static final String TAG = "DownLoadService";
  //通知栏
  private NotificationManager mNotificationManager;
  private NotificationCompat.Builder builder;
  /**
   * Empty until initNotification assigns the package name, so the builder is created with the
   * empty id and the real channel id is set afterwards via setChannelId on Android 8.0 and above.
   */
  private String PUSH_CHANNEL_ID = "";
  private int notificationId = 0x00010000;
  //下载路径
  private String httpUrl;
  //接收下载进度
  long totalRead = 0;
  //文件长度
  long contentLength ;
  //控制更新进度
  private long lastProgress = -10;

  /**
   * Formats count/length as a percentage with two decimals, e.g. 512 of 2048 gives 25.00%.
   */
  private String getPercent(long count, long length) {
    return new DecimalFormat("0.00%").format(count * 1.0 / length);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The id is fixed at 10000, replacing the field's initial value, so every notify and cancel in
    // this service targets one notification.
    notificationId = 10000;
  }

  @Override
  public void onDestroy() {

    super.onDestroy();
    // Removes the download notification and drops progress or completion messages still queued at
    // that point.
    mNotificationManager.cancel(notificationId);

    handler.removeCallbacksAndMessages(null);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  private void initNotification() {
    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    builder =
        new NotificationCompat.Builder(getApplication().getApplicationContext(), PUSH_CHANNEL_ID)
            .setTicker("正在下载新版本")
            .setContentText("正在下载,请稍后...")
            .setNumber(0)
            .setAutoCancel(true);
    builder.setSmallIcon(R.mipmap.ic_launcher);
    // This name is both the channel's visible name and the APK file name used by downFile and
    // install.
    appName = "宠年年";
    application_id = getPackageName();

    PUSH_CHANNEL_ID = getApplication().getPackageName();
    //兼容8.0 消息重要性设置
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel =
          new NotificationChannel(PUSH_CHANNEL_ID, appName, NotificationManager.IMPORTANCE_MIN);

      if (mNotificationManager != null) {
        mNotificationManager.createNotificationChannel(channel);
        builder.setChannelId(PUSH_CHANNEL_ID);
      }
    }

    // Posts the initial notification before the download thread starts.
    mNotificationManager.notify(notificationId, builder.build());
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    startUpdate(intent);
    return super.onStartCommand(intent, flags, startId);
  }

  private void startUpdate(Intent intent) {
    try {

      httpUrl = intent.getStringExtra("url");
      // Defaults to 0 when the extra is missing, which is neither 1 nor 2, so handlerMessage posts
      // no completion event.
      isMandatory = intent.getIntExtra("isMandatory",0);
      initNotification();
      // The network call runs off the main thread, where Android does not allow it; results return
      // only through handler.
      new Thread(new Runnable() {
        @Override
        public void run() {
          //下载方法
          downFile();
        }
      }).start();
      Toast.makeText(this,"开始更新",Toast.LENGTH_SHORT).show();
    } catch (Exception e) {

      e.printStackTrace();
    }
  }

  //应用名称，同时用作apk文件名
  private String appName = "宠年年";
  private String application_id = "";

  private void downFile() {
    SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
    HttpClient client = new DefaultHttpClient();
    HttpGet get = new HttpGet(httpUrl);
    InputStream is = null;
    FileOutputStream fileOutputStream = null;
    try {
      HttpResponse response = client.execute(get);
      int statusCode = response.getStatusLine().getStatusCode();
      // A non-2xx status becomes an IOException so it follows the same path as a network error:
      // event code 3 and no completion message.
      if (statusCode < 200 || statusCode >= 300) {
        throw new IOException("HTTP " + statusCode);
      }
      HttpEntity entity = response.getEntity();
      contentLength = entity.getContentLength();// 文件长度
      is = entity.getContent();
      if (is != null) {
        // Writes over any earlier APK of the same name.
        File apkFile = new File(FileUtil.getApkDirPath("Apk"), appName + ".apk");
        fileOutputStream = new FileOutputStream(apkFile);
        byte[] buf = new byte[10240];

        int bytesRead = -1;
        totalRead = 0;
        while ((bytesRead = is.read(buf)) != -1) {
          //写入
          fileOutputStream.write(buf, 0, bytesRead);
          totalRead += bytesRead;
          // Whole-percent progress, e.g. 30720 of 102400 bytes gives 30; a message is sent only
          // once it has advanced 10 points past the last one sent.
          long progress = (totalRead * 100 / contentLength);
          //progress的大小是按照10%递增通知更新的
          if ((progress - lastProgress) >= 10) {
            //下载进度
            handler.sendEmptyMessage(1);
            lastProgress = progress;
            LogUtil.d(TAG, "down:" + lastProgress);
          }
        }
      }
      //刷新缓冲
      fileOutputStream.flush();
      fileOutputStream.close();
      //下载完成
      handler.sendEmptyMessage(2);
      LogUtil.e(TAG, "下载完成");
    } catch (IOException e) {
      e.printStackTrace();
      // Code 3 tells EventBus subscribers the download failed; the notification is left as it was.
      EventBus.getDefault().post(new EventBusUpdateProgressBean(3));
    } finally {
      // Closing here releases the streams on the failure path too; closing an already closed
      // FileOutputStream has no effect.
      if (fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (IOException ignored) {
        }
      }
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  private int isMandatory = 1;//是否强制更新，1强制更新，2不强制。默认1强制更新

  /**
   * Opens the installer for the downloaded APK and turns the notification into a tap-to-install
   * entry. From Android 7.0 the file is shared through a FileProvider content URI with authority
   * packageName + ".fileProvider" and read permission granted, as file URIs cannot be passed to
   * other apps there; earlier versions use a plain file URI.
   */
  public void install() {

    File file = new File(FileUtil.getApkDirPath("Apk"), appName + ".apk");
    Intent installIntent = new Intent(Intent.ACTION_VIEW);
    Uri uri;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uri = FileProvider.getUriForFile(this, application_id + ".fileProvider", file);
      installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      uri = Uri.fromFile(file);
    }

    // NEW_TASK is required because the activity is started from a service context.
    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
    startActivity(installIntent);
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, installIntent, 0);
    builder.setContentText("下载完成,请点击安装");
    builder.setContentIntent(contentIntent);
    mNotificationManager.notify(notificationId, builder.build());
  }

  /**
   * Messages sent from the download thread reach handlerMessage through this holder.
   */
  private HandlerUtils.HandlerHolder handler = new HandlerUtils.HandlerHolder(this);

  @Override
  public void handlerMessage(Message msg) {
    //更新进度
    if (msg.what == 1) {
      // The bar uses float math, e.g. 51200 of 102400 bytes gives 50; the event carries the total
      // length as a string and the last whole percent sent.
      builder.setProgress(100, (int) (totalRead * 100.0F / contentLength), false);
      builder.setContentInfo(getPercent(totalRead, contentLength));
      mNotificationManager.notify(notificationId, builder.build());
      EventBus.getDefault().post(new EventBusUpdateProgressBean(1,contentLength+"",(int)lastProgress));
    } else if (msg.what == 2) {
      //下载完毕后安装
      install();
      // Only optional updates post event code 2 after the installer opens; mandatory ones post
      // nothing further.
      if(isMandatory == 2){
        EventBus.getDefault().post(new EventBusUpdateProgressBean(2));
      }
    }
  }
}
