package com.synerel.pet.ui.viewpager.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * The view model of a pager of ViewPagerItemViewModel pages; a tapped page sends its text here.
 */
public class ViewPagerViewModel extends BaseViewModel {

    public SingleLiveEvent<String> itemClickEvent = new SingleLiveEvent<>();

    public ViewPagerViewModel(@NonNull Application application) {
        super(application);
    }
}
