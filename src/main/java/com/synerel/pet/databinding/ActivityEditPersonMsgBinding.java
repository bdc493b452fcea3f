/*
 * Gives the edit-profile page direct, typed access to twelve views of activity_edit_person_msg:
 * the avatar image, two text inputs, four row containers, the header container and four text
 * views. The static factories inflate or bind that layout through DataBindingUtil, which builds
 * the concrete binding. The concrete class locates each view once and passes them to the protected
 * constructor, which stores them in final fields. The view model is kept in a protected field that
 * only subclasses write, through setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.raphets.roundimageview.RoundImageView;

/**
 * Binding for activity_edit_person_msg: the avatar, nickname, sex, birthday, address and introduction rows and the save button.
 */
public abstract class ActivityEditPersonMsgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView civHeadIcon;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etNickName;

  /**
   * The four row containers are fields separate from the text views inside them. For example,
   * llSex and tvSex can be handled independently, one for a tap on the row and the other for the
   * shown value.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConfirmEditPerson;

  @NonNull
  public final TextView tvSex;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The twelve views arrive in alphabetical field order, and the subclass must follow that order.
   * For example, etIntroduce comes second even though its id takes the last slot, 12, in the
   * subclass's id map.
   */
  protected ActivityEditPersonMsgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundImageView civHeadIcon, EditText etIntroduce, EditText etNickName, LinearLayout llAddress, LinearLayout llBirthday, LinearLayout llNickName, LinearLayout llSex, RelativeLayout rlHead, TextView tvAddress, TextView tvBirthday, TextView tvConfirmEditPerson, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHeadIcon = civHeadIcon;
    this.etIntroduce = etIntroduce;
    this.etNickName = etNickName;
    this.llAddress = llAddress;
    this.llBirthday = llBirthday;
    this.llNickName = llNickName;
    this.llSex = llSex;
    this.rlHead = rlHead;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvConfirmEditPerson = tvConfirmEditPerson;
    this.tvSex = tvSex;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Null until the subclass's setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static ActivityEditPersonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPersonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the layout is added to root, but DataBindingUtil still binds the
    // layout's own views, not root itself.
    return DataBindingUtil.<ActivityEditPersonMsgBinding>inflate(inflater, R.layout.activity_edit_person_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPersonMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPersonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<ActivityEditPersonMsgBinding>inflate(inflater, R.layout.activity_edit_person_msg, null, false, component);
  }

  public static ActivityEditPersonMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPersonMsgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id decides which binding the library builds, so the view must be the root of an
    // inflated activity_edit_person_msg.
    return (ActivityEditPersonMsgBinding)bind(component, view, R.layout.activity_edit_person_msg);
  }
}
