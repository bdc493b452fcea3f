/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments in one container, a
 * right-hand drawer of account and info items, a publish button, and the app update check.
 * initData does the setup in order: login status, recorder assets, fragments and drawer, tab bar,
 * then a silent version check. After that, the tab listener, the publish click and the event
 * handlers all work on the shared mFragments list and the binding. Tab indices and fragment
 * positions match one to one, and each fragment is tagged with its position so later switches find
 * it again instead of adding a new one. The drawer stays locked closed except while the last tab
 * is selected.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.synerel.pet.R;
import com.synerel.pet.app.AppViewModelFactory;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.ActivityTabBarBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.NewestVersionEntity;
import com.synerel.pet.ui.MySaveActivity;
import com.synerel.pet.ui.PetPublishActivity;
import com.synerel.pet.ui.PetWebViewActivity;
import com.synerel.pet.ui.SuggestionActivity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.fragment.TabHomeFragment;
import com.synerel.pet.ui.tab_bar.fragment.TabMessageFragment;
import com.synerel.pet.ui.tab_bar.fragment.TabNewHomeFragment;
import com.synerel.pet.ui.tab_bar.fragment.TabPersonCenterFragment;
import com.synerel.pet.ui.view.PetBasicDialog;
import com.synerel.pet.ui.view.PetNormalItemView;
import com.synerel.pet.utils.AliRecorderHelp;
import com.synerel.pet.utils.AppVersionUtil;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.upgrade.AppUtil;
import com.synerel.pet.utils.upgrade.EventBusUpdateProgressBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.MessageListSelectedEvent;
import me.goldze.mvvmhabit.bus.event.ResourceUpdateEvent;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityTabBarBinding, BaseViewModel> implements View.OnClickListener {


    /**
     * Runtime permissions that must all be granted before the publish click opens the publish
     * screen; if any is missing, all four are requested together under request code 1001.
     */
    String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 底部导航相关
     */

    private List<Fragment> mFragments;
    /**
     * Built in initBottomTab; onResourceUpdateEvent calls it to move the selection back to the
     * first tab, so that handler relies on initData having already run.
     */
    private NavigationController mNavigationController;


    private BaseTabItem mTabItemHome;
    private BaseTabItem mTabItemNews;
    private BaseTabItem mTabItemPublish;
    private BaseTabItem mTabItemMine;
    /**
     * Kept as the concrete item type because only the message tab has its badge set and cleared
     * through the item's own setters.
     */
    private PetNormalItemView mTabItemMsg;//消息


    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at zero, so
     * the first press is always counted as more than two seconds after the previous one.
     */
    private long exitTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The flag is set before super.onCreate so it is already in place when the base class's
        // own creation runs.
        setStatusBarEnabled(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseViewModel initViewModel() {
        // Only the base view model is requested through the app factory; the screen's logic is
        // handled in this activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(BaseViewModel.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press to exit: a press at time t shows the hint and stores t. A second press at
        // t+1500 is within 2000 ms and finishes every tracked activity. A second press at t+2500
        // shows the hint again and stores the new time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            // Back is consumed in both branches, so the default handling, which would finish only
            // this activity, never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab_bar;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        // Runs first because the publish click reads the login status it sets.
        dealLoginData();
        //初始化assets路径
        AliRecorderHelp.initAssetPath();
        //拷贝assets资源文件
        AliRecorderHelp.copyAssets();
        //fragment相关
        initFragment();
        //初始化底部tab
        initBottomTab();
        // The startup check passes false, so an up-to-date result and a failed request both stay
        // silent; the drawer's version item passes true instead.
        getAppNewestVersion(false);
        //点击发布
        binding.llPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 is the not-logged-in value set by dealLoginData, so a logged-out user
                // is sent to the login screen instead of publishing.
                if (LocalDataSourceImpl.getInstance().getLoginStatus() == 1) {
                    Intent intent = new Intent(MainActivity.this, PetLoginActivity.class);
                    PetLoginActivity.startPetLoginActivity(MainActivity.this, intent);
                } else {
                    // Publishing starts only when every listed permission is already granted;
                    // otherwise this click just issues the request and goes no further.
                    if (!PermissionUtils.checkPermissionsGroup(MainActivity.this, permission)) {
                        PermissionUtils.requestPermissions(MainActivity.this, permission, 1001);

                    } else {
                        jumpToPetPublish();
                    }
                }
            }
        });
    }

    private void dealLoginData() {
        // Login status depends only on whether a cached login entity exists: null gives 1 (logged
        // out), anything else gives 2.
        if (LocalDataSourceImpl.getInstance().getCacheLoginEntity() == null) {
            LocalDataSourceImpl.getInstance().setLoginStatus(1); //没登录
        } else {
            LocalDataSourceImpl.getInstance().setLoginStatus(2);//已经登录
        }
    }

    /**
     * 跳转到录制界面
     */
    private void jumpToRecordPage() {
        if (!FastClickUtil.isFastClickActivity(AliyunVideoRecorder.class.getSimpleName())) {
            // REQUEST_RECORD is the request code onActivityResult checks for recorder results. The
            // fast-click check is keyed by the recorder's class name.
            AliyunVideoRecorder.startRecordForResult(MainActivity.this, TabPersonCenterFragment.REQUEST_RECORD, AliRecorderHelp.buildRecordParam());
        }
    }

    /**
     * 点击跳到发布界面
     */
    private void jumpToPetPublish() {
        // Opens the publish screen with an empty media list and publish state 0, so it starts with
        // no picked media.
        Intent intent = new Intent(this, PetPublishActivity.class);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA, new ArrayList<>());
        intent.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 0);
        startActivity(intent);
    }

    /**
     * ================================================================================
     * 底部相关
     * ================================================================================
     */

    private void initFragment() {
        // Each call builds a new list, which commitAllowingStateLoss then indexes by tab position.
        mFragments = new ArrayList<>();

        mFragments.add(new TabNewHomeFragment());
        mFragments.add(new TabHomeFragment());
        // Blank fragment that holds position 2 so the list lines up with the tab bar, whose third
        // item is the empty-text placeholder.
        mFragments.add(new Fragment());   //占位
        mFragments.add(new TabMessageFragment());
        // The person center's slide callback is the shown way the drawer is opened from code,
        // always from the right edge.
        TabPersonCenterFragment tabPersonCenterFragment = new TabPersonCenterFragment(new TabPersonCenterFragment.OnRightSlideListener() {
            @Override
            public void onSlideClick() {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        mFragments.add(tabPersonCenterFragment);

        // Shows the first fragment right away, before the tab bar exists, so the screen has
        // content as soon as it opens.
        commitAllowingStateLoss(0);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                // While sliding, the drawer is raised above its siblings and the layout is
                // redrawn, so it paints over the content instead of under it.
                binding.drawerLayout.bringChildToFront(drawerView);

                binding.drawerLayout.invalidate();
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Widens the drawer panel, then locks it closed; the lock is lifted only when the last tab
        // is selected.
        setDrawerLeftEdgeSize(binding.drawerLayout);
        //禁止侧滑
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Wires the drawer item clicks. Each id it looks up must exist in the inflated layout, or
        // findViewById returns null and setting the listener fails.
        initSlideView();

    }

    private void initSlideView() {

        /**
         *  侧滑栏的控件初始化
         */
        LinearLayoutCompat centerView, privacyView, userAgreementView, versionView;//收藏，隐私，用户协议，检查更新
        centerView = findViewById(R.id.ll_slideCenter);
        privacyView = findViewById(R.id.ll_slidePrivacy);
        userAgreementView = findViewById(R.id.ll_userAgreement);
        versionView = findViewById(R.id.ll_slideVersion);

        TextView tvSlideVersion = findViewById(R.id.tv_slideVersion);
        // Shows the installed version name prefixed with V; this is the same value the update
        // check compares against.
        tvSlideVersion.setText("V" + AppVersionUtil.getVersionName(this));

        LinearLayoutCompat unregisterView;//注销
        unregisterView = findViewById(R.id.ll_unregisterCount);

        TextView loginOutView;//退出登录
        loginOutView = findViewById(R.id.ll_slideLoginOut);

        LinearLayoutCompat questionView;//常见问题
        questionView = findViewById(R.id.ll_slideQuestion);


        // Every drawer item routes to this activity's onClick, which dispatches on the view id.
        centerView.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
        versionView.setOnClickListener(this);
        loginOutView.setOnClickListener(this);
        questionView.setOnClickListener(this);
        unregisterView.setOnClickListener(this);
    }

    private void setDrawerLeftEdgeSize(DrawerLayout drawerLayout) {
        WindowManager wm = getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        for (int i = 0, count = drawerLayout.getChildCount(); i < count; ++i) {
            final View child = drawerLayout.getChildAt(i);
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) child.getLayoutParams();
            // Only the child at index 1 is resized, which treats the drawer panel as the second
            // child after the main content.
            if (i == 1) {
                // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen
                // gives 1080 * 315 / 375 = 907 pixels.
                params.width = screenWidth * 315 / 375;
                child.setLayoutParams(params);
            }

        }
    }


    private void initBottomTab() {
        // Items are added in this order, so the listener receives 0 for home, 1 for discover, 2
        // for the placeholder, 3 for messages and 4 for mine, matching mFragments.
        mTabItemHome = newItem(R.mipmap.icon_home_unselected, R.mipmap.icon_home_selected, "主页");
        mTabItemNews = newItem(R.mipmap.icon_msg_unselected, R.mipmap.icon_msg_selected, "发现");
        // The placeholder item has no text; it keeps position 2 filled so later indices still
        // match the fragment list.
        mTabItemPublish = newItem(R.mipmap.icon_person_unselected, R.mipmap.icon_my_selected, "");   //占位item

        mTabItemMsg = (PetNormalItemView) newItem(R.mipmap.icon_msg_unselected, R.mipmap.icon_msg_selected, "消息");
        mTabItemMine = newItem(R.mipmap.icon_person_unselected, R.mipmap.icon_my_selected, "我的");

        mNavigationController = binding.tab
                .custom()
                .addItem(mTabItemHome)
                .addItem(mTabItemNews)
                .addItem(mTabItemPublish)
                .addItem(mTabItemMsg)
                .addItem(mTabItemMine)
                .build();

        mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {

                // Every selection, including the placeholder at index 2, swaps the visible
                // fragment to the one at the same index.
                commitAllowingStateLoss(index);
                // Opening the messages tab clears its badge and count, then posts
                // MessageListSelectedEvent on the default bus.
                if (index == 3) {
                    mTabItemMsg.setHasMessage(false);
                    mTabItemMsg.setMessageNumber(0);
                    EventBus.getDefault().post(new MessageListSelectedEvent());
                }
                // The drawer can be swiped open only on the mine tab; selecting any other tab
                // locks it closed again.
                if (index == 4) {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);

                } else {
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }


    private PetNormalItemView newItem(int drawable, int checkedDrawable, String text) {

        // Builds a text-only tab item: grey 0xFFB7B7B7 when unselected and near-black 0xFF1F1E22
        // when selected, both fully opaque ARGB values.
        PetNormalItemView normalItemView = new PetNormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(0xFFB7B7B7);
        normalItemView.setTextCheckedColor(0xFF1F1E22);

        //隐藏图标，只显示文字
        ImageView view = normalItemView.findViewById(R.id.icon);
        // Icon drawables are still passed to initialize, but the icon view is hidden so only the
        // label shows.
        view.setVisibility(View.GONE);
        return normalItemView;
    }

    /**
     * 设置消息数目
     */
    private void setMsgNum() {
        mTabItemMsg.setHasMessage(true);
        mTabItemMsg.setMessageNumber(9);
        mTabItemMsg.setMessageSize(8);
    }

    /**
     * hide all fragments, then show or add the fragment at position
     */
    private void commitAllowingStateLoss(int position) {
        // Hiding runs as its own committed transaction before the show or add below, so every
        // tagged fragment is hidden whichever target is chosen.
        hideAllFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Tags are the position as a string. A fragment found here was added earlier and is only
        // shown again, keeping its state and views.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + position);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            // First visit to this position: the list entry is added to the container under its
            // tag, so later calls find it by tag.
            fragment = mFragments.get(position);
            ft.add(R.id.frameLayout, fragment, "" + position);
        }
        // Commits without the saved-state check, so a switch made after onSaveInstanceState does
        // not throw, though that change may be lost when state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * hide fragments
     */
    private void hideAllFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Looks up the tag for every position; positions not shown yet have no fragment and are
        // skipped.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // For REQUEST_RECORD, result_type defaults to 0 when absent, which matches neither 4001
        // (crop path) nor 4002 (recording), so nothing is logged in that case.
        if (requestCode == TabPersonCenterFragment.REQUEST_RECORD) {
            // For the recorder request code, a cancel is logged as well as an OK result.
            if (resultCode == RESULT_OK && data != null) {
                int type = data.getIntExtra("result_type", 0);
                if (type == 4001) {
                    String path = data.getStringExtra("crop_path");
                    LogUtil.d("main", "path:" + path);
                } else if (type == 4002) {
                    LogUtil.d("main", "path:RESULT_TYPE_RECORD");
                }
            } else if (resultCode == RESULT_CANCELED) {
                LogUtil.d("main", "path:RESULT_CANCELED");
            }
        } else {
            // Any other request code logs crop_path only when the result is OK and data is
            // present.
            if (resultCode == RESULT_OK && data != null) {
                String path = data.getStringExtra("crop_path");
                data.getLongExtra("duration", -1L);
                data.getStringExtra("file_path");
                LogUtil.d("main", "cropPath:" + path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 注销
     */

    public void closeCount() {
        // Deletes the account on the server. Local logout happens only in onResult, so a failed
        // request leaves the user logged in locally.
        HttpDataSourceImpl.getInstance().close()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity baseResponseEntity) {

                        ToastUtils.showShort("注销成功");

                        // Order on success: start the login screen flagged as a logout, finish
                        // every tracked activity, then clear the local login data.
                        Intent intent = new Intent(MainActivity.this, PetLoginActivity.class);
                        intent.putExtra("isLoginOut", true);
                        PetLoginActivity.startPetLoginActivity(MainActivity.this, intent);
                        AppManager.getAppManager().finishAllActivity();
                        LocalDataSourceImpl.getInstance().loginOut();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors fall through to the base observer's default handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取app最新版本，与当前版本比较
     */

    public void getAppNewestVersion(boolean isShowTips) {
        HttpDataSourceImpl.getInstance().getNewestVersion()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new PetApiDisposableObserver<NewestVersionEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(NewestVersionEntity data) {

                        // An empty version leaves the app as it is. Otherwise any difference in
                        // the string triggers the update, not only a higher number: a server value
                        // of 1.2.0 against an installed 1.3.0 still starts it.
                        String newAppVersion = PetStringUtils.getStringIfEmpty(data.getAppVersion());
                        String currentDownloadUrl = data.getDownloadUrl();
                        int forceUpgrade = data.getForceUpgrade();  //是否强制更新
                        //是否需要检测更新

                        if (!PetStringUtils.isEmpty(newAppVersion) && !newAppVersion.equals(AppVersionUtil.getVersionName(MainActivity.this))) {
                            // A forceUpgrade of exactly 1 makes the update forced; any other value
                            // makes it optional.
                            AppUtil.getAppUpdateUtil().doNewVersionUpdate(currentDownloadUrl, MainActivity.this, forceUpgrade == 1 ? true : false);
                        } else {
                            if (isShowTips) {
                                ToastUtil.showToast(MainActivity.this, "已经是最新版本", Gravity.CENTER, 0);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the base observer only for the user-triggered check; the
                        // startup check drops them silently.
                        if (isShowTips) {
                            super.onError(e);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_slideCenter:
                // Navigation items close the drawer without animation before starting the next
                // screen; the version item leaves it open.
                binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                Intent centerIntent = new Intent(MainActivity.this, MySaveActivity.class);
                startActivity(centerIntent);
                break;
            case R.id.ll_slidePrivacy:
                binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                Intent intent = new Intent(MainActivity.this, PetWebViewActivity.class);
                // The same web activity serves both documents: this item passes 0 and the user
                // agreement item passes 1.
                intent.putExtra("webView", 0);
                startActivity(intent);
                break;
            case R.id.ll_userAgreement:
                binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                Intent userIntent = new Intent(MainActivity.this, PetWebViewActivity.class);
                userIntent.putExtra("webView", 1);
                startActivity(userIntent);
                break;
            case R.id.ll_slideVersion:
                getAppNewestVersion(true);
                break;
            case R.id.ll_slideLoginOut:
                PetBasicDialog loginOutDialog = new PetBasicDialog(MainActivity.this);
                // The dialog is shown first and then configured through chained setters; one
                // listener serves both buttons and tells them apart by view id.
                loginOutDialog.show();
                loginOutDialog.setTitle("确认退出？")
                        .setNegativeText("取消")
                        .setPositiveText("确认")
                        .setOnBtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.tv_negative_dialogBasic:
                                        loginOutDialog.dismiss();
                                        break;
                                    case R.id.tv_positive_dialogBasic:
                                        binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                                        loginOutDialog.dismiss();

                                        // Same exit sequence as a successful account deletion, but
                                        // with no server call.
                                        Intent intent = new Intent(MainActivity.this, PetLoginActivity.class);
                                        intent.putExtra("isLoginOut", true);
                                        PetLoginActivity.startPetLoginActivity(MainActivity.this, intent);
                                        AppManager.getAppManager().finishAllActivity();
                                        LocalDataSourceImpl.getInstance().loginOut();
                                        break;
                                }
                            }
                        });
                break;
            case R.id.ll_slideQuestion:
                binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                startActivity(new Intent(MainActivity.this, SuggestionActivity.class));
                break;
            case R.id.ll_unregisterCount:
                PetBasicDialog basicDialog = new PetBasicDialog(MainActivity.this);
                basicDialog.show();
                basicDialog.setTitle("提示")
                        .setContent("注销账号后，所有的记录和账号信息将一并删除，不可恢复，是否确认注销？")
                        .setNegativeText("取消")
                        .setPositiveText("确认")
                        .setOnBtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.tv_negative_dialogBasic:
                                        basicDialog.dismiss();
                                        break;
                                    case R.id.tv_positive_dialogBasic:
                                        binding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
                                        basicDialog.dismiss();
                                        // The deletion request is sent only after the user
                                        // confirms, and only after the drawer and dialog are
                                        // closed.
                                        closeCount();
                                        break;
                                }
                            }
                        });
                break;

        }
    }


    /**
     * Static flag that is true between onResume and onPause. It is shared by every instance and
     * readable from other classes.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceUpdateEvent(ResourceUpdateEvent event) {
        //处理资源更新事件
        commitAllowingStateLoss(0);
        // Puts the first fragment back on screen and moves the tab selection to match it.
        mNavigationController.setSelect(0, true);
    }

    @Override
    public void onTokenInvalid() {
        // Unlike logout, this starts the login screen without finishing other activities or
        // clearing local login data.
        Intent intent = new Intent(MainActivity.this, PetLoginActivity.class);
        intent.putExtra("isLoginOut", true);
        PetLoginActivity.startPetLoginActivity(MainActivity.this, intent);
    }

    /**
     * Runs on the main thread because each branch updates the update utility's progress dialog or
     * shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUpdateProgressBean event) {
        // Index 1 carries download progress. Index 2 means the download finished and index 3 that it
        // failed; both close the progress dialog.
        if (event.getIndex() == 1) {
            //更新进度
            AppUtil.getAppUpdateUtil().setProgressValue(event.getProgress());
        }
        if (event.getIndex() == 2) {
            //下载完毕，关闭对话框
            ToastUtil.showToast(this, "下载完成");
            AppUtil.getAppUpdateUtil().hideProgressDialog();
        }
        if (event.getIndex() == 3) {
            ToastUtil.showToast(this, "下载失败");
            AppUtil.getAppUpdateUtil().hideProgressDialog();
        }
    }

}
