/*
 * Abstract binding for the article-detail screen. It exposes a comment container, a nested toolbar
 * binding, a `MagicIndicator`, a `NestedScrollView`, a comment trigger text, a comments
 * `RecyclerView`, a divider and a `WrapContentViewPager`. It also holds two bindable values, a
 * `ViewPagerPicBindingAdapter` and a `ViewPagerArticleModel`, whose setters subclasses implement.
 * The constructor registers the toolbar binding as contained in this one. The static `inflate` and
 * `bind` overloads all target `R.layout.activity_article_detail` and default the component to
 * `DataBindingUtil.getDefaultComponent()`.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;
import com.synerel.pet.ui.tab_bar.activity.ViewPagerArticleModel;
import com.synerel.pet.ui.view.WrapContentViewPager;
import com.synerel.pet.ui.viewpager.adapter.ViewPagerPicBindingAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {

    /**
     * Returned by `getAdapter`; only a subclass's `setAdapter` assigns it, so it is null until
     * then.
     */
    @Bindable
    protected ViewPagerPicBindingAdapter mAdapter;
    @Bindable
    protected com.synerel.pet.ui.tab_bar.activity.ViewPagerArticleModel mViewModel;

    @NonNull
    public final LinearLayout detailPageCommentContainer;

    /**
     * Unlike the add-pet binding's plain `View`, this include is a full binding, so its own views
     * and variables are reached through it.
     */
    @NonNull
    public final PetLayoutToolbarBinding include;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final TextView petDetailPageDoComment;

    @NonNull
    public final RecyclerView rvDetailComment;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final WrapContentViewPager viewPager;

    /**
     * Eight view arguments are taken by position, so a subclass must pass them in exactly this
     * order or the casts in its constructor will fail.
     */
    protected ActivityArticleDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout detailPageCommentContainer, PetLayoutToolbarBinding include, MagicIndicator magicIndicator, NestedScrollView nsvContent, TextView petDetailPageDoComment, RecyclerView rvDetailComment, View viewDivider, WrapContentViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.detailPageCommentContainer = detailPageCommentContainer;
        this.include = include;
        // Marks this binding as the toolbar binding's container, so rebinds of the nested binding
        // are coordinated through this parent rather than running on their own.
        setContainedBinding(this.include);
        this.magicIndicator = magicIndicator;
        this.nsvContent = nsvContent;
        this.petDetailPageDoComment = petDetailPageDoComment;
        this.rvDetailComment = rvDetailComment;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

    public @Nullable ViewPagerPicBindingAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable ViewPagerPicBindingAdapter adapter);

    public @Nullable com.synerel.pet.ui.tab_bar.activity.ViewPagerArticleModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract like `setAdapter`; each subclass decides whether storing a new model also requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable com.synerel.pet.ui.tab_bar.activity.ViewPagerArticleModel viewModel);

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The main inflate path: every inflate overload that gets a root and an `attachToRoot`
        // flag ends here.
        return (ActivityArticleDetailBinding)DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null root with `attachToRoot` false, so the inflated view is detached and
        // layout params from a parent are not applied.
        return (ActivityArticleDetailBinding)DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, null, false, component);
    }

    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps an existing view inflated from `activity_article_detail` and casts the result to
        // this class.
        return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
    }
}
