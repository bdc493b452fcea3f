/*
 * Holds the observable toolbar state for layouts to bind to: a title, left and right text, left
 * and right icons, and a checked flag. The text setters also switch their label to View.VISIBLE,
 * so one call is enough to show a label that starts hidden. Clicks on the right text, left text
 * and right icon go through BindingCommand fields to protected no-op methods that subclasses can
 * override. The back command calls finish() of the base class.
 */
package com.synerel.pet.ui.base.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PetToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("");
    public ObservableField<String> leftText = new ObservableField<>("");
    public ObservableField<String> leftImgUrl = new ObservableField<>("");
    public ObservableField<Boolean> mIsChecked = new ObservableField<>(false);
    /**
     * All four visibility fields start as View.GONE, so every label and icon stays hidden until a
     * setter shows it.
     */
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt leftTextVisibleObservable = new ObservableInt(View.GONE);

    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt leftIconVisibleObservable = new ObservableInt(View.GONE);

    public PetToolbarViewModel(@NonNull Application application) {
        // Delegates with a null model.
        this(application, null);
    }

    public PetToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);

    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setLeftText(String text){
        leftText.set(text);
        leftTextVisibleObservable.set(View.VISIBLE);
    }

    public void setRightChecked(boolean isChecked){
        mIsChecked.set(!isChecked);
        // Picks one of two fixed labels for the right text from isChecked; unlike setRightText, it
        // leaves the right text's visibility unchanged.
        if (isChecked){
            rightText.set("已关注");
        }else {
            rightText.set("关注");
        }
    }

    public void setRightText(String text) {
        rightText.set(text);
        setRightTextVisible(View.VISIBLE);
    }

    public void setRightTextVisible(int visibility) {
        rightTextVisibleObservable.set(visibility);
    }

    public void setRightIconVisible(int visibility){
        rightIconVisibleObservable.set(visibility);
    }

    public void setLeftIconVisible(int visibility){
        leftIconVisibleObservable.set(visibility);
    }

    /**
     * Empty by default, so a click does nothing unless a subclass overrides this.
     */
    protected void leftTextOnClick(){

    }

    protected void rightTextOnClick(){

    }

    protected void rightIconOnClick(){

    }

    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public  BindingCommand rightTextOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Inside the anonymous class this name resolves to the protected method, not to the
            // field of the same name.
            rightTextOnClick();
        }
    });

    public  BindingCommand leftTextAndHeaderOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            leftTextOnClick();
        }
    });

    public  BindingCommand rightIconOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightIconOnClick();
        }
    });

    /**
     * Refers to this same instance, so a layout can reach the toolbar state through this property.
     */
    public PetToolbarViewModel toolbarViewModel = this;

}
