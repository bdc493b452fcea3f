/*
 * Keeps the login screen and its PetLoginViewModel in step. Text typed into the two fields reaches
 * the model through two InverseBindingListeners. Changes to the three watched observables arrive
 * in onFieldChange, which sets one dirty bit per field and returns true, and the base class then
 * schedules executeBindings. executeBindings takes and clears the bits under the lock, reads only
 * what those bits cover and writes only the affected views, while setViewModel and invalidateAll
 * set wider bits that refresh everything.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.synerel.pet.R;
import com.synerel.pet.ui.login.PetLoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds activity_pet_login: the phone and code fields two-way to viewModel.phoneNum and
 * viewModel.phoneMessage, the back, get-code, login and agreement views to the view model's
 * commands, and the agreement tick's selected state to viewModel.observableBoolean.
 */
public class ActivityPetLoginBindingImpl extends ActivityPetLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * tv_private is the one view without an expression, so it is the only view found by id, and with
   * eight slots it lands in the last one.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 6 are the views with expressions, found by their binding_N tags.
    sViewsWithIds.put(R.id.tv_private, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  /**
   * Clicks on this image run onProtocolCommand, and its selected state mirrors observableBoolean.
   */
  @NonNull
  private final android.widget.ImageView mboundView6;

  // Inverse binding: the phone field's text goes to viewModel.phoneNum.
  private InverseBindingListener etLoginPhoneNumandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the text when the watcher fires; if the model or its phoneNum field is null, the
      // text is dropped rather than stored.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etLoginPhoneNum);
      PetLoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelPhoneNum = viewModel.phoneNum;
        if (viewModelPhoneNum != null) {
          viewModelPhoneNum.set(callbackArg_0);
        }
      }
    }
  };

  // Inverse binding: the code field's text goes to viewModel.phoneMessage.
  private InverseBindingListener etMessageandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etMessage);
      PetLoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelPhoneMessage = viewModel.phoneMessage;
        if (viewModelPhoneMessage != null) {
          viewModelPhoneMessage.set(callbackArg_0);
        }
      }
    }
  };

  public ActivityPetLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 for the root, 1 to 6 for the expression views and 7 for tv_private.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPetLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observables are tracked: phoneNum (0), phoneMessage (1) and observableBoolean (2).
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the binding_N tags that mapBindings matched on, so they do not stay on the views;
    // tvPrivate was found by id and is left alone.
    this.btnLogin.setTag(null);
    this.etLoginPhoneNum.setTag(null);
    this.etMessage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvLoginGetMsg.setTag(null);
    setRootTag(root);
    // Sets only 0x10, which every mask in executeBindings includes, so the first pass reads the
    // whole model and also installs the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is cast to PetLoginViewModel before it is stored, so any other model type throws
    // ClassCastException; other ids return false.
    if (3 == variableId) {
      setViewModel((PetLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PetLoginViewModel ViewModel) {
    // Bit 0x8 is in every field mask (0x18, 0x19, 0x1a, 0x1c), so the next pass rereads each
    // member of the new model; notifyPropertyChanged(3) tells this binding's listeners that the
    // model changed.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 is phoneNum, 1 is
    // phoneMessage and 2 is observableBoolean. A true result makes the base class request a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhoneNum((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelPhoneMessage((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelObservableBoolean((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhoneNum(ObservableField<String> ViewModelPhoneNum, int fieldId) {
    // ObservableField.set announces with field id 0, so a set on phoneNum lands here and marks bit
    // 0x1; other ids change nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneMessage(ObservableField<String> ViewModelPhoneMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservableBoolean(ObservableBoolean ViewModelObservableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen together under the lock, so a change that arrives during
      // the pass sets fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand viewModelQuitClickCommand = null;
    BindingCommand viewModelGetPhoneMsgCommand = null;
    BindingCommand viewModelLoginOnClickCommand = null;
    BindingCommand<Boolean> viewModelOnProtocolCommand = null;
    ObservableField<String> viewModelPhoneNum = null;
    String viewModelPhoneNumGet = null;
    ObservableField<String> viewModelPhoneMessage = null;
    String viewModelPhoneMessageGet = null;
    ObservableBoolean viewModelObservableBoolean = null;
    boolean viewModelObservableBooleanGet = false;
    // mViewModel is read once. With a null model every local stays null or false, the
    // registrations below drop their observers, both fields get null text and the tick is
    // unselected.
    PetLoginViewModel viewModel = mViewModel;

    // 0x1f is the union of all five bits, and each inner test is 0x18 plus one field bit. Example:
    // typing in the phone field leaves dirtyFlags at 0x1, which matches only 0x19, so only
    // phoneNum is reread and only etLoginPhoneNum is set.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
          viewModelQuitClickCommand = viewModel.quitClickCommand;
          viewModelGetPhoneMsgCommand = viewModel.getPhoneMsgCommand;
          viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
          viewModelOnProtocolCommand = viewModel.onProtocolCommand;
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          viewModelPhoneNum = viewModel.phoneNum;
        }
        // Called even when the field is null, so the observer moves to the current phoneNum and
        // any earlier one is detached.
        updateRegistration(0, viewModelPhoneNum);
        if (viewModelPhoneNum != null) {
          viewModelPhoneNumGet = viewModelPhoneNum.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          viewModelPhoneMessage = viewModel.phoneMessage;
        }
        updateRegistration(1, viewModelPhoneMessage);
        if (viewModelPhoneMessage != null) {
          viewModelPhoneMessageGet = viewModelPhoneMessage.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          viewModelObservableBoolean = viewModel.observableBoolean;
        }
        updateRegistration(2, viewModelObservableBoolean);
        if (viewModelObservableBoolean != null) {
          viewModelObservableBooleanGet = viewModelObservableBoolean.get();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Click commands are rebound only when the model is replaced or everything is invalidated,
      // never after a text or tick change.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelQuitClickCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginGetMsg, viewModelGetPhoneMsgCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogin, viewModelLoginOnClickCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOnProtocolCommand, false);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // TextViewBindingAdapter.setText skips text that is already equal, so echoing back what the
      // user just typed does not reset the cursor.
      TextViewBindingAdapter.setText(this.etLoginPhoneNum, viewModelPhoneNumGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The watchers read mViewModel when they fire instead of capturing it, so installing them
      // only on a full invalidation still works after the model changes.
      TextViewBindingAdapter.setTextWatcher(this.etLoginPhoneNum, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLoginPhoneNumandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etMessage, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.etMessage, viewModelPhoneMessageGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // Only the selected state is bound here; clicks on the tick go through onProtocolCommand
      // above.
      this.mboundView6.setSelected(viewModelObservableBooleanGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.phoneNum
      flag 1 (0x2L): viewModel.phoneMessage
      flag 2 (0x4L): viewModel.observableBoolean
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
