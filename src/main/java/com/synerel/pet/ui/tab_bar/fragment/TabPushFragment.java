/*
 * Hosts a refreshable list of home resources whose data, paging fields and events live in
 * PushFragmentViewModel, with this fragment only reacting to its LiveData signals. A row click
 * records the tapped item and its position, then opens one of two detail screens; later EventBus
 * events about likes or deletion act on that recorded item. Login and resource-edit events reset
 * the view model to its first page (requestType 1, page 1, size 10) and request the list again. A
 * login-request event opens the login screen only when the stored login status equals 1.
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
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.FragmentTabPushBinding;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.view.PetHeaderView;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.ResourceEditEvent;
import me.goldze.mvvmhabit.bus.event.ToLoginEvent;
import me.goldze.mvvmhabit.bus.event.UpdateLikeCountEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabPushFragment extends BaseFragment<FragmentTabPushBinding, PushFragmentViewModel> {
    @Override
    public void initParam() {
        // The base setup runs first; the host activity is then locked to portrait, so
        // getActivity() must already be attached here.
        super.initParam();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public PushFragmentViewModel initViewModel() {
        // The provider is scoped to this fragment, so the same PushFragmentViewModel instance is
        // returned across configuration changes; the factory is built from the application, not
        // the activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(PushFragmentViewModel.class);
    }


    /**
     * Created once with the fragment and handed to the layout through binding.setAdapter in
     * initData; every notifyItemChanged call below goes through this instance.
     */
    private BindingRecyclerViewAdapter<PushFragmentItemViewModel> adapter = new  BindingRecyclerViewAdapter<>();

    /**
     * Adapter position of the last clicked row, reused by onUpdateLikeCountEvent to redraw only
     * that row; it is not updated when the list is reloaded.
     */
    private int mSelectedPosition;

    /**
     * The bean behind the last clicked row; like-count updates and deletions act only when this is
     * non-null.
     */
    private HomeResourceListEntity.ResourceListBean mSelectedResourceListBean;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_push;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        binding.twinklingRefreshLayout.setHeaderView(new PetHeaderView(getActivity()));
        binding.twinklingRefreshLayout.setBottomView(new LoadingView(getActivity()));
        binding.setAdapter(adapter);
        // With no item animator, notifyItemChanged rebinds a row in place instead of running the
        // default change animation.
        binding.rvTabPushFragment.setItemAnimator(null);
        // The first load is started only after the header, footer and adapter are in place, so
        // results have a view to fill.
        viewModel.requestListData();

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object v) {
                // getItemViewType(0) needs at least one item, so the pool limit is set only for a
                // non-empty list; a limit of 0 stops the pool from keeping views of that type.
                if (viewModel.mResourceList.size()>0) {
                    //禁止该类型条目的视图复用
                    binding.rvTabPushFragment.getRecycledViewPool().setMaxRecycledViews(adapter.getItemViewType(0), 0);
                }
                binding.twinklingRefreshLayout.finishRefreshing();

            }
        });
        viewModel.uc.finishLoadMore.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMessage) {
                // The footer spinner is always stopped; a toast appears only for a non-empty
                // message, so null or "" means the load-more succeeded.
                binding.twinklingRefreshLayout.finishLoadmore();
                if (!PetStringUtils.isEmpty(errorMessage)) {
                    ToastUtils.showShort(errorMessage);
                }
            }
        });
        //条目点击
        viewModel.itemClickEvent.observe(this, new Observer<PushFragmentItemViewModel>() {
            @Override
            public void onChanged(@Nullable PushFragmentItemViewModel itemViewModel) {
                // Both the bean and its position are saved before navigating, because the like and
                // delete events that come back from the detail screen need them.
                mSelectedResourceListBean = itemViewModel.entity.get();
                mSelectedPosition = itemViewModel.getPosition();
                startDetailAction(mSelectedResourceListBean);
            }
        });
        //点赞
        viewModel.itemLikeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Only the liked row is rebound; the position comes from the view model's event.
                adapter.notifyItemChanged(position);
            }
        });


    }

    private void startDetailAction(HomeResourceListEntity.ResourceListBean entity){
        // Resource type 2 opens SymeToActivity; every other type, including unknown ones, opens
        // ArticleDetailActivity. Both receive the id under the extra key "ResourceId".
        if (entity.getResourceType() ==2){
            Intent intent = new Intent(getActivity(), SymeToActivity.class);
            intent.putExtra("ResourceId", entity.getResourceId());
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("ResourceId", entity.getResourceId());
            startActivity(intent);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToLogin(ToLoginEvent event) {
        // The login screen opens only when the stored status is exactly 1; any other value ignores
        // the event.
        if (LocalDataSourceImpl.getInstance().getLoginStatus()==1) {
            Intent intent = new Intent(getActivity(), PetLoginActivity.class);
            PetLoginActivity.startPetLoginActivity(getActivity(), intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent event){
        // The three fields are reset before requestListData so the reload starts from page 1 with
        // 10 items rather than continuing from the current page.
        viewModel.requestType = 1;
        viewModel.page =1;
        viewModel.pageSize = 10;
        viewModel.requestListData();
    }



    //只刷新当前点击的条目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLikeCountEvent(UpdateLikeCountEvent event) {
        if (null != mSelectedResourceListBean) {
            // The bean is changed in place, so the row that holds the same object shows the new
            // count and liked state once position mSelectedPosition is rebound.
            mSelectedResourceListBean.setLikeCount(event.getLikeCount());
            mSelectedResourceListBean.setLiked(event.isLike());
            adapter.notifyItemChanged(mSelectedPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRes(DeleteResEvent event) {
        // Acts only when the deleted id matches the last clicked item. The row is located by its
        // resource id in the current list.
        if (adapter !=null && mSelectedResourceListBean != null && event.getResId().equals(mSelectedResourceListBean.getResourceId())) {
            // The scan goes by index and stops after the first match, so removing inside the loop
            // shifts no unchecked entries; a second entry with the same id would stay.
            for (int i = 0; i < viewModel.mResourceList.size(); i++) {
                HomeResourceListEntity.ResourceListBean bean = viewModel.mResourceList.get(i).entity.get();
                if (bean != null && event.getResId().equals(bean.getResourceId())) {
                    viewModel.mResourceList.remove(i);
                    break;
                }
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceEditEvent(ResourceEditEvent event){
        viewModel.requestType = 1;
        viewModel.page =1;
        viewModel.pageSize = 10;
        // Same first-page reset as after login: an edited resource causes the whole list to be
        // fetched again from page 1.
        viewModel.requestListData();
    }


}
