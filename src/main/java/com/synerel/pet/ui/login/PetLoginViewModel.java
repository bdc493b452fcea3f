/*
 * Holds the login form state and runs the SMS-code and login requests through PetRepository.
 * getPhoneMsgCommand checks the phone field and, when no countdown is active, requests a code; a
 * delivered response starts a 60-second countdown, where timeTask runs on a main-thread Handler
 * and publishes the seconds left through uc.eventTimeEnd. onProtocolCommand toggles agreement and
 * publishes it through uc.eventSelected. login checks the input and agreement, calls petLogin, and
 * on success stores the phone, token and login entity locally, sets a push alias, then opens
 * MainActivity or posts LoginBaseEvent before finishing.
 */
package com.synerel.pet.ui.login;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.jpush.android.api.JPushInterface;

import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.PetRepository;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.ui.SplashActivity;
import com.synerel.pet.ui.tab_bar.activity.MainActivity;
import com.synerel.pet.utils.PetApiDisposableObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PetLoginViewModel extends BaseViewModel<PetRepository> {
  /**
   * Two-way bound text of the phone and code inputs; read by the commands and login.
   */
  public ObservableField<String> phoneNum = new ObservableField<>("");
  public ObservableField<String> phoneMessage = new ObservableField<>("");
  /**
   * Agreement checkbox state; isAgree mirrors it for login().
   */
  public ObservableBoolean observableBoolean = new ObservableBoolean(false);
  public UIChangeObservable uc = new UIChangeObservable();
  public boolean isAgree = false;
  public boolean isLoginOut = false;
  /**
   * Countdown seconds left; 0 or less means none is running and a new code may be requested.
   */
  public int time = 0;
  /**
   * Bound to the main looper so timeTask, and its setValue calls, run on the main thread.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper());
  private static final String TAG = "petLoginModel";

  public class UIChangeObservable {
    public SingleLiveEvent<Integer> eventTimeEnd = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> eventSelected = new SingleLiveEvent<>();
  }

  public PetLoginViewModel(@NonNull Application application, PetRepository repository) {
    super(application, repository);
  }

  public BindingCommand<Boolean> onFocusChangeCommand =
      new BindingCommand<>(
          new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
              if (aBoolean) {
              } else {
              }
            }
          });

  public BindingCommand<Boolean> onProtocolCommand =
      new BindingCommand<>(
          new BindingAction() {
            @Override
            public void call() {
              // Toggling first and then publishing and copying the new value keeps the bound
              // field, the activity and isAgree in the same state.
              observableBoolean.set(!observableBoolean.get());
              uc.eventSelected.setValue(observableBoolean.get());
              isAgree = observableBoolean.get();
            }
          });

  public BindingCommand quitClickCommand =
      new BindingCommand(
          new BindingAction() {
            @Override
            public void call() {
              PetLoginViewModel.this.finish();
            }
          });

  public BindingCommand loginOnClickCommand =
      new BindingCommand(
          new BindingAction() {
            @Override
            public void call() {
              login();
            }
          });

  public BindingCommand getPhoneMsgCommand =
      new BindingCommand(
          new BindingAction() {
            @Override
            public void call() {
              // Requests only when the trimmed phone has at least 11 characters and no countdown
              // runs; presses during a countdown are just logged.
              if (!TextUtils.isEmpty(phoneNum.get())) {
                if (phoneNum.get().trim().length() >= 11) {
                  if (time <= 0) {
                    getSms();
                  } else {
                    Log.d("Time", time + "");
                  }
                }
              }
            }
          });

  private void getSms() {
    model.getSms(phoneNum.get())
        .compose(RxUtils.schedulersTransformer())
        .doOnSubscribe(this)
        .doOnSubscribe(
            new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) throws Exception {
              }
            })
        .subscribe(
            new PetApiDisposableObserver<BaseResponseEntity>() {
              @Override
              public void onResult(BaseResponseEntity baseResponseEntity) {
              }

              @Override
              public void onNext(BaseResponse<BaseResponseEntity> response) {
                super.onNext(response);
                // The countdown starts for any delivered response, including codes other than 200,
                // which show the server message as a toast; onError does not start it.
                startCountDown();
                int code = response.getCode();
                if (code != 200) {
                  ToastUtils.showShort(response.getMessage());
                }
                LogUtil.d(TAG, code + " " + response.getMessage());
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   * Resetting to 60 and removing any pending tick before posting keeps at most one chain of ticks
   * alive; the first tick, 1 s later, publishes 59.
   */
  private void startCountDown() {
    time = 60;
    mainHandler.removeCallbacks(timeTask);
    mainHandler.postDelayed(timeTask, 1000);
  }

  public Runnable timeTask = new Runnable() {
    @Override
    public void run() {
      // Decrements before publishing, so starting from 60 the activity sees 59 down to 0, and no
      // further tick is posted after 0.
      time--;
      uc.eventTimeEnd.setValue(time);
      if (time <= 0) {
        mainHandler.removeCallbacks(this);
        return;
      }
      mainHandler.postDelayed(this, 1000);
    }
  };

  private void login() {
    if (TextUtils.isEmpty(phoneNum.get())) return;
    if (TextUtils.isEmpty(phoneMessage.get())) return;
    // String.matches must match the whole value, so only digits are accepted, at least 11 of them.
    if (!phoneNum.get().matches("\\d{11,}")) return;
    // Phone must be at least 11 digits and the code non-empty here. Agreement must be ticked or a
    // toast is shown.
    if (!isAgree) {
      ToastUtils.showShort("请勾选阅读并同意");
      return;
    }
    model.petLogin(phoneNum.get(), phoneMessage.get())
        .compose(RxUtils.schedulersTransformer())
        .doOnSubscribe(this)
        .doOnSubscribe(
            new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) throws Exception {
              }
            })
        .subscribe(
            new PetApiDisposableObserver<LoginEntity>() {

              @Override
              public void onStart() {
                super.onStart();
              }

              @Override
              public void onResult(LoginEntity entity) {
                // Characters 2 to 10, nine digits, are parsed as an int and stored; e.g.
                // "13812345678" yields "812345678", which is 812345678, well within int range.
                String mobile = phoneNum.get().substring(2, 11);
                LocalDataSourceImpl.getInstance().setUserPhone(Integer.parseInt(mobile));
                // The stored number is read back and passed along with the full phone number to
                // JPush.
                JPushInterface.setAlias(PetApplication.getInstance(), LocalDataSourceImpl.getInstance().getUserPhone(), phoneNum.get());
                startMain(entity);
              }

              @Override
              public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
              }

              @Override
              public void onComplete() {
              }
            });
  }

  /**
   * Login state is saved before navigation: splash flag, token when non-empty, cached entity and
   * status 2; an empty token skips savePetToken, so any earlier token stays.
   */
  private void startMain(LoginEntity entity) {
    SPUtils.getInstance().put(SplashActivity.loginStatusKey, true);
    if (!TextUtils.isEmpty(entity.getToken())) {
      LocalDataSourceImpl.getInstance().savePetToken(entity.getToken());
    }
    LocalDataSourceImpl.getInstance().saveCacheLoginEntity(entity);

    LocalDataSourceImpl.getInstance().setLoginStatus(2);
    // isLoginOut comes from the activity's intent extra: true opens MainActivity, false posts
    // LoginBaseEvent; both paths then finish this screen.
    if (isLoginOut) {
      startActivity(MainActivity.class);
    } else {
      EventBus.getDefault().post(new LoginBaseEvent());
    }
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes any pending tick so timeTask stops posting events once the view model is destroyed.
    mainHandler.removeCallbacks(timeTask);
  }
}
