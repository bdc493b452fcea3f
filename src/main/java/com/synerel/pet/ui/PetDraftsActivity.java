/*
 * Draft-box screen backed by ten generated DemoBean entries held in testData. The right title
 * toggles the adapter's selection mode. Tapping a row flips its isChecked flag, and count tracks
 * the number of flips toward checked, which switches the delete button between a disabled grey
 * style and an enabled style showing the count. Delete removes every checked entry from testData,
 * refreshes the list and resets the button.
 */
package com.synerel.pet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synerel.pet.R;
import com.synerel.pet.databinding.ActivityPetDraftsBindingImpl;
import com.synerel.pet.ui.adapter.DraftsDataAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PetDraftsActivity extends BaseActivity<ActivityPetDraftsBindingImpl, BaseViewModel>
        implements View.OnClickListener {

    private DraftsDataAdapter mAdapter;

    private TextView mTvRightTitle;

    /**
     * Whether selection mode is on; flipped only when testData is non-empty.
     */
    private boolean isSelected = false;
    /**
     * Checked entries counted since the last reset; showPositiveStyle prints it, and zero selects
     * the disabled style.
     */
    private int count = 0;
    /**
     * 临时测试数据
     */
    private List<DemoBean> testData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();

        // Ten entries whose contents end in 0 to 9.
        testData = new ArrayList<>();
        //初始化临时数据
        for (int i = 0; i < 10; i++) {
            DemoBean bean = new DemoBean();
            bean.isChecked = false;
            bean.content = "我是一只小花猫，没么么么么吗" + i;
            bean.time = "01-07 10:36";
            bean.imgUrl = "https://upload-images.jianshu.io/upload_images/1825662-4c4e9bc7148749b7.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/62";
            testData.add(bean);
        }

        initTitleView();

        initRecyclerView();
    }

    private void initTitleView() {
        ImageView ivBack = findViewById(R.id.iv_left_back);
        mTvRightTitle = findViewById(R.id.tv_right_title_clear);
        mTvRightTitle.setOnClickListener(this);
        mTvRightTitle.setVisibility(View.VISIBLE);
        mTvRightTitle.setText("选择");
        TextView tvTitle = findViewById(R.id.tv_middle_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("草稿箱");
        ivBack.setOnClickListener(this);

        RelativeLayout rlTitle = findViewById(R.id.toolbar);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PetDraftsActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvDrafts.setLayoutManager(linearLayoutManager);
        mAdapter = new DraftsDataAdapter();
        // The adapter gets testData itself, which the handlers below index and mutate by position
        // before notifying it.
        mAdapter.setDatas(testData);
        binding.rvDrafts.setAdapter(mAdapter);

        mAdapter.setOnItemClick(new DraftsDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Flips the row's flag and moves count by one; for example, checking rows 2 and 5
                // gives count 2 and the label 删除（2）, and unchecking row 5 drops it back to 1.
                DemoBean bean = testData.get(position);
                bean.isChecked = !bean.isChecked;
                if (bean.isChecked) {
                    count++;
                } else {
                    count--;
                }
                if (count > 0) {
                    showPositiveStyle();
                } else {
                    showNegativeStyle();
                }
                //更新当前项
                mAdapter.notifyItemChanged(position);
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Walks from the end so removing index i never shifts entries not yet visited; a
                // forward loop over checked rows 2 and 3 would skip row 3 after removing row 2.
                for (int i = testData.size() - 1; i >= 0; i--) {
                    if (testData.get(i).isChecked) {
                        testData.remove(i);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // All checked rows are gone, so the counter restarts at zero along with the
                // disabled style.
                count = 0;
                //恢复初始状态
                showNegativeStyle();
                if (testData.size() == 0) {
                    mTvRightTitle.setText("选择");
                }
            }
        });
        // Starts with the disabled delete button since nothing is checked yet.
        showNegativeStyle();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pet_drafts;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.tv_right_title_clear) {
            // With no drafts the mode stays unchanged and a toast is shown instead.
            if (testData != null && testData.size() > 0) {
                isSelected = !isSelected;
                if (isSelected) {
                    mTvRightTitle.setText("取消");
                    mAdapter.setSelected(true);
                } else {
                    mTvRightTitle.setText("选择");
                    mAdapter.setSelected(false);
                }
                // Entering or leaving selection mode resets the counter and the button style; the
                // full refresh lets every row redraw for the new mode.
                count = 0;
                showNegativeStyle();
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort("草稿箱为空");
            }
        }
    }

    /**
     * Disabled look: plain label, not clickable, grey text and the plain background.
     */
    private void showNegativeStyle() {
        binding.btnDelete.setText("删除");
        binding.btnDelete.setClickable(false);
        binding.btnDelete.setTextColor(getResources().getColor(R.color.color_FFBBBBBB));
        binding.btnDelete.setBackground(getResources().getDrawable(R.drawable.btn_bg_draft_nor_23));
    }

    /**
     * Enabled look: clickable, with the current count in full-width brackets after the label.
     */
    private void showPositiveStyle() {
        binding.btnDelete.setClickable(true);
        binding.btnDelete.setText("删除（" + count + "）");
        binding.btnDelete.setTextColor(getResources().getColor(R.color.white));
        binding.btnDelete.setBackground(getResources().getDrawable(R.drawable.btn_bg_draft_23));
    }

    /**
     * Plain mutable row model, also used by PetMyselfActivity; isChecked is the flag the delete
     * loop reads.
     */
    public static class DemoBean {
        public boolean isChecked;
        public String content;
        public String time;
        public String imgUrl;
    }
}
