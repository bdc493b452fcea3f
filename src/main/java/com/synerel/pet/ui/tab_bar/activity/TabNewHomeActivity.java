/*
 * Shows one user's profile page: a header panel with that user's counts, and that user's posted
 * resources as a paged list grouped by day. initData reads the "userId" extra, sizes the
 * status-bar spacer and wires the views. If the id is non-empty it then fetches the panel and the
 * first page of the list. Each page is merged into mResourceList by sortListByDate, which appends
 * into day groups, and the whole list is handed to TabSubHomeMultiAdapter. Scrolling to the bottom
 * while idle fetches the next page. A click stores the selected item, its indexes and its inner
 * adapter, which onDeleteRes later reuses. EventBus subscriber methods reload the list or the
 * panel.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.symeto.SymeToActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;
import com.synerel.pet.data.PetRepository;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.ActivityTabNewHomeBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.entity.UserEntity;
import com.synerel.pet.ui.MyFansActivity;
import com.synerel.pet.ui.MyFollowersActivity;
import com.synerel.pet.ui.base.adapter.OnMultiItemClickListener;
import com.synerel.pet.ui.base.adapter.TabSubHomeAdapter;
import com.synerel.pet.ui.base.adapter.TabSubHomeMultiAdapter;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetDateUtil;
import com.synerel.pet.utils.PetStatusBarUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.ResourceEditEvent;
import me.goldze.mvvmhabit.bus.event.ResourceUpdateEvent;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.raphets.roundimageview.RoundImageView;

/**
 * Uses the base activity's data binding for the status-bar spacer, backdrop and list, and plain
 * findViewById for the profile panel views.
 */
public class TabNewHomeActivity extends BaseActivity<ActivityTabNewHomeBinding, BaseViewModel> implements View.OnClickListener {
    /**
     * Only this request code is handled in onActivityResult; results with any other code go to
     * super only.
     */
    public static final int REQUEST_RECORD = 2001;
    private static final String TAG = "TabNewHomeFragment";

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private LinearLayout llLayoutPerson;

    private RoundImageView civHeadPerson;
    /**
     * 点赞的数量
     */
    private TextView tvLikeTotalPerson, tvFansTotalPerson, tvFocusTotalPerson;
    /**
     * 昵称
     */
    private TextView nickNamePerson;
    /**
     * 宠物id
     */
    private TextView petIdPerson;
    /**
     * 签名
     */
    private TextView tvMsgIntroducePerson;
    /**
     * 关注/设置
     */
    private AppCompatCheckedTextView tvFocusPerson;


    private LinearLayout llLayoutPersonOffline;
    /**
     * 发布按钮
     */
    private ImageButton ibtPublish;

    /**
     * Checked as a group when the publish button is tapped and requested with request code 1001 if
     * any is missing.
     */
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ImageView ivLeftPerson;

    /**
     * Set in setStatusBarHeight and also written to the app-bar offset log.
     */
    private int mStateBarHeight;

    public RecyclerView mRecyclerView;
    /**
     * 加载状态
     */
    private boolean loading = false;
    /**
     * 滑动刷新
     */
    public TwinklingRefreshLayout mRefreshLayout;
    /**
     * 当前页
     */
    private int page = 1;
    /**
     * 每页长度
     */
    private int pageSize = 10;

    /**
     * Holds day groups, not resources: each element is a header bean whose subList holds that
     * day's items. It is reassigned to sortListByDate's return value, which is this same list with
     * new groups appended.
     */
    List<HomeResourceListEntity.ResourceListBean> mResourceList = new ArrayList<>();
    /**
     * Total resource count reported by the server, used with page and pageSize to decide whether
     * another page exists.
     */
    private int mResourceCount;
    private TabSubHomeMultiAdapter tabSubHomeMultiAdapter;
    /**
     * Selection state written together by the item click listener and read by onDeleteRes to
     * remove the clicked item.
     */
    private HomeResourceListEntity.ResourceListBean mSelectedResourceListBean;
    private TabSubHomeAdapter mSelectedAdapter;
    /**
     * 当前查看的用户id
     */
    private String mUserId;
    /**
     * 获取的方式  1-刷新   2-加载更多
     */
    private int requestType = 1;
    /**
     * First visible index last seen in an inner row list. It is shared by all rows, and
     * calculateSecondRecyclerView compares against it.
     */
    private int thisPosition = 0;
    /**
     * Index of the clicked item inside its group's sublist, or in the outer list when the click
     * had no group.
     */
    private int mPosition;
    /**
     * Index of the clicked item's group in mResourceList, used when deleting the last item of a
     * group.
     */
    private int mGroupPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // If the extra is absent or empty, updateCurrentLayout sends no request and the panel and
        // list stay empty.
        mUserId = getIntent().getStringExtra("userId");

        setStatusBarHeight();
        // Must run before updateCurrentLayout, because the request callbacks write into these
        // views and into tabSubHomeMultiAdapter.
        initView();

        updateCurrentLayout();

    }


    /**
     * 修改StatusBar的高度，并设置背景成透明
     */
    private void setStatusBarHeight() {
        // The cast requires the spacer view to be a direct child of a CollapsingToolbarLayout; any
        // other parent would throw ClassCastException here.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.viewStatusBar.getLayoutParams();
        mStateBarHeight = PetStatusBarUtil.getStateBarHeight(this);

        // Makes the spacer exactly as tall as the system status bar, so the collapsing header
        // content starts below it.
        layoutParams.height = mStateBarHeight;
        binding.viewStatusBar.setLayoutParams(layoutParams);
        binding.viewStatusBar.setBackgroundColor(getResources().getColor(R.color.alivc_common_bg_transparent));
    }


    /**
     * 更新个人面板
     */
    private void updateCurrentLayout() {
        // Both requests need the viewed user's id, so nothing is fetched without one.
        if (!PetStringUtils.isEmpty(mUserId)) {
            requestHttpData();
            requestListData();
        }
    }

    private void requestListData() {
        // Blocks the scroll listener from starting another page while this one is in flight.
        // onResult, onError and onComplete all clear it.
        loading = true;
        HttpDataSourceImpl.getInstance().resourceList(mUserId, page, pageSize)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribe(new PetApiDisposableObserver<HomeResourceListEntity>() {
                    @Override
                    public void onResult(HomeResourceListEntity entity) {
                        loading = false;
                        // Updated on every page, so the last response decides whether more pages
                        // are requested.
                        mResourceCount = entity.getResourceCount();
                        List<HomeResourceListEntity.ResourceListBean> resourceList = entity.getResourceList();

                        // Refresh (type 1) empties the list first, so regrouping starts from
                        // scratch. A null list on refresh leaves the list empty and the adapter is
                        // not told.
                        if (requestType == 1) {
                            mResourceList.clear();
                            if (resourceList != null) {
                                mResourceList = sortListByDate(mResourceList, resourceList);
                                tabSubHomeMultiAdapter.setListData(mResourceList);
                            }
                        } else {
                            if (resourceList != null) {
                                // Load-more appends the new page onto the existing groups, so a
                                // page whose first items share the last group's day extends that
                                // group.
                                mResourceList = sortListByDate(mResourceList, resourceList);
                                tabSubHomeMultiAdapter.setListData(mResourceList);
                            } else {
                                // A next page that came back with a null list rolls page back, so
                                // the next bottom scroll asks for the same page again. An empty
                                // but non-null list does not roll back.
                                if (requestType == 2) {
                                    page--;
                                }
                            }
                        }

                        // Runs only for the first successful response of this activity. It
                        // schedules calculateItem one second later rather than measuring rows
                        // straight away.
                        if (isFirstCalculate) {
                            isFirstCalculate = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    calculateItem();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        // A failed next page rolls back the page increment made by the scroll
                        // listener; a failed refresh keeps page at 1.
                        if (requestType == 2) {
                            page--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading = false;
                    }
                });
    }

    /**
     * 根据日期目标分门别类
     *
     * @param destList
     * @param srcList
     * @return
     */
    private List<HomeResourceListEntity.ResourceListBean> sortListByDate(
            List<HomeResourceListEntity.ResourceListBean> destList, List<HomeResourceListEntity.ResourceListBean>
            srcList) {

        // Null or empty input returns destList unchanged, so callers always get a usable list
        // back.
        if (srcList == null || srcList.size() == 0) {
            return destList;
        }


        for (int i = 0; i < srcList.size(); i++) {
            // Each incoming item is compared only with the last item of the last group. For
            // example, items A and B on one day followed by C on another give two groups, {A,B}
            // and {C}. An item on the first day arriving after C starts a third group, not a
            // return to the first.
            if (destList.size() > 0) {
                HomeResourceListEntity.ResourceListBean lastGroup = destList.get(destList.size() - 1);
                List<HomeResourceListEntity.ResourceListBean> subList = lastGroup.getSubList();

                // Relies on every group holding at least one item; all groups created here start
                // with one.
                HomeResourceListEntity.ResourceListBean lastResourceListBean = subList.get(subList.size() - 1);
                HomeResourceListEntity.ResourceListBean current = srcList.get(i);

                String lastRecordTime = lastResourceListBean.getRecordTime();
                String currentRecordTime = current.getRecordTime();
                // Reducing both times to year-month-day makes items from the same calendar day
                // match, whatever their time of day.
                String lastDay = PetDateUtil.convertStr2Format(lastRecordTime, "yyyy-MM-dd");
                String currentDay = PetDateUtil.convertStr2Format(currentRecordTime, "yyyy-MM-dd");
                if (lastDay.equals(currentDay)) {
                    subList.add(subList.size(), current);

                    //同一组item
                } else {
                    // The header is a fresh bean carrying only the day's recordTime and its
                    // subList; it is a grouping wrapper, not a resource.
                    HomeResourceListEntity.ResourceListBean groupHeader = new HomeResourceListEntity.ResourceListBean();
                    groupHeader.setRecordTime(current.getRecordTime());

                    List<HomeResourceListEntity.ResourceListBean> groupItems = new ArrayList<>();
                    groupItems.add(current);
                    groupHeader.setSubList(groupItems);
                    destList.add(groupHeader);
                }
            } else {
                // The first item seen with an empty destination always opens the first group.
                HomeResourceListEntity.ResourceListBean groupHeader = new HomeResourceListEntity.ResourceListBean();
                groupHeader.setRecordTime(srcList.get(i).getRecordTime());

                List<HomeResourceListEntity.ResourceListBean> groupItems = new ArrayList<>();
                groupItems.add(srcList.get(i));
                groupHeader.setSubList(groupItems);
                destList.add(groupHeader);
            }
        }

        return destList;


    }

    /**
     * Fills the profile panel from the panel response, with text fallbacks for missing fields.
     */
    private void setHttpData(UserEntity mUserEntity) {
        if (PetStringUtils.isEmpty(mUserEntity.getNickName())) {
            nickNamePerson.setText("");
        } else {
            nickNamePerson.setText(mUserEntity.getNickName());
        }

        // The label prefix stays visible even when the number is missing.
        if (mUserEntity.getYearYearNum() == null) {
            petIdPerson.setText("年年号：");
        } else {
            petIdPerson.setText("年年号：" + mUserEntity.getYearYearNum());
        }
        if (!PetStringUtils.isEmpty(mUserEntity.getIntroduction())) {
            tvMsgIntroducePerson.setVisibility(View.VISIBLE);
            tvMsgIntroducePerson.setText(mUserEntity.getIntroduction());
        } else {
            tvMsgIntroducePerson.setVisibility(View.GONE);
        }
        // Counts are turned into text by string concatenation; the like-total click handler later
        // reads this text back.
        tvLikeTotalPerson.setText(mUserEntity.getLikeCount() + "");
        tvFocusTotalPerson.setText(mUserEntity.getFollowStarCount() + "");
        tvFansTotalPerson.setText(mUserEntity.getFansCount() + "");
        // The same picture URL feeds both the round avatar and the header backdrop, each with its
        // own placeholder and error image.
        Glide.with(this).load(mUserEntity.getPicUrl()).error(R.mipmap.pet_person_default_header).
                placeholder(R.mipmap.pet_person_default_header).into(civHeadPerson);

        Glide.with(this).load(mUserEntity.getPicUrl()).error(R.mipmap.pet_default_bg_header).
                placeholder(R.mipmap.pet_default_bg_header).into(binding.backdrop);
        // The follow button is hidden on the user's own profile. Checked state is inverted:
        // checked shows "关注" (not following yet), and onClick turns checked into followStatus 1.
        if (!mUserEntity.getMySelf()) {
            tvFocusPerson.setVisibility(View.VISIBLE);
            if (mUserEntity.getFollowed()) {
                tvFocusPerson.setChecked(false);
                tvFocusPerson.setText("已关注");
            } else {
                tvFocusPerson.setChecked(true);
                tvFocusPerson.setText("关注");
            }
        } else {
            tvFocusPerson.setVisibility(View.GONE);
        }
    }


    /**
     * Called at start-up, on login events and on profile-update events; each response overwrites
     * the whole panel.
     */
    private void requestHttpData() {
        HttpDataSourceImpl.getInstance().getPetPanelInfo(mUserId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribe(new PetApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity mUserEntity) {
                        setHttpData(mUserEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base class dialog is dismissed; the panel keeps its
                        // previous contents.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    @Override
    public BaseViewModel<PetRepository> initViewModel() {
        // Returns the view model field held by the base activity as is.
        return viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab_new_home;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Sets up in order: the profile panel, the disabled refresh layout, the publish button, the
     * app-bar listener, then the list.
     */
    private void initView() {
        initPersonLayout();
        mRefreshLayout = findViewById(R.id.refreshView);
        initRefreshConfig();
        ibtPublish = findViewById(R.id.ibt_publish);
        ibtPublish.setOnClickListener(this);


        initCoordinateViews();
        initRecyclerView();
    }


    private void initRecyclerView() {
        tabSubHomeMultiAdapter = new TabSubHomeMultiAdapter();
        // The listener receives the inner TabSubHomeAdapter that raised the click, a group index
        // and an item index. A group index of -1 means position indexes mResourceList directly;
        // otherwise it indexes into that group's subList.
        tabSubHomeMultiAdapter.setOnItemClickListener((onMultiItemClickListener, groupPosition, position, v) -> {
            if (groupPosition == -1) {
                mSelectedResourceListBean = mResourceList.get(position);
                mPosition = position;
                mSelectedAdapter = (TabSubHomeAdapter) onMultiItemClickListener;

            } else {
                mSelectedResourceListBean = mResourceList.get(groupPosition).getSubList().get(position);
                mPosition = position;
                mGroupPosition = groupPosition;
                mSelectedAdapter = (TabSubHomeAdapter) onMultiItemClickListener;
            }

            // Both branches fill the selection before navigating, so onDeleteRes can find the item
            // when a deletion event arrives later.
            startDetailAction();

        });


        mRecyclerView = binding.rvList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(tabSubHomeMultiAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //静止
                if (newState == 0) {
                    calculateItem();
                    // canScrollVertically(1) being false means the list cannot move further down.
                    // Checking loading keeps a stop at the bottom from stacking requests.
                    if (!loading && !recyclerView.canScrollVertically(1)) {
                        //到底了
                        if (mResourceCount > page * pageSize) {
                            page++;
                            requestType = 2;
                            requestListData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private boolean isFirstCalculate = true;

    /**
     * Walks the outer rows now attached and inspects each row's inner horizontal list; its only
     * output is log lines and the thisPosition update.
     */
    private void calculateItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            final int lastFullyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

            LogUtil.d("calculateItem", "firstVisibleItem:" + firstVisibleItem);
            LogUtil.d("calculateItem", "lastVisibleItem:" + lastVisibleItem);
            LogUtil.d("calculateItem", "eddVisibleItem:" + lastFullyVisibleItem);

            // Computed from adapter positions. With an empty adapter both are -1, giving a count
            // of 1; getChildAt(0) then returns null, which calculateSecondRecyclerView ignores.
            int visibleItemCount = lastVisibleItem - firstVisibleItem + 1;

            for (int i = 0; i < visibleItemCount; i++) {
                // getChildAt indexes the layout manager's attached children, not adapter
                // positions, so index 0 is the top attached row.
                View targetView = layoutManager.getChildAt(i);
                calculateSecondRecyclerView(targetView);
            }
        }
    }

    private void calculateSecondRecyclerView(View targetView) {
        if (targetView != null) {
            // Each outer row is expected to contain an inner list with this id and a
            // LinearLayoutManager.
            RecyclerView secondHomeMainRecyclerView = targetView.findViewById(R.id.rv_subHomeMain);
            LinearLayoutManager layoutManager = (LinearLayoutManager) secondHomeMainRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                final int first = layoutManager.findFirstVisibleItemPosition();
                final int last = layoutManager.findLastVisibleItemPosition();
                final int lastFullyVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                LogUtil.d("calculateItem", "first:" + first);
                LogUtil.d("calculateItem", "last:" + last);
                LogUtil.d("calculateItem", "edd:" + lastFullyVisible);
                // Because thisPosition is shared by all rows, two visible rows with different
                // first positions overwrite it in turn on every pass.
                if (first == thisPosition) {
                    return;
                }
                thisPosition = first;
                LogUtil.d("calculateItem", "target:" + thisPosition);


            }
        }

    }

    /**
     * 根据资源类型，判断点击后跳转播放视频或者是为文章
     */
    private void startDetailAction() {
        // Only resource type 2 opens SymeToActivity; every other type, including unknown ones,
        // opens ArticleDetailActivity. Both pass the same "ResourceId" extra.
        if (mSelectedResourceListBean.getResourceType() == 2) {

            Intent intent = new Intent(this, SymeToActivity.class);
            intent.putExtra("ResourceId", mSelectedResourceListBean.getResourceId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ArticleDetailActivity.class);
            intent.putExtra("ResourceId", mSelectedResourceListBean.getResourceId());
            startActivity(intent);

        }

    }


    /**
     * Pull-to-refresh, load-more and overscroll are all turned off on this layout, so paging
     * happens only through the RecyclerView scroll listener.
     */
    private void initRefreshConfig() {
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
    }

    /**
     * Finds the panel views and routes their taps to onClick, which switches on the view id.
     */
    private void initPersonLayout() {
        llLayoutPerson = findViewById(R.id.ll_layout_person);


        //关注的总数

        findViewById(R.id.ll_focusTotal_person).setOnClickListener(this);
        //粉丝的总数
        findViewById(R.id.ll_fansTotal_person).setOnClickListener(this);
        //点赞/喜欢（被赞的数量)
        findViewById(R.id.ll_likeTotal_person).setOnClickListener(this);

        //头像
        civHeadPerson = findViewById(R.id.civ_head_person);
        civHeadPerson.setOnClickListener(this);
        //简介
        tvMsgIntroducePerson = findViewById(R.id.tv_msg_person);
        tvMsgIntroducePerson.setOnClickListener(this);

        //喜欢总数
        tvLikeTotalPerson = findViewById(R.id.tv_likeTotal_person);

        //粉丝总数
        tvFansTotalPerson = findViewById(R.id.tv_fansTotal_person);

        //关注总数
        tvFocusTotalPerson = findViewById(R.id.tv_focusTotal_person);
        //昵称
        nickNamePerson = findViewById(R.id.tv_nickName_person);

        //年年号
        petIdPerson = findViewById(R.id.tv_petId_person);

        ivLeftPerson = findViewById(R.id.iv_left_person);

        tvFocusPerson = findViewById(R.id.tv_focus_person);

        // The left image closes this screen through onClick.
        ivLeftPerson.setOnClickListener(this);

        tvFocusPerson.setOnClickListener(this);

    }


    /**
     * Sets a 50 ms scrim animation and an empty title on the collapsing toolbar, then attaches an
     * offset listener that only records the scroll range and logs.
     */
    private void initCoordinateViews() {

        final CollapsingToolbarLayout mCollapsingToolbarLayout = findViewById(R.id.collapsing);
        mCollapsingToolbarLayout.setScrimAnimationDuration(50);
        mCollapsingToolbarLayout.setTitle("");

        AppBarLayout mAppBarLayout = findViewById(R.id.appbar);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            private int lastScaleAlpha;
            private int scaleAlpha;
            int totalScrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d(TAG, "verticalOffset:" + verticalOffset);

                // The range is read again on every callback until it is positive, since
                // getTotalScrollRange returns 0 when no child can scroll.
                if (totalScrollRange <= 0) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                    Log.d(TAG, "totalScrollRange:" + mStateBarHeight);
                    Log.d(TAG, "totalScrollRange:" + totalScrollRange);

                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_publish:
                // Only asks for the missing permissions; when all are already granted this branch
                // does nothing more.
                if (!PermissionUtils.checkPermissionsGroup(this, permission)) {
                    PermissionUtils.requestPermissions(this, permission, 1001);
                }
                break;

            case R.id.ll_focusTotal_person:
                Intent followerIntent = new Intent(this, MyFollowersActivity.class);
                // Both count screens receive the viewed user's id, not necessarily the logged-in
                // user's.
                followerIntent.putExtra("targetUserId", mUserId);
                startActivity(followerIntent);
                break;
            case R.id.ll_fansTotal_person:
                Intent fansIntent = new Intent(this, MyFansActivity.class);
                fansIntent.putExtra("targetUserId", mUserId);
                startActivity(fansIntent);
                break;
            case R.id.iv_left_person:
                finish();
                break;
            case R.id.ll_likeTotal_person:
                // Reads the count back from the displayed text, and shows the toast only when that
                // text is not "0".
                String temString = tvLikeTotalPerson.getText().toString();
                if (!temString.equals("0")) {
                    ToastUtils.showInCenter(this, "获得了 " + temString + " 个赞", Toast.LENGTH_LONG);
                }
                break;
            case R.id.tv_focus_person:
                // Checked means "not followed yet", so tapping a checked button sends followStatus
                // 1 (follow) and an unchecked one sends 0.
                boolean checked = tvFocusPerson.isChecked();
                //判断是否处于关注
                int followedStatus = checked ? 1 : 0;
                //判断登录状态
                boolean isLogin = isLogin();
                // When not logged in, isLogin has already opened the login screen and no follow
                // request is sent.
                if (isLogin) {
                    requestFollow(followedStatus, mUserId);
                }
                break;
            case R.id.tv_addPet_person:
                //添加宠物
                startActivity(AddPetFirstActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 关注信息
     */
    public void requestFollow(int followStatus, String userId) {

        // Request body with the desired follow state and the target user's id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("followStatus", followStatus);
        jsonObject.addProperty("targetUserId", userId);

        HttpDataSourceImpl.getInstance().follow(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity baseResponseEntity) {
                        // The button is flipped only after the server accepts. The event then
                        // reloads the panel through onPersonMsgUpdateEvent here and reaches any
                        // other subscriber.
                        if (followStatus == 1) {
                            tvFocusPerson.setChecked(false);
                            tvFocusPerson.setText("已关注");
                        } else {
                            tvFocusPerson.setChecked(true);
                            tvFocusPerson.setText("关注");
                        }
                        EventBus.getDefault().post(new PersonMsgUpdateEvent());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 是否登录
     *
     * @return
     */
    private boolean isLogin() {
        // Status 1 is treated as logged out: the login screen is opened and false returned. Any
        // other value counts as logged in.
        int loginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        if (loginStatus == 1) {
            Intent intent = new Intent(this, PetLoginActivity.class);
            PetLoginActivity.startPetLoginActivity(this, intent);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged here. Type 4001 reads "crop_path", 4002 logs a record result,
        // and a missing type defaults to 0 and is ignored.
        if (requestCode == REQUEST_RECORD) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    int type = data.getIntExtra("result_type", 0);
                    if (type == 4001) {
                        /**裁剪*/
                        String cropPath = data.getStringExtra("crop_path");
                        LogUtil.d(TAG, "path:" + cropPath);

                    } else if (type == 4002) {
                        /**拍摄*/
                        LogUtil.d(TAG, "path:RESULT_TYPE_RECORD");

                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                LogUtil.d(TAG, "path:RESULT_CANCELED");


            }
        }
    }


    /**
     * 监听，资源更新，刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceUpdateEvent(ResourceUpdateEvent event) {
        // Resets to a first-page refresh, so the whole grouped list is rebuilt.
        requestType = 1;
        page = 1;
        requestListData();


    }


    /**
     * 监听，登录/退出的行为
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent event) {
        // Only the panel reloads on login or logout; the resource list is kept.
        requestHttpData();
    }

    /**
     * 监听，个人信息更新的事件行为
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonMsgUpdateEvent(PersonMsgUpdateEvent event) {
        // Also fires after a successful follow request in this activity, reloading the counts and
        // the follow button.
        requestHttpData();
        LogUtil.d(TAG, "onLoginEvent:tabNew");
    }

    /**
     * 删除资源
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRes(DeleteResEvent event) {
        // Acts only when an item was selected through a click and the deleted id matches it.
        // mSelectedResourceListBean is set together with mSelectedAdapter, so it is non-null here.
        if (mSelectedAdapter != null) {
            if (mSelectedResourceListBean.getResourceId().equals(event.getResId())) {
                //删除成功后
                int count = mSelectedAdapter.getItemCount();
                // If the inner adapter still has more than one item, only that item is removed
                // from it. Otherwise the whole day group at mGroupPosition is removed from
                // mResourceList and from the outer adapter; for example, a group holding one item
                // disappears entirely.
                if (count > 1) {
                    mSelectedAdapter.removeItem(mPosition);
                } else {
                    mResourceList.remove(mGroupPosition);
                    tabSubHomeMultiAdapter.notifyItemRemoved(mGroupPosition);
                }
            }
        }
    }

    /***
     * 编辑资源的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceEditEvent(ResourceEditEvent event) {
        // Same first-page refresh as a resource update, so edited items show in their regrouped
        // day.
        requestType = 1;
        page = 1;
        requestListData();
    }
}
