/*
 * Shows a breed picker with two lists: a four-column grid of eight hard-coded popular breeds above
 * a vertical list of all breeds passed in through the intent. A letter side bar scrolls the full
 * list. initData reads the "breedsList" and "petType" extras, fills the hot list for the chosen
 * type, then sets up the title, both lists and the side bar, in that order, because
 * initRecyclerView reads the list sortHotBreeds filled. Tapping a breed in either list returns it
 * under the "breed" extra with RESULT_OK and finishes, while the back arrow finishes without
 * setting a result.
 */
package com.synerel.pet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synerel.pet.R;
import com.synerel.pet.databinding.ActivitySelectPetBreedsBinding;
import com.synerel.pet.entity.PetBreedsListEntity;
import com.synerel.pet.ui.adapter.BreedsHotAdapter;
import com.synerel.pet.ui.adapter.BreedsListAdapter;
import com.synerel.pet.ui.view.SideBar;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 猫星人狗星人选择页面
 */
public class PetBreedsActivity extends BaseActivity<ActivitySelectPetBreedsBinding, BaseViewModel>
        implements View.OnClickListener, SideBar.OnTouchingLetterChangedListener {

    /**
     * Full breed list from the "breedsList" extra, shown as received in rvBreeds and searched by
     * its adapter for side-bar letters.
     */
    private ArrayList<PetBreedsListEntity.PetBreedsBean> mBreeds;
    private BreedsHotAdapter mHotAdapter;
    private BreedsListAdapter mBreedsListAdapter;
    /**
     * Pet type from the "petType" extra, defaulting to 1 when absent; 1 selects the setCatData
     * list and the first title, and any other value selects the setDogData list and the second
     * title.
     */
    private int mPetType;
    private ArrayList<PetBreedsListEntity.PetBreedsBean> mHotBreeds;
    /**
     * Only one of these two lists is filled per launch, chosen by mPetType; the other stays empty.
     */
    private ArrayList<PetBreedsListEntity.PetBreedsBean> mCatBreeds = new ArrayList<>();
    private ArrayList<PetBreedsListEntity.PetBreedsBean> mDogBreeds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // Unchecked cast of the serialized extra; when the extra is absent this is null, and that
        // null is what the full-list adapter receives.
        mBreeds = (ArrayList<PetBreedsListEntity.PetBreedsBean>) getIntent().getSerializableExtra(
                "breedsList");

        mPetType = getIntent().getIntExtra("petType", 1);
        // Must run before initRecyclerView, which hands the list filled here to the hot-breeds
        // adapter.
        sortHotBreeds();

        initTitleView();

        initRecyclerView();

        initSideBar();

    }

    private void sortHotBreeds() {
        // Same test as in initRecyclerView and initTitleView, so the hot list, the adapter data
        // and the title always agree for a given mPetType.
        if (mPetType == 1) {
            setCatData();
        } else {
            setDogData();
        }
    }

    private void initSideBar() {
        // Hands the tips TextView to the side bar and routes letter touches to
        // onTouchingLetterChanged.
        binding.sideBar.setTextView(binding.tvTipsSelectBreedActivity);
        binding.sideBar.setOnTouchingLetterChangedListener(this);
    }

    private void initRecyclerView() {
        //1.热门品种
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Four columns, so the eight hot breeds fill exactly two rows.
        binding.rvHotBreeds.setLayoutManager(gridLayoutManager);
        mHotAdapter = new BreedsHotAdapter();
        binding.rvHotBreeds.setAdapter(mHotAdapter);
        // Picks the same list sortHotBreeds just filled; the other list is empty at this point.
        if (mPetType == 1) {
            mHotAdapter.setData(mCatBreeds);
        } else {
            mHotAdapter.setData(mDogBreeds);
        }

        // Both lists end the screen the same way: the tapped bean goes back under "breed" with
        // RESULT_OK, so the caller reads it from the result intent.
        mHotAdapter.setOnItemClick(new BreedsHotAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(PetBreedsListEntity.PetBreedsBean bean) {
                Intent intent = new Intent();
                intent.putExtra("breed", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //2.所有品种
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvBreeds.setLayoutManager(linearLayoutManager);
        mBreedsListAdapter = new BreedsListAdapter();
        binding.rvBreeds.setAdapter(mBreedsListAdapter);
        // Order here is the order received; onTouchingLetterChanged asks this adapter for section
        // positions within it.
        mBreedsListAdapter.setData(mBreeds);
        mBreedsListAdapter.setOnItemClick(new BreedsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(PetBreedsListEntity.PetBreedsBean bean) {
                Intent intent = new Intent();
                intent.putExtra("breed", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initTitleView() {
        ImageView ivBack = findViewById(R.id.iv_left_back);
        TextView tvTitle = findViewById(R.id.tv_middle_title);
        tvTitle.setVisibility(View.VISIBLE);
        // Title follows the same type test as the hot list.
        if (mPetType == 1) {
            tvTitle.setText("喵星人");
        } else {
            tvTitle.setText("汪星人");
        }
        ivBack.setOnClickListener(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_pet_breeds;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        }
    }

    /**
     * Maps a side-bar letter to the first row of its section and jumps there with zero offset, so
     * that row sits at the top. When the adapter returns -1 (no breed in that section), only "#"
     * has an effect, smooth-scrolling to row 0, and other missing letters leave the list where it
     * is. s must be non-empty because its first char is read before anything else.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        int position = mBreedsListAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            // Cast holds because initRecyclerView installed a LinearLayoutManager on rvBreeds.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rvBreeds.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        } else if (s.contains("#")) {
            binding.rvBreeds.smoothScrollToPosition(0);
        }
    }

    private void setDogData() {
        // Cleared first so a repeated call does not append duplicates; insertion order is the
        // display order in the grid.
        mDogBreeds.clear();

        // Each entry sets only the id, full name and short name; other bean fields keep their
        // defaults.
        PetBreedsListEntity.PetBreedsBean dog_2066 = new PetBreedsListEntity.PetBreedsBean();
        dog_2066.setPetBreedId(2066);
        dog_2066.setPetBreedName("拉布拉多寻回犬");
        dog_2066.setPetSimpleName("拉布拉多");
        mDogBreeds.add(dog_2066);

        PetBreedsListEntity.PetBreedsBean dog_2119 = new PetBreedsListEntity.PetBreedsBean();
        dog_2119.setPetBreedId(2119);
        dog_2119.setPetBreedName("阿拉斯加雪橇犬");
        dog_2119.setPetSimpleName("阿拉斯加");
        mDogBreeds.add(dog_2119);

        PetBreedsListEntity.PetBreedsBean dog_2004 = new PetBreedsListEntity.PetBreedsBean();
        dog_2004.setPetBreedId(2004);
        dog_2004.setPetBreedName("博美犬");
        dog_2004.setPetSimpleName("博美");
        mDogBreeds.add(dog_2004);

        PetBreedsListEntity.PetBreedsBean dog_2001 = new PetBreedsListEntity.PetBreedsBean();
        dog_2001.setPetBreedId(2001);
        dog_2001.setPetBreedName("贵宾犬");
        dog_2001.setPetSimpleName("贵宾犬");
        mDogBreeds.add(dog_2001);

        PetBreedsListEntity.PetBreedsBean dog_2053 = new PetBreedsListEntity.PetBreedsBean();
        dog_2053.setPetBreedId(2053);
        dog_2053.setPetBreedName("哈士奇");
        dog_2053.setPetSimpleName("哈士奇");
        mDogBreeds.add(dog_2053);

        PetBreedsListEntity.PetBreedsBean dog_2025 = new PetBreedsListEntity.PetBreedsBean();
        dog_2025.setPetBreedId(2025);
        dog_2025.setPetBreedName("金毛寻回犬");
        dog_2025.setPetSimpleName("金毛");
        mDogBreeds.add(dog_2025);

        PetBreedsListEntity.PetBreedsBean dog_2018 = new PetBreedsListEntity.PetBreedsBean();
        dog_2018.setPetBreedId(2018);
        dog_2018.setPetBreedName("卡迪根威尔士柯基犬");
        dog_2018.setPetSimpleName("威尔士柯基");
        mDogBreeds.add(dog_2018);

        PetBreedsListEntity.PetBreedsBean dog_2059 = new PetBreedsListEntity.PetBreedsBean();
        dog_2059.setPetBreedId(2059);
        dog_2059.setPetBreedName("萨摩耶犬");
        dog_2059.setPetSimpleName("萨摩耶");
        mDogBreeds.add(dog_2059);
    }

    private void setCatData() {
        // Same pattern as setDogData: the list is cleared, then eight fixed entries are appended
        // in grid order.
        mCatBreeds.clear();

        PetBreedsListEntity.PetBreedsBean cat_1009 = new PetBreedsListEntity.PetBreedsBean();
        cat_1009.setPetBreedId(1009);
        cat_1009.setPetBreedName("波斯猫");
        cat_1009.setPetSimpleName("波斯");
        mCatBreeds.add(cat_1009);

        PetBreedsListEntity.PetBreedsBean cat_1010 = new PetBreedsListEntity.PetBreedsBean();
        cat_1010.setPetBreedId(1010);
        cat_1010.setPetBreedName("布偶猫");
        cat_1010.setPetSimpleName("布偶");
        mCatBreeds.add(cat_1010);

        PetBreedsListEntity.PetBreedsBean cat_1022 = new PetBreedsListEntity.PetBreedsBean();
        cat_1022.setPetBreedId(1022);
        cat_1022.setPetBreedName("加菲猫");
        cat_1022.setPetSimpleName("加菲");
        mCatBreeds.add(cat_1022);

        PetBreedsListEntity.PetBreedsBean cat_1024 = new PetBreedsListEntity.PetBreedsBean();
        cat_1024.setPetBreedId(1024);
        cat_1024.setPetBreedName("金吉拉猫");
        cat_1024.setPetSimpleName("金吉拉");
        mCatBreeds.add(cat_1024);

        PetBreedsListEntity.PetBreedsBean cat_1036 = new PetBreedsListEntity.PetBreedsBean();
        cat_1036.setPetBreedId(1036);
        cat_1036.setPetBreedName("美国短毛猫");
        cat_1036.setPetSimpleName("美短");
        mCatBreeds.add(cat_1036);

        PetBreedsListEntity.PetBreedsBean cat_1025 = new PetBreedsListEntity.PetBreedsBean();
        cat_1025.setPetBreedId(1025);
        cat_1025.setPetBreedName("金暹罗猫");
        cat_1025.setPetSimpleName("暹罗");
        mCatBreeds.add(cat_1025);

        PetBreedsListEntity.PetBreedsBean cat_1067 = new PetBreedsListEntity.PetBreedsBean();
        cat_1067.setPetBreedId(1067);
        cat_1067.setPetBreedName("英国短毛猫");
        cat_1067.setPetSimpleName("英短");
        mCatBreeds.add(cat_1067);

        PetBreedsListEntity.PetBreedsBean cat_1071 = new PetBreedsListEntity.PetBreedsBean();
        cat_1071.setPetBreedId(1071);
        cat_1071.setPetBreedName("中华田园猫");
        cat_1071.setPetSimpleName("中华田园猫");
        mCatBreeds.add(cat_1071);
    }
}
