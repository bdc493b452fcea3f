/*
 * Shows the user's profile header above a one-tab pager, with pull-to-refresh, a collapsing app
 * bar and a publish button. initData reads the cached login entity and status, sizes the
 * status-bar view, binds all views, then picks a layout: status 1 gets the offline header with
 * default images; any other status gets the online header, a loading dialog and an HTTP panel-info
 * request whose result setHttpData writes into the views. The cached entity and status fields are
 * shared by the click handlers, the refresh listener and three EventBus subscriber methods, and
 * the login and profile-update subscribers re-read them before acting. An app-bar offset listener
 * allows pull-to-refresh only while the header is fully expanded.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;
import com.synerel.pet.data.PetRepository;
import com.synerel.pet.data.event.OnHomeRefreshEvent;
import com.synerel.pet.data.event.OnPageChangeEvent;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.FragmentTabNewHomeBinding;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.entity.UserEntity;
import com.synerel.pet.ui.MyFansActivity;
import com.synerel.pet.ui.MyFollowersActivity;
import com.synerel.pet.ui.base.adapter.TabAdapter;
import com.synerel.pet.ui.base.adapter.TabItemModel;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.AddPetFirstActivity;
import com.synerel.pet.ui.view.PetHeaderView;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetBitmapUtils;
import com.synerel.pet.utils.PetStatusBarUtil;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.ResourceUpdateEvent;
import me.goldze.mvvmhabit.utils.FontDisplayUtils;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.raphets.roundimageview.RoundImageView;

/**
 * The base class supplies binding, viewModel and the dialog helpers used here; every view lookup
 * goes through mView, so mView must be set before any init method runs.
 */
public class TabNewHomeFragment extends BaseFragment<FragmentTabNewHomeBinding, BaseViewModel> implements View.OnClickListener {
    private static final String TAG = "TabNewHomeFragment";
    private View mView;
    private ImageButton ibtPublish;
    public TwinklingRefreshLayout mRefreshLayout;
    /**
     * Group checked before the publish button does anything; if any one is missing, all four are
     * requested together.
     */
    String[] permission = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private boolean mInRequestListPlayerDatas;
    private int mStateBarHeight;
    private String mListPlayerDatasJson;
    private int rlActionHeight;
    /**
     * Starts true so refresh is enabled at setup; the offset listener keeps it equal to the
     * refresh layout's current setting so setEnableRefresh is called only when the state actually
     * changes.
     */
    private boolean isRefreshEnable = true;
    private OnRightSlideListener mRightSlideListener;
    private LinearLayout llLayoutPerson;
    private LinearLayout llLayoutPersonOffline;
    private TextView tvLikeTotalPerson;
    private TextView tvFansTotalPerson;
    private TextView tvFocusTotalPerson;
    private TextView nickNamePerson;
    private TextView petIdPerson;
    private TextView tvMsgIntroducePerson;
    private RoundImageView civHeadPerson;
    private LinearLayout llLoginLayoutOffline;
    /**
     * Source of the user id for the profile request and the follower and fan screens; it is
     * replaced from local storage on every login or profile-update event, so it must be non-null
     * whenever the online layout is shown.
     */
    private LoginEntity mCacheLoginEntity;
    private RoundImageView civHeaderOffLine;
    /**
     * Value 1 selects the offline header and makes a pull-to-refresh end at once without a
     * request.
     */
    private int mLoginStatus;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    //requestCode
    public static final int REQUEST_RECORD = 2001;
    /**
     * Last picture URL applied to the header; starting at "" means the first response with a
     * non-empty URL always loads images. A null URL also differs from "", so it is stored and
     * loaded, and Glide falls back to the error drawables.
     */
    private String mPicUrl = "";
    private String mUserToken;

    public TabNewHomeFragment() {
    }

    /**
     * Only stores the listener; the no-argument constructor leaves it null.
     */
    public TabNewHomeFragment(OnRightSlideListener mRightSlideListener) {
        this.mRightSlideListener = mRightSlideListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_new_home;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public BaseViewModel<PetRepository> initViewModel() {
        return viewModel;
    }

    @Override
    public void initData() {
        // Order matters: the login fields must be read before updateCurrentLayout, and initView
        // must run before it because that method toggles views bound in initView.
        mView = getView();
        //获取登录缓存数据
        mCacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        mLoginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        setStatusBarHeight();
        initView();
        updateCurrentLayout();
    }

    /**
     * 设置状态栏高度
     */
    private void setStatusBarHeight() {
        // The cast requires the status-bar view to sit directly inside a CollapsingToolbarLayout;
        // its height is set to the measured status bar so the header content starts below it.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.viewStatusBar.getLayoutParams();
        mStateBarHeight = PetStatusBarUtil.getStateBarHeight(getActivity());
        layoutParams.height = mStateBarHeight;
        binding.viewStatusBar.setLayoutParams(layoutParams);
        binding.viewStatusBar.setBackgroundColor(getResources().getColor(R.color.alivc_common_bg_transparent));
    }

    /**
     * 更新个人界面登录状态布局
     */
    private void updateCurrentLayout() {
        // Exactly one of the two header layouts is visible; the online branch leaves the dialog
        // open until the request reports back.
        if (mLoginStatus == 1) {
            llLayoutPerson.setVisibility(View.GONE);
            llLayoutPersonOffline.setVisibility(View.VISIBLE);
            setOffLineData();
        } else {
            llLayoutPerson.setVisibility(View.VISIBLE);
            llLayoutPersonOffline.setVisibility(View.GONE);
            // Closed by whichever of onResult, onError or onComplete runs; each of them calls
            // dismissDialog.
            showDialog("加载中...");
            requestPersonMsgData();
        }
    }

    /**
     * 更新个人资料界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonMsgUpdateEvent(PersonMsgUpdateEvent event) {
        // Unlike onLoginEvent this does not switch layouts; it re-requests profile data whatever
        // the new status is.
        mCacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        mLoginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        requestPersonMsgData();
        LogUtil.d(TAG, "onLoginEvent:tabNew");
    }

    /**
     * 请求个人资料数据
     */
    private void requestPersonMsgData() {
        // Results are delivered on the thread chosen by RxUtils, and the subscription is dropped
        // when the fragment's view is destroyed, so callbacks don't touch views that are gone.
        HttpDataSourceImpl
                .getInstance()
                .getPetPanelInfo(mCacheLoginEntity.getUserId())
                .compose(RxUtils.schedulersTransformer()) // 线程调度
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new PetApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity response) {
                        // onResult only fills the views; the refresh header is stopped in onError
                        // or onComplete.
                        dismissDialog();
                        setHttpData(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        mRefreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        mRefreshLayout.finishRefreshing();
                    }
                });
    }

    /**
     * 设置离线数据
     */
    private void setOffLineData() {
        // The offline header uses only bundled drawables and a fixed 157dp collapsing height; the
        // background goes through a SimpleTarget because it becomes the collapsing layout's
        // background rather than an ImageView's image.
        Glide.with(this).load(R.mipmap.pet_person_default_header).error(R.mipmap.pet_person_default_header).placeholder(R.mipmap.pet_person_default_header).into(civHeaderOffLine);
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable bitmap, @Nullable Transition transition) {
                binding.collapsing.setBackground(bitmap);
            }
        };

        Glide.with(this).load(R.mipmap.pet_default_bg_header).error(R.mipmap.pet_default_bg_header).placeholder(R.mipmap.pet_default_bg_header).into(simpleTarget);

        int height = FontDisplayUtils.dip2px(getActivity(), 157);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.collapsing.getLayoutParams();
        layoutParams.height = height;
        binding.collapsing.setLayoutParams(layoutParams);
    }

    /**
     * 设置接口数据
     */
    private void setHttpData(UserEntity entity) {
        // An empty nickname clears the text so a previous user's name isn't left behind after a
        // switch.
        if (PetStringUtils.isEmpty(entity.getNickName())) {
            nickNamePerson.setText("");
        } else {
            nickNamePerson.setText(entity.getNickName());
        }
        // A null number shows the label alone, so the text always starts with the same prefix.
        if (entity.getYearYearNum() == null) {
            petIdPerson.setText("年年号：");
        } else {
            petIdPerson.setText("年年号：" + entity.getYearYearNum());
        }
        if (!PetStringUtils.isEmpty(entity.getIntroduction())) {
            tvMsgIntroducePerson.setVisibility(View.VISIBLE);
            tvMsgIntroducePerson.setText(entity.getIntroduction());
        } else {
            tvMsgIntroducePerson.setVisibility(View.GONE);
        }
        // Counts are written as plain decimal strings; onClick relies on the like count reading
        // exactly "0" when it is zero.
        tvLikeTotalPerson.setText(entity.getLikeCount() + "");
        tvFocusTotalPerson.setText(entity.getFollowStarCount() + "");
        tvFansTotalPerson.setText(entity.getFansCount() + "");
        //如果背景地址和最新的地址相同，则不更改背景
        if (!TextUtils.equals(mPicUrl, entity.getPicUrl())) {
            mPicUrl = entity.getPicUrl();
            Glide.with(this).load(mPicUrl).error(R.mipmap.pet_person_default_header).placeholder(R.mipmap.pet_person_default_header).into(civHeadPerson);
            // 194dp by 375dp is both the crop size for the background and the new collapsing
            // height, so the cropped image fills the header exactly.
            int height = FontDisplayUtils.dip2px(getActivity(), 194);
            int width = FontDisplayUtils.dip2px(getActivity(), 375);
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable bitmap, @Nullable Transition transition) {
                    // The drawable is scaled and cropped to the captured height and width before
                    // it becomes the background.
                    Drawable bitmapDrawable = PetBitmapUtils.scaleCropDrawable(bitmap, height, width);
                    binding.collapsing.setBackground(bitmapDrawable);
                }
            };

            Glide.with(this).load(mPicUrl).error(R.mipmap.pet_default_bg_header).placeholder(R.mipmap.pet_default_bg_header).into(simpleTarget);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.collapsing.getLayoutParams();
            layoutParams.height = height;
            binding.collapsing.setLayoutParams(layoutParams);
        }
    }

    /**
     * The refresh layout is bound before initCoordinateViews, whose offset listener calls
     * mRefreshLayout as soon as the app bar reports an offset.
     */
    private void initView() {
        initPersonLayout();
        initPersonLayoutOffLine();
        mRefreshLayout = mView.findViewById(R.id.refreshView);
        initRefreshConfig();
        ibtPublish = mView.findViewById(R.id.ibt_publish);
        ibtPublish.setOnClickListener(this);
        initCoordinateViews();
        initViewPager();
    }

    private void initRefreshConfig() {
        // Only pull-down refresh is used: over-scroll and load-more are off, and the coordinator
        // is the view whose scroll position the refresh layout watches.
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderView(new PetHeaderView(getActivity()));
        mRefreshLayout.setEnableRefresh(isRefreshEnable);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setTargetView(binding.coordinator);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Offline users have nothing to reload, so the header is closed at once; online,
                // the profile is re-fetched and OnHomeRefreshEvent(1) is posted to any other
                // subscribers.
                if (mLoginStatus == 1) {
                    refreshLayout.finishRefreshing();
                } else {
                    requestPersonMsgData();
                    EventBus.getDefault().post(new OnHomeRefreshEvent(1));
                }
            }
        });
    }

    private void initPersonLayout() {
        llLayoutPerson = mView.findViewById(R.id.ll_layout_person);
        civHeadPerson = mView.findViewById(R.id.civ_head_person);
        mView.findViewById(R.id.ll_focusTotal_person).setOnClickListener(this);
        mView.findViewById(R.id.ll_fansTotal_person).setOnClickListener(this);
        mView.findViewById(R.id.ll_likeTotal_person).setOnClickListener(this);
        civHeadPerson.setOnClickListener(this);
        tvMsgIntroducePerson = mView.findViewById(R.id.tv_msg_person);
        tvMsgIntroducePerson.setOnClickListener(this);
        tvLikeTotalPerson = mView.findViewById(R.id.tv_likeTotal_person);
        tvFansTotalPerson = mView.findViewById(R.id.tv_fansTotal_person);
        tvFocusTotalPerson = mView.findViewById(R.id.tv_focusTotal_person);
        nickNamePerson = mView.findViewById(R.id.tv_nickName_person);
        petIdPerson = mView.findViewById(R.id.tv_petId_person);
    }

    private void initPersonLayoutOffLine() {
        llLayoutPersonOffline = mView.findViewById(R.id.ll_layout_person_offline);
        llLoginLayoutOffline = mView.findViewById(R.id.ll_loginLayout_offline);
        // Tapping the offline login area opens the login screen; the layout switches back only
        // when a LoginBaseEvent arrives.
        llLoginLayoutOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PetLoginActivity.class);
                PetLoginActivity.startPetLoginActivity(getActivity(), intent);
            }
        });
        civHeaderOffLine = mView.findViewById(R.id.civ_head_person_offline);
    }

    private void initCoordinateViews() {
        CollapsingToolbarLayout collapsingChooseView = mView.findViewById(R.id.collapsing);
        // A short scrim animation and an empty title keep the collapsing header free of a default
        // toolbar title.
        collapsingChooseView.setScrimAnimationDuration(50);
        collapsingChooseView.setTitle("");
        AppBarLayout appBarLayout = mView.findViewById(R.id.appbar);
        rlActionHeight = FontDisplayUtils.dip2px(getActivity(), 56);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Fetched on the first callback and again while it reads zero or less, since the range
            // may be 0 before layout; it is used only in logs.
            int totalScrollRange = -1;
            boolean isShow = false;
            private int scaleAlpha;
            private int lastScaleAlpha;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d(TAG, "verticalOffset:" + verticalOffset);
                if (totalScrollRange <= 0) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                    Log.d(TAG, "totalScrollRange:" + mStateBarHeight);
                    Log.d(TAG, "totalScrollRange:" + totalScrollRange);
                }
                // 仅在完全展开时允许下拉刷新
                if (verticalOffset == 0) {
                    if (!isRefreshEnable) {
                        isRefreshEnable = true;
                        mRefreshLayout.setEnableRefresh(isRefreshEnable);
                    }
                } else {
                    if (isRefreshEnable) {
                        isRefreshEnable = false;
                        mRefreshLayout.setEnableRefresh(isRefreshEnable);
                    }
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        // Each case is keyed by view id; tv_addPet_person is handled here only if some code
        // registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.ibt_publish:
                // With all four permissions already granted the case just breaks, so publishing
                // does nothing further here; otherwise they are requested with request code 1001.
                if (!PermissionUtils.checkPermissionsGroup(getActivity(), permission)) {
                    PermissionUtils.requestPermissions(this.getActivity(), permission, 1001);
                    return;
                }
                break;
            case R.id.tv_addPet_person:
                startActivity(AddPetFirstActivity.class);
                break;
            case R.id.ll_focusTotal_person:
                Intent focusIntent = new Intent(getActivity(), MyFollowersActivity.class);
                // Both follower and fan screens get the cached user id under "targetUserId".
                focusIntent.putExtra("targetUserId", mCacheLoginEntity.getUserId());
                startActivity(focusIntent);
                break;
            case R.id.ll_fansTotal_person:
                Intent fansIntent = new Intent(getActivity(), MyFansActivity.class);
                fansIntent.putExtra("targetUserId", mCacheLoginEntity.getUserId());
                startActivity(fansIntent);
                break;
            case R.id.ll_likeTotal_person:
                // Reads the count from the view rather than the entity; for text "12" the toast
                // reads "获得了 12 个赞", while "0" shows nothing.
                String likeTotalText = tvLikeTotalPerson.getText().toString();
                if (!likeTotalText.equals("0")) {
                    ToastUtils.showInCenter(getActivity(), "获得了 " + likeTotalText + " 个赞", Toast.LENGTH_LONG);
                }
                break;
        }
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        tabLayout = mView.findViewById(R.id.tl_tabs);
        viewPager = mView.findViewById(R.id.vp_content);
        // Keeps up to three pages on each side alive; with the single tab from getTabs this has no
        // visible effect.
        viewPager.setOffscreenPageLimit(3);
        TabAdapter adapter = new TabAdapter(getActivity(), getChildFragmentManager(), getTabs());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, so the listener added below sees
        // the tab set as linked to the pager.
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Broadcasts the newly selected tab's index for other subscribers; unselect and
                // reselect are ignored.
                EventBus.getDefault().post(new OnPageChangeEvent(tab.getPosition()));
                Log.d(TAG, tab.getPosition() + "---------");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    //初始化页面数据
    private List<TabItemModel> getTabs() {
        // One tab titled "主页" backed by TabSubHomeFragment, which receives the argument TITLE set
        // to "home".
        List<TabItemModel> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "home");
        list.add(new TabItemModel("主页", TabSubHomeFragment.class.getName(), bundle));
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Answers only REQUEST_RECORD; both result types and a cancel are only logged, and nothing
        // else changes.
        if (requestCode == REQUEST_RECORD) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int resultType = data.getIntExtra("result_type", 0);
                if (resultType == 4001) {
                    String srcPath = data.getStringExtra("crop_path");
                    LogUtil.d(TAG, "path:" + srcPath);
                } else if (resultType == 4002) {
                    LogUtil.d(TAG, "path:RESULT_TYPE_RECORD");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtil.d(TAG, "path:RESULT_CANCELED");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent loginEvent) {
        mCacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        mLoginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        updateCurrentLayout();
        LogUtil.d(TAG, "onLoginEvent:tabNew");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceUpdateEvent(ResourceUpdateEvent resoueceEvent) {
        // Any resource update sends the pager back to its first page.
        viewPager.setCurrentItem(0);
    }


    /**
     * 提供向右滑动回调接口
     */
    public interface OnRightSlideListener {
        /**
         * Callback type kept by the second constructor.
         */
        void onSlideClick();
    }
}
