/*
 * Drives the login screen's two buttons from user input and from view-model events. Debounced
 * text-change streams on the phone and code fields record field lengths in phoneLength and
 * msgLength. The view model's eventSelected and eventTimeEnd events update mIsSelected and
 * mTimeInt. Those four fields together decide the get-code button state: it is enabled only at
 * exactly 11 characters with no countdown running. They also decide the login button's look, which
 * needs agreement selected and a non-empty code. Layout, view model and observers are supplied
 * through BaseActivity's init callbacks, and setTextViewLink turns two parts of a resource string
 * into links to PetWebViewActivity.
 */
package com.synerel.pet.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.synerel.pet.R;
import com.synerel.pet.app.AppViewModelFactory;
import com.synerel.pet.databinding.ActivityPetLoginBinding;
import com.synerel.pet.ui.PetWebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.PetStringUtils;

public class PetLoginActivity extends BaseActivity<ActivityPetLoginBinding, PetLoginViewModel> {
  /**
   * Last value delivered by eventSelected; read by checkLoginBtnStatus together with msgLength.
   */
  private boolean mIsSelected;
  private static final String TAG = "PetLoginActivity";
  /**
   * Kept so onDestroy can dispose both text-change subscriptions.
   */
  private Disposable phoneChanges, codeChanges;
  /**
   * phoneLength and msgLength hold the last debounced field lengths, 0 for blank input; mTimeInt
   * holds the remaining countdown seconds, 0 when none runs, so phone edits cannot re-enable the
   * get-code button mid-countdown.
   */
  private int phoneLength = 0, msgLength = 0, mTimeInt = 0;

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_pet_login;
  }

  @Override
  public int initVariableId() {
    return 3;
  }

  @Override
  public PetLoginViewModel initViewModel() {
    AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
    return ViewModelProviders.of(this, factory).get(PetLoginViewModel.class);
  }

  /**
   * Starts whatever intent the caller built, unchanged, so the caller must target this activity
   * and add the isLoginOut extra if wanted.
   */
  public static void startPetLoginActivity(Activity activity, Intent intent) {
    activity.startActivity(intent);
  }

  @Override
  public void initData() {
    // A missing extra reads as false; after a successful login the view model uses this flag to
    // choose between opening MainActivity and posting an event.
    viewModel.isLoginOut = getIntent().getBooleanExtra("isLoginOut", false);
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    // Sets the starting look before any event arrives, since every tracked value starts at zero or
    // false.
    btnUnEnabledStatus();
    checkLoginBtnStatus();
    viewModel.uc.eventSelected.observe(
        this,
        new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean selected) {
            mIsSelected = selected;
            checkLoginBtnStatus();
          }
        });
    viewModel.uc.eventTimeEnd.observe(
        this,
        new Observer<Integer>() {
          @Override
          public void onChanged(Integer integer) {
            // A positive value shows the seconds left with a text suffix and keeps the button
            // unclickable; at 0 the button is restored from the phone length, e.g. 11 characters
            // enables it and 10 leaves it disabled.
            if (integer > 0) {
              mTimeInt = integer;
              btnUnEnableTimedStatus();
              binding.tvLoginGetMsg.setText(integer + "s获取");
            } else {
              mTimeInt = 0;
              if (phoneLength == 11) {
                btnEnabledStatus();
              } else {
                btnUnEnabledStatus();
              }
            }
          }
        });

    // skip(1) drops the current text emitted on subscription, debounce waits for a 300 ms pause in
    // typing, and observeOn brings results back to the main thread, because debounce emits on
    // RxJava's computation scheduler.
    phoneChanges =
        RxTextView.textChanges(binding.etLoginPhoneNum)
            .skip(1)
            .compose(bindToLifecycle())
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<CharSequence>() {
                  @Override
                  public void accept(CharSequence charSequence) throws Exception {
                    // Blank input resets phoneLength and disables the button outside a countdown.
                    if (PetStringUtils.isEmpty(charSequence.toString().trim())) {
                      LogUtil.d(TAG, "empty");
                      phoneLength = 0;
                      if (mTimeInt <= 0) btnUnEnabledStatus();
                    } else {
                      phoneLength = charSequence.length();
                      LogUtil.d(TAG, charSequence + "--" + phoneLength);
                      if (phoneLength < 11) btnUnEnabledStatus();
                      // Exactly 11 characters enables the button only when no countdown runs;
                      // during a countdown the timed style set by the observer stays.
                      if (phoneLength == 11 && mTimeInt <= 0) btnEnabledStatus();
                    }
                  }
                });
    // Same debounced pipeline as the phone field, but only the code length is kept and the login
    // button is rechecked on every change.
    codeChanges =
        RxTextView.textChanges(binding.etMessage)
            .skip(1)
            .compose(bindToLifecycle())
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<CharSequence>() {
                  @Override
                  public void accept(CharSequence charSequence) throws Exception {
                    if (PetStringUtils.isEmpty(charSequence.toString().trim())) {
                      LogUtil.d(TAG, "empty");
                      msgLength = 0;
                    } else {
                      msgLength = charSequence.length();
                      // only the length is logged, the verification code itself stays out of the log
                      LogUtil.d(TAG, "--" + msgLength);
                    }
                    checkLoginBtnStatus();
                  }
                });
    setTextViewLink();
  }

  /**
   * Both clickable spans and their black colour cover fixed character ranges 11–15 and 16–20 of
   * login_privacy, so the offsets must match that string's text; setSpan throws
   * IndexOutOfBoundsException if the string is shorter than 20 characters.
   */
  private void setTextViewLink() {
    SpannableString spanString = new SpannableString(getResources().getString(R.string.login_privacy));
    ClickableSpan agreementSpan =
        new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
            Intent intent = new Intent(PetLoginActivity.this, PetWebViewActivity.class);
            // This span, over 16–20, opens the web view with extra webView 1; the span over 11–15
            // passes 0.
            intent.putExtra("webView", 1);
            PetLoginActivity.this.startActivity(intent);
          }
        };
    ClickableSpan privacySpan =
        new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
            Intent intent = new Intent(PetLoginActivity.this, PetWebViewActivity.class);
            intent.putExtra("webView", 0);
            PetLoginActivity.this.startActivity(intent);
          }
        };
    spanString.setSpan(privacySpan, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanString.setSpan(agreementSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.tvPrivate.setText(spanString);
    // Without LinkMovementMethod the ClickableSpan onClick handlers never receive taps.
    binding.tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * These three methods only restyle tvLoginGetMsg; setClickable is what actually allows or blocks
   * taps.
   */
  private void btnEnabledStatus() {
    binding.tvLoginGetMsg.setText("获取验证码");
    binding.tvLoginGetMsg.setTextColor(getResources().getColor(R.color.color_white));
    binding.tvLoginGetMsg.setBackgroundResource(R.drawable.btn_bg_19_red);
    binding.tvLoginGetMsg.setClickable(true);
  }

  private void btnUnEnabledStatus() {
    binding.tvLoginGetMsg.setText("获取验证码");
    binding.tvLoginGetMsg.setTextColor(getResources().getColor(R.color.color_3C3C3C));
    binding.tvLoginGetMsg.setBackgroundResource(R.drawable.btn_bg_19_unselected);
    binding.tvLoginGetMsg.setClickable(false);
  }

  /**
   * Unlike the other two it leaves the text alone, so the countdown text set by the eventTimeEnd
   * observer stays visible.
   */
  private void btnUnEnableTimedStatus() {
    binding.tvLoginGetMsg.setTextColor(getResources().getColor(R.color.color_FF554F));
    binding.tvLoginGetMsg.setBackgroundResource(R.drawable.btn_bg_19_unselected);
    binding.tvLoginGetMsg.setClickable(false);
  }

  /**
   * Changes only colour and background, not clickability, so login presses still reach the view
   * model, which repeats its own checks.
   */
  private void checkLoginBtnStatus() {
    if (mIsSelected && msgLength > 0) {
      binding.btnLogin.setTextColor(getResources().getColor(R.color.color_white));
      binding.btnLogin.setBackgroundResource(R.drawable.btn_bg_23_red);
    } else {
      binding.btnLogin.setTextColor(getResources().getColor(R.color.color_FFBBBBBB));
      binding.btnLogin.setBackgroundResource(R.drawable.btn_bgunselected_23);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both fields are assigned in initViewObservable, so this relies on that callback having run
    // before the activity is destroyed.
    phoneChanges.dispose();
    codeChanges.dispose();
  }
}
