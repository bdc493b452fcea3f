/*
 * Typed entry point for activity_pet_login. The four inflate overloads and the two bind overloads
 * all lead to DataBindingUtil.inflate or ViewDataBinding.bind with this layout id, which builds
 * the concrete subclass. That subclass sets the five final view fields through the protected
 * constructor and decides what setViewModel triggers.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.login.PetLoginViewModel;

/**
 * Binding for activity_pet_login: the phone and code fields, the get-code and login buttons and
 * the agreement text. The view model's phone and code fields follow the two inputs both ways.
 */
public abstract class ActivityPetLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etLoginPhoneNum;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvLoginGetMsg;

  @NonNull
  public final TextView tvPrivate;

  @Bindable
  protected PetLoginViewModel mViewModel;

  /**
   * The subclass casts its mapped slots in exactly this order, so reordering these parameters must
   * be mirrored there.
   */
  protected ActivityPetLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnLogin, EditText etLoginPhoneNum, EditText etMessage,
      TextView tvLoginGetMsg, TextView tvPrivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etLoginPhoneNum = etLoginPhoneNum;
    this.etMessage = etMessage;
    this.tvLoginGetMsg = tvLoginGetMsg;
    this.tvPrivate = tvPrivate;
  }

  public abstract void setViewModel(@Nullable PetLoginViewModel viewModel);

  @Nullable
  public PetLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used whenever none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPetLoginBinding>inflate(inflater, R.layout.activity_pet_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parent null and attach false: the root comes back unattached, ready for setContentView or a
    // later addView.
    return DataBindingUtil.<ActivityPetLoginBinding>inflate(inflater, R.layout.activity_pet_login, null, false, component);
  }

  public static ActivityPetLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding is looked up by this layout id, so the view must have been inflated from
   * activity_pet_login.
   */
  public static ActivityPetLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPetLoginBinding)bind(component, view, R.layout.activity_pet_login);
  }
}
