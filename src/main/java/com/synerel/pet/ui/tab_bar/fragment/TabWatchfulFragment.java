/*
 * Shows a paged, pull-to-refresh list of resources loaded by WatchfulFragmentViewModel. initData
 * attaches the header and footer views, binds the adapter and requests the first data;
 * initViewObservable then reacts to the view model's events by ending the refresh or load-more
 * state, opening a detail screen on item click and redrawing a single row after a like. Login and
 * resource-edit events reload the first page, while a delete event removes the row of the item
 * last opened here. The click observer and the delete handler share mSelectedResourceListBean, so
 * a deletion only takes effect after an item has been opened.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.symeto.SymeToActivity;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.synerel.pet.R;
import com.synerel.pet.app.AppViewModelFactory;
import com.synerel.pet.databinding.FragmentTabWatchfulBinding;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.view.PetHeaderView;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.ResourceEditEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabWatchfulFragment extends BaseFragment<FragmentTabWatchfulBinding, WatchfulFragmentViewModel> {
    /**
     * Created with the fragment and bound in initData; also used for row view types and single-row
     * redraws.
     */
    private BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter();

    /**
     * Last item opened from this list, kept so onDeleteRes can match the deleted id against it.
     */
    private HomeResourceListEntity.ResourceListBean mSelectedResourceListBean;
    private int mSelectedPosition;


    @Override
    public void initParam() {
        super.initParam();
        // Locks the host activity to portrait, which affects the whole activity, not just this
        // fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_watchful;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public WatchfulFragmentViewModel initViewModel() {
        // Scoped to this fragment, with the application-wide factory supplying the view model's
        // dependencies.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(WatchfulFragmentViewModel.class);
    }


    @Override
    public void initData() {
        binding.twinklingRefreshLayout.setHeaderView(new PetHeaderView(getActivity()));
        binding.twinklingRefreshLayout.setBottomView(new LoadingView(getActivity()));
        binding.setAdapter(adapter);
        // Without an animator, a notifyItemChanged after a like redraws the row with no change
        // animation.
        binding.rvTabPushFragment.setItemAnimator(null);
        viewModel.requestListData();
    }

    @Override
    public void initViewObservable() {
        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object v) {
                // getItemViewType(0) needs at least one item; the limit of 0 then stops views of
                // that type being kept in the recycled pool.
                if (viewModel.mResourceList.size() > 0) {
                    binding.rvTabPushFragment.getRecycledViewPool().setMaxRecycledViews(adapter.getItemViewType(0), 0);
                }
                binding.twinklingRefreshLayout.finishRefreshing();
            }
        });

        //监听上拉后加载
        viewModel.uc.finishLoadMore.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                binding.twinklingRefreshLayout.finishLoadmore();
                // A non-empty message signals that no further page exists, and a toast tells the
                // user the end is reached.
                if (!PetStringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("到底啦");
                }
            }
        });

        viewModel.itemClickEvent.observe(this, new Observer<WatchfulFragmentItemViewModel>() {
            @Override
            public void onChanged(@Nullable WatchfulFragmentItemViewModel data) {
                // Stored before navigating so a later delete event can be matched to this item.
                mSelectedResourceListBean = data.entity.get();
                mSelectedPosition = data.getPosition();
                startDetailAction(mSelectedResourceListBean);
            }
        });

        viewModel.itemLikeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // The position comes from the row's getPosition, looked up again after the like
                // request succeeds.
                adapter.notifyItemChanged(position);
            }
        });

    }


    private void startDetailAction(HomeResourceListEntity.ResourceListBean listData) {
        // Type 2 opens the video screen and any other type opens the article screen; both receive
        // the id under "ResourceId".
        if (listData.getResourceType().intValue() == 2) {
            //视频
            Intent intent = new Intent(getActivity(), SymeToActivity.class);
            intent.putExtra("ResourceId", listData.getResourceId());
            startActivity(intent);
        } else {
            //图文
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("ResourceId", listData.getResourceId());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent event) {

        // A login reloads from the first page, since the list may depend on the user.
        refreshFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRes(DeleteResEvent event) {
        if (adapter == null || mSelectedResourceListBean == null) {
            return;
        }

        // Only a deletion of the item last opened from this list removes a row. The row is looked
        // up by resource id in the current list, since the list may have been reloaded since.
        if (event.getResId().equals(mSelectedResourceListBean.getResourceId())) {
            // Stops at the first match, so only one row is removed even if the id appears twice.
            for (int i = 0; i < viewModel.mResourceList.size(); i++) {
                if (event.getResId().equals(viewModel.mResourceList.get(i).entity.get().getResourceId())) {
                    viewModel.mResourceList.remove(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceEditEvent(ResourceEditEvent event) {
        refreshFirstPage();
    }

    public void refreshFirstPage() {
        // Resets the view model's paging fields to page 1 with 10 items before requesting again.
        viewModel.requestType = 1;
        viewModel.page = 1;
        viewModel.pageSize = 10;
        viewModel.requestListData();
    }
}
