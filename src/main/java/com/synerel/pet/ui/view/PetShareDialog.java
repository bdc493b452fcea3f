/*
 * Builds and drives a bottom-anchored share sheet for one record. builder() inflates the layout,
 * makes this class the click handler for the share, private, edit and delete rows, and sizes the
 * window to the full screen width; after that, setTitle, setType, setCancelable and show may be
 * chained. A click on any of those rows dismisses the dialog and forwards the view to the caller's
 * listener, and the five share rows also launch a share through ShareAction with a web card built
 * from the record. When the share SDK reports success, the record's resource id is reported to the
 * server, and a successful report posts an UpdateForwardCount event on the default EventBus.
 */
package com.synerel.pet.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.utils.PetApiDisposableObserver;

import me.goldze.mvvmhabit.bus.event.UpdateForwardCount;
import me.goldze.mvvmhabit.utils.FontDisplayUtils;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部弹出框工具类
 */
public class PetShareDialog implements View.OnClickListener {

    /**
     * An Activity rather than a plain Context, since builder() reads screen metrics through its
     * window manager and the share action is started from it.
     */
    private Activity mContext;
    private Dialog dialog;
    private Display display;
    private TextView txt_title;
    private TextView txt_cancel;

    private LinearLayout llPrivate;
    private RelativeLayout rlShareWeChat;
    private RelativeLayout rlShareWeFriends;
    private RelativeLayout rlShareQq;
    private RelativeLayout rlShareQZone;
    private RelativeLayout rlShareSina;
    private LinearLayout llEdit;
    private LinearLayout llDelete;
    private TextView tvSharePrivate;
    private ImageView ivSharePrivate;
    private boolean showTitle = false;
    /**
     * 1：自己 2：他人
     */
    private int mType = 1;
    /**
     * The record being shared; its resource id, title and brief feed the share card and the
     * forward-count report, so it must be non-null before any share click.
     */
    private RecordDetailsEntity mEntity;
    /**
     * When this is null, onClick does nothing at all: no dismissal and no sharing; only the cancel
     * button still works.
     */
    private OnSheetClickListener mListener;

    public PetShareDialog(Activity context, RecordDetailsEntity entity, OnSheetClickListener listener) {
        this.mContext = context;
        this.mEntity = entity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.mListener = listener;
    }

    /**
     * Must be called before any other setter, since setTitle, setType, setCancelable and
     * setCanceledOnTouchOutside dereference views and the dialog created here.
     */
    public PetShareDialog builder() {

        int width = FontDisplayUtils.dip2px(mContext, 375);

        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_pet_share, null);

        // 设置Dialog最小宽度为375dp
        view.setMinimumWidth(width);

        rlShareWeChat = view.findViewById(R.id.rl_action_weChat);
        rlShareWeFriends = view.findViewById(R.id.rl_action_weFriends);
        rlShareQq = view.findViewById(R.id.rl_action_qq);
        rlShareQZone = view.findViewById(R.id.rl_action_qZone);
        rlShareSina = view.findViewById(R.id.rl_action_sina);

        rlShareWeChat.setOnClickListener(this);
        rlShareWeFriends.setOnClickListener(this);
        rlShareQq.setOnClickListener(this);
        rlShareQZone.setOnClickListener(this);
        rlShareSina.setOnClickListener(this);

        llPrivate = view.findViewById(R.id.ll_share_private);
        tvSharePrivate = view.findViewById(R.id.tv_share_private);
        ivSharePrivate = view.findViewById(R.id.iv_share_private);
        llEdit = view.findViewById(R.id.ll_share_edit);
        llDelete = view.findViewById(R.id.ll_share_delete);

        llPrivate.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        llDelete.setOnClickListener(this);

        // 获取自定义Dialog布局中的控件
        txt_title = view.findViewById(R.id.tv_dialog_title);
        txt_cancel = view.findViewById(R.id.tv_cancel);

        // Cancel is handled here instead of in onClick, so it closes the sheet even without a
        // listener and never reaches the listener.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();

        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕宽、高用

        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Setting the window width to the screen's pixel width makes the sheet span edge to edge,
        // e.g. 1080 on a 1080-pixel-wide screen.
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public PetShareDialog setTitle(String title) {
        // Null or empty text hides the title view entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            showTitle = false;
            txt_title.setVisibility(View.GONE);
        } else {
            showTitle = true;
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
        }
        return this;
    }

    /**
     * Type 1 means the viewer owns the record; any other value is treated as someone else's
     * record. For the owner, isPrivate picks the visibility label and the delete row stays shown.
     * For others, isPrivate instead picks the collected or not-collected label and icon, and both
     * delete and edit are hidden. The edit row's visibility is left unchanged for owners.
     */
    public PetShareDialog setType(int type, boolean isPrivate) {
        this.mType = type;
        if (mType == 1) {
            llDelete.setVisibility(View.VISIBLE);
            if (isPrivate) {
                tvSharePrivate.setText("仅自己可见");
            } else {
                tvSharePrivate.setText("公开可见");
            }
            ivSharePrivate.setImageResource(R.mipmap.share_private);
        } else {
            llDelete.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
            if (isPrivate) {
                tvSharePrivate.setText("已收藏");
                ivSharePrivate.setImageResource(R.mipmap.icon_share_collected);
            } else {
                tvSharePrivate.setText("收藏");
                ivSharePrivate.setImageResource(R.mipmap.share_collect);
            }
        }
        return this;
    }

    public PetShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public PetShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        // Both guards cover show or dismiss being called before builder() has created the dialog.
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the listener is notified, and the share switch runs after
        // the listener. Rows not listed in the switch (private, edit, delete) are therefore
        // handled only by the listener.
        if (mListener != null) {
            dismiss();
            mListener.onSheetClick(v);
            switch (v.getId()) {
                case R.id.rl_action_qZone:
                    umShare(SHARE_MEDIA.QZONE);
                    break;
                case R.id.rl_action_qq:
                    umShare(SHARE_MEDIA.QQ);
                    break;
                case R.id.rl_action_sina:
                    umShare(SHARE_MEDIA.SINA);
                    break;
                case R.id.rl_action_weChat:
                    umShare(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.rl_action_weFriends:
                    umShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 分享到指定平台，成功后上报
     */
    private void umShare(SHARE_MEDIA shareMedia) {
        // Only the success callback acts; the start, error and cancel callbacks do nothing, so the
        // forward count is reported only for completed shares.
        new ShareAction(mContext).setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        report();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .withMedia(getShareMediaWeb())
                .share();
    }

    /**
     * 上报，记录转发数量
     */
    private void report() {
        // The request body holds a single property, targetResourceId, set to the record's resource
        // id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("targetResourceId", mEntity.getResourceId());
        // The schedulers transformer sets the threads for the request and its callbacks. Only
        // onResult has an effect: it posts the record's resource id in an UpdateForwardCount to
        // EventBus subscribers. A failed request posts nothing.
        HttpDataSourceImpl.getInstance().report(jsonObject).compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity entity) {
                        UpdateForwardCount updateForwardCount = new UpdateForwardCount();
                        updateForwardCount.setResId(mEntity.getResourceId());
                        EventBus.getDefault().post(updateForwardCount);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Receives the clicked row view before any share starts; callers can tell rows apart by view
     * id.
     */
    public interface OnSheetClickListener {
        void onSheetClick(View v);
    }

    /**
     * Title and description each fall back to fixed default text when the record's value is empty
     * according to PetStringUtils. The link is the same fixed address for every record, and both
     * the image and its thumbnail use the launcher icon.
     */
    private UMWeb getShareMediaWeb() {
        String title;
        if (!PetStringUtils.isEmpty(mEntity.getResourceTitle())) {
            title = mEntity.getResourceTitle();
        } else {
            title = "每一只，都值得记录";
        }
        String desc;
        if (!PetStringUtils.isEmpty(mEntity.getResourceBrief())) {
            desc = mEntity.getResourceBrief();
        } else {
            desc = "宠年年是记录和分享养宠生活的平台，在这里记录宠物成长，保存与宠物相处的美好时刻。";
        }
        UMWeb shareMedia;
        shareMedia = new UMWeb("http://share.example");
        shareMedia.setTitle(title);
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);
        image.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        shareMedia.setThumb(image);
        shareMedia.setDescription(desc);
        return shareMedia;
    }

}
