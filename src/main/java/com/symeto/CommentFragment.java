/*
 * Shows a bottom comment sheet for one record and keeps its list, counts and header text in step
 * with the server. Root comments are loaded page by page into mRootList, which the list adapter
 * shares, and each root's replies are loaded a page at a time on demand. Click handlers record
 * which comment an action targets in mParentCommentId, mRootCommentId and the selected positions
 * and reply adapter; addComment, deleteComment and getChildCommentList read those fields when
 * their response arrives, while requestLikeIt copies them when it sends. Each successful post or
 * delete also changes mEntity's comment count, rewrites the header text and posts a
 * UserActionUpdateEvent on EventBus. A login event clears the list and loads it again from page 1.
 */
package com.symeto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symeto.adapter.FirstVideoCommentAdapter;
import com.symeto.adapter.SecondVideoReplyAdapter;
import com.symeto.bean.CommentDetailBean;
import com.symeto.bean.ReplyDetailBean;
import com.symeto.view.KeyboardDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.ChildCommentsListEntity;
import com.synerel.pet.entity.CommonCommentsBean;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.entity.RootCommentsListEntity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.TabNewHomeActivity;
import com.synerel.pet.ui.view.BottomDeleteDialog;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.UserActionUpdateEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.raphets.roundimageview.RoundImageView;

public class CommentFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String TAG = "CommentFragment";

    private int currentScrollY;//当前滑动
    /**
     * The same list object is passed to the adapter's constructor and to setRootList, so adding or
     * removing rows here changes the adapter's rows; a notify call must follow each change.
     */
    private List<CommonCommentsBean> mRootList = new ArrayList<>();
    private BottomSheetDialog dialog;
    private RecyclerView rvDetailComment;
    private FirstVideoCommentAdapter firstCommentAdapter;
    private Activity mActivity;
    private TextView bt_comment;
    private TextView tvCommentCount;
    private BottomDeleteDialog commentDeleteDialog;
    private int startedScrollY;
    private int mTargetHeight;
    private RoundImageView civHeader;
    private KeyboardDialog mKeyboardDialog;
    /**
     * Sent as "pid" by addComment. It is "0" for a new root comment or a reply to a root, and a
     * reply's id for a reply to that reply.
     */
    private String mParentCommentId = "0";
    /**
     * Sent as "rootCommentId" by addComment. It is "0" for a new root comment and the root's id
     * for any reply under it.
     */
    private String mRootCommentId = "0";
    /**
     * Next root page to request; the scroll listener sets it to mRootList.size() / pageSize + 1,
     * so 12 loaded rows give page 3.
     */
    public int page = 1;
    public int pageSize = 5;
    /**
     * Next reply page to request for the selected root; the footer click sets it from how many
     * replies that root already holds.
     */
    public int childPage = 1;
    public int childPageSize = 5;
    /**
     * Root total from the last page response, raised by a posted root and lowered by a deleted
     * root; paging stops once mRootList holds this many rows.
     */
    private int mRootCommentTotalCount;
    /**
     * Read once by onStart, which clears it, so the keyboard opens once per showCommentFragment
     * call.
     */
    private boolean mIsShowKeyboard;
    /**
     * -1 means no root is targeted. With selectedChildCommentPos also -1, addComment posts a root
     * comment and deleteComment removes a root.
     */
    private int selectedRootCommentPos = -1;
    private int selectedChildCommentPos = -1;
    /**
     * Reply adapter of the targeted root; null when a root itself, or nothing, is targeted.
     */
    private SecondVideoReplyAdapter selectedChildAdapter;
    private ImageView ivClose;
    private int requestType = 2;
    /**
     * The record being commented on. Its resource id goes into every request, and its comment
     * count feeds the header text.
     */
    private RecordDetailsEntity mEntity;

    /**
     * Each page has its own sheet, the one that its fragment manager holds or a new one, so it
     * shows and writes to that page's record.
     */
    private static CommentFragment newInstance(FragmentManager manager) {
        // The lookup uses the same tag that show is given in showCommentFragment, so a sheet
        // already held by this manager is reused and reset instead of a second one being added.
        Fragment sheet = manager.findFragmentByTag("");
        return sheet instanceof CommentFragment ? (CommentFragment) sheet : new CommentFragment();
    }

    /**
     * Resets paging and reply-target state on the chosen fragment and then shows it. When the
     * fragment is already added, only the fields change here; page 1 is requested by initView when
     * the view is created.
     */
    public static void showCommentFragment(FragmentManager manager, boolean isShowKeyboard, RecordDetailsEntity entity) {
        CommentFragment commentFragment = newInstance(manager);
        commentFragment.mEntity = entity;
        commentFragment.mRootList.clear();
        commentFragment.page = 1;
        commentFragment.mParentCommentId = "0";
        commentFragment.mRootCommentId = "0";
        commentFragment.selectedChildAdapter=null;
        commentFragment.mIsShowKeyboard = isShowKeyboard;
        try {
            // Calling show on a fragment that is already added would add it a second time, so show
            // is skipped in that case and also while its dialog is still on screen.
            if (!commentFragment.isAdded()) {
                if (commentFragment.getDialog() != null && commentFragment.getDialog().isShowing()) {
                    return;
                }
                commentFragment.show(manager, "");
            }
        } catch (Exception e) {
            // If show throws, the sheet is not shown; the next call starts from a new fragment.
        }
    }

    /**
     * The keyboard dialog is a separate fragment on the manager, so it is dismissed first;
     * otherwise it could stay open over the screen once the sheet is gone.
     */
    public void hideCommentFragment() {
        try {
            if(mKeyboardDialog!=null){
                mKeyboardDialog.dismiss();
            }
            dismiss();
        } catch (Exception e) {
            // Reached when dismiss throws, for example after the host's state has been saved; the
            // fragment is then removed through a transaction that allows state loss.
            FragmentManager manager = getFragmentManager();
            if (manager != null && manager.beginTransaction() != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity is kept for the keyboard callback, isLogin, starting activities and reading
        // display metrics; later steps use it only after this assignment.
        mActivity = getActivity();
        setCancelable(true);
        // The dialog exists here because the fragment was shown as a dialog; the transparent
        // window lets the layout draw its own background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
        getDialog().getWindow().setWindowAnimations(R.style.ActionDialogAnimation);
        // rootView outlives a destroyed view. A view can have only one parent, so a reused
        // rootView is detached from its old parent before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pet_fragment_comment, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        initView();
        // Registered while the sheet's view lives, as the screens' base classes do.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register call in onCreateView; EventBus rejects a second
        // registration of the same subscriber, so without it the next onCreateView would fail.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    View rootView;

    private void initView() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // Sheet height as a fraction of the screen height, for example 2340 * 0.70689654 = 1654 px
        // after truncation; onStart applies it to the window.
        mTargetHeight = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.70689654f);
        startedScrollY = -100;
        // The views are looked up again on every onCreateView, so the fields always point into the
        // current rootView.
        rvDetailComment = rootView.findViewById(R.id.rv_detailComment);
        tvCommentCount = rootView.findViewById(R.id.tv_commentDetail);
        bt_comment = rootView.findViewById(R.id.detail_page_do_comment);
        civHeader = rootView.findViewById(R.id.civ_commentFragment);
        ivClose = rootView.findViewById(R.id.iv_close_btn);
        ivClose.setOnClickListener(this);
        bt_comment.setOnClickListener(this);
        // The adapter has to exist before initData runs, because a page response calls setRootList
        // and notifyDataSetChanged on it.
        initRecyclerView();
        initData();
    }

    private void initData() {
        // Without a record nothing is requested, and the header text keeps whatever the layout
        // supplies.
        if (mEntity != null) {
            mParentCommentId = "0";
            mRootCommentId = "0";
            // Clearing the target fields makes the keyboard post a root comment until a row is
            // clicked.
            selectedRootCommentPos=-1;
            selectedChildCommentPos=-1;
            selectedChildAdapter=null;
            getRootCommentList(mEntity.getResourceId());
        }
        // The avatar next to the input falls back to the default image while loading and on
        // failure; without a cached login it is left as it is.
        LoginEntity cacheLoginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        if (cacheLoginEntity != null) {
            Glide.with(this).load(cacheLoginEntity.getUserPicUrl()).error(R.mipmap.pet_person_default_header).placeholder(R.mipmap.pet_person_default_header).into(civHeader);
        }
    }

    private boolean loading;

    /**
     * 获取一级评论
     */
    public void getRootCommentList(String resourceId) {
        // The header is filled from mEntity before the request, so mEntity must be set; both
        // callers call this only with a record present.
        setCommentMsg(mEntity.getResourcePrivate(), mEntity.getCommentCount());
        // Requests the page held in the page field; the result is appended to mRootList on the
        // main thread through the schedulers transformer.
        HttpDataSourceImpl.getInstance().getRootComments(resourceId, page, pageSize).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<RootCommentsListEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                // loading is true from onStart until onComplete or onError; the scroll listener
                // does not request another page while it is set.
                loading = true;
            }

            @Override
            public void onResult(RootCommentsListEntity rootCommentsListEntity) {
                if (rootCommentsListEntity != null) {
                    mRootCommentTotalCount = rootCommentsListEntity.getTotalCount();//记录评论总数
                    List<CommonCommentsBean> rootCommentsList = rootCommentsListEntity.getRootComments();
                    if (rootCommentsList != null) {
                        // New pages are appended, so mRootList must be empty before page 1 is
                        // loaded. showCommentFragment and onLoginEvent clear it. The page asked
                        // for may hold rows already shown, so those are dropped from it.
                        for (CommonCommentsBean shown : mRootList) {
                            // The scan runs from the end so that a removal does not shift the
                            // items still to be checked. For example, with ids A and B shown and a
                            // page of B, C, D, the B is dropped and only C and D are added.
                            for (int i = rootCommentsList.size() - 1; i >= 0; i--) {
                                if (rootCommentsList.get(i).getCommentId().equals(shown.getCommentId())) {
                                    rootCommentsList.remove(i);
                                }
                            }
                        }
                        mRootList.addAll(rootCommentsList);
                        // The writer id is passed with every page so the adapter can mark the
                        // record author's rows.
                        firstCommentAdapter.setWriterId(mEntity.getFromUserId());
                        firstCommentAdapter.setRootList(mRootList);
                        firstCommentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onComplete() {
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                // The same page is asked for again at the next scroll to the bottom.
                loading = false;
            }
        });
    }

    /**
     * 获取二级评论
     */
    public void getChildCommentList(String commentId, String resourceId) {
        // Uses childPage, set by the footer click, and reads selectedRootCommentPos and
        // selectedChildAdapter when the response arrives, so both must still point at the same
        // root by then.
        HttpDataSourceImpl.getInstance().getChildComments(commentId, resourceId, childPage, childPageSize).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<ChildCommentsListEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(ChildCommentsListEntity childCommentsListEntity) {

                // The first branch below also runs when the reply list is null, which hides the
                // footer.
                List<CommonCommentsBean> childCommentsList = childCommentsListEntity.getChildComments();
                // The footer stays only while the root has replies beyond the pages now shown;
                // otherwise the adapter gets -1 to mark that nothing more remains. For example,
                // 7 replies after page 1 leave 2, while 5 replies after page 1 leave none.
                if (childCommentsList == null || mRootList.get(selectedRootCommentPos).getChildCommentCount() <= childPage * childPageSize) {//每次加载5条
                    mRootList.get(selectedRootCommentPos).setPage(childPage - 1);
                    selectedChildAdapter.setPage(-1);
                } else {
                    mRootList.get(selectedRootCommentPos).setPage(childPage);
                    selectedChildAdapter.setPage(childPage);
                }


                if (childCommentsList != null) {
                    // A root with no replies loaded yet has no list, so a new one is made and
                    // handed back to the root through setChildCommentVOList.
                    List<CommonCommentsBean> childList = mRootList.get(selectedRootCommentPos).getChildCommentVOList();
                    if (childList == null) {
                        childList = new ArrayList<>();
                    }
                    // The page may hold replies already shown, which are dropped from it.
                    for (CommonCommentsBean shown : childList) {
                        for (int i = childCommentsList.size() - 1; i >= 0; i--) {
                            if (childCommentsList.get(i).getCommentId().equals(shown.getCommentId())) {
                                childCommentsList.remove(i);
                            }
                        }
                    }
                    childList.addAll(childCommentsList);
                    mRootList.get(selectedRootCommentPos).setChildCommentVOList(childList);
                }
                // Called whether or not replies came back, so a change in the footer state is
                // always shown.
                selectedChildAdapter.notifyDataSetChanged();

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
     * Chooses among four header texts by privacy and by whether the count is above zero; for
     * example, private with 3 comments gives "已设置私密，共3条评论", and public with 0 gives "暂无评论".
     */
    public void setCommentMsg(boolean resourcePrivate, int commentCount) {
        if (resourcePrivate) {
            if (commentCount > 0) {
                tvCommentCount.setText("已设置私密，共" + commentCount + "条评论");
            } else {
                tvCommentCount.setText("已设置私密，暂无评论");
            }
        } else {
            if (commentCount > 0) {
                tvCommentCount.setText("共" + commentCount + "条评论");
            } else {
                tvCommentCount.setText("暂无评论");
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        firstCommentAdapter = new FirstVideoCommentAdapter(mRootList);
        // The adapter gets this fragment as well as the list, so it can reach the fragment
        // directly.
        firstCommentAdapter.setFragment(this);
        rvDetailComment.setLayoutManager(linearLayoutManager);
        rvDetailComment.setAdapter(firstCommentAdapter);
        // Up to 100 rows that leave the screen are kept bound instead of recycled.
        rvDetailComment.setItemViewCacheSize(100);

        firstCommentAdapter.setOnItemClickListener(new FirstVideoCommentAdapter.OnItemClickListener() {

            @Override
            public void onItemClickListener(int groupPosition, View view) {
                switch (view.getId()) {
                    case R.id.ll_likeTotal:
                        CommonCommentsBean rootBean = mRootList.get(groupPosition);
                        // The request asks for the opposite of the current state: 0 removes a like
                        // and 1 adds one.
                        int likeStatus = rootBean.getLike() ? 0 : 1;
                        // isLogin opens the login screen and returns false when the user is not
                        // logged in, so nothing is sent.
                        if (isLogin()) {
                            // The selection is set before the request; requestLikeIt keeps a copy
                            // of it for the response.
                            selectedRootCommentPos = groupPosition;
                            selectedChildCommentPos = -1;
                            selectedChildAdapter=null;
                            // Root and reply likes both send target type 3 and differ only in the
                            // comment id.
                            requestLikeIt(likeStatus, rootBean.getCommentId(), 3);
                        }
                        break;
                    case R.id.rl_header:
                        rootBean = mRootList.get(groupPosition);
                        startNewHomeActivity(rootBean);
                        break;
                }
            }

            @Override
            public void onChildItemClickListener(SecondVideoReplyAdapter secondReplyAdapter, int groupPosition, int childPosition, View view) {
                // Every reply-area action first needs a login; without one, isLogin opens the
                // login screen and none of the cases runs.
                if (isLogin()) {
                    switch (view.getId()) {
                        case R.id.ll_secondItemView:
                            String currentLoginUserId;
                            // A reply to a reply sends the reply's id as pid and the root's id as
                            // rootCommentId.
                            mParentCommentId = mRootList.get(groupPosition).getChildCommentVOList().get(childPosition).getCommentId();//二级评论id
                            mRootCommentId = mRootList.get(groupPosition).getCommentId();
                            selectedRootCommentPos = groupPosition;
                            selectedChildCommentPos = childPosition;
                            selectedChildAdapter = secondReplyAdapter;
                            currentLoginUserId = mRootList.get(groupPosition).getChildCommentVOList().get(childPosition).getFromUser().getId();
                            // The user's own reply offers deletion of that reply; anyone else's
                            // opens the keyboard to answer it. Both positions are set, so
                            // deleteComment removes only the reply.
                            if (LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId().equals(currentLoginUserId)) {
                                showBottomDeleteCommentDialog(mParentCommentId);
                            } else {
                                showKeyboardDialog();
                            }
                            break;
                        case R.id.rl_headerSecond:
                            CommonCommentsBean secondBean = mRootList.get(groupPosition).getChildCommentVOList().get(childPosition);
                            startNewHomeActivity(secondBean);
                            break;
                        // The footer asks for more replies of this root. Only the root position
                        // and its reply adapter are set here, since getChildCommentList reads
                        // nothing else.
                        case R.id.ll_secondItemViewFoot:
                            selectedRootCommentPos = groupPosition;
                            selectedChildAdapter = secondReplyAdapter;
                            CommonCommentsBean commonCommentsBean = mRootList.get(groupPosition);
                            // The next page is the one that holds the first reply not shown, as
                            // replies posted or deleted here move the server's pages.
                            childPage = commonCommentsBean.getChildCommentVOList().size() / childPageSize + 1;
                            // With 7 replies shown, 7 / 5 + 1 = 2, so page 2 is requested; replies
                            // already shown are dropped from the response.
                            getChildCommentList(commonCommentsBean.getCommentId(), mEntity.getResourceId());
                            break;
                        case R.id.ll_likeTotalSecond:
                            CommonCommentsBean childBean = mRootList.get(groupPosition).getChildCommentVOList().get(childPosition);
                            // A liked reply sends 0 and an unliked one sends 1. The reply adapter
                            // is set so the response updates that reply, not its root.
                            int likeStatus = !childBean.getLike() ? 1 : 0;
                            if (isLogin()) {
                                selectedRootCommentPos = groupPosition;
                                selectedChildCommentPos = childPosition;
                                selectedChildAdapter = secondReplyAdapter;
                                requestLikeIt(likeStatus, childBean.getCommentId(), 3);
                            }
                            break;
                        case R.id.ll_itemView:
                            // A reply under the root gets pid "0" and the root's id as
                            // rootCommentId.
                            mParentCommentId = "0";
                            mRootCommentId = mRootList.get(groupPosition).getCommentId();
                            selectedRootCommentPos = groupPosition;
                            // deleteComment treats the action as a root deletion only when
                            // childPosition here is -1; any other value makes it remove the reply
                            // at that position.
                            selectedChildCommentPos = childPosition;
                            selectedChildAdapter = secondReplyAdapter;
                            currentLoginUserId = mRootList.get(groupPosition).getFromUser().getId();
                            if (LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId().equals(currentLoginUserId)) {
                                showBottomDeleteCommentDialog(mRootCommentId);
                            } else {
                                showKeyboardDialog();
                            }
                            break;
                    }
                }
            }
        });
        rvDetailComment.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling stops asks for at most one page per gesture, and
                // the loading flag blocks a second request while one is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loading) {
                        // canScrollVertically(1) is false once the list has reached its bottom
                        // edge.
                        if (!recyclerView.canScrollVertically(1)) {
                            // More pages are requested only when the total (the server's, with the
                            // comments posted and deleted here) exceeds what is already loaded, and
                            // only once the list cannot scroll further down. The page asked for is
                            // the one that holds the first row not shown.
                            if (mRootCommentTotalCount > mRootList.size()) {
                                //加载更多
                                page = mRootList.size() / pageSize + 1;
                                requestType = 2;
                                getRootCommentList(mEntity.getResourceId());
                            }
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

    /**
     * Opens the home screen of the commenter, whose user id is passed as the "userId" extra.
     */
    private void startNewHomeActivity(CommonCommentsBean bean) {
        Intent intent = new Intent(mActivity, TabNewHomeActivity.class);
        intent.putExtra("userId", bean.getFromUser().getId());
        mActivity.startActivity(intent);
    }

    private void showBottomDeleteCommentDialog(String commentId) {
        // Only the first sheet item deletes. The id is captured when the dialog is built, and the
        // selection fields are read when the delete response arrives.
        commentDeleteDialog = new BottomDeleteDialog(getActivity(), view -> {
            //删除评论
            int viewId = view.getId();
            if (viewId == R.id.rl_sheet1) {
                deleteComment(commentId);
            }
        })
                .builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("删除")
                .setCanceledOnTouchOutside(true);
        commentDeleteDialog.show();

    }

    /**
     * 删除评论。所有删除评论都走这里，如果再删除的是一级评论，要同事删除二级此评论
     */
    public void deleteComment(String commentId) {
        // Every deletion, root or reply, goes through this one request; the response decides from
        // the selection which local rows to drop.
        JsonObject object = new JsonObject();
        object.addProperty("commentId", commentId);
        HttpDataSourceImpl.getInstance().deleteComment(object).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(BaseResponseEntity petBaseEntity) {
                RecordDetailsEntity entity = mEntity;
                // Both positions set means one reply was removed, so the total and the root's
                // reply count drop by 1. Otherwise the root is removed together with its replies.
                // For example, a root with 4 replies lowers commentCount by 4 + 1 = 5.
                CommonCommentsBean rootCommentsBean = mRootList.get(selectedRootCommentPos);
                // A reply deletion removes one comment, so the count starts at 1 and changes only
                // when a root is removed.
                Integer childCommentCount = 1;
                if (selectedRootCommentPos != -1 && selectedChildCommentPos != -1) {
                    rootCommentsBean.getChildCommentVOList().remove(selectedChildCommentPos);
                    rootCommentsBean.setChildCommentCount(rootCommentsBean.getChildCommentCount() - 1);
                    // The reply adapter gets the new total so its footer works from the smaller
                    // count.
                    selectedChildAdapter.setChildTotalCount(rootCommentsBean.getChildCommentCount());
                    selectedChildAdapter.notifyDataSetChanged();

                } else {
                    mRootList.remove(selectedRootCommentPos);
                    firstCommentAdapter.notifyDataSetChanged();

                    childCommentCount = rootCommentsBean.getChildCommentCount() + 1;
                    // Lowering the root total keeps the paging check in line with
                    // mRootList.size(), which has just shrunk by one.
                    mRootCommentTotalCount--;
                }
                entity.setCommentCount(entity.getCommentCount() - childCommentCount);//已删除父评论，子评论
                UserActionUpdateEvent event = new UserActionUpdateEvent();
                event.setActionType(1);
                event.setResId(mEntity.getResourceId());
                // The event carries the amount removed as a negative count, for example -5 for a
                // root with 4 replies.
                event.setCount(-childCommentCount);
                EventBus.getDefault().post(event);
                // The header is rewritten from the lowered count, so it reads "暂无评论" once the
                // count reaches 0.
                setCommentMsg(mEntity.getResourcePrivate(), mEntity.getCommentCount());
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
     * 点赞
     */
    public void requestLikeIt(int likeStatus, String targetId, int targetType) {
        JsonObject object = new JsonObject();
        object.addProperty("likeStatus", likeStatus);
        object.addProperty("targetId", targetId);
        object.addProperty("targetType", targetType);
        // The selection fields can change through another click before the response arrives, so
        // the positions and adapter are copied now and the response uses the copies.
        final int rootPos = selectedRootCommentPos;
        final int childPos = selectedChildCommentPos;
        final SecondVideoReplyAdapter childAdapter = selectedChildAdapter;
        HttpDataSourceImpl.getInstance().likeIt(object).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(BaseResponseEntity baseResponseEntity) {
                baseResponseEntity.getData();
                // The new state comes from the status that was sent, not from the response body.
                boolean isLike = likeStatus == 1 ? true : false;// 1点赞
                UserActionUpdateEvent event = new UserActionUpdateEvent();
                event.setActionType(2);


                // A null childAdapter (the selection when the like was sent) marks a root-level
                // like; every root like click clears it, and every reply like click sets it.
                if (childAdapter == null) {
                    CommonCommentsBean scb = mRootList.get(rootPos);
                    scb.setLike(isLike);
                    if (isLike) {
                        event.setCount(1);
                        // The like count is changed locally by one in the direction of the new
                        // state, so a like on a comment with 4 likes shows 5 without reloading.
                        scb.setLikeCount(scb.getLikeCount() + 1);
                    } else {
                        event.setCount(-1);
                        scb.setLikeCount(scb.getLikeCount() - 1);
                    }
                    // Only the changed root row is rebound, not the whole list.
                    firstCommentAdapter.notifyItemChanged(rootPos);
                } else {
                    CommonCommentsBean scb = mRootList.get(rootPos).getChildCommentVOList().get(childPos);
                    scb.setLike(isLike);
                    if (isLike) {
                        event.setCount(1);
                        scb.setLikeCount(scb.getLikeCount() + 1);
                    } else {
                        event.setCount(-1);
                        scb.setLikeCount(scb.getLikeCount() - 1);
                    }
                    // The reply row is refreshed through the adapter copied when the like was
                    // sent.
                    childAdapter.notifyItemChanged(childPos);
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

    @Override
    public void onClick(View v) {
        // The input bar posts a root comment, and the close icon hides the sheet along with any
        // open keyboard dialog.
        int viewId = v.getId();
        if (viewId == R.id.detail_page_do_comment) {
            if (isLogin()) {
                // Clearing all targets makes addComment post a root comment and add it to the
                // top-level list.
                mParentCommentId = "0";
                mRootCommentId = "0";
                selectedRootCommentPos = -1;
                selectedChildCommentPos = -1;
                selectedChildAdapter = null;
                showKeyboardDialog();
            }

        } else if (viewId == R.id.iv_close_btn) {
            hideCommentFragment();
        }
    }

    private void showKeyboardDialog() {
        // The keyboard dialog is created once and reused; its callback sends the typed text to
        // addComment, reading the target fields at that moment.
        if (mKeyboardDialog == null) {
            mKeyboardDialog = new KeyboardDialog(new KeyboardDialog.IInputFinishCallback() {
                @Override
                public void sendStr(String str) {
                    if (mActivity != null) {
                        addComment(str);

                    }
                }
            });
        }
        // Showing a fragment that is already added would add it again, so the dialog is shown only
        // when it is not on the manager.
        if (mKeyboardDialog != null && !mKeyboardDialog.isAdded()) {
            mKeyboardDialog.show(getFragmentManager(), "keyboard");
        }
    }

    /**
     * 添加评论
     */
    public void addComment(String commentContent) {
        // The request uses the target fields as they are now, while the response picks where to
        // insert from the selection when it arrives.
        JsonObject object = new JsonObject();
        object.addProperty("content", commentContent);
        object.addProperty("pid", mParentCommentId);
        object.addProperty("resourceId", mEntity.getResourceId());
        object.addProperty("rootCommentId", mRootCommentId);
        HttpDataSourceImpl.getInstance().addComment(object).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<CommonCommentsBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(CommonCommentsBean commonCommentsBean) {
                // With no root selected the new comment is a root, starts with zero replies and
                // goes to the root adapter.
                if (selectedRootCommentPos == -1 && selectedChildCommentPos == -1) {//添加的一级评论
                    commonCommentsBean.setChildCommentCount(0);
                    firstCommentAdapter.addRootCommentData(commonCommentsBean);
                    // It counts in the total that paging compares with mRootList.size().
                    mRootCommentTotalCount++;

                } else if (selectedRootCommentPos != -1) {//添加的二级评论
                    CommonCommentsBean rootBean = mRootList.get(selectedRootCommentPos);
                    rootBean.setChildCommentCount(rootBean.getChildCommentCount() + 1);
                    selectedChildAdapter.setChildTotalCount(rootBean.getChildCommentCount());
                    selectedChildAdapter.addChildCommentData(commonCommentsBean);
                }
                // One event with a count of 1 is posted for both root comments and replies.
                UserActionUpdateEvent event = new UserActionUpdateEvent();
                event.setActionType(1);
                event.setResId(mEntity.getResourceId());
                event.setCount(1);
                EventBus.getDefault().post(event);


                // The record's count covers roots and replies alike, so it rises by one in both
                // cases.
                mEntity.setCommentCount(mEntity.getCommentCount() + 1);//已评论
                setCommentMsg(mEntity.getResourcePrivate(), mEntity.getCommentCount());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized on every start: full width, mTargetHeight tall, pinned to the bottom
        // and without dimming what lies behind it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;//设置背景透明度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = mTargetHeight;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // The flag is cleared before the keyboard opens, so returning to this screen later does
        // not open it again.
        if (mIsShowKeyboard) {
            mIsShowKeyboard = false;
            mParentCommentId = "0";
            mRootCommentId = "0";
            // The keyboard opened here always posts a root comment, because every target field is
            // reset first.
            selectedRootCommentPos = -1;
            selectedChildCommentPos = -1;
            selectedChildAdapter = null;
            showKeyboardDialog();
        }

    }

    private void showCommentDialog() {
        dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pet_comment_dialog_layout, null);
        EditText commentText = view.findViewById(R.id.dialog_comment_et);
        Button bt_comment = view.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    //todo 更新显示评论
                    CommentDetailBean newComment = new CommentDetailBean("小明", content, "刚刚");
                    newComment.setReplyList(new ArrayList<>());
                    rvDetailComment.smoothScrollToPosition(0);
                    Toast.makeText(mActivity, "评论成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    private void showReplyDialog(SecondVideoReplyAdapter adapter, int groupPosition, int childPosition) {
        dialog = new BottomSheetDialog(mActivity);
        RecyclerView recyclerView = adapter.getRecyclerView();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pet_comment_dialog_layout, null);
        EditText commentText = view.findViewById(R.id.dialog_comment_et);
        Button bt_comment = view.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(view);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    //todo 更新显示评论
                    if (childPosition == -1) {
                        ReplyDetailBean newReply = new ReplyDetailBean("小白" + groupPosition, content);

                    } else {
                        ReplyDetailBean newReply = new ReplyDetailBean("小红", content);
                    }
                    Toast.makeText(mActivity, "回复成功", Toast.LENGTH_SHORT).show();
                    int height = recyclerView.getMeasuredHeight();
                    Log.d(TAG, "height:" + height);
                    rvDetailComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] xy = new int[2];
                            recyclerView.getLocationInWindow(xy);
                            Log.d(TAG, "xy---:" + xy[0] + "-" + xy[1]);
                            recyclerView.measure(0, 0);
                            if ((xy[1] + recyclerView.getMeasuredHeight()) > 1080) {
                                rvDetailComment.smoothScrollBy(0, (xy[1] + recyclerView.getMeasuredHeight()) - 540);
                            } else {
                                int y = recyclerView.getMeasuredHeight() - height;

                                rvDetailComment.smoothScrollBy(0, y);
                            }
                        }
                    }, 50);

                } else {
                    Toast.makeText(mActivity, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();

    }

    /**
     * 判断是否登陆
     */
    private boolean isLogin() {
        // A status of 1 opens the login screen and returns false; any other value counts as logged
        // in.
        int loginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        if (loginStatus == 1) {
            Intent intent = new Intent(mActivity, PetLoginActivity.class);
            PetLoginActivity.startPetLoginActivity(mActivity, intent);
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread, as it touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent event) {
        // After login, the list and avatar are loaded again from page 1 through initData.
        mRootList.clear();
        // The adapter is told at once that the list is empty, so stale rows are not drawn while
        // page 1 loads.
        firstCommentAdapter.notifyDataSetChanged();
        // Resetting the page before initData makes the reload start from the first page, and the
        // avatar is loaded again for the new user.
        page = 1;
        initData();
    }

}
