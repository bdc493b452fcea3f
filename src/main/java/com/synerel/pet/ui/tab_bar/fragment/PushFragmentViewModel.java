/*
 * Backs the recommendation list: it pages recommended resources from the server, wraps each one in
 * a PushFragmentItemViewModel and exposes them through an item binding. The refresh and load-more
 * commands set the shared page and requestType fields and then call requestListData. The response
 * callbacks read requestType to decide whether to replace or append rows and which indicator the
 * view should stop. isLoading stays set for the whole request, so neither command starts a second
 * one while the first is in flight. Items call back into it for their position, the shared rounded
 * drawable and the click and like events.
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

/**
 * dec: 推荐
 */
public class PushFragmentViewModel extends BaseViewModel<PetRepository> {

    /**
     * item 点击
     */
    public SingleLiveEvent<PushFragmentItemViewModel> itemClickEvent = new SingleLiveEvent();

    /**
     * item 喜欢
     */
    public SingleLiveEvent<Integer> itemLikeEvent = new SingleLiveEvent();

    /**
     * 数据是否加载
     */
    private boolean isLoading = false;
    /**
     * 当前页码
     */
    public int page = 1;
    /**
     * 每页展示多少条数据
     */
    public int pageSize = 10;
    /**
     * 请求类型
     */
    public int requestType = 1;
    /**
     * 圆角图片
     */
    public final Drawable roundDrawableImg;

    /**
     * 总共多少条推荐信息
     */
    private Integer mResourceCount;

    public PushFragmentViewModel(@NonNull Application application, PetRepository repository) {
        super(application, repository);
        // Decodes the banner resource once and rounds it, so every item shares the same drawable.
        roundDrawableImg = createRoundImage(BitmapFactory.decodeResource(getApplication().getResources(),
                R.mipmap.test_banner));
    }


    private Drawable createRoundImage(Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getApplication().getResources(), bitmap);
        roundedBitmapDrawable.setGravity(Gravity.CENTER);
        // Corners are rounded to 8dp converted to pixels for this device, and the bitmap is
        // centred within the drawable's bounds.
        roundedBitmapDrawable.setCornerRadius(FontDisplayUtils.dip2px(getApplication(), 8));
        return roundedBitmapDrawable;
    }


    //推荐列表的item viewModel
    public ObservableList<PushFragmentItemViewModel> mResourceList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<PushFragmentItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_push);

    /**
     * 刷新事件
     */
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A refresh during an in-flight request does not queue another; it only stops the
            // refresh indicator.
            if (!isLoading) {
                // A refresh always restarts at page 1 and marks the response as a replacement for
                // the whole list.
                requestType = 1;
                page = 1;
                requestListData();
            } else {
                uc.finishRefreshing.setValue("");
            }
        }
    });

    /**
     * 加载更多
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // More pages are requested only while the server total exceeds the rows already
            // loaded. For example, with a total of 25 and 20 rows loaded, page 3 is requested.
            if (!isLoading && mResourceCount != null && mResourceCount > mResourceList.size()) {
                // requestType 2 tells the callbacks to append. page is advanced before the call
                // and rolled back if the response has no list or the request fails.
                requestType = 2;
                page++;
                requestListData();
            } else {
                // Also reached while a request is running, and before the first response, while
                // mResourceCount is still null.
                uc.finishLoadMore.setValue("到底啦");
            }
        }
    });

    /**
     * 请求网络数据
     */
    public void requestListData() {
        // An empty userId is sent when no login entity is cached.
        String userId = "";
        LoginEntity loginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        if (loginEntity != null) {
            userId = loginEntity.getUserId();
        }

        // Cleared only in onComplete or onError, which keeps the two commands from overlapping
        // requests.
        isLoading = true;
        HttpDataSourceImpl.getInstance().homePageRecommendation(userId, page, pageSize)
                .doOnSubscribe(this)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new PetApiDisposableObserver<HomeResourceListEntity>() {
            @Override
            public void onResult(HomeResourceListEntity responseEntity) {
                dismissDialog();
                // The server total is stored on every response and decides whether load more may
                // continue.
                mResourceCount = responseEntity.getResourceCount();
                List<HomeResourceListEntity.ResourceListBean> resourceList = responseEntity.getResourceList();
                if (requestType == 1) {
                    // A refresh clears the list even when the returned page is null, which leaves
                    // it empty. Rows are built in a separate list and added with one addAll, so
                    // observers see a single insertion.
                    mResourceList.clear();
                    if (resourceList != null) {
                        ObservableList<PushFragmentItemViewModel> observableList = new ObservableArrayList<>();
                        for (int i = 0; i < resourceList.size(); i++) {
                            HomeResourceListEntity.ResourceListBean entity = resourceList.get(i);
                            PushFragmentItemViewModel itemModel = new PushFragmentItemViewModel(PushFragmentViewModel.this, entity);
                            observableList.add(itemModel);
                        }
                        mResourceList.addAll(observableList);
                    }
                } else {
                    if (resourceList != null) {
                        ObservableList<PushFragmentItemViewModel> observableList = new ObservableArrayList<>();
                        for (int i = 0; i < resourceList.size(); i++) {
                            HomeResourceListEntity.ResourceListBean entity = resourceList.get(i);
                            PushFragmentItemViewModel itemModel = new PushFragmentItemViewModel(PushFragmentViewModel.this, entity);
                            observableList.add(itemModel);
                        }
                        mResourceList.addAll(observableList);
                    } else {
                        //请求更多  但是后台给的返回没有的话,就重置page
                        if (requestType == 2) {
                            // Example: a load more that moved page from 2 to 3 but got no list
                            // sets page back to 2, so the next load more asks for page 3 again.
                            page--;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Rolls back the page that load more advanced; a failed refresh keeps page 1.
                if (requestType == 2) {
                    page--;
                }
                //出错时不会再回调onComplete, 这里结束加载状态
                isLoading = false;
                if (requestType == 1) {
                    uc.finishRefreshing.setValue("");
                } else {
                    uc.finishLoadMore.setValue("");
                }
            }

            @Override
            public void onComplete() {
                isLoading = false;
                // requestType picks which indicator the view stops: 1 stops the refresh indicator,
                // anything else stops the load-more indicator.
                if (requestType == 1) {
                    uc.finishRefreshing.setValue("");
                } else {
                    uc.finishLoadMore.setValue("");
                }
            }
        });


    }

    /**
     * 封装一个界面发生改变的观察者
     */
    public class UIChangeObservable {
        /**
         * Both events fire with an empty string when a request ends. finishLoadMore also carries a
         * message when load more is refused.
         */
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent<String> finishLoadMore = new SingleLiveEvent<>();

    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * 获取itemposition,这是ViewModel的小技巧
     *
     * @param item viewModel 的item
     * @return 返回当前位置
     */
    public int getItemPosition(PushFragmentItemViewModel item) {
        // Returns -1 when the item is not in the current list.
        return mResourceList.indexOf(item);
    }

    public void onItemClick(PushFragmentItemViewModel itemModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
