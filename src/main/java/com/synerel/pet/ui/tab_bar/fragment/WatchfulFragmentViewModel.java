/*
 * Loads a paged list of recommended resources for the cached logged-in user and exposes it as an
 * observable list of item view models for the item_watchful layout. The refresh command resets to
 * page 1 and the following result replaces the list. The load-more command advances the page and
 * the result is appended. The commands and the request callbacks share the page, requestType,
 * isLoading and mResourceCount fields, and the callbacks fire the uc events so the view can stop
 * its refresh or load-more indicator. The constructor also builds a rounded-corner drawable from a
 * banner bitmap once.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.synerel.pet.R;
import com.synerel.pet.data.PetRepository;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.utils.PetApiDisposableObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.FontDisplayUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WatchfulFragmentViewModel extends BaseViewModel<PetRepository> {
    //条目被点击事件
    public SingleLiveEvent<WatchfulFragmentItemViewModel> itemClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> itemLikeEvent = new SingleLiveEvent<>();
    /**
     * Set before a request starts and cleared in onComplete or onError. While it is true, both commands
     * skip starting another request.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent with each request. It is incremented before a load-more and
     * decremented again when that load-more cannot start, fails, or returns a null list, so the
     * next attempt asks for the same page.
     */
    public int page = 1;
    public int pageSize = 10;
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Total count reported by the last successful response. It stays null until the first result
     * arrives, and while it is null the load-more command will not request.
     */
    private Integer mResourceCount;
    /**
     * 1 means refresh and 2 means load more. The callbacks read this field when they run to decide
     * between replacing and appending, and which indicator to stop.
     */
    public int requestType = 1;

    public final Drawable roundDrawableImg;
    public WatchfulFragmentViewModel(@NonNull Application application, PetRepository model) {
        super(application, model);
        // The banner is decoded once per view model and kept as roundDrawableImg, so item bindings
        // can share a single drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getApplication().getResources(),
                R.mipmap.test_banner);
        roundDrawableImg = createRoundImage(bitmap);
    }
    // UI事件观察者
    public class UIChangeObservable{
        //完成刷新
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //完成加载获取
        public SingleLiveEvent<String> finishLoadMore = new SingleLiveEvent<>();
    }
    /**
     * 当前资源列表
     */
    public ObservableList<WatchfulFragmentItemViewModel> mResourceList = new ObservableArrayList<>();
    /**
     * 绑定条目布局
     */
    public ItemBinding<WatchfulFragmentItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_watchful);
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * 下拉刷新命令
     */
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!isLoading) {
                requestType = 1;
                page = 1;
                requestListData();
            } else {
                // The refresh gesture is ignored during a request, but the event is still fired so
                // the pull indicator does not spin forever.
                uc.finishRefreshing.setValue("");
            }

        }
    });
    /**
     * 上滑加载更多命令
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Example: the total is 25 and 20 items are shown, so page goes from 2 to 3 and a
            // request starts. At 25 of 25 the condition fails and the end-of-list text is sent
            // instead.
            if (!isLoading && mResourceCount != null && mResourceCount > mResourceList.size()) {
                requestType = 2;
                page++;
                requestListData();
            } else
                uc.finishLoadMore.setValue("到底啦");
        }
    });
    /**
     * 请求资源列表
     */
    public void requestListData() {
        // Without a cached login no request is made. A load-more first undoes its page increment,
        // and in both cases the matching indicator is stopped.
        LoginEntity loginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        if (loginEntity == null) {
            if (requestType == 2) {
                page--;
                uc.finishLoadMore.setValue("");
            } else {
                uc.finishRefreshing.setValue("");
            }
            return;
        }
        // Set before subscribing, so a command triggered while the response is pending sees the
        // flag and skips.
        isLoading = true;
        String userId = loginEntity.getUserId();
        HttpDataSourceImpl.getInstance().homePageStarRecommendation(userId,page, pageSize)
                .doOnSubscribe(this)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new PetApiDisposableObserver<HomeResourceListEntity>() {
                    @Override
                    public void onResult(HomeResourceListEntity data) {
                        dismissDialog();
                        // The total is stored before the list changes, so the next load-more
                        // compares against the newest count.
                        mResourceCount = data.getResourceCount();
                        List<HomeResourceListEntity.ResourceListBean> resourceList = data.getResourceList();

                        // On refresh the list is cleared even when the response has no list, which
                        // leaves it empty.
                        if (requestType == 1) {
                            //下拉刷新成功
                            mResourceList.clear();
                            if (resourceList != null) {
                                for (int i = 0; i < resourceList.size(); i++) {
                                    HomeResourceListEntity.ResourceListBean resourceInfo = resourceList.get(i);
                                    WatchfulFragmentItemViewModel liveHomeListItemViewModel =
                                            new WatchfulFragmentItemViewModel(WatchfulFragmentViewModel.this,resourceInfo);
                                    mResourceList.add(liveHomeListItemViewModel);
                                }
                            }
                        } else {
                            //上拉加载成功
                            if (resourceList != null) {
                                for (int i = 0; i < resourceList.size(); i++) {
                                    HomeResourceListEntity.ResourceListBean resourceInfo = resourceList.get(i);
                                    WatchfulFragmentItemViewModel liveHomeListItemViewModel =
                                            new WatchfulFragmentItemViewModel(WatchfulFragmentViewModel.this,resourceInfo);
                                    mResourceList.add(liveHomeListItemViewModel);
                                }
                            } else {
                                // A load-more that returns no list gives back its page, so
                                // scrolling again retries the same page number.
                                if (requestType == 2) {
                                    page--;
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // The page is restored before the flag is cleared, so a retry asks for the
                        // page that failed.
                        if (requestType == 2) {
                            page--;
                        }
                        isLoading = false;
                        if (requestType == 1) {
                            uc.finishRefreshing.setValue("");
                        } else {
                            uc.finishLoadMore.setValue("");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // isLoading is cleared, as in onError, and the matching refresh or
                        // load-more indicator is stopped.
                        isLoading = false;
                        if (requestType == 1) {
                            uc.finishRefreshing.setValue("");
                        } else {
                            uc.finishLoadMore.setValue("");
                        }
                    }
                });
    }
    public void onItemClick(WatchfulFragmentItemViewModel viewModel){
    }

    /**
     * 获取当前条目基于 [mResourceList] 的索引位置
     */
    public int getItemPosition(WatchfulFragmentItemViewModel viewModel) {
        // Matches with equals and returns -1 when the item is not in the list.
        return mResourceList.indexOf(viewModel);
    }
    /**
     * 生成圆角图片
     */
    private Drawable createRoundImage(Bitmap bm) {
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getApplication().getResources(),
                        bm);
        roundedBitmapDrawable.setGravity(Gravity.CENTER);
        // Corners use an 8 dp radius converted to pixels, and the bitmap is centered in its
        // bounds.
        roundedBitmapDrawable.setCornerRadius(FontDisplayUtils.dip2px(getApplication(),8));
        return roundedBitmapDrawable;
    }
}
