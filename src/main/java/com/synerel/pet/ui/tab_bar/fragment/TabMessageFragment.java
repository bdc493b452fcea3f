package com.synerel.pet.ui.tab_bar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.FragmentTabMessageBinding;
import com.synerel.pet.entity.MessageOverViewEntity;
import com.synerel.pet.ui.CommentLikeMessageActivity;
import com.synerel.pet.ui.FansMessageActivity;
import com.synerel.pet.ui.SystemMessageActivity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetStatusBarUtil;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.MessageListSelectedEvent;
import me.goldze.mvvmhabit.bus.event.OnMsgReadEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMessageFragment extends BaseFragment<FragmentTabMessageBinding, BaseViewModel>
        implements View.OnClickListener {
    private boolean isLoading;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_message;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        // The spacer height and the item listeners are set before the login branch, so both are in
        // place whichever view is shown.
        setStatusBarHeight();
        initView();

        binding.tvLoginEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login status is read again at click time, because it may have changed
                // since initData attached this listener.
                if (LocalDataSourceImpl.getInstance().getLoginStatus() == 1) {
                    Intent intent = new Intent(TabMessageFragment.this.getActivity(), PetLoginActivity.class);
                    PetLoginActivity.startPetLoginActivity(getActivity(), intent);
                }
            }
        });

        // login status 1 means not logged in
        if (LocalDataSourceImpl.getInstance().getLoginStatus() != 1) {
            // The content view and the empty view are always toggled together, so only one of them
            // is visible.
            binding.llItemContent.setVisibility(View.VISIBLE);
            binding.llItemEmptyView.setVisibility(View.GONE);

            getMessageOverView();
        } else {
            binding.llItemContent.setVisibility(View.GONE);
            binding.llItemEmptyView.setVisibility(View.VISIBLE);
        }

    }

    private void setStatusBarHeight() {

        // The cast requires viewStatusBar to sit inside a LinearLayout. Any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) binding.viewStatusBar.getLayoutParams();
        layoutParams.height = PetStatusBarUtil.getStateBarHeight(getActivity());
        binding.viewStatusBar.setLayoutParams(layoutParams);
    }

    private void initView() {
        binding.llItemCommentMessage.setOnClickListener(this);
        binding.llItemFansMessage.setOnClickListener(this);
        binding.llItemLikeMessage.setOnClickListener(this);
        binding.llItemSystemMessage.setOnClickListener(this);
        binding.llItemPlanMessage.setOnClickListener(this);
    }

    public void getMessageOverView() {

        HttpDataSourceImpl.getInstance().getMessageOverView()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<MessageOverViewEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        TabMessageFragment.this.isLoading = true;
                        TabMessageFragment.this.showDialog("加载中...");
                    }

                    @Override
                    public void onResult(MessageOverViewEntity entity) {
                        // The dialog is closed on a result and on each terminal callback, so it
                        // also goes away when the request ends with an error.
                        TabMessageFragment.this.dismissDialog();
                        if (entity != null) {
                            setData(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        TabMessageFragment.this.dismissDialog();
                        TabMessageFragment.this.isLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        TabMessageFragment.this.dismissDialog();
                        TabMessageFragment.this.isLoading = false;
                    }
                });
    }

    private void setData(MessageOverViewEntity entity) {

        //粉丝消息
        int fansCount = entity.getFansCount();
        // A count of zero or below hides the badge. The preview text is then left as it was.
        if (fansCount < 1) {
            binding.tvFansCountMessage.setVisibility(View.GONE);
        } else {
            binding.tvFansCountMessage.setVisibility(View.VISIBLE);
            // The count is turned into a String first, because setText(int) would treat the number
            // as a string resource id.
            binding.tvFansCountMessage.setText("" + fansCount);

            // With a count of 1 or more but no VO, the badge still shows and the preview text
            // keeps its previous value.
            if (entity.getFansVO() != null) {
                String nickName = entity.getFansVO().getFromUser().getNickName();
                binding.tvFansNewsMessage.setText(PetStringUtils.getStringIfEmpty(nickName) + " 关注了你");
            }
        }

        //点赞消息
        int likeCount = entity.getLikeCount();
        if (likeCount < 1) {
            binding.tvLikeCountMessage.setVisibility(View.GONE);
        } else {
            binding.tvLikeCountMessage.setVisibility(View.VISIBLE);
            binding.tvLikeCountMessage.setText("" + likeCount);

            if (entity.getLikeVO() != null) {
                String nickName = entity.getLikeVO().getFromUser().getNickName();
                binding.tvLikeNewsMessage.setText(PetStringUtils.getStringIfEmpty(nickName) + " 赞了你的作品");
            }

        }

        //评论消息
        int commentCount = entity.getCommentCount();
        if (commentCount < 1) {
            binding.tvCommentCountMessage.setVisibility(View.GONE);
        } else {
            binding.tvCommentCountMessage.setVisibility(View.VISIBLE);
            binding.tvCommentCountMessage.setText("" + commentCount);

            if (entity.getCommentVO() != null) {
                MessageOverViewEntity.CommentVOBean.FromUserBean fromUser = entity.getCommentVO().getFromUser();
                // The helper is applied to the name and the content separately before they are joined.
                binding.tvCommentNewsMessage.setText(PetStringUtils.getStringIfEmpty(fromUser.getNickName()) + "："
                        + PetStringUtils.getStringIfEmpty(entity.getCommentVO().getContent()));
            }

        }

        //系统消息
        int systemCount = entity.getSystemCount();
        if (systemCount < 1) {
            binding.tvSystemCountMessage.setVisibility(View.GONE);
        } else {
            binding.tvSystemCountMessage.setVisibility(View.VISIBLE);
            binding.tvSystemCountMessage.setText("" + systemCount);

            if (entity.getSystemVO() != null) {
                binding.tvSystemNewsMessage.setText(PetStringUtils.getStringIfEmpty(entity.getSystemVO()
                        .getContent()));
            }
        }

        //计划消息
        int planCount = entity.getSystemCount();
        if (planCount < 1) {
            binding.tvPlanCountMessage.setVisibility(View.GONE);
        } else {
            binding.tvPlanCountMessage.setVisibility(View.VISIBLE);
            binding.tvPlanCountMessage.setText("" + planCount);

            if (entity.getSystemVO() != null) {
                binding.tvPlanNewsMessage.setText(PetStringUtils.getStringIfEmpty(entity.getSystemVO()
                        .getContent()));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every item click is ignored while the login status is 1 (logged out).
        if (LocalDataSourceImpl.getInstance().getLoginStatus() == 1) return;

        Intent intent;
        switch (view.getId()) {
            case R.id.ll_item_comment_message:
                //评论
                intent = new Intent(getActivity(), CommentLikeMessageActivity.class);
                // In this fragment, 0 opens comments, 1 opens likes and 2 opens plans in the same
                // activity.
                intent.putExtra("activity_type", 0);
                startActivity(intent);
                break;

            case R.id.ll_item_fans_message:
                //粉丝
                startActivity(new Intent(getActivity(), FansMessageActivity.class));
                break;

            case R.id.ll_item_like_message:
                //点赞
                intent = new Intent(getActivity(), CommentLikeMessageActivity.class);
                intent.putExtra("activity_type", 1);
                startActivity(intent);
                break;

            case R.id.ll_item_plan_message:
                //计划
                intent = new Intent(getActivity(), CommentLikeMessageActivity.class);
                intent.putExtra("activity_type", 2);
                startActivity(intent);
                break;

            case R.id.ll_item_system_message:
                //系统
                startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                break;
        }
    }

    //消息列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListRefresh(MessageListSelectedEvent event) {
        refreshLoginStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListRefresh(OnMsgReadEvent event) {
        getMessageOverView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent event) {
        refreshLoginStatus();
    }

    /**
     * Shows exactly one of the content and the empty view, based on the current login status. It
     * fetches the overview only when logged in.
     */
    private void refreshLoginStatus() {
        if (LocalDataSourceImpl.getInstance().getLoginStatus() != 1) {
            binding.llItemEmptyView.setVisibility(View.GONE);
            binding.llItemContent.setVisibility(View.VISIBLE);
            // isLoading is set in onStart and cleared in onComplete or onError, so a refresh that arrives
            // while a request is in flight does not start a second one.
            if (!isLoading) {
                getMessageOverView();
            }
        } else {
            binding.llItemEmptyView.setVisibility(View.VISIBLE);
            binding.llItemContent.setVisibility(View.GONE);
        }
    }
}
