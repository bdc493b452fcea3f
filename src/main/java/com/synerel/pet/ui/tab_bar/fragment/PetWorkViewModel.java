/*
 * Owns the rows shown by PetWorkFragment and loads them from PetRepository. requestNetWork
 * replaces the whole list with a header row followed by normal rows, the load-more command appends
 * normal rows, and itemBinding picks each row's layout from its multi-item type. Results reach the
 * UI through SingleLiveEvents: uc signals the end of a refresh or load-more, deleteItemLiveData
 * carries a row to confirm for deletion, and itemChangeEvent carries the index of a changed row.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.synerel.pet.R;
import com.synerel.pet.data.PetRepository;
import com.synerel.pet.entity.DemoEntity;
import com.synerel.pet.utils.PetApiDisposableObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class PetWorkViewModel extends BaseViewModel<PetRepository> {
    /**
     * Holds PetWorkItemHeaderViewModel and PetWorkItemViewModel instances. As an ObservableList,
     * each add, remove or clear is seen by the bound adapter, and the positions that
     * getItemPosition reports index into it.
     */
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();

    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    //删除Item事件
    public SingleLiveEvent<MultiItemViewModel> deleteItemLiveData = new SingleLiveEvent();
    //Item改变事件
    public SingleLiveEvent<Integer> itemChangeEvent = new SingleLiveEvent();

    /**
     * multiItemType stores these strings, and both itemBinding and PetWorkFragment compare against
     * them with equals, so a row must carry one of them to get a layout or a dialog.
     */
    final static public String VIEW_MODEL_TYPE_HEADER = "head";
    final static public String VIEW_MODEL_TYPE_ITEM = "item";

    //给RecyclerView添加多个itemViewModel
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel viewModel) {
            String itemType = (String) viewModel.getItemType();

            if (itemType.equals(VIEW_MODEL_TYPE_HEADER)) {//注册头部
                // Both layouts receive the row view model under binding variable 3, the same id
                // that PetWorkFragment returns from initVariableId.
                itemBinding.set(3, R.layout.item_pet_work_header);
            } else if (itemType.equals(VIEW_MODEL_TYPE_ITEM)) {//注册普通
                itemBinding.set(3, R.layout.item_pet_work);
            }
        }
    });

    /**
     * 下拉刷新命令
     */
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("下拉刷新");

            requestNetWork();
        }
    });

    /**
     * 上拉加载命令
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Caps the list: with more than 50 rows (say 51) load-more only ends the spinner,
            // while at exactly 50 it still loads.
            if (observableList.size() > 50) {
                ToastUtils.showLong("兄dei，你太无聊啦~崩是不可能的~");
                uc.finishLoadMore.call();
                return;
            }

            model.loadMore()
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(PetWorkViewModel.this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            ToastUtils.showShort("上拉加载");
                        }
                    })
                    .subscribe(new Consumer<BaseResponse<DemoEntity>>() {
                        @Override
                        public void accept(BaseResponse<DemoEntity> response) throws Exception {
                            // Rows are appended after the existing ones. finishLoadMore fires
                            // on success and on error.
                            for (DemoEntity.ItemsEntity itemsEntity : response.getResult().getItems()) {

                                final PetWorkItemViewModel itemViewModel = new PetWorkItemViewModel(PetWorkViewModel.this, itemsEntity);
                                itemViewModel.multiItemType(VIEW_MODEL_TYPE_ITEM);
                                observableList.add(itemViewModel);
                            }

                            uc.finishLoadMore.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            uc.finishLoadMore.call();
                        }
                    });

        }
    });

    public PetWorkViewModel(@NonNull Application application, PetRepository model) {
        super(application, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求网络更新数据
     */
    public void requestNetWork() {
        model.demoGet()
            .compose(RxUtils.schedulersTransformer()) //线程调度
            .doOnSubscribe(this)
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showDialog("正在请求...");
                }
            })
            .subscribe(new PetApiDisposableObserver<DemoEntity>() {
                @Override
                public void onResult(DemoEntity demoEntity) {
                    // The list is cleared only once a result arrives, so a failed request keeps
                    // the rows already shown.
                    observableList.clear();

                    List<DemoEntity.ItemsEntity> itemsEntities = demoEntity.getItems();
                    for (int i = 0; i < itemsEntities.size(); i++) {
                        DemoEntity.ItemsEntity itemsEntity = itemsEntities.get(i);
                        // The first entity becomes the header row and the rest become normal rows;
                        // for example, 3 entities give head, item, item, and an empty result
                        // leaves observableList empty.
                        if (i == 0) {

                            MultiItemViewModel<PetWorkViewModel> headerViewModel = new PetWorkItemHeaderViewModel(PetWorkViewModel.this, itemsEntity);
                            headerViewModel.multiItemType(VIEW_MODEL_TYPE_HEADER);
                            observableList.add(headerViewModel);
                        } else {
                            MultiItemViewModel<PetWorkViewModel> itemViewModel = new PetWorkItemViewModel(PetWorkViewModel.this, itemsEntity);
                            itemViewModel.multiItemType(VIEW_MODEL_TYPE_ITEM);
                            observableList.add(itemViewModel);
                        }
                    }
                }

                // Error and completion both close the dialog and fire finishRefreshing, so the UI
                // is released whichever way the request ends.
                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    uc.finishRefreshing.call();
                }

                @Override
                public void onComplete() {
                    dismissDialog();
                    uc.finishRefreshing.call();
                }
            });
    }

    /**
     * 从集合中移除指定项
     */
    public void onItemClick(MultiItemViewModel itemViewModel) {

        // ObservableList.remove drops only the first element equal to itemViewModel and does
        // nothing if it is absent.
        observableList.remove(itemViewModel);
    }

    /**
     * 获取集合中某项索引位置
     */
    public int getItemPosition(MultiItemViewModel vm) {
        // indexOf returns -1 for a row not in the list, and the item view models pass that value
        // on unchanged.
        return observableList.indexOf(vm);
    }


    /**
     * Non-static inner class; each of its SingleLiveEvents is fired with call() and carries no
     * value.
     */
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent<>();
    }


}
