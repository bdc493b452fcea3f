/*
 * Data-binding adapters that load image URLs into ImageViews with Glide; each does nothing when
 * the url is null or empty. The url attribute loads the image as-is, urlRoundHeader applies a
 * circle crop, and urlRound loads a bitmap with rounded top corners and passes it to setPetPushIv,
 * which resizes the view and scales the bitmap to a fixed 180 dp width. placeholderRes is optional
 * in every binding (requireAll = false), so when it is absent 0 is passed for both the loading and
 * error images.
 */
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;
import me.goldze.mvvmhabit.utils.LogUtil;

public final class ViewAdapter {


    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                .load(url)
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .into(imageView);
        }
    }


    @BindingAdapter(value = {"urlRound", "placeholderRes"}, requireAll = false)
    public static void setRoundImageUri(ImageView imageView, String url, int placeholderRes) {
      // Target width in pixels, used for both the Glide override and the final view width; the
      // override height is a raw 240 px, not converted from dp.
      int petPushIvWidth = FontDisplayUtils.dip2px(imageView.getContext(), 180);
        if (!TextUtils.isEmpty(url)) {
            // RESOURCE caching keeps the decoded, transformed bitmap; rounding uses a 4 dp radius,
            // no margin, and the top corners only.
            Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .override(petPushIvWidth, 240)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(FontDisplayUtils.dip2px(imageView.getContext(),4), 0,
                    RoundedCornersTransformation.CornerType.TOP))
                    .error(placeholderRes)
                    .placeholder(placeholderRes))
                .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {

                  @Override
                  public void onResourceReady(@NonNull Bitmap resource,
                                              @Nullable Transition<? super Bitmap> transition) {
                    // The view is resized and filled only here; the empty failure and cleared
                    // callbacks leave it untouched.
                    setPetPushIv(imageView, resource, petPushIvWidth);
                  }

                  @Override
                  public void onLoadFailed(@Nullable Drawable errorDrawable) {
                  }

                  @Override
                  protected void onResourceCleared(@Nullable Drawable placeholder) {
                  }
                });
        }
    }

  /**
   * Fits the bitmap to petPushIvWidth, keeping its aspect ratio, with the view height held between
   * 136 dp and 240 dp.
   */
  private static void setPetPushIv(ImageView imageView,Bitmap resource,int petPushIvWidth) {
    int minHeight = FontDisplayUtils.dip2px(imageView.getContext(), 136);
    int maxHeight = FontDisplayUtils.dip2px(imageView.getContext(), 240);
    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
    int bitmapHeight  = resource.getHeight();
    int bitmapWidth   = resource.getWidth();
    // Requires the view's parent to be a LinearLayout; other layout params make this cast throw.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
    // Height the bitmap would have at the target width, e.g. a 600x800 bitmap at 540 px wide gives
    // 720.
    int realPetImageHeight = (int) (bitmapHeight * (petPushIvWidth * 1.0f/ bitmapWidth));
    LogUtil.d("setPetPushIv","start "+ (bitmapHeight * 1.0f/ bitmapWidth));
    // Short images are scaled up to minHeight with width grown in proportion, e.g. minHeight 408
    // and realPetImageHeight 204 give twice petPushIvWidth, wider than the view.
    if(realPetImageHeight < minHeight){
      bitmapHeight = minHeight;
      bitmapWidth = (int) (petPushIvWidth * (minHeight * 1.0f /realPetImageHeight));
    }else{
      bitmapHeight = realPetImageHeight;
      bitmapWidth = petPushIvWidth;
    }
    /**
     * 对高度进行优化对外展示
     */
    params.height = bitmapHeight>maxHeight?maxHeight:bitmapHeight;
    params.width = petPushIvWidth;
    imageView.setLayoutParams(params);
    LogUtil.d("setPetPushIv","end "+ (bitmapHeight * 1.0f/ bitmapWidth));
    // 这儿要是不对比例缩放的话，会发现看起来特别的奇怪
    try {
      // Scaling errors, such as a zero or negative size, are caught, leaving the image unchanged
      // while binding continues.
      Bitmap bitmap  = Bitmap.createScaledBitmap(resource, bitmapWidth, bitmapHeight, true);
      imageView.setImageBitmap(bitmap);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @BindingAdapter(value = {"urlRoundHeader", "placeholderRes"}, requireAll = false)
  public static void setRoundImageHeaderUri(final ImageView imageView, String url, int placeholderRes) {
    if (!TextUtils.isEmpty(url)) {
      // ALL caches both the source data and the circle-cropped result.
      Glide.with(imageView.getContext())
              .load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .apply(new RequestOptions()
                      .transform(new CircleCrop())
                      .error(placeholderRes)
                      .placeholder(placeholderRes)
              )
              .into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                          // Sets the circle-cropped drawable directly; the failure and cleared
                          // callbacks leave the view as is.
                          imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) { }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) { }
                      }
              );
    }
  }
}
