/*
 * Shows the personal-center tab: it reads the cached login entity and status from local storage,
 * then shows either a logged-out panel with default images and a login entry, or a logged-in panel
 * filled from a profile request and a pet list request. initData binds views through initView
 * before updateCurrentLayout toggles them, so that order must hold. When login, pet-save or
 * profile-update events arrive on the main thread, the status fields are refreshed and the layout
 * or list is redrawn. Taps on the header, toolbar, introduction and pet rows open editor screens
 * only after isLogin passes. The publish button opens the video recorder once the camera, audio
 * and storage permissions are granted.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synerel.pet.R;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.FragmentTabPersonCenterBinding;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.entity.PetListEntity;
import com.synerel.pet.entity.UserEntity;
import com.synerel.pet.ui.adapter.PetWithFooterAdapter;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.EditPersonMsgActivity;
import com.synerel.pet.ui.tab_bar.activity.EditPetMsgActivity;
import com.synerel.pet.ui.tab_bar.activity.EditTextCleanActivity;
import com.synerel.pet.utils.AliRecorderHelp;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetStatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.SavePetMsgEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.raphets.roundimageview.RoundImageView;

/**
 * 个人中心页面
 */
public class TabPersonCenterFragment extends BaseFragment<FragmentTabPersonCenterBinding, BaseViewModel> implements View.OnClickListener {
    private static final String TAG = "TabPersonCenterFragment";
    /*录制页面*/
    private ImageButton ibtPublish;
    /**
     * Request code for the recorder launch; onActivityResult acts only on results carrying this
     * code and does nothing for any other code.
     */
    public static final int REQUEST_RECORD = 2001;
    /**
     * Permissions checked as one group before recording; if any is missing, the whole array is
     * passed to the permission request under code 1001.
     */
    String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /*数据控件*/
    private TextView tvMsgIntroducePerson;
    private TextView tvLikeTotalPerson;
    private TextView tvFansTotalPerson;
    private LinearLayout llLayoutPerson;
    private LinearLayout llLayoutPersonOffline;
    private RoundImageView civHeadPerson;
    private TextView tvFocusTotalPerson;
    private TextView tvHeadEdit;
    private TextView nickNamePerson;
    private TextView petIdPerson;

    private LinearLayout llLoginLayoutOffline;
    private RoundImageView civHeaderOffLine;

    /*recyclerView 适配器操作*/
    private PetWithFooterAdapter footAdapter;
    private RecyclerView rvPerson;
    /**
     * Last pet list from the server, also handed to the adapter; row taps index into it by adapter
     * position, so pet rows must sit at the same positions as in this list.
     */
    private List<PetListEntity.PetsBean> pets;
    private LinearLayout llHeaderParentPerson;

    /**
     * 未登录状态
     */
    private int LOGIN_STATUS_LOGGED_OUT = 1;

    /**
     * Cached login entity from local storage; its user id keys the profile request, and it is
     * re-read in initData and in each event handler.
     */
    private LoginEntity mCacheLoginEntity;
    /**
     * Copy of the stored login status; a value equal to LOGIN_STATUS_LOGGED_OUT selects the
     * offline layout, and any other value counts as logged in.
     */
    private int mLoginStatus;
    /**
     * Root view, set in initView; every view lookup in this class goes through it.
     */
    private View mView;
    /**
     * Receives taps on the slide icon; it stays null with the no-argument constructor, and those
     * taps then do nothing.
     */
    private OnRightSlideListener mRightSlideListener;

    /**
     * Used when no slide listener is needed; the framework also recreates fragments through this
     * constructor, so a listener given to the other constructor does not survive recreation.
     */
    public TabPersonCenterFragment() {
        super();
    }

    public TabPersonCenterFragment(OnRightSlideListener listener) {
        super();
        mRightSlideListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        //获取数据，更新登录状态

        mCacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        mLoginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        // initView must come first, because updateCurrentLayout toggles llLayoutPerson and
        // llLayoutPersonOffline, which stay null until initView binds them.
        initView();
        updateCurrentLayout();
        // The pet list is requested only when logged in; the profile request starts inside
        // updateCurrentLayout instead.
        if (mLoginStatus != LOGIN_STATUS_LOGGED_OUT) {
            getPetList();
        }
    }

    private void getPetList() {
        // The loading dialog opened here is closed by each terminal callback below, so success,
        // error and completion all dismiss it.
        showDialog("加载中...");
        // The arguments 1 and 10 are fixed, so each refresh repeats the same request and reassigns
        // pets to its result.
        Observable<BaseResponse<PetListEntity>> petListEntityObservable = HttpDataSourceImpl.getInstance().petList(1, 10);
        petListEntityObservable.compose(RxUtils.<PetListEntity>schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new PetApiDisposableObserver<PetListEntity>() {
                    @Override
                    public void onResult(PetListEntity petListEntity) {
                        dismissDialog();
                        // A null result leaves pets and the adapter holding the previous list.
                        if (petListEntity != null) {
                            pets = petListEntity.getPets();
                            footAdapter.setData(pets);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 更新当前布局的界面
     */
    private void updateCurrentLayout() {
        // The logged-out branch hides the profile panel and the action layout and shows the
        // defaults. The logged-in branch shows both and fetches the profile, so every call made
        // while logged in issues a new profile request.
        if (mLoginStatus == LOGIN_STATUS_LOGGED_OUT) {
            llLayoutPerson.setVisibility(View.GONE);
            llLayoutPersonOffline.setVisibility(View.VISIBLE);
            setOffLineData();
            binding.rlActionLayout.setVisibility(View.GONE);
        } else {
            llLayoutPerson.setVisibility(View.VISIBLE);
            llLayoutPersonOffline.setVisibility(View.GONE);
            binding.rlActionLayout.setVisibility(View.VISIBLE);
            requestHttpData();
        }
    }

    private void setOffLineData() {
        // Both images load local drawables and use the same drawable as placeholder and error
        // image, so the offline panel does not depend on the network.
        Glide.with(this)
                .load(R.mipmap.pet_person_default_header)
                .error(R.mipmap.pet_person_default_header)
                .placeholder(R.mipmap.pet_person_default_header)
                .into(civHeaderOffLine);
        Glide.with(this)
                .load(R.mipmap.pet_default_bg_header)
                .error(R.mipmap.pet_default_bg_header)
                .placeholder(R.mipmap.pet_default_bg_header)
                .into(binding.backdrop);
    }

    /**
     * 设置网络数据
     */
    private void setHttpData(UserEntity userEntity) {
        // An empty nickname clears the view, so a name from an earlier profile is not left behind.
        if (PetStringUtils.isEmpty(userEntity.getNickName())) {
            nickNamePerson.setText("");
        } else {
            nickNamePerson.setText(userEntity.getNickName());
        }
        // Without a number the label is still shown on its own, so the field is never blank.
        if (userEntity.getYearYearNum() == null) {
            petIdPerson.setText("年年号：");
        } else {
            petIdPerson.setText("年年号：" + userEntity.getYearYearNum());
        }
        // An empty introduction clears the text the view holds.
        if (!PetStringUtils.isEmpty(userEntity.getIntroduction())) {
            tvMsgIntroducePerson.setText(userEntity.getIntroduction());
        } else {
            tvMsgIntroducePerson.setText("");
        }
        // Concatenating with an empty string turns each count into text, so a count of 12 shows
        // "12"; if the getter returns an int, passing it straight to setText would be read as a
        // string resource id.
        tvLikeTotalPerson.setText("" + userEntity.getLikeCount());
        tvFocusTotalPerson.setText("" + userEntity.getFollowStarCount());
        tvFansTotalPerson.setText("" + userEntity.getFansCount());

        // The same picture URL feeds both the round avatar and the header backdrop. Only the
        // fallback drawable differs, so a failed load shows the default avatar in one and the
        // default background in the other.
        Glide.with(this)
                .load(userEntity.getPicUrl())
                .error(R.mipmap.pet_person_default_header)
                .placeholder(R.mipmap.pet_person_default_header)
                .into(civHeadPerson);
        Glide.with(this)
                .load(userEntity.getPicUrl())
                .error(R.mipmap.pet_default_bg_header)
                .placeholder(R.mipmap.pet_default_bg_header)
                .into(binding.backdrop);
    }


    /**
     * 请求个人中心接口
     */
    private void requestHttpData() {
        // Runs only on the logged-in branch of updateCurrentLayout, so mCacheLoginEntity must be
        // non-null whenever the stored status is not LOGIN_STATUS_LOGGED_OUT.
        Observable<BaseResponse<UserEntity>> petPanelInfo = HttpDataSourceImpl.getInstance().getPetPanelInfo(mCacheLoginEntity.getUserId());
        // No dialog is opened for this request; dismissDialog in these callbacks only closes one
        // that getPetList may have opened.
        petPanelInfo.compose(RxUtils.<UserEntity>schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new PetApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity homeEntity) {
                        dismissDialog();
                        setHttpData(homeEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 初始化加载数据
     */
    private void initView() {
        /*获取当前根布局*/
        mView = getView();
        // mView comes from getView(), so this must run after the fragment's view is created; each
        // init method below looks up its views under it.
        initRecyclerView();
        initPersonLayout();
        initPersonLayoutOffLine();
        /*初始化录制按钮的事件*/
        ibtPublish = mView.findViewById(R.id.ibt_publish);
        ibtPublish.setOnClickListener(this);

        initCoordinateViews();

    }

    /**
     * 提前初始化标题栏的布局
     */
    private void initCoordinateViews() {
        // The action layout and the toolbar both get a top margin equal to the status bar height,
        // so with a 24-pixel status bar each starts 24 pixels down instead of sitting beneath it.
        RelativeLayout rlActionLayout = mView.findViewById(R.id.rl_actionLayout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlActionLayout.getLayoutParams();
        int stateBarHeight = PetStatusBarUtil.getStateBarHeight(getActivity());
        layoutParams.topMargin = stateBarHeight;
        rlActionLayout.setLayoutParams(layoutParams);

        TextView tvNickNameAction = mView.findViewById(R.id.tv_nickName);
        ImageView ivSlide = mView.findViewById(R.id.iv_slide);


        final Toolbar toolBar = mView.findViewById(R.id.toolbar);
        // The cast requires the host to be an AppCompatActivity, since setSupportActionBar is
        // called on it below; any other host type would throw ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) toolBar.getLayoutParams();
        toolbarParams.topMargin = stateBarHeight;
        toolBar.setLayoutParams(toolbarParams);
        // Toolbar taps go to onClick, where they share the header's route to the profile editor.
        toolBar.setOnClickListener(this);
        final CollapsingToolbarLayout collapsing = mView.findViewById(R.id.collapsing);
        // Gives a short 50 ms scrim fade; the empty title here and on the support action bar keeps
        // either from drawing a title over the header.
        collapsing.setScrimAnimationDuration(50);
        collapsing.setTitle("");
        AppBarLayout appbarLayout = mView.findViewById(R.id.appbar);
        ivSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightSlideListener != null) {
                    mRightSlideListener.onSlideClick();
                }
            }
        });

        // setSupportActionBar must come before getSupportActionBar, which returns the bar just
        // installed from this toolbar.
        activity.setSupportActionBar(toolBar);
        activity.getSupportActionBar().setTitle("");
    }


    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        rvPerson = mView.findViewById(R.id.rv_person);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvPerson.setLayoutManager(linearLayoutManager);
        footAdapter = new PetWithFooterAdapter();
        rvPerson.setAdapter(footAdapter);
        footAdapter.setOnItemClick(new PetWithFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // View type 1 opens the pet editor with action_type 1 and no pet; any other type
                // sends the pet at the same position with action_type 2. If pets is null or empty,
                // that second case starts the editor with no extras at all.
                int itemViewType = footAdapter.getItemViewType(position);
                // When logged out, isLogin opens the login screen itself, so the tap opens nothing
                // else.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), EditPetMsgActivity.class);
                    if (itemViewType == 1) {
                        intent.putExtra("action_type", 1);
                    } else {
                        if (pets != null && pets.size() > 0) {
                            // The cast requires PetsBean to implement Parcelable, and the adapter
                            // position is used directly as a list index.
                            intent.putExtra("petBean", (Parcelable) pets.get(position));
                            intent.putExtra("action_type", 2);
                        }
                    }
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * 初始化登录布局
     */
    private void initPersonLayout() {
        llHeaderParentPerson = mView.findViewById(R.id.ll_headerParent_person);
        llHeaderParentPerson.setOnClickListener(this);
        llLayoutPerson = mView.findViewById(R.id.ll_layout_person);
        civHeadPerson = mView.findViewById(R.id.civ_head_person);
        tvMsgIntroducePerson = mView.findViewById(R.id.tv_msg_person);
        tvMsgIntroducePerson.setOnClickListener(this);
        tvLikeTotalPerson = mView.findViewById(R.id.tv_likeTotal_person);
        tvFansTotalPerson = mView.findViewById(R.id.tv_fansTotal_person);
        tvFocusTotalPerson = mView.findViewById(R.id.tv_focusTotal_person);
        nickNamePerson = mView.findViewById(R.id.tv_nickName_person);
        petIdPerson = mView.findViewById(R.id.tv_petId_person);
        tvHeadEdit = mView.findViewById(R.id.tv_headEdit_person);
        // The edit hint is made visible here, and nothing in this class hides it again.
        tvHeadEdit.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化离线布局
     */
    private void initPersonLayoutOffLine() {
        llLayoutPersonOffline = mView.findViewById(R.id.ll_layout_person_offline);
        llLoginLayoutOffline = mView.findViewById(R.id.ll_loginLayout_offline);
        // The intent built here is passed to PetLoginActivity's own static starter, which is used
        // instead of startActivity.
        llLoginLayoutOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PetLoginActivity.class);
                PetLoginActivity.startPetLoginActivity(getActivity(), intent);
            }
        });
        civHeaderOffLine = mView.findViewById(R.id.civ_head_person_offline);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_person_center;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * 登录判断
     */
    private boolean isLogin() {
        // Reads the stored status rather than mLoginStatus, so it reflects a login or logout that
        // happened after an event last refreshed that field.
        if (LocalDataSourceImpl.getInstance().getLoginStatus() == LOGIN_STATUS_LOGGED_OUT) {//没有登录
            Intent intent = new Intent(getActivity(), PetLoginActivity.class);
            PetLoginActivity.startPetLoginActivity(getActivity(), intent);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch that needs a login calls isLogin first, which sends the user to the login
        // screen when logged out.
        switch (view.getId()) {
            case R.id.ibt_publish:
                // When any permission is missing, the request is made and the tap ends without
                // opening the recorder.
                if (PermissionUtils.checkPermissionsGroup(getActivity(), permission)) {
                    jumpToRecordPage();
                } else {
                    PermissionUtils.requestPermissions(getActivity(), permission, 1001);
                    return;
                }
                break;
            case R.id.ll_headerParent_person:
            case R.id.toolbar:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), EditPersonMsgActivity.class));
                }
                break;
            case R.id.tv_msg_person:
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), EditTextCleanActivity.class);
                    intent.putExtra("action_type", 1);
                    // The editor receives the text currently shown, which is the last introduction
                    // written by setHttpData, or empty after an empty one.
                    intent.putExtra("action_content", PetStringUtils.getStringIfEmpty(tvMsgIntroducePerson.getText()));
                    startActivity(intent);
                }
                break;
        }
    }

    private void jumpToRecordPage() {
        // The recorder's simple class name is the key that FastClickUtil checks; a true result
        // drops this tap without launching.
        if (!FastClickUtil.isFastClickActivity(AliyunVideoRecorder.class.getSimpleName())) {
            AliyunVideoRecorder.startRecordForResult(getActivity(), REQUEST_RECORD, AliRecorderHelp.buildRecordParam());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //摄像页面返回处理
        if (requestCode == REQUEST_RECORD) {
            // Only logging happens here: result type 4001 logs the crop path, 4002 logs a record
            // marker, and a cancel logs its own line; other result types write nothing.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing extra yields 0, which matches neither branch below.
                int resultType = data.getIntExtra("result_type", 0);
                if (resultType == 4001) {
                    String path = data.getStringExtra("crop_path");
                    LogUtil.d(TAG, "path:" + path);
                } else if (resultType == 4002) {
                    LogUtil.d(TAG, "path:RESULT_TYPE_RECORD");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtil.d(TAG, "path:RESULT_CANCELED");
            }
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent tabHomeEvent) {
        // Re-reads the entity and status before redrawing, so updateCurrentLayout sees the state
        // stored by the login that raised the event.
        mCacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        mLoginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        updateCurrentLayout();
        getPetList();
        LogUtil.d(TAG, "onLoginEvent:tabNew");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPetListUpdate(SavePetMsgEvent tabHomeEvent) {
        mCacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        mLoginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        // A pet save while logged out triggers nothing; otherwise only the list is reloaded, not
        // the profile.
        if (mLoginStatus == LOGIN_STATUS_LOGGED_OUT) {
            return;
        }
        getPetList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonMsgUpdateEvent(PersonMsgUpdateEvent tabHomeEvent) {
        mCacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        mLoginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        // Redrawing refetches the profile when logged in, so edited profile data reaches the
        // header through setHttpData.
        updateCurrentLayout();
        LogUtil.d(TAG, "onLoginEvent:tabNew");
    }

    /**
     * Implemented by the host to react to taps on the slide icon in the collapsing header.
     */
    public interface OnRightSlideListener {
        void onSlideClick();
    }
}
