/*
 * Shows one resource in a full-screen video list. It reads a resource id from the launching
 * Intent, fetches that resource's details, turns them into a single list item keyed by a fresh
 * UUID, and hands the item and a position-to-key table to SymeToView. A "more" button opens a
 * share sheet. The owner gets edit, visibility and delete actions; other users get collect or
 * uncollect. Each action is an Rx HTTP call whose success updates mEntity and posts an EventBus
 * event. Lifecycle callbacks drive the player's background flag and the network watchdog, and the
 * static listener classes hold the activity only through weak references.
 */
package com.symeto;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.aliyunplayerbase.bean.AliyunVideoListBean;
import com.aliyun.player.aliyunplayerbase.net.GetVideoInfomation;
import com.aliyun.player.aliyunplayerbase.net.ServiceCommon;
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.symeto.view.SymeToView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.ui.PetPublishActivity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.view.BottomDeleteDialog;
import com.synerel.pet.ui.view.BottomListDialog;
import com.synerel.pet.ui.view.PetShareDialog;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.ResourceEditEvent;
import me.goldze.mvvmhabit.bus.event.ResourcePrivateUpdateEvent;
import me.goldze.mvvmhabit.bus.event.UpdateForwardCount;
import me.goldze.mvvmhabit.bus.event.UserActionUpdateEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表播放页面
 */
public class SymeToActivity extends AppCompatActivity implements View.OnClickListener {

    private SymeToView mListPlayerView;
    private NetWatchdog mNetWatchDog;
    /**
     * Chooses how getMoreVideoFromLast treats a batch: false replaces the list and starts a new
     * correlation table, true appends to the view's existing table.
     */
    private boolean mIsLoadMore = false;
    /**
     * Starts at -1 and is reset to -1 by onRefresh. Each batch sets it to the id of its last item,
     * which is the cursor for the next page. In setData that id is the uploader's user id.
     */
    private int mLastVideoId = -1;
    /**
     * Taken from the "ResourceId" Intent extra and used both to fetch details and to filter bus
     * events. onUpdateEvent calls equals on it, so it must be non-null by the time that event
     * arrives.
     */
    private String mResourceId;
    private ImageView mBackImageView;
    private PetShareDialog mShareDialog;
    /**
     * Stays null until the detail request succeeds, and showShareDialog does nothing until then.
     * Later requests change its collected and private flags in place.
     */
    private RecordDetailsEntity mEntity;
    /**
     * Set to 1 for the owner's own resource and 2 otherwise. It is passed to the share dialog and
     * read again when a sheet item is clicked.
     */
    private int type;
    private BottomDeleteDialog deleteDialog;
    private BottomListDialog mPrivateDialog;
    /**
     * Holds 1 when the resource is private and 0 when it is public. It is copied from mEntity each
     * time the visibility dialog opens and doubles as the selected row index.
     */
    private int  currentPrivate;
    private ImageView petIvMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aliyun_list_player);
        // A missing extra leaves this null, and the detail request below is then sent with a null
        // id.
        mResourceId = getIntent().getStringExtra("ResourceId");
        initView();
        initListener();
        initData();
        // Registered after the detail request starts and unregistered in onDestroy. The @Subscribe
        // methods at the end only run between these two calls.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        mListPlayerView = findViewById(R.id.list_player_view);
        mBackImageView = findViewById(R.id.iv_back);
        petIvMore = findViewById(R.id.pet_iv_more);
    }

    /**
     * 刷新列表数据
     */
    private void refreshListData(){
        //获取当前数据列表的最后一项id
        getMoreVideoFromLast(mLastVideoId);
    }

    /**
     * 从当前数据列表的最后一项id开始获取更多数据
     * @param videoId 当前数据列表的最后一项id
     */
    private void getMoreVideoFromLast(final int videoId){
        // Asks for a page of videos that follows videoId. Both callbacks end by hiding the view's
        // refresh indicator.
        new GetVideoInfomation().getListPlayerVideoInfos(this, "1", "", videoId, new GetVideoInfomation.OnGetListPlayerVideoInfosListener() {
            @Override
            public void onGetSuccess(Request request, String result) {
                AliyunVideoListBean listBean = new Gson().fromJson(result, AliyunVideoListBean.class);
                // Only a parsed body with the success code changes the list. Any other body skips
                // straight to hiding the refresh indicator.
                if (listBean != null && listBean.getCode() == ServiceCommon.RESPONSE_SUCCESS) {
                    AliyunVideoListBean.VideoDataBean dataBean = listBean.getData();
                    dataBean.getTotal();
                    List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = dataBean.getVideoList();
                    if (mListPlayerView != null && videoList != null) {
                        SparseArray<String> correlationTable;
                        // On a refresh the view gets a new list and an empty table. On load-more
                        // the new items are appended and keys are added to the view's current
                        // table.
                        if (!mIsLoadMore) {
                            correlationTable = new SparseArray<>();
                            mListPlayerView.setData(videoList);
                        } else {
                            correlationTable = mListPlayerView.getCorrelationTable();
                            mListPlayerView.addMoreData(videoList);
                        }
                        // New keys continue after the existing ones. For example, a table holding
                        // 3 entries plus a batch of 2 videos puts new UUIDs at positions 3 and 4.
                        // On a refresh this starts at 0.
                        int index = correlationTable.size();
                        for (int i=0 ; i < videoList.size(); i++) {
                            // Only the last item of the batch updates the paging cursor.
                            if (i == videoList.size() - 1) {
                                mLastVideoId = videoList.get(i).getId();
                            }
                            // A random UUID links each list position to the vid registered with
                            // the view. The same string goes into the table at that position.
                            String uuid = UUID.randomUUID().toString();
                            mListPlayerView.addVid(videoList.get(i).getVideoId(), uuid);
                            correlationTable.put(index + i, uuid);
                        }
                        mListPlayerView.setCorrelationTable(correlationTable);

                    }
                }
                if (mListPlayerView != null) {
                    mListPlayerView.hideRefresh();
                }
            }

            @Override
            public void onGetError(Request request, IOException e) {
                // Network failures show the exception message as a toast, and the list keeps its
                // current contents.
                ToastUtils.show(SymeToActivity.this,e.getMessage());
                if (mListPlayerView != null) {
                    mListPlayerView.hideRefresh();
                }
            }
        });
    }



    private void initData() {
        getResourceChildList();

    }


    /**
     * Posts the resource's current privacy state first, so subscribers elsewhere see it before the
     * list is built. It then wraps the detail entity into a single VideoListBean.
     */
    private void setData(RecordDetailsEntity mEntity) {
        this.mEntity = mEntity;
        ResourcePrivateUpdateEvent event = new ResourcePrivateUpdateEvent();
        event.setPrivate(this.mEntity.getResourcePrivate());
        event.setResId(mEntity.getResourceId());
        EventBus.getDefault().post(event);


        List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoList = new ArrayList<>();
        AliyunVideoListBean.VideoDataBean.VideoListBean videoBean = new AliyunVideoListBean.VideoDataBean.VideoListBean();

        List<String> resourceList = mEntity.getResourceList();
        String image = null;
        String resId = null;
        // With two or more entries, the first is the cover image and the second is the video id.
        // With exactly one entry, the uploader's picture is the cover and that entry is the video
        // id. resourceList must be non-empty, because get(0) throws on an empty list.
        if(resourceList.size() > 1){
            image = resourceList.get(0);
            resId = resourceList.get(1);
        } else {
            image = mEntity.getFromUserPic();
            resId = resourceList.get(0);
        }
    // 封面图片转换
        videoBean.setCoverUrl(image);
        videoBean.setFirstFrameUrl(image);
    //id 为视频id
        videoBean.setVideoId(resId);
    // 状态
        videoBean.setCensorStatus("success");
        videoBean.setStatus("1");

    // 用户id
        videoBean.setId(mEntity.getFromUserId());
        videoBean.setFromUserPic(mEntity.getFromUserPic());

        videoBean.setFromUserName(PetStringUtils.getStringIfEmpty(mEntity.getFromUserName()));
        videoBean.setFollowed(mEntity.getFollowed());
        videoBean.setResourceBrief(PetStringUtils.getStringIfEmpty(mEntity.getResourceBrief()));
        videoBean.setResourceTitle(PetStringUtils.getStringIfEmpty(mEntity.getResourceTitle()));
        videoBean.setMyself(mEntity.getMyself());
        videoBean.setLiked(mEntity.getLiked());
        videoBean.setCommentCount(mEntity.getCommentCount());
        videoBean.setLikeCount(mEntity.getLikeCount());
        videoBean.setForwardCount(mEntity.getForwardCount());
        videoBean.setCollectionCount(mEntity.getCollectionCount());
        videoBean.setCollected(mEntity.getCollected());
        videoBean.setRecordTime(mEntity.getRecordTime());
        videoBean.setVideoSecond(mEntity.getVideoSecond());
        videoBean.setFromUserId(mEntity.getFromUserId());
        videoBean.setResourceId(mEntity.getResourceId());
        videoList.add(videoBean);

        if (mListPlayerView != null && videoList != null) {
            SparseArray<String> correlationTable;
            correlationTable = new SparseArray<>();
            // The table is new, so this is always 0 here, and the single item gets key position 0.
            int index = correlationTable.size();
            for (int i=0 ; i < videoList.size(); i++) {
                if (i == videoList.size() - 1) {
                    mLastVideoId = videoList.get(i).getId();
                }
                String uuid = UUID.randomUUID().toString();
                // This item is registered with addUrl, whereas the paged path uses addVid.
                // Registration happens before setData replaces the list.
                mListPlayerView.addUrl(videoList.get(i).getVideoId(), uuid);
                correlationTable.put(index + i, uuid);
            }
            mListPlayerView.setData(videoList);

            mListPlayerView.setCorrelationTable(correlationTable);
            // The view also receives the full detail entity alongside the list item.
            mListPlayerView.setDetailEntity(this.mEntity);
        }

    }

    /**
     * 获取资源详情
     */
    private void getResourceChildList() {
        // Fetches details for mResourceId. The result feeds setData, which rebuilds the list from
        // scratch each time, including after a login event.
        HttpDataSourceImpl.getInstance().getResourceDetail(mResourceId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<RecordDetailsEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onResult(RecordDetailsEntity entity) {
                        setData(entity);

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable rt = (ResponseThrowable) e;
                            // When the server answers with this code, a DeleteResEvent for this
                            // resource is posted and the page closes. The base observer shows every
                            // error.
                            if(rt.code == PetApiDisposableObserver.BusinessCodeRule.CODE_7580032) {
                                DeleteResEvent event = new DeleteResEvent();
                                event.setResId(mResourceId);
                                EventBus.getDefault().post(event);
                                finish();
                            }
                        }
                        // Every error reaches the base observer, including the one that has just
                        // closed the page.
                        super.onError(e);
                    }
                });
    }

    private void initListener() {
        //监听网络状态
        mNetWatchDog = new NetWatchdog(this);
        mNetWatchDog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchDog.setNetConnectedListener(new MyNetConnectedListener(this));
        // A second setOnBottomClickListener call below passes an OnBottomActionClickListener. The
        // two calls take different listener types.
        mListPlayerView.setOnBottomClickListener(new MyOnRefreshListener(this));
        // 返回键
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //分享
        petIvMore.setOnClickListener(this);
        mListPlayerView.setOnBottomClickListener(new SymeToView.OnBottomActionClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning to the foreground clears the background flag and restarts network watching.
        // onStop undoes both.
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(false);
        }
        if(mNetWatchDog != null){
            mNetWatchDog.startWatch();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only marks the player as backgrounded. The watchdog keeps running until onStop.
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListPlayerView != null) {
            mListPlayerView.setOnBackground(true);
        }
        if(mNetWatchDog != null){
            mNetWatchDog.stopWatch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //此方法须在退出页面的时候调用
        if (mListPlayerView != null) {
            // Releases the list player before the bus subscription is dropped.
            mListPlayerView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        if(view == petIvMore){
            showShareDialog();
        }
    }
    /**
     * Carries the privacy flag for the owner, or the collected flag for other users. It becomes
     * the second argument of the dialog's setType.
     */
    private boolean resourcePrivate;
    //显示分享
    private void showShareDialog() {
        // 详情尚未加载完成
        if (mEntity == null) {
            return;
        }
        // Captured when the dialog is built. A click toggles relative to this snapshot: true sends
        // status 0 and false sends status 1.
        Boolean collected = mEntity.getCollected();
        if(mEntity.getMyself()){
            type = 1;
            resourcePrivate = mEntity.getResourcePrivate();
        } else {
            type = 2;
            resourcePrivate = collected;
        }
        mShareDialog = new PetShareDialog(this, mEntity, new PetShareDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_share_edit:
                        go2Publish();
                        break;
                    case R.id.ll_share_private:
                        // Visibility and collection both require a login. When isLogin opens the
                        // login screen, nothing else happens on this click.
                        if (isLogin()) {
                            if(type == 1){
                                showVisibleDialog();
                            } else {
                                int collectionStatus;
                                if(collected){
                                    collectionStatus = 0;
                                } else {
                                    collectionStatus = 1;
                                }
                                collection(collectionStatus, mEntity.getResourceId());
                            }
                        }

                        break;
                    case R.id.ll_share_delete:
                        showBottomDeleteDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        //AlertDialog样式，自定义布局，代码如下：
        mShareDialog
                .builder()
                .setCancelable(true)
                .setTitle("分享至")
                .setType(type, resourcePrivate)
                .setCanceledOnTouchOutside(true);
        mShareDialog.show();

    }

    private void go2Publish() {
        Intent intent = new Intent(this, PetPublishActivity.class);
        // Opens the publish screen with action type 2 and the whole detail entity, so the existing
        // record can be edited.
        intent.putExtra("action_type_intent", 2);
        intent.putExtra("action_record_detail", (RecordDetailsEntity)mEntity);
        startActivity(intent);
    }

    /**
     * 弹出删除底部弹出框
     */
    private void showBottomDeleteDialog() {
        deleteDialog = new BottomDeleteDialog(this, new BottomDeleteDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {
                int id = view.getId();
                // Only the first sheet row, labelled for deletion, triggers the request. Other
                // clicks just close the dialog.
                if (id == R.id.rl_sheet1) {
                    deleteResource();
                }

            }
        });
        //AlertDialog样式，自定义布局，代码如下：
        deleteDialog
                .builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("删除")
                .setCanceledOnTouchOutside(true);
        deleteDialog.show();
    }
    private void deleteResource() {
        // The id is captured before the request, so the success callback posts the id that was
        // actually deleted.
        final String resourceId = mEntity.getResourceId();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourceId", resourceId);
        HttpDataSourceImpl.getInstance().deleteResource(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity schoolModel) {
                        DeleteResEvent event = new DeleteResEvent();
                        event.setResId(resourceId);
                        // The delete event is posted with private set to false and the page then
                        // closes.
                        event.setPrivate(false);
                        EventBus.getDefault().post(event);
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Status 1 collects and 0 uncollects. On success mEntity.collected becomes status == 1, and
     * only collecting shows a toast. Errors are not passed to super.onError here, unlike the other
     * requests.
     */
    public void collection(int status,String resId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("collectionStatus", status);
        jsonObject.addProperty("resourceId", resId);

        HttpDataSourceImpl.getInstance().collection(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity schoolModel) {
                        mEntity.setCollected(status ==1);
                        if(status ==1) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showShort("收藏成功");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 弹出可见范围对话框
     */
    private void showVisibleDialog() {
        // Maps the boolean onto row indices: public is row 0 and private is row 1.
        if(mEntity.getResourcePrivate()){
            currentPrivate =1;
        } else {
            currentPrivate = 0;
        }
        mPrivateDialog = new BottomListDialog(this, new BottomListDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {
                int id = view.getId();
                switch (id) {
                    case R.id.rl_sheet1:
                        // Picking the state that is already set only shows a toast and sends no
                        // request.
                        if(currentPrivate!=0){
                            setResourcePrivate(0,mEntity.getResourceId());
                        } else {
                            me.goldze.mvvmhabit.utils.ToastUtils.showShort("已设置为公开可见");
                        }
                        break;
                    case R.id.rl_sheet2:
                        if(currentPrivate != 1){
                            setResourcePrivate(1,mEntity.getResourceId());
                        }else {
                            me.goldze.mvvmhabit.utils.ToastUtils.showShort("已设置为仅自己可见");
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        //AlertDialog样式，自定义布局，代码如下：
        mPrivateDialog
                .builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("公开可见")
                .setSheet2("仅自己可见")
                .setCanceledOnTouchOutside(true);
        mPrivateDialog.show();
        // Called after show(), and highlights the row that matches the current state.
        mPrivateDialog.setSelectedPosition(currentPrivate);



    }
    public void setResourcePrivate(int status,String resId) {
        JsonObject jsonObject = new JsonObject();
        // doPrivate 1 makes the resource private and 0 makes it public.
        jsonObject.addProperty("doPrivate", status);
        jsonObject.addProperty("targetResourceId", resId);

        HttpDataSourceImpl.getInstance().setResourcePrivate(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity schoolModel) {
                        // The entity is updated before the event is built, so the event carries
                        // the new state.
                        mEntity.setResourcePrivate(status ==1);
                        ResourcePrivateUpdateEvent event = new ResourcePrivateUpdateEvent();
                        event.setResId(mEntity.getResourceId());
                        event.setPrivate(mEntity.getResourcePrivate());
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * A stored login status of 1 opens the login screen and returns false. Any other value returns
     * true.
     */
    private boolean isLogin() {
        int loginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        if (loginStatus == 1) {
            Intent intentLogin = new Intent(this, PetLoginActivity.class);
            PetLoginActivity.startPetLoginActivity(this, intentLogin);
            return false;
        } else {
            return true;
        }
    }


    //---------------------------------------------------------------------------
    //-----------------------------网络监听相关回调------------------------------
    //---------------------------------------------------------------------------
    private static class MyOnRefreshListener implements SymeToView.OnRefreshDataListener {

        /**
         * If the activity has been collected, the callbacks below become no-ops.
         */
        private WeakReference<SymeToActivity> weakReference;

        public MyOnRefreshListener(SymeToActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRefresh() {
            final SymeToActivity activity = weakReference.get();
            if (activity != null) {
                activity.onRefresh();
            }
        }

        @Override
        public void onLoadMore() {
            final SymeToActivity activity = weakReference.get();
            if (activity != null) {
                activity.onLoadMore();
            }
        }
    }

    /**
     * Clears the load-more flag and resets the cursor to -1, so the next batch replaces the list.
     */
    private void onRefresh(){
        mIsLoadMore = false;
        mLastVideoId = -1;
        refreshListData();
    }

    /**
     * Continues from the cursor left by the previous batch and appends.
     */
    private void onLoadMore(){
        mIsLoadMore = true;
        getMoreVideoFromLast(mLastVideoId);
    }


    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<SymeToActivity> weakReference;

        public MyNetChangeListener(SymeToActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onWifiTo4G() {
            final SymeToActivity activity = weakReference.get();
            if (activity != null) {
                activity.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            final SymeToActivity activity = weakReference.get();
            if (activity != null) {
                activity.on4GToWifi();
            }

        }

        @Override
        public void onNetDisconnected() {
            final SymeToActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetDisconnected();
            }
        }

    }

    /**
     * Only the switch from Wi-Fi to cellular produces a toast. The other network-change handlers
     * are empty.
     */
    private void onWifiTo4G(){
        ToastUtils.show(SymeToActivity.this,getString(R.string.alivc_operator_play));
    }

    private void on4GToWifi(){

    }

    private void onNetDisconnected(){
    }

    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private final WeakReference<SymeToActivity> weakReference;

        public MyNetConnectedListener(SymeToActivity activity) {
            weakReference = new WeakReference<SymeToActivity>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            final SymeToActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            final SymeToActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }

    private void onReNetConnected(boolean isReconnect){

    }

    /**
     * Loss of connection is reported with a toast only, and playback state is left unchanged.
     */
    private void onNetUnConnected(){
        ToastUtils.show(SymeToActivity.this,getString(R.string.alivc_player_net_unconnect));
    }

    /**
     * Events pass to the view's adapter unchanged once the resource id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UserActionUpdateEvent bean) {
        // Only the events of the record shown here are applied.
        if (mListPlayerView != null && mResourceId.equals(bean.getResId())) {
            mListPlayerView.getRecyclerViewAdapter().setActionEvent(bean);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceEditEvent(ResourceEditEvent bean) {
        // Any edit event closes this page, whatever resource it names.
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateForwardCount(UpdateForwardCount bean) {
        // The event's resource id must be non-null, because equals is called on it. A match is
        // turned into an action event with type 3 and count 1, with no resource id set, and sent
        // to the adapter.
        if (bean.getResId().equals(mResourceId)) {
            if (mListPlayerView != null) {
                UserActionUpdateEvent actionEvent = new UserActionUpdateEvent();
                actionEvent.setCount(1);
                actionEvent.setActionType(3);
                mListPlayerView.getRecyclerViewAdapter().setActionEvent(actionEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent bean) {
        // A login reruns the detail request, which rebuilds the single-item list through setData.
        initData();
    }

}
