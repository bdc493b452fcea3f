/*
 * Shows PetWorkViewModel's rows in a RecyclerView inside a tabbed parent, and lends that parent's
 * TwinklingRefreshLayout to this list when the parent is a TabNewHomeFragment. initData reads the
 * title argument, binds the adapter, starts the first load and attaches the refresh layout for the
 * "work" page. After that, each sticky OnPageChangeEvent re-attaches the layout when the event's
 * page index matches this fragment's title. Rows posted through deleteItemLiveData get a
 * confirmation dialog, and the refresh listeners installed here only run timed animations on the
 * shared layout.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;
import com.synerel.pet.app.AppViewModelFactory;
import com.synerel.pet.data.event.OnPageChangeEvent;
import com.synerel.pet.databinding.FragmentMyWorkBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetWorkFragment extends BaseFragment<FragmentMyWorkBinding, PetWorkViewModel> {

    private static final String TAG = "NetWorkFragment";

    /**
     * Key of the page-title argument. initData needs a non-null string under it, and the titles
     * "work", "like" and "save" tie this fragment to ViewPager pages 0, 1 and 2.
     */
    public static final String petWorkBundleKey = "TITLE";

    /**
     * Created as a field so that initViewModel can hand the same instance to AppViewModelFactory
     * and initData can set it on the binding.
     */
    private BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<>();

    public RecyclerView mRecyclerView;

    /**
     * At most one of these two becomes non-null in initData, depending on the parent's type; only
     * mParentFragment is used for refresh wiring.
     */
    private TabNewHomeFragment mParentFragment;
    private TabPersonCenterFragment mParentCenterFragment;

    private String mTitle;

    @Override
    public void initParam() {
        super.initParam();
        //设置只能竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * ViewModelProviders.of(this, ...) keeps the result per fragment, so repeated calls return the
     * same PetWorkViewModel rather than a new one.
     */
    @Override
    public PetWorkViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建PetWorkViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication(), adapter);
        return ViewModelProviders.of(this, factory).get(PetWorkViewModel.class);
    }

    @Override
    public void initData() {
        // Any parent that is not a TabNewHomeFragment is cast to TabPersonCenterFragment, so a
        // parent of a third type throws ClassCastException, while a null parent leaves both fields
        // null.
        if (getParentFragment() instanceof TabNewHomeFragment) {
            mParentFragment = (TabNewHomeFragment) getParentFragment();
        } else {
            mParentCenterFragment = (TabPersonCenterFragment) getParentFragment();
        }
        // getArguments() must be present and hold a title; a null title fails at the equals check
        // further down.
        mTitle = getArguments().getString(petWorkBundleKey);

        binding.setAdapter(adapter);
        viewModel.requestNetWork();

        mRecyclerView = binding.rvList;

        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                //newState ： RecyclerView停止滚动时=0， 拖动时=1， 惯性滚动时=2
                LogUtil.d(TAG, "newState=" + newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                //dy 垂直滚动偏移
                LogUtil.d(TAG, "dy=" + dy);
            }
        });

        // Returning false lets RecyclerView carry out its normal fling; this listener only logs
        // the velocity.
        binding.rvList.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {

                //velocityY 惯性大小
                LogUtil.d(TAG, "velocityY=" + velocityY);

                return false;
            }
        });
        // The "work" page (page 0) attaches the refresh layout here without waiting for an
        // OnPageChangeEvent; under a TabPersonCenterFragment parent mParentFragment is null and
        // nothing is attached.
        if (mTitle.equals("work")) {
            if (mParentFragment != null) setRefreshConfig(mParentFragment.mRefreshLayout);
        }
    }

    @Override
    public void initViewObservable() {
        //结束刷新
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
            }
        });
        //结束加载更多
        viewModel.uc.finishLoadMore.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
            }
        });

        //弹窗
        viewModel.deleteItemLiveData.observe(this, new Observer<MultiItemViewModel>() {
            @Override
            public void onChanged(@Nullable MultiItemViewModel itemViewModel) {

                // The type is compared with the VIEW_MODEL_TYPE_* strings; a row of any other type
                // gets no dialog, and the dialog buttons only show toasts without changing
                // observableList.
                String itemType = (String) itemViewModel.getItemType();
                // indexOf underneath means index is -1 if the row has already left observableList.
                int index = viewModel.getItemPosition(itemViewModel);
                ToastUtils.showShort("index:" + index);
                if (itemType.equals(PetWorkViewModel.VIEW_MODEL_TYPE_HEADER)) {
                    PetWorkItemHeaderViewModel headerViewModel = (PetWorkItemHeaderViewModel) itemViewModel;
                    MaterialDialogUtils.showBasicDialog(getContext(), "提示", "是否删除【" + headerViewModel.entity.get().getName() + "】？ position：" + index)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ToastUtils.showShort("取消");
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ToastUtils.showShort("click");
                                }
                            })
                            .show();
                } else if (itemType.equals(PetWorkViewModel.VIEW_MODEL_TYPE_ITEM)) {
                    PetWorkItemViewModel workItemViewModel = (PetWorkItemViewModel) itemViewModel;
                    MaterialDialogUtils.showBasicDialog(getContext(), "提示", "是否删除【" + workItemViewModel.entity.get().getName() + "】？ position：" + index)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ToastUtils.showShort("取消");
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ToastUtils.showShort("click");
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Being sticky, the last OnPageChangeEvent posted before this subscriber registered is
     * delivered as well, always on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventPageChanged(OnPageChangeEvent onPageChangeEvent) {
        attachRefreshLayout(onPageChangeEvent);
    }

    //viewPager切换时绑定刷新控件
    private void attachRefreshLayout(OnPageChangeEvent onPageChangeEvent) {
        // Relies on mParentFragment being set, that is, a TabNewHomeFragment parent that onDestroy
        // has not yet cleared.
        TwinklingRefreshLayout mRefreshLayout = mParentFragment.mRefreshLayout;
        int vp_p = onPageChangeEvent.getPos();
        // Each known title owns one page index. For example, a "like" fragment that receives pos 1
        // takes over the layout, while pos 0 leaves it alone; an unknown title takes it over on
        // every event.
        switch (mTitle) {
            case "work":
                if (vp_p == 0) {
                    setRefreshConfig(mRefreshLayout);
                }
                break;
            case "like":
                if (vp_p == 1) {
                    setRefreshConfig(mRefreshLayout);
                }
                break;
            case "save":
                if (vp_p == 2) {
                    setRefreshConfig(mRefreshLayout);
                }
                break;
            default:
                setRefreshConfig(mRefreshLayout);
                break;
        }
    }

    /**
     * Points the parent's single refresh layout at this fragment's list and installs a new
     * listener, so whichever PetWorkFragment called last is the one the layout drives.
     */
    private void setRefreshConfig(TwinklingRefreshLayout refreshLayout) {
        refreshLayout.setTargetView(mRecyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // new Handler() uses the calling thread's looper, here the main thread, so
                // finishRefreshing runs on the UI thread 2000 ms later and no data is reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The footer is shown before the delay and hidden in the same runnable that ends
                // load-more, so it stays visible for the full 2000 ms.
                binding.tvLoadMore.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();

                        ToastUtils.showShort("加载更多");
                        binding.tvLoadMore.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });

        Log.d("onEventPageChanged", refreshLayout.hashCode() + "----" + hashCode());
        Log.d("onEventPageChanged", mTitle);
    }

    /**
     * Clears the parent reference once the fragment is destroyed; attachRefreshLayout dereferences
     * it, so it must not run after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mParentFragment != null) {
            mParentFragment = null;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_work;
    }

    /**
     * The item layouts in PetWorkViewModel.itemBinding are bound under the same id, 3.
     */
    @Override
    public int initVariableId() {
        //ViewMode中绑定的 变量的id
        return 3;
    }
}
