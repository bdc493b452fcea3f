/*
 * Binds the item_push layout to a PushFragmentItemViewModel and exposes its round image view and
 * two text views as public final fields, set once in the constructor. Static factories inflate
 * item_push or attach to a view already inflated from it; those without a DataBindingComponent
 * pass DataBindingUtil's default and delegate to the fuller forms. Storing the model is left to
 * the abstract setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.tab_bar.fragment.PushFragmentItemViewModel;

import org.raphets.roundimageview.RoundImageView;

public abstract class ItemPushBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so each view reference stays fixed for the life
     * of the binding.
     */
    @NonNull
    public final RoundImageView ivItemPush;
    @NonNull
    public final TextView tvItemDetail;
    @NonNull
    public final TextView tvTitle;
    /**
     * Set through setViewModel and read back by getViewModel; null until a model is supplied.
     */
    @Bindable
    protected PushFragmentItemViewModel mViewModel;

    /**
     * The three views arrive already looked up from the inflated layout and are stored as given.
     */
    protected ItemPushBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivItemPush, TextView tvItemDetail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemPush = ivItemPush;
        this.tvItemDetail = tvItemDetail;
        this.tvTitle = tvTitle;
    }
    /**
     * An implementation is expected to store the model in mViewModel and refresh the bound views.
     */
    public abstract void setViewModel( @Nullable PushFragmentItemViewModel viewModel);

    @Nullable
    public PushFragmentItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ItemPushBinding)DataBindingUtil.<ItemPushBinding>inflate(inflater, R.layout.item_push, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return (ItemPushBinding)DataBindingUtil.<ItemPushBinding>inflate(inflater, R.layout.item_push, null, false, bindingComponent);
    }
    public static ItemPushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPushBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated item_push layout.
        return (ItemPushBinding)bind(bindingComponent, view, R.layout.item_push);
    }
}
