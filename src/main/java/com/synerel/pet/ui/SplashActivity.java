/*
 * Splash screen that asks for storage, internet and phone-state permissions, then opens
 * MainActivity and finishes itself. Only the READ_PHONE_STATE result drives navigation. If it is
 * granted, the app moves on after 700 ms. If it is denied, the same set is requested once more,
 * and the app moves on after 500 ms whatever that second answer is. At creation the window is also
 * set to extend into the display cutout, and an AddPetEvent closes the screen.
 */
package com.synerel.pet.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.synerel.pet.R;
import com.synerel.pet.data.event.AddPetEvent;
import com.synerel.pet.databinding.ActivitySplashBinding;
import com.synerel.pet.ui.tab_bar.activity.MainActivity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, BaseViewModel> implements View.OnClickListener {
    private static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * 是否已登录
     */
    public static String loginStatusKey = "hadLogin";
    /**
     * Records whether READ_PHONE_STATE was granted on the first request; it is written only there.
     */
    private boolean mIsPermissionGranted = false;
    private boolean isLogin = false;

    @Override
    public void initData() {
        // requestEach emits one Permission per requested name, so accept runs for each of the four
        // and filters out all but phone state.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                            mIsPermissionGranted = permission.granted;
                            if (permission.granted) {
                                // Posting with a 700 ms delay keeps the splash visible before
                                // MainActivity opens. The finish call takes the splash off the
                                // back stack, so Back does not return to it.
                                binding.ivContainer.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(MainActivity.class);
                                        finish();
                                    }
                                }, 700);
                            } else {
                                // On denial, the same permission set is requested a second time.
                                requestPermission();
                            }
                        }
                    }
                });

    }

    private void requestPermission() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                            // Navigates after 500 ms whether or not the permission was granted, so
                            // there is never a third request.
                            binding.ivContainer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the stored login flag, which is false when the key has
                                    // never been saved.
                                    isLogin=SPUtils.getInstance().getBoolean(loginStatusKey,false);
                                    startActivity(MainActivity.class);
                                    finish();
                                }
                            }, 500);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * When an AddPetEvent reaches this subscriber, it is delivered on the main thread and the
     * splash finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddPetEvent addPetEvent) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGoogleNotch();
        setMIUINotch();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Android 9.0 及以上：允许内容延伸到刘海区域
    private void setGoogleNotch() {
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES exists only from API 28, so older releases
        // skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed attributes take effect only after they are set back on the window;
            // editing the returned object alone does not update it.
            getWindow().setAttributes(attributes);

        }
    }


    /**
     * 小米刘海屏适配：通过反射调用 Window.addExtraFlags
     */
    private void setMIUINotch() {
        try {
            // addExtraFlags(int) is looked up by reflection because it is not part of the public
            // Window API, and the value 1792 is passed to it as given.
            Window.class.getMethod("addExtraFlags", new Class[]{Integer.TYPE}).invoke(this.getWindow(), new Object[]{Integer.valueOf(1792)});
        } catch (Exception e) {
            // Where the method does not exist, the reflection exception is caught and logged, so
            // startup continues.
            Log.i("launch", "addExtraFlags not found.");
        }
    }
}
