/*
 * Displays the media items passed in the launching intent as a swipeable, zoomable full-screen
 * gallery. Before the base setup runs, every Fresco cache is cleared. initData then reads the list
 * and hands it to a ViewPager adapter, which builds one zoomable drawee per page; each drawee
 * loads either a remote or a local image and resizes itself once Fresco reports the decoded size.
 * The back icon closes the screen. The right title posts a DeletePicEvent and then closes the
 * screen.
 */
package com.synerel.pet.ui;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.media.MediaInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.synerel.pet.R;
import com.synerel.pet.data.event.DeletePicEvent;
import com.synerel.pet.databinding.ActivityBigPhotoBinding;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import org.greenrobot.eventbus.EventBus;

public class BigPhotoActivity extends BaseActivity<ActivityBigPhotoBinding, BaseViewModel> implements View.OnClickListener {
    private static final String TAG = "BigPhotoActivity";

    public static final String bigPhotoListKey = "bigPhotoList";
    private MyPageAdapter myPageAdapter;
    private ArrayList<MediaInfo> photoList;
    private Activity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The memory and disk caches are cleared before super.onCreate, so pages shown here are
        // fetched or decoded again instead of coming from images cached by earlier screens.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initTitleView();
        mActivity = this;
        // The list must be present in the intent, because the adapter calls size() on it without a
        // null check.
        photoList = (ArrayList<MediaInfo>) getIntent().getSerializableExtra(bigPhotoListKey);
        initViewPage();


    }


    private void initTitleView() {

        ImageView ivLeftBack = findViewById(R.id.iv_left_back);
        TextView tvRightTitle = findViewById(R.id.tv_right_title);
        tvRightTitle.setOnClickListener(this);
        tvRightTitle.setVisibility(View.VISIBLE);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setVisibility(View.GONE);
        ivLeftBack.setOnClickListener(this);
        RelativeLayout toolbarLayout = findViewById(R.id.toolbar);

    }


    private void initViewPage() {
        // The adapter keeps this list, and instantiateItem reads the outer photoList field; both
        // refer to the same object.
        myPageAdapter = new MyPageAdapter(photoList);
        binding.vpPhoto.setAdapter(myPageAdapter);
        binding.vpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled :" + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageScrolled :" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged:" + state);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_right_title:
                // The event has no fields and the screen finishes straight after posting it, so
                // the current page index is not sent with it.
                EventBus.getDefault().post(new DeletePicEvent());
                finish();
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_big_photo;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    public class MyPageAdapter extends PagerAdapter {
        private ArrayList<MediaInfo> data;

        public MyPageAdapter(ArrayList<MediaInfo> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting POSITION_NONE makes ViewPager treat every page as changed on
            // notifyDataSetChanged, so all visible pages are destroyed and rebuilt.
            return POSITION_NONE;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            photoDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PipelineDraweeControllerBuilder mPipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            if (photoList.get(position).filePath.startsWith("http")) {
                mPipelineDraweeControllerBuilder.setUri(photoList.get(position).filePath);
            } else {
                mPipelineDraweeControllerBuilder.setUri(Uri.parse("file://" + photoList.get(position).filePath));
            }
            // The view was created just above, so the old controller here is whatever a fresh
            // PhotoDraweeView holds.
            mPipelineDraweeControllerBuilder.setOldController(photoDraweeView.getController());
            mPipelineDraweeControllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    if (imageInfo == null) {
                        return;
                    }
                    // Passing the decoded width and height lets the photo view size its zoom
                    // bounds to the real image; a null info is ignored.
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoDraweeView.setController(mPipelineDraweeControllerBuilder.build());
            photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                }
            });
            try {
                // If adding the page fails, the error is only printed and the view is still
                // returned as the page key.
                container.addView(photoDraweeView, ViewPager.LayoutParams.MATCH_PARENT,
                        ViewPager.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoDraweeView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so casting it to View and
            // removing it undoes that add.
            container.removeView((View) object);
        }
    }

}
