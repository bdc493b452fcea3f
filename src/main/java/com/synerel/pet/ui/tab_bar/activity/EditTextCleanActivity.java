/*
 * This screen edits one piece of free text and saves it to the user's profile as "introduction".
 * The caller passes the action type and the starting text as intent extras. Text changes are
 * debounced and then update a character counter and the save button. The button is enabled only
 * while the text is non-empty and differs from the starting text. A successful save posts
 * PersonMsgUpdateEvent and closes the page.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.synerel.pet.R;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.databinding.ActivityCleanEditPageBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.ui.view.PetBasicDialog;
import com.synerel.pet.utils.PetApiDisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 纯文字编辑页
 */
public class EditTextCleanActivity extends BaseActivity<ActivityCleanEditPageBinding, BaseViewModel> implements View.OnClickListener {
    /**
     * Callers must use these keys for the action type and starting text extras that initData
     * reads.
     */
    public static final String ACTION_TYPE_KEY = "action_type";
    public static final String ACTION_CONTENT_KEY = "action_content";

    private static final String TAG = "EditTextCleanActivity";

    private ImageView ivLeftBack;

    private int actionType = 1;//默认是签名
    private String actionContent;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clean_edit_page;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // If the extra is missing, the type falls back to 1, so the page sets itself up as the
        // signature editor.
        actionType = getIntent().getIntExtra(ACTION_TYPE_KEY, 1);
        actionContent = getIntent().getStringExtra(ACTION_CONTENT_KEY);
        initView();
    }

    private void initView() {
        ivLeftBack = findViewById(R.id.iv_left_back);
        ivLeftBack.setOnClickListener(this);

        binding.tvSaveMsg.setChecked(false);
        binding.tvSaveMsg.setOnClickListener(this);
        binding.tvSaveMsg.setClickable(false);
        binding.tvDeletePet.setVisibility(View.GONE);

        // Only type 1 sets the title, hint and counter; any other type keeps the layout's own
        // texts and the limit of 100.
        if (actionType == 1) {
            binding.tvMiddleTitle.setText("签名设置");
            binding.etWriter.setHint("说点什么");
            textLimit = 100;
            binding.tvCount.setText("0/" + textLimit);
        }
        // LengthFilter caps the input at textLimit characters, so pasting 120 characters keeps
        // only the first 100.
        binding.etWriter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLimit)});
        // textChanges emits the current text as soon as it is subscribed, which skip(1) drops.
        // debounce then waits for a 300 ms pause, and observeOn moves the result back to the main
        // thread so it can touch views.
        disposable = RxTextView.textChanges(binding.etWriter)
                .skip(1).compose(bindToLifecycle())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (charSequence == null) {
                            binding.tvCount.setText("0/" + textLimit);
                        } else {
                            int charLength = charSequence.toString().length();
                            // The counter shows the String length against the limit, so "hello"
                            // reads "5/100".
                            binding.tvCount.setText(charLength + "/" + textLimit);
                        }
                        checkSaveBtnStatus();
                    }
                });
        // The text is set after subscribing, so this counts as a change: 300 ms later the counter
        // shows its length, and because it equals actionContent the save button stays disabled.
        binding.etWriter.setText(PetStringUtils.getStringIfEmpty(actionContent));

    }

    /**
     * This field initializer runs when the object is built, before initView reads textLimit, even
     * though it is declared further down.
     */
    private int textLimit = 100;

    @Override
    public void onBackPressed() {
        // A checked save button means there is an unsaved change, so only then does back ask
        // first.
        if (binding.tvSaveMsg.isChecked()) {
            showBackTip();
        } else {
            super.onBackPressed();
        }
    }

    private void showBackTip() {
        PetBasicDialog dialog = new PetBasicDialog(this);
        dialog.show();
        dialog.setTitle("是否保存修改").setContent("").setNegativeText("否").setPositiveText("是")
                .setOnBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_negative_dialogBasic:
                                dialog.dismiss();
                                // Calling the superclass method directly bypasses this class's
                                // override; calling onBackPressed here would only show the prompt
                                // again.
                                EditTextCleanActivity.super.onBackPressed();
                                break;
                            case R.id.tv_positive_dialogBasic:
                                dialog.dismiss();
                                // Unlike a plain back press, "Yes" here saves and then closes the
                                // page once the save succeeds.
                                startSaveCommit();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_saveMsg:
                startSaveCommit();
                break;
        }
    }

    private void startSaveCommit() {
        showDialog("正在保存..");
        saveUserBaseInfo();
    }


    private void saveUserBaseInfo() {
        JsonObject params = new JsonObject();
        params.addProperty("introduction", PetStringUtils.getStringIfEmpty(binding.etWriter.getText().toString()));

        HttpDataSourceImpl.getInstance().saveUserBaseInfo(params).compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onResult(BaseResponseEntity baseResponseEntity) {
                        dismissDialog();
                        // Listeners for PersonMsgUpdateEvent can reload the profile before this
                        // page finishes.
                        EventBus.getDefault().post(new PersonMsgUpdateEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissDialog();
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Kept so that onDestroy can stop the text-change subscription.
     */
    private Disposable disposable;

    private void checkSaveBtnStatus() {
        String writerContent = binding.etWriter.getText().toString();
        // With actionContent "hi", typing "hi" disables save and "hi!" enables it; a null
        // actionContent never equals the text, so any non-empty text enables save, and clearing
        // the text always disables it.
        if (writerContent.length() > 0 && !writerContent.equals(actionContent)) {
            binding.tvSaveMsg.setChecked(true);
            binding.tvSaveMsg.setClickable(true);
        } else {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any pending debounced update from reaching views after the page is
        // destroyed.
        disposable.dispose();
    }
}
