package com.synerel.pet.ui.base.adapter;

import android.os.Bundle;

/**
 * One page of a TabAdapter: its title, the class name of its fragment and that fragment's
 * arguments.
 */
public class TabItemModel {
    private final String title;
    private final String fragmentClassName;
    private final Bundle args;

    public TabItemModel(String title, String fragmentClassName, Bundle args) {
        this.title = title;
        this.fragmentClassName = fragmentClassName;
        this.args = args;
    }

    public String getTitle() {
        return title;
    }

    public String getFragmentClassName() {
        return fragmentClassName;
    }

    public Bundle getArgs() {
        return args;
    }
}
