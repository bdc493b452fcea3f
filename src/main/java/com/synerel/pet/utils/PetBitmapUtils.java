/*
 * Loads a remote image on a new background thread through Glide and hands it back on the main
 * thread. A shared static Handler carries the result in a message whose obj is a two-element list
 * of bitmap and callback. A failed load sends null through the same path. Also renders a Drawable
 * into a Bitmap at its intrinsic size, and scales a Drawable so it covers a target box before
 * cutting out the centred box-sized region.
 */
package com.synerel.pet.utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.synerel.pet.app.PetApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PetBitmapUtils {

    /**
     * Bound to the main looper, so onResult always runs on the UI thread; what 100 marks a result
     * message whose list holds the bitmap, possibly null, at index 0 and the callback at index 1.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 100){
                List<Object> objectList = (List<Object>) msg.obj;
                Bitmap bitmap = (Bitmap) objectList.get(0);
                BitmapResultCallback bitmapResultCallback = (BitmapResultCallback) objectList.get(1);
                bitmapResultCallback.onResult(bitmap);
            }
        }
    };

    public interface BitmapResultCallback{
        void onResult(Bitmap bitmap);
    }

    /**
     * Glide's get() blocks until the load finishes, so each call starts its own thread; the
     * callback receives exactly one onResult, with null when loading throws ExecutionException or
     * InterruptedException.
     */
    public static void getBitmapFromUrl(String imgUrl, BitmapResultCallback callback){
        new Thread(){
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(PetApplication.getInstance())
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100,100)
                            .get();
                    List<Object> objectList = new ArrayList<>();
                    objectList.add(bitmap);
                    objectList.add(callback);
                    Message message = new Message();
                    message.what = 100;
                    message.obj = objectList;
                    handler.sendMessage(message);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // Same message shape as on success, but with a null bitmap, so the caller
                    // detects failure by checking for null.
                    List<Object> objectList = new ArrayList<>();
                    objectList.add(null);
                    objectList.add(callback);
                    Message message = new Message();
                    message.what = 100;
                    message.obj = objectList;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Drawable转换成Bitmap
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        //第一部获取drawable的宽高
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        //根据Drawable.getOpacity()
        // 方法返回值判断bitmap的config
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        //根据宽高和config创建bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);//创建对应大小的画布
        drawable.setBounds(0, 0, width, height);//设置边界
        drawable.draw(canvas);//进行绘制
        return bitmap;
    }

    /**
     * drawable转换成bitmapDrawable，并按height和width进行居中裁剪
     * @param drawable
     * @param height
     * @param width
     * @return
     */
    public static Drawable scaleCropDrawable(Drawable drawable,int height,int width) {
        Application context = PetApplication.getInstance();
        int IntrinsicWidth = drawable.getIntrinsicWidth();
        int IntrinsicHeight = drawable.getIntrinsicHeight();
        // Each ratio is intrinsic size over target size, and the smaller one is clamped to 1, so
        // the image is only ever enlarged. Example: 50x200 into 100x100 gives 0.5 and 2, scale
        // 0.5, scaled to 100x400; 400x300 gives 3, clamped to 1, so it stays 400x300.
        float scaleX = 1f * IntrinsicWidth / width;
        float scaleY = 1f * IntrinsicHeight / height;
        float scale = Math.min(scaleX, scaleY);
        if (scale > 1) {
            scale = 1;
        }
        IntrinsicWidth = (int) (IntrinsicWidth / scale);
        IntrinsicHeight = (int) (IntrinsicHeight / scale);
        Bitmap bitmap = Bitmap.createScaledBitmap(drawableToBitmap(drawable), IntrinsicWidth, IntrinsicHeight, true);
        // Centres the crop: for 100x400 into 100x100 the origin is (0, 150); for 400x300 it is
        // (150, 100).
        bitmap = Bitmap.createBitmap(bitmap, IntrinsicWidth / 2 - width / 2, IntrinsicHeight / 2 - height / 2, width, height);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
