/*
 * Runs one form screen in two modes: creating a pet profile (action type 1) or editing an existing
 * one (action type 2). In create mode the user must pick a head image and fill every required
 * field, and the filled PetMessageRequestEntity is then handed to EditPetMsgNextActivity. In edit
 * mode the form is prefilled from the passed pet, which can then be deleted or saved; a newly
 * picked image is uploaded through AliUploadFileModel first, and then editPet is posted.
 * messageRequestEntity is rebuilt from the views by generatePetMessage just before it is read.
 * checkSaveBtnStatus recomputes whether the save button is checked and clickable after most input
 * changes, and petType tracks the checked category.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.aliyun.common.utils.StringUtils;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.synerel.pet.R;
import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.databinding.ActivityEditPetMsgBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.JsonBean;
import com.synerel.pet.entity.PetBreedsListEntity;
import com.synerel.pet.entity.PetListEntity;
import com.synerel.pet.entity.PetMessageRequestEntity;
import com.synerel.pet.ui.PetBreedsActivity;
import com.synerel.pet.ui.base.petmodel.AliUploadFileModel;
import com.synerel.pet.ui.view.BottomListDialog;
import com.synerel.pet.ui.view.PetBasicDialog;
import com.synerel.pet.utils.DeviceIdUtil;
import com.synerel.pet.utils.GetJsonDataUtil;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetDateUtil;
import com.synerel.pet.utils.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SavePetMsgEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Acts as the shared click listener for the form rows registered in initView and initMoreListener.
 * onSaveEvent closes the screen when a SavePetMsgEvent is delivered on the main thread.
 */
public class EditPetMsgActivity extends BaseActivity<ActivityEditPetMsgBinding, BaseViewModel> implements View.OnClickListener {
    private static final String TAG = "EditPetMsgActivity";

    /**
     * Extra key under which the create-mode entity is passed to EditPetMsgNextActivity.
     */
    public static final String PET_MSG_KEY = "msg_key";
    /**
     * Extra key read in initData: 1, the default when the extra is missing, means create and 2
     * means edit.
     */
    public static final String ACTION_TYPE_KEY = "action_type";
    /**
     * Key under which PetBreedsActivity returns the chosen breed bean to onActivityResult.
     */
    public static final String INTENT_KEY_BREED = "breed";
    /**
     * Key under which toSelectBreeds sends the breed list to PetBreedsActivity.
     */
    public static final String INTENT_KEY_BREEDS_LIST = "breedsList";
    /**
     * Separates the breed picker result from the media picker result, which uses requestCode (123)
     * in onActivityResult.
     */
    public static final int SELECT_BREED_REQUEST_CODE = 111;
    /**
     * 性别选择框、日期选择框
     */
    private BottomListDialog sexDialog;
    /**
     * Rebuilt on each showCategoryDialog call; its sheets only move its own highlight and
     * categorySelectedPos.
     */
    private BottomListDialog categoryDialog;
    /**
     * Built once on the first showTimePicker call and shared by every date row; mTimeType tells
     * its callback which row to fill.
     */
    private TimePickerView pvTime;
    /**
     * Rebuilt on every showBreedsPicker call and dismissed in onDestroy if it exists.
     */
    private OptionsPickerView pvOptions;
    //选项1
    private List<JsonBean> options1Items = new ArrayList<>();
    //选项2
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //选项3
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Highlighted index in the sex sheet, 0 for the first sheet and 1 for the second; it does not
     * change the male/female views of the form.
     */
    private int selectedPos = 0;
    /**
     * Highlighted index in the category sheet, 0 or 1, kept between dialog openings.
     */
    private int categorySelectedPos = 0;
    /**
     * 获取时间的类型：1、生日；2、到家时间;3、健康 ; 4、洗澡美容; 5、指甲修剪; 6、耳朵清洁; 7、牙齿刷洗; 8、清洗更换
     */
    private int mTimeType = 1;
    /**
     * 本地保存的请求录制/拍照的Request code
     */
    private int requestCode = 123;

    /**
     * Media returned by the picker. A non-empty list means a new head image was chosen: create
     * mode requires it, and in edit mode it both counts as a change and triggers an upload before
     * saving.
     */
    private ArrayList<MediaInfo> mMediaInfoList;

    //保存宠物信息的对象
    private PetMessageRequestEntity messageRequestEntity;

    /**
     * Breed chosen on this screen. It is null until one is picked and is reset to null by
     * showOrHide when the breed no longer fits the category; while null, generatePetMessage falls
     * back to mPetBean's breed id.
     */
    private PetBreedsListEntity.PetBreedsBean petBreedsBean;
    /**
     * Checked by getBreedList when petType is 1; when non-null it goes straight to the breed
     * picker without a request. showBreedsPicker also lists it.
     */
    private ArrayList<PetBreedsListEntity.PetBreedsBean> mCatBreeds;
    /**
     * Checked by getBreedList when petType is 2; when non-null it goes straight to the breed
     * picker without a request.
     */
    private ArrayList<PetBreedsListEntity.PetBreedsBean> mDogBreeds;
    /**
     * URLs from the latest successful upload; index 0 becomes the pet picture sent by
     * startRealCommit.
     */
    private List<String> mResultList = new ArrayList<>();

    /**
     * Looked up by id rather than through the binding; its click routes to onBackPressed so that
     * the unsaved-change prompt applies here too.
     */
    private ImageView ivLeftBack;
    /**
     * 默认是新建宠物档案
     */
    private int actionType = 1;

    /**
     * 修改宠物信息，petBean
     */
    private PetListEntity.PetsBean mPetBean;

    /**
     * 1 for cat and 2 for dog. It picks which breed list getBreedList requests and is sent as the
     * petType field.
     */
    private int petType;
    /**
     * Kept so onDestroy can dispose the nickname text stream.
     */
    private Disposable nickNameChanges;
    /**
     * Kept so onDestroy can dispose the weight text stream.
     */
    private Disposable weightChanges;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens over the text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Starts the background parse of province.json before the base setup runs, so the two
        // overlap; nothing in this class waits for that thread.
        initJsonData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_pet_msg;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        // A fresh request entity per screen; generatePetMessage and setSelectedDate fill it later.
        messageRequestEntity = new PetMessageRequestEntity();
        actionType = getIntent().getIntExtra(ACTION_TYPE_KEY, 1);
        // Starts as cat (1), or as the pet's own type in edit mode. Category taps and
        // generatePetMessage keep it in step with the checked category.
        petType = 1;
        if (actionType == 2) {
            // Edit mode expects a non-null parcelable under "petBean", since getPetType is called
            // on it right away.
            mPetBean = getIntent().getParcelableExtra("petBean");
            petType = mPetBean.getPetType();
        }
        // Runs last because initView and showUiByAction branch on actionType and, in edit mode,
        // read mPetBean.
        initView();
    }

    /**
     * Opens the breed picker for the current petType. A non-null local list for that type is used
     * directly; otherwise getPetBreeds(petType) is requested on the RxUtils schedulers and its
     * petBreeds list is forwarded to toSelectBreeds.
     */
    private void getBreedList() {
        if (petType == 1 && mCatBreeds != null) {
            toSelectBreeds(mCatBreeds);
            return;
        }
        if (petType == 2 && mDogBreeds != null) {
            toSelectBreeds(mDogBreeds);
            return;
        }
        HttpDataSourceImpl.getInstance().getPetBreeds(petType).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<PetBreedsListEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(PetBreedsListEntity resultData) {
                ArrayList<PetBreedsListEntity.PetBreedsBean> list = resultData.getPetBreeds();
                toSelectBreeds(list);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The list goes under INTENT_KEY_BREEDS_LIST for either type, and petType is sent separately.
     * The choice comes back to onActivityResult under SELECT_BREED_REQUEST_CODE.
     */
    private void toSelectBreeds(ArrayList<PetBreedsListEntity.PetBreedsBean> list) {
        Intent intent = new Intent(EditPetMsgActivity.this, PetBreedsActivity.class);
        if (petType == 1) {
            intent.putExtra(INTENT_KEY_BREEDS_LIST, list);
        } else {
            intent.putExtra(INTENT_KEY_BREEDS_LIST, list);
        }
        intent.putExtra("petType", petType);
        startActivityForResult(intent, SELECT_BREED_REQUEST_CODE);
    }

    /**
     * Starts with an empty media list, so create mode begins with saving disabled and edit mode
     * begins with no pending upload.
     */
    private void initView() {
        mMediaInfoList = new ArrayList<>();
        ivLeftBack = findViewById(R.id.iv_left_back);
        binding.llArriveTime.setOnClickListener(this);
        binding.llNickName.setOnClickListener(this);
        binding.llBirthday.setOnClickListener(this);
        ivLeftBack.setOnClickListener(this);
        binding.tvCategoryCat.setOnClickListener(this);
        binding.tvCategoryDog.setOnClickListener(this);
        binding.tvCategoryMale.setOnClickListener(this);
        binding.tvCategoryFemale.setOnClickListener(this);
        binding.llBreed.setOnClickListener(this);
        binding.rlHead.setOnClickListener(this);
        // skip(1) drops the emission RxTextView makes on subscribe with the current text. Debounce
        // waits 300 ms after the last keystroke and emits off the main thread, hence observeOn
        // before touching views. The counter shows the text length against 12, so a four-letter
        // name shows "4/12".
        nickNameChanges = RxTextView.textChanges(binding.etPetNickName).skip(1).compose(bindToLifecycle()).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                if (s == null) {
                    binding.tvTextCount.setText("0/12");
                } else {
                    int i = s.toString().length();
                    binding.tvTextCount.setText(i + "/12");
                }
                checkSaveBtnStatus();
            }
        });
        // A weight edit only needs the save state recomputed once typing pauses.
        weightChanges = RxTextView.textChanges(binding.etPetWeight).skip(1).compose(bindToLifecycle()).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                checkSaveBtnStatus();
            }
        });
        // Sets the mode-specific listeners and, in edit mode, prefills the fields before the save
        // state is first computed.
        showUiByAction();
        // Has to follow showUiByAction: View.setOnClickListener makes a view clickable, so this
        // call is what first turns the save button off again until the form is complete.
        checkSaveBtnStatus();
    }

    private void showUiByAction() {
        if (actionType == 1) {
            binding.tvDeletePet.setVisibility(View.GONE);
            // Create mode has no delete and no extra date section, and the button advances to the
            // next step instead of saving.
            binding.tvSaveMsg.setText("下一步");
            binding.llMoreInfoParent.setVisibility(View.GONE);
            binding.tvSaveMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // generatePetMessage reads mMediaInfoList.get(0) in create mode. This button
                    // reaches it by a tap only after checkSaveBtnStatus finds a picked image, or
                    // through showBackTip when the button is already checked.
                    generatePetMessage();
                    Intent intent = new Intent(EditPetMsgActivity.this, EditPetMsgNextActivity.class);
                    intent.putExtra(PET_MSG_KEY, messageRequestEntity);
                    startActivity(intent);
                }
            });
            // Create mode shows the empty-header image until a picture is picked.
            Glide.with(EditPetMsgActivity.this).load(R.mipmap.pet_empty_header).error(R.mipmap.pet_empty_header).placeholder(R.mipmap.pet_empty_header).into(binding.civHeadIcon);
        } else {
            // Loads a default header first; setPetMsg, called at the end of this branch, then
            // loads the pet's own picture into the same view.
            Glide.with(EditPetMsgActivity.this).load(RetrofitClient.defaultHeaderImg).error(R.mipmap.pet_empty_header).placeholder(R.mipmap.pet_empty_header).into(binding.civHeadIcon);
            binding.tvDeletePet.setVisibility(View.VISIBLE);
            binding.tvSaveMsg.setText("保存");
            binding.llMoreInfoParent.setVisibility(View.VISIBLE);
            // The extra date section starts collapsed, and its toggle flips visibility, label and
            // arrow state together.
            binding.llMoreInfo.setVisibility(View.GONE);
            binding.tvMoreInfoAction.setText("展开更多");
            binding.ivMoreInfoAction.setSelected(true);
            binding.llMoreInfoAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding only shows the section. Collapsing also runs showOrHide, which
                    // recomputes the clean-and-change row and breed consistency and then the save
                    // state.
                    if (binding.llMoreInfo.getVisibility() != View.VISIBLE) {
                        binding.llMoreInfo.setVisibility(View.VISIBLE);
                        binding.tvMoreInfoAction.setText("收起");
                        binding.ivMoreInfoAction.setSelected(false);
                    } else {
                        binding.llMoreInfo.setVisibility(View.GONE);
                        binding.tvMoreInfoAction.setText("展开更多");
                        binding.ivMoreInfoAction.setSelected(true);
                        showOrHide();
                    }
                }
            });
            binding.tvDeletePet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only on the positive button; the negative button just closes
                    // the dialog.
                    PetBasicDialog dialog = new PetBasicDialog(EditPetMsgActivity.this);
                    dialog.show();
                    dialog.setTitle("提示").setContent("删除宠物档案，该宠物相关的所有记录将一并被删除，不可恢复，确认删除吗？").setNegativeText("取消").setPositiveText("确认").setOnBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_negative_dialogBasic:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_positive_dialogBasic:
                                    dialog.dismiss();
                                    deletePet();
                                    break;
                            }
                        }
                    });
                }
            });
            binding.tvSaveMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startSaveCommit();
                }
            });
            // The extra date rows get listeners only in edit mode, since their section stays
            // hidden in create mode.
            initMoreListener();
            // Prefills the form from mPetBean.
            getPetMsg();
        }
    }

    private void getPetMsg() {
        setPetMsg();
    }

    /**
     * Copies mPetBean into the views. Sex 1 checks female and any other value checks male, which
     * matches generatePetMessage writing 0 for male and 1 otherwise.
     */
    private void setPetMsg() {
        binding.etPetNickName.setText(mPetBean.getPetName());
        if (mPetBean.getPetType() == 1) {
            binding.tvCategoryCat.setChecked(true);
            binding.tvCategoryDog.setChecked(false);
        } else {
            binding.tvCategoryCat.setChecked(false);
            binding.tvCategoryDog.setChecked(true);
        }
        if (mPetBean.getPetSex() == 1) {
            binding.tvCategoryMale.setChecked(false);
            binding.tvCategoryFemale.setChecked(true);
        } else {
            binding.tvCategoryMale.setChecked(true);
            binding.tvCategoryFemale.setChecked(false);
        }
        Glide.with(EditPetMsgActivity.this).load(mPetBean.getPetPic()).error(R.mipmap.pet_person_default_header).placeholder(R.mipmap.pet_person_default_header).into(binding.civHeadIcon);
        // Appending an empty string turns the stored weight into text, so 4.5 shows as "4.5".
        binding.etPetWeight.setText(mPetBean.getWeight() + "");
        binding.tvBreed.setText(mPetBean.getPetBreedName());
        // Keeps only the text before the first space, which is the date part of a "date time"
        // value. A null value becomes "", and "".split(" ") gives [""], so the field ends up
        // empty.
        binding.tvBirthday.setText(StringUtils.nullStrToEmpty(mPetBean.getBirthday()).split(" ")[0]);
        binding.tvArriveTime.setText(StringUtils.nullStrToEmpty(mPetBean.getHomeTime()).split(" ")[0]);
    }


    /**
     * Create mode warns only when the form is complete, because the save button being checked
     * means checkSaveBtnStatus passed. Edit mode warns only when isChange finds a difference from
     * the loaded pet.
     */
    @Override
    public void onBackPressed() {
        if (actionType == 1) {
            if (binding.tvSaveMsg.isChecked()) {
                showBackTip();
            } else {
                super.onBackPressed();
            }
        } else {
            if (isChange()) {
                showBackTip();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Rebuilds the entity from the current views and compares it field by field with mPetBean. It
     * returns true at the first difference.
     */
    private boolean isChange() {
        generatePetMessage();
        //判断宠物信息发生了变化
        if (!mPetBean.getPetName().equals(messageRequestEntity.getPetName())) {
            return true;
        }
        if (!mPetBean.getPetType().equals(messageRequestEntity.getPetType())) {
            return true;
        }
        // In edit mode generatePetMessage copies petPic from mPetBean, so the equals test matches,
        // and a new picture is detected only through a non-empty mMediaInfoList.
        if (mMediaInfoList.size() > 0 || !mPetBean.getPetPic().equals(messageRequestEntity.getPetPic())) {
            return true;
        }
        if (!mPetBean.getPetSex().equals(messageRequestEntity.getPetSex())) {
            return true;
        }
        if (!mPetBean.getPetBreedId().equals(messageRequestEntity.getPetBreedId())) {
            return true;
        }
        if (!mPetBean.getWeight().equals(messageRequestEntity.getWeight())) {
            return true;
        }
        // The stored value has a time part and the entity holds only the shown date. "contains"
        // therefore matches when the shown date is the prefix of the stored "date time" text.
        if (!StringUtils.nullStrToEmpty(mPetBean.getBirthday()).contains(messageRequestEntity.getBirthday())) {
            return true;
        }
        if (!StringUtils.nullStrToEmpty(mPetBean.getHomeTime()).contains(messageRequestEntity.getHomeTime())) {
            return true;
        }
        return false;
    }

    /**
     * Asks whether to save before leaving. The dialog is shown first and then filled in through
     * its chained setters.
     */
    private void showBackTip() {
        PetBasicDialog dialog = new PetBasicDialog(this);
        dialog.show();
        dialog.setTitle("是否保存修改").setContent("").setNegativeText("否").setPositiveText("是").setOnBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_negative_dialogBasic:
                        dialog.dismiss();
                        // Calls the superclass directly, because calling onBackPressed here would
                        // run the change check again and reopen this dialog.
                        EditPetMsgActivity.super.onBackPressed();
                        break;
                    case R.id.tv_positive_dialogBasic:
                        dialog.dismiss();
                        // In create mode this continues to the next step like the button does; in
                        // edit mode saving finishes the activity on success, so no separate back
                        // navigation is needed here.
                        if (actionType == 1) {
                            binding.tvSaveMsg.performClick();
                        } else {
                            startSaveCommit();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Every row in the collapsible section opens the shared date picker through onClick, with its
     * own mTimeType.
     */
    private void initMoreListener() {
        binding.llHealth.setOnClickListener(this);
        binding.llCleanBad.setOnClickListener(this);
        binding.llCutFinger.setOnClickListener(this);
        binding.llCleanEar.setOnClickListener(this);
        binding.llCleanTeeth.setOnClickListener(this);
        binding.llCleanAndChange.setOnClickListener(this);
    }

    /**
     * Each date row sets mTimeType before showTimePicker, because the shared picker's callback
     * reads that field at selection time to decide which view to fill.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_arriveTime:
                mTimeType = 2;
                showTimePicker();
                break;
            case R.id.ll_category:
                showCategoryDialog();
                break;
            case R.id.ll_health:
                mTimeType = 3;
                showTimePicker();
                break;
            case R.id.ll_cutFinger:
                mTimeType = 5;
                showTimePicker();
                break;
            case R.id.ll_cleanEar:
                mTimeType = 6;
                showTimePicker();
                break;
            case R.id.ll_cleanTeeth:
                mTimeType = 7;
                showTimePicker();
                break;
            case R.id.ll_cleanAndChange:
                mTimeType = 8;
                showTimePicker();
                break;
            case R.id.ll_cleanBad:
                mTimeType = 4;
                showTimePicker();
                break;
            case R.id.ll_nickName:
                break;
            // The cat and dog checks are kept mutually exclusive by hand. showOrHide may clear a
            // breed that no longer fits the category, and petType follows the checked choice.
            case R.id.tv_category_cat:
                binding.tvCategoryCat.setChecked(true);
                binding.tvCategoryDog.setChecked(false);
                showOrHide();
                petType = 1;
                break;
            case R.id.tv_category_dog:
                binding.tvCategoryCat.setChecked(false);
                binding.tvCategoryDog.setChecked(true);
                showOrHide();
                petType = 2;
                break;
            // Male and female are kept mutually exclusive by hand; generatePetMessage reads only
            // the male check.
            case R.id.tv_category_male:
                binding.tvCategoryMale.setChecked(true);
                binding.tvCategoryFemale.setChecked(false);
                break;
            case R.id.tv_category_female:
                binding.tvCategoryMale.setChecked(false);
                binding.tvCategoryFemale.setChecked(true);
                break;
            // Opens the breed picker for the current petType; the choice returns through
            // onActivityResult.
            case R.id.ll_breed:
                getBreedList();
                break;
            case R.id.ll_birthday:
                mTimeType = 1;
                showTimePicker();
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            // Opens the media picker for a single head image.
            case R.id.rl_head:
                startSnapMedia();
                break;
        }
    }


    /**
     * A breed name containing "猫" counts as a cat breed. With cat checked, any other breed is
     * cleared; with dog checked, such a breed is cleared. Clearing also nulls petBreedsBean, and
     * the empty breed then fails checkSaveBtnStatus. The clean-and-change row shows only for cats.
     */
    private void showOrHide() {
        String petBreed = PetStringUtils.getStringIfEmpty(binding.tvBreed.getText());
        if (binding.tvCategoryCat.isChecked()) {
            binding.llCleanAndChange.setVisibility(View.VISIBLE);
            if (!petBreed.contains("猫")) {
                binding.tvBreed.setText("");
                petBreedsBean = null;
            }
        } else {
            binding.llCleanAndChange.setVisibility(View.GONE);
            if (petBreed.contains("猫")) {
                binding.tvBreed.setText("");
                petBreedsBean = null;
            }
        }
        checkSaveBtnStatus();
    }

    /**
     * Turns the picked media into upload descriptions and starts the upload. Its callbacks either
     * continue to startRealCommit or stop with a toast, and both paths end the progress dialog
     * that startSaveCommit opened.
     */
    private void uploadFileRes() {
        List<AliUploadFileModel.PetUploadInfo> uploadInfoList = new ArrayList<>();
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            MediaInfo mediaInfo = mMediaInfoList.get(i);
            // 只上传图片，类型 100 的资源跳过
            if (mediaInfo.type != 100) {
                AliUploadFileModel.PetUploadInfo uploadInfo = new AliUploadFileModel.PetUploadInfo();
                String filePath = mediaInfo.filePath;
                OSSLog.logDebug(filePath);
                // The extension is whatever follows the last dot, so "photo.png" gives "png". A
                // path with no dot splits into one element, and the whole path becomes the
                // extension.
                String[] split = filePath.split("\\.");
                String extName = "jpg";
                if (split.length >= 1) {
                    extName = split[split.length - 1];
                }
                uploadInfo.setCoverUrl("");
                uploadInfo.setPicExt(extName);
                uploadInfo.setPicType(1);
                // The stored name is derived by splitResName from the file path and this device's
                // push registration id.
                uploadInfo.setResourceName(PetStringUtils.splitResName(mediaInfo.filePath, DeviceIdUtil.getJpushRegistrationID(PetApplication.getInstance())));
                // Puts a random number from 0 to 9999 in front of the current epoch milliseconds
                // as text, so 42 and 1000 give "421000".
                uploadInfo.setResourceTile((int) (Math.random() * 10000) + "" + System.currentTimeMillis());
                uploadInfo.setResourceType(1);
                uploadInfo.setMediaRealPath(mediaInfo.filePath);
                uploadInfoList.add(uploadInfo);
            }
        }
        // On success the first returned URL becomes the pet picture and the edit request follows.
        // On failure a toast is shown and the progress dialog is closed, with no request sent.
        AliUploadFileModel uploadFileModel = new AliUploadFileModel(new AliUploadFileModel.UploadCallback() {
            @Override
            public void onUploadProgress(int totalCount, int currentCount) {
                OSSLog.logDebug("totalCount:" + totalCount + "--current:" + currentCount);
            }

            @Override
            public void onUploadSucceed(List<String> resultList) {
                OSSLog.logDebug("resultList:" + resultList.size());
                // mResultList is cleared first, so index 0 is the first URL of this upload.
                mResultList.clear();
                mResultList.addAll(resultList);
                messageRequestEntity.setPetPic(mResultList.get(0));
                startRealCommit();
            }

            @Override
            public void onFailed() {
                OSSLog.logDebug("onFailed");
                ToastUtils.showShort("资源上传失败，请重试");
                dismissDialog();
            }
        }, uploadInfoList);
        // Upload runs asynchronously; the rest of the save continues only in the callbacks above.
        uploadFileModel.startUpload();
    }


    /**
     * Shows progress, rebuilds the entity from the views, and then either uploads the new picture
     * first or commits straight away. The progress dialog is closed in the upload failure callback
     * or in the commit callbacks.
     */
    private void startSaveCommit() {
        showDialog("正在保存..");
        generatePetMessage();
        //1、先上传资源
        if (mMediaInfoList.size() > 0) {
            uploadFileRes();
            return;
        }
        //2、走正常流程
        startRealCommit();
    }

    /**
     * Sends only the pet id. On success it closes the screen and posts SavePetMsgEvent; on error
     * or completion it closes the progress dialog.
     */
    private void deletePet() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("petId", mPetBean.getPetId());
        HttpDataSourceImpl.getInstance().deletePet(jsonObject).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(BaseResponseEntity resultData) {
                dismissDialog();
                finish();
                EventBus.getDefault().post(new SavePetMsgEvent());
            }


            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissDialog();
            }
        });
    }


    /**
     * Reached only from edit-mode paths: the edit save button and showBackTip's edit branch. Each
     * field is copied from the entity into the JSON body of editPet.
     */
    private void startRealCommit() {
        JsonObject jsonObject = new JsonObject();
        // In edit mode the entity holds the shown "yyyy-MM-dd" text, so midnight is appended to
        // make a full timestamp before conversion to UTC.
        jsonObject.addProperty("birthday", PetDateUtil.getUTCTimeString(messageRequestEntity.getBirthday() + " 00:00:00"));
        jsonObject.addProperty("homeTime", PetDateUtil.getUTCTimeString(messageRequestEntity.getHomeTime() + " 00:00:00"));
        jsonObject.addProperty("petBreedId", messageRequestEntity.getPetBreedId());
        jsonObject.addProperty("petName", messageRequestEntity.getPetName());
        jsonObject.addProperty("petPic", messageRequestEntity.getPetPic());
        jsonObject.addProperty("petSex", messageRequestEntity.getPetSex());
        jsonObject.addProperty("petType", messageRequestEntity.getPetType());
        jsonObject.addProperty("weight", messageRequestEntity.getWeight());
        jsonObject.addProperty("petId", messageRequestEntity.getPetId());
        // On success it closes progress, shows a toast, finishes, and posts SavePetMsgEvent; on
        // error or completion it closes progress.
        HttpDataSourceImpl.getInstance().editPet(jsonObject).compose(RxUtils.schedulersTransformer()).subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResult(BaseResponseEntity resultData) {
                dismissDialog();
                ToastUtils.showShort("保存成功");
                finish();
                EventBus.getDefault().post(new SavePetMsgEvent());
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
        });
    }

    /**
     * 性别选择
     */
    private void showSexDialog() {
        // A new dialog is built on every call. Sheet taps only move the highlight and store
        // selectedPos.
        sexDialog = new BottomListDialog(this,
                new BottomListDialog.OnSheetClickListener() {
                    @Override
                    public void onSheetClick(View v) {
                        switch (v.getId()) {
                            case R.id.rl_sheet1:
                                selectedPos = 0;
                                sexDialog.setSelectedPosition(selectedPos);
                                break;
                            case R.id.rl_sheet2:
                                selectedPos = 1;
                                sexDialog.setSelectedPosition(selectedPos);
                                break;
                            default:
                                break;
                        }
                    }
                }).builder().setCancelable(true)
                .setTitle("选择性别")
                .setSheet1("弟弟")
                .setSheet2("妹妹")
                .setCanceledOnTouchOutside(true);
        sexDialog.show();
        sexDialog.setSelectedPosition(selectedPos);
    }

    /**
     * 宠物类别选择
     */
    private void showCategoryDialog() {
        // A new dialog is built on every call. Sheet taps only move the highlight and store
        // categorySelectedPos; the cat and dog views of the form are left unchanged.
        categoryDialog = new BottomListDialog(this, new BottomListDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_sheet1:
                        categorySelectedPos = 0;
                        categoryDialog.setSelectedPosition(categorySelectedPos);
                        break;
                    case R.id.rl_sheet2:
                        categorySelectedPos = 1;
                        categoryDialog.setSelectedPosition(categorySelectedPos);
                        break;
                    default:
                        break;
                }
            }
        }).builder().setCancelable(true)
                .setTitle("选择类别")
                .setSheet1("喵星人")
                .setSheet2("汪星人")
                .setCanceledOnTouchOutside(true);
        categoryDialog.show();
        categoryDialog.setSelectedPosition(categorySelectedPos);
    }

    /**
     * 时间选择
     */
    public void showTimePicker() {
        // The picker range runs from the fixed start set below up to now.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based.
        startDate.set(1960, 0, 1);
        // set(year, month, date) leaves the hour, minute and second as they are, so the end bound
        // is the current moment.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        // Built only on the first call. Later calls reuse this instance, so the range and initial
        // date are those computed on that first call.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    setSelectedDate(date);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setSubCalSize(14)//滚轮文字大小
                    .setContentTextSize(20)
                    .setTitleSize(18)//标题文字大小
                    .setTitleText("选择日期")//标题文字
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(0xFF1F1E22)//标题文字颜色
                    .setSubmitColor(0xFF1F1E22)//确定按钮文字颜色
                    .setCancelColor(0xFF1F1E22)//取消按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setTextColorCenter(0xFF1F1E22)//设置选中项文字颜色
                    .setTextColorOut(0xFFB9B9B9)
                    .setDate(endDate)// 初始化当前时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("", "", "", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }


        pvTime.show();
    }

    /**
     * Writes the chosen day into the row picked by mTimeType, and any type not matched earlier
     * falls to the last branch. Only birthday (1) and arrival time (2) also go into the entity, as
     * UTC strings.
     */
    private void setSelectedDate(Date date) {
        // 1、生日
        if (mTimeType == 1) {
            binding.tvBirthday.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
            // In edit mode generatePetMessage later overwrites this with the shown date text,
            // while create mode keeps this value for the next step.
            messageRequestEntity.setBirthday(PetDateUtil.getUTCTimeString(date));
        } else if (mTimeType == 2) {
            //2、到家时间
            binding.tvArriveTime.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
            messageRequestEntity.setHomeTime(PetDateUtil.getUTCTimeString(date));
        } else if (mTimeType == 3) {
            binding.tvHealth.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 4) {
            //洗澡美容
            binding.tvCleanBad.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 5) {
            binding.tvCutFinger.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 6) {
            binding.tvCleanEar.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 7) {
            binding.tvCleanTeeth.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else {
            binding.tvCleanAndChange.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        }
        // A new birthday or arrival date can complete the form.
        checkSaveBtnStatus();
    }

    /**
     * 品种选择器
     */
    public void showBreedsPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("选择种类")//标题文字
                .setSubCalSize(14)//滚轮文字大小
                .setContentTextSize(20)
                .setTitleSize(18)
                .setTitleColor(0xFF1F1E22)//标题文字颜色
                .setSubmitColor(0xFF1F1E22)//确定按钮文字颜色
                .setCancelColor(0xFF1F1E22)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(mCatBreeds);//一级选择器
        pvOptions.show();
    }


    /**
     * Parses province.json on a plain background thread into three parallel lists indexed by
     * province, then city, then area.
     */
    private void initJsonData() {//解析数据
        Thread thread = new Thread() {
            @Override
            public void run() {
                String JsonData = new GetJsonDataUtil().getJson(getApplicationContext(), "province.json");
                //用Gson 转成实体
                ArrayList<JsonBean> jsonBean = parseData(JsonData);
                options1Items = jsonBean;
                for (int i = 0; i < jsonBean.size(); i++) {
                    //遍历省份
                    ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                    for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                        //遍历该省份的所有城市
                        String cityName = jsonBean.get(i).getCityList().get(c).getName();
                        cityList.add(cityName);
                        ArrayList<String> city_AreaList = new ArrayList<>();
                        //该城市的所有地区列表
                        if (jsonBean.get(i).getCityList().get(c).getArea() == null
                                || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                            // A city with no areas gets one empty entry, so every city has a
                            // third-level list and the indexes of the three lists stay aligned.
                            city_AreaList.add("");
                        } else {
                            city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                        }
                        province_AreaList.add(city_AreaList);//添加该省所有地区数据
                    }
                    options2Items.add(cityList);

                    options3Items.add(province_AreaList);
                }
            }
        };
        thread.start();
    }

    /**
     * Enables the save button only when the form is complete: in create mode a picked image, then
     * a nickname, a category, a sex, a breed, a weight, a birthday and an arrival date. The first
     * failing check unchecks the button, makes it unclickable and returns. The checked state is
     * also what onBackPressed reads in create mode.
     */
    private void checkSaveBtnStatus() {
        if (actionType == 1) {
            if (mMediaInfoList.size() == 0) {
                binding.tvSaveMsg.setChecked(false);
                binding.tvSaveMsg.setClickable(false);
                return;
            }
        }

        if (StringUtils.isEmpty(binding.etPetNickName.getText().toString())) {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
            return;
        }
        if (!binding.tvCategoryCat.isChecked() && !binding.tvCategoryDog.isChecked()) {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
            return;
        }


        if (!binding.tvCategoryFemale.isChecked() && !binding.tvCategoryMale.isChecked()) {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
            return;
        }
        if (StringUtils.isEmpty(binding.tvBreed.getText().toString())) {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
            return;
        }
        if (StringUtils.isEmpty(binding.etPetWeight.getText().toString())) {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
            return;
        }
        if (StringUtils.isEmpty(binding.tvBirthday.getText().toString())) {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
            return;
        }
        if (StringUtils.isEmpty(binding.tvArriveTime.getText().toString())) {
            binding.tvSaveMsg.setChecked(false);
            binding.tvSaveMsg.setClickable(false);
            return;

        }
        binding.tvSaveMsg.setChecked(true);
        binding.tvSaveMsg.setClickable(true);
    }


    /**
     * Empty weight text leaves the weight unset; other weight text goes through Double.parseDouble,
     * which throws NumberFormatException on non-numeric text, so this expects a numeric weight.
     */
    private void generatePetMessage() {
        if (actionType == 1) {
            // Create mode requires a non-empty mMediaInfoList here, because get(0) throws on an
            // empty list.
            messageRequestEntity.setMediaInfo(mMediaInfoList.get(0));
        } else {
            // Edit mode starts from the stored picture and id; a new upload replaces petPic later
            // in onUploadSucceed.
            messageRequestEntity.setPetPic(mPetBean.getPetPic());
            messageRequestEntity.setPetId(mPetBean.getPetId());
        }
        // When no breed was chosen on this screen, the stored pet's breed id is kept.
        if (petBreedsBean == null) {
            messageRequestEntity.setPetBreedId(mPetBean.getPetBreedId());
        } else {
            messageRequestEntity.setPetBreedId(petBreedsBean.getPetBreedId());
        }


        messageRequestEntity.setPetName(binding.etPetNickName.getText().toString());
        // Male checked gives 0; anything else, including neither checked, gives 1.
        int sex = binding.tvCategoryMale.isChecked() ? 0 : 1;
        messageRequestEntity.setPetSex(sex);
        // Recomputed from the checks, so with neither category checked petType becomes 2.
        if (binding.tvCategoryCat.isChecked()) {
            petType = 1;
        } else {
            petType = 2;
        }
        messageRequestEntity.setPetType(petType);
        if (!StringUtils.isEmpty(binding.etPetWeight.getText().toString())) {
            messageRequestEntity.setWeight(Double.parseDouble(binding.etPetWeight.getText().toString()));
        }
        // In edit mode the dates come from the shown "yyyy-MM-dd" text, which startRealCommit and
        // isChange both expect. Create mode keeps the UTC strings written by setSelectedDate.
        if (actionType == 2) {
            messageRequestEntity.setBirthday(binding.tvBirthday.getText().toString());
            messageRequestEntity.setHomeTime(binding.tvArriveTime.getText().toString());
        }
    }

    /**
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. Any exception
     * stops parsing and returns the items gathered so far, so malformed text gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Dismisses any dialogs still open and disposes the two text streams. Both streams were
     * assigned in initView, so they are non-null here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sexDialog != null) sexDialog.dismiss();
        if (pvTime != null) pvTime.dismiss();
        if (pvOptions != null) pvOptions.dismiss();
        nickNameChanges.dispose();
        weightChanges.dispose();
    }

    /**
     * Forwards this activity's recording settings, each with a default, to the media picker. It
     * requests at most one item and no recording, and the result returns to onActivityResult under
     * requestCode.
     */
    private void startSnapMedia() {
        Intent intent = new Intent(this, SnapMediaActivity.class);
        intent.putExtra("video_resolution", getIntent().getIntExtra("video_resolution", 3));
        intent.putExtra("video_ratio", getIntent().getIntExtra("video_ratio", 2));

        intent.putExtra("need_record", false);
        intent.putExtra("video_quality", getIntent().getSerializableExtra("video_quality"));
        intent.putExtra("video_gop", getIntent().getIntExtra("video_gop", 250));
        intent.putExtra("video_framerate", getIntent().getIntExtra("video_framerate", 30));
        intent.putExtra("crop_mode", getIntent().getSerializableExtra("crop_mode"));
        intent.putExtra("min_crop_duration", getIntent().getIntExtra("min_crop_duration", 2000));
        intent.putExtra("min_video_duration", getIntent().getIntExtra("min_duration", 2000));
        intent.putExtra("max_video_duration", getIntent().getIntExtra("max_duration", 30000));
        //图片的排序方式
        intent.putExtra("sort_mode", 1);
        intent.putExtra("video_codec", getIntent().getSerializableExtra("video_codec"));

        intent.putExtra("key_max_count", 1);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 1);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_IS_FROM_PUBLISH, true);

        // 防重复点击.
        if (!FastClickUtil.isFastClickActivity(SnapMediaActivity.class.getName())) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Only RESULT_OK results are handled, so cancelling either picker leaves the current image and
     * breed unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                if (data != null) {
                    // 这里会回传 一个或者多个，比如视频和图片多选。
                    ArrayList<MediaInfo> infoArrayList = (ArrayList<MediaInfo>) data.getSerializableExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA);
                    // Clear followed by addAll keeps only the latest selection; the first item is
                    // the one previewed, uploaded and passed on.
                    mMediaInfoList.clear();
                    mMediaInfoList.addAll(infoArrayList);
                    MediaInfo mediaInfo = mMediaInfoList.get(0);
                    if (mediaInfo != null) {
                        Glide.with(EditPetMsgActivity.this).load(mediaInfo.filePath).error(R.mipmap.pet_empty_header).placeholder(R.mipmap.pet_empty_header).into(binding.civHeadIcon);
                    }
                    checkSaveBtnStatus();
                }
            } else if (requestCode == SELECT_BREED_REQUEST_CODE) {
                if (data != null) {
                    // Storing the bean lets generatePetMessage send its id instead of the stored
                    // pet's breed id.
                    petBreedsBean = (PetBreedsListEntity.PetBreedsBean) data.getSerializableExtra(INTENT_KEY_BREED);
                    binding.tvBreed.setText(petBreedsBean.getPetBreedName());
                    checkSaveBtnStatus();
                }
            }

        }
    }

    /**
     * Any SavePetMsgEvent delivered to this subscriber closes the screen, whichever screen posted
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveEvent(SavePetMsgEvent event) {
        finish();
    }

}
