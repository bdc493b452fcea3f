package com.synerel.pet.ui.tab_bar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.pet.R;
import com.synerel.pet.databinding.ActivityAddPetFirstBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The first step of adding a pet, opened from the home header: 下一步 goes on to the pet form
 * (EditPetMsgActivity in add mode) in place of this page.
 */
public class AddPetFirstActivity extends BaseActivity<ActivityAddPetFirstBinding, BaseViewModel>
        implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_pet_first;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        ImageView ivLeftBack = findViewById(R.id.iv_left_back);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setText("添加宠物");
        ivLeftBack.setOnClickListener(this);
        binding.tvAddPetNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_addPet_next) {
            Intent intent = new Intent(this, EditPetMsgActivity.class);
            intent.putExtra(EditPetMsgActivity.ACTION_TYPE_KEY, 1);
            startActivity(intent);
        }
        finish();
    }
}
