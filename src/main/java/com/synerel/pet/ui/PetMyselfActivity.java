/*
 * Shows a read-only vertical list of ten generated entries, reusing PetDraftsActivity.DemoBean as
 * the row model. initData builds the entries before setting up the title and the list. Tapping a
 * row only shows a toast carrying its position, and the back arrow finishes the activity.
 */
package com.synerel.pet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synerel.pet.R;
import com.synerel.pet.databinding.ActivityPetMyselfBindingImpl;
import com.synerel.pet.ui.adapter.MySelfDataAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PetMyselfActivity extends BaseActivity<ActivityPetMyselfBindingImpl, BaseViewModel>
        implements View.OnClickListener {

    private MySelfDataAdapter mAdapter;

    /**
     * 临时测试数据
     */
    private List<PetDraftsActivity.DemoBean> testData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();

        // Ten unchecked entries that are identical except for the index 0 to 9 appended to their
        // content.
        testData = new ArrayList<>();
        //初始化临时数据
        for (int i = 0; i < 10; i++) {
            PetDraftsActivity.DemoBean bean = new PetDraftsActivity.DemoBean();
            bean.isChecked = false;
            bean.content = "我是一只小花猫，没么么么么吗" + i;
            bean.time = "01-07 10:36";
            bean.imgUrl = "https://upload-images.jianshu.io/upload_images/1825662-4c4e9bc7148749b7.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/62";
            testData.add(bean);
        }

        initTitleView();

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PetMyselfActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvMyself.setLayoutManager(linearLayoutManager);
        mAdapter = new MySelfDataAdapter();
        // The adapter receives testData itself, which must already be built, as initData ensures
        // by calling this afterwards.
        mAdapter.setDatas(testData);
        binding.rvMyself.setAdapter(mAdapter);

        mAdapter.setOnItemClick(new MySelfDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Toast text ends with the tapped adapter position; for example, position 3 yields
                // a message ending in 3.
                ToastUtils.showShort("跳转发布页" + position);
            }
        });
    }

    private void initTitleView() {
        ImageView ivBack = findViewById(R.id.iv_left_back);
        TextView tvTitle = findViewById(R.id.tv_middle_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("仅自己可见");
        ivBack.setOnClickListener(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pet_myself;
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
        }
    }
}
