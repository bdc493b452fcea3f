/*
 * Screen for adding a to-do entry. A debounced stream on the content field updates a character
 * counter and turns the save title button on or off. A date-only picker is built on first use and
 * reused, and it writes the chosen day into the time row. onClick routes the back, date-row and
 * save taps by view id, and onDestroy dismisses the picker and disposes the text subscription.
 * parseData separately turns a JSON array string into a list of JsonBean objects.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.synerel.pet.R;
import com.synerel.pet.databinding.ActivityPlanDetailBinding;
import com.synerel.pet.entity.JsonBean;
import com.synerel.pet.utils.PetDateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONArray;

public class PlanDetailActivity extends BaseActivity<ActivityPlanDetailBinding, BaseViewModel> implements View.OnClickListener{

    private ImageView ivLeftBack;
    private TimePickerView pvTime;
    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plan_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the keyboard stays hidden when the screen opens, and the
        // window resizes instead of being covered once the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        ivLeftBack = findViewById(R.id.iv_left_back);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);

        // The save button starts unchecked, disabled and not clickable; only the text stream below
        // turns it on, but the listener is attached now so it responds as soon as it is enabled.
        binding.tvRightTitleClear.setChecked(false);
        binding.tvRightTitleClear.setEnabled(false);
        binding.tvRightTitleClear.setClickable(false);
        binding.tvRightTitleClear.setOnClickListener(this);

        tvMiddleTitle.setText("布丁新增待办事项");
        ivLeftBack.setOnClickListener(this);
        binding.llSelectTime.setOnClickListener(this);

        // skip(1) drops the emission RxTextView makes on subscribe with the current text, debounce
        // waits for a 300 ms pause in typing, and observeOn brings results back to the main thread
        // because debounce emits on a background scheduler.
        disposable = RxTextView.textChanges(binding.etPlanContent).skip(1).compose(this.bindToLifecycle()).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence str) throws Exception {
                        // Whitespace-only input leaves length at 0, so the counter shows 0 and the
                        // button stays off; otherwise the untrimmed length is used, so "  ab  "
                        // counts as 6.
                        int length = 0;
                        if (PetStringUtils.isEmpty(str.toString().trim())) {
                            binding.tvPlanTextCount.setText("0" + "/" + 100);
                        } else {
                            length = str.length();
                            binding.tvPlanTextCount.setText(length + "/" + 100);
                        }
                        // Five characters is the minimum to save: "walk" (4) keeps the button off,
                        // "walks" (5) turns it on.
                        if(length>=5){
                            binding.tvRightTitleClear.setChecked(true);
                            binding.tvRightTitleClear.setEnabled(true);
                            binding.tvRightTitleClear.setClickable(true);
                        }else{
                            binding.tvRightTitleClear.setChecked(false);
                            binding.tvRightTitleClear.setEnabled(false);
                            binding.tvRightTitleClear.setClickable(false);
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ll_selectTime:
                showTimePicker();
                break;
            case R.id.tv_right_title_clear:
                ToastUtils.showShort("保存操作");
                break;
        }
    }

    //时间选择器
    public void showTimePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The upper bound is January 1 of the year fifty years ahead, so a current year Y gives
        // January 1 of Y+50; month index 0 is January in Calendar.
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 50, 0, 1);

        // selectedDate is both the day shown first and the earliest selectable day, so past dates
        // cannot be picked.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));

        // The picker is built only once; on later calls the range and default computed above are
        // not applied again, and the existing picker is shown as it was left.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //选中事件回调
                    binding.checkedTvPlanTime.setChecked(true);
                    // Marks the time row as filled and shows the chosen day as yyyy-MM-dd.
                    binding.tvPlanTime.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setSubCalSize(14)//确定和取消按钮字体大小
                    .setContentTextSize(20)//滚轮文字大小
                    .setTitleSize(18)//标题文字大小
                    .setTitleText("选择生日")//标题文字
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(0xFF1F1E22)//标题文字颜色
                    .setSubmitColor(0xFF1F1E22)//确定按钮文字颜色
                    .setCancelColor(0xFF1F1E22)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setTextColorCenter(0xFF1F1E22)//中间的字体颜色
                    .setTextColorOut(0xFFB9B9B9)//滚动未选中字体颜色
                    .setDate(selectedDate)//设置默认选中的时间
                    .setRangDate(selectedDate, endDate)//设置起始终止时间
                    .setLabel("", "", "", "时", "分", "秒")//设置空字符串以隐藏单位提示
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        pvTime.show();
    }

    /**
     * Each array element is re-serialised and mapped by Gson. Any failure, such as invalid JSON or
     * a non-object element (optJSONObject then returns null), is printed, and the items parsed up
     * to that point are returned, so bad input gives an empty or partial list rather than an
     * exception.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker may never have been built if the date row was not tapped, hence the null
        // check before dismissing it.
        if(pvTime!=null){
            pvTime.dismiss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
