/*
 * Base observer for API calls returning a BaseResponse: onNext passes the result of codes 200 and
 * 220 to the subclass's onResult and turns every other code into a ResponseThrowable sent to
 * onError. onError converts other throwables through PetExceptionHandle, shows the message and
 * passes the converted error on. Subclasses supply onResult and may override onError.
 */
package com.synerel.pet.utils;

import com.synerel.pet.data.source.local.LocalDataSourceImpl;

import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.event.TokenInvalidEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：管理Api异常、错误统一处理
 */
public abstract class PetApiDisposableObserver<T> extends DisposableObserver<BaseResponse<T>> {

    // The token that the request went out with; once an earlier request has met the same expiry
    // and logged out, it no longer matches.
    private final String token = LocalDataSourceImpl.getInstance().getPetToken();

    /**
     * Response codes named for onNext; a code without its own case there goes to the default
     * branch.
     */
    public static final class BusinessCodeRule {
        static final int CODE_500 = 500;
        static final int CODE_551 = 551;
        static final int CODE_510 = 510;
        public static final int CODE_7580032 = 7580032;
        static final int CODE_7580006 = 7580006;
        static final int CODE_530 = 530;
        static final int CODE_502 = 502;
        static final int CODE_503 = 503;
        static final int CODE_330 = 330;
        static final int CODE_300 = 300;
        static final int CODE_200 = 200;
        static final int CODE_220 = 220;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A ResponseThrowable was shown already, by onNext or below, and an override that calls
        // this again with it ends here.
        if (e instanceof ResponseThrowable) {
            return;
        }
        // If conversion or the toast throws, a generic network error with code -1 is sent to
        // onError instead and a toast with the same text follows.
        try {
            ResponseThrowable responseThrowable = PetExceptionHandle.handleException(e);
            ToastUtils.showShort(responseThrowable.message);
            // Goes through dynamic dispatch, so an overriding subclass receives the converted
            // error.
            onError(responseThrowable);
        } catch (Exception exception){
            onError(new ResponseThrowable(new Throwable("网络异常"), -1));
            ToastUtils.showShort("网络异常");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a connection a toast is shown and onComplete is called, which does nothing here
        // unless a subclass overrides it.
        if (!NetworkUtil.isNetworkAvailable(Utils.getContext())) {
            ToastUtils.showShort("网络异常");
            onComplete();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        switch (response.getCode()) {
            case BusinessCodeRule.CODE_502:
                KLog.e("没有数据");
                // 502 and 503 only log, with no toast; base onError returns at once for a
                // ResponseThrowable, so no toast follows there either.
                onError(new ResponseThrowable(new Throwable("没有数据"), response.getCode()));
                break;
            case BusinessCodeRule.CODE_503:
                KLog.e("参数为空");
                onError(new ResponseThrowable(new Throwable("参数为空"), response.getCode()));
                break;
            //请求成功
            case BusinessCodeRule.CODE_200:
                onResult(response.getResult());
                break;
            case BusinessCodeRule.CODE_220:
                onResult(response.getResult());
                break;
            //token失效
            case BusinessCodeRule.CODE_510:
            // On token expiry, the login is cleared and all activities are finished before the
            // error is reported. TokenInvalidEvent is posted last, so listeners see the cleared
            // state. A request that meets an expiry already handled only reports the error.
            case BusinessCodeRule.CODE_7580006:
                if (!token.equals(LocalDataSourceImpl.getInstance().getPetToken())) {
                    onError(new ResponseThrowable(new Throwable("token已过期，请重新登录"), response.getCode()));
                    break;
                }
                ToastUtils.showShort("token已过期，请重新登录");
                LocalDataSourceImpl.getInstance().loginOut();
                AppManager.getAppManager().finishAllActivity();
                onError(new ResponseThrowable(new Throwable("token已过期，请重新登录"), response.getCode()));
                EventBus.getDefault().post(new TokenInvalidEvent());
                break;
            case BusinessCodeRule.CODE_530:
                // 530 shows a login prompt but hands onError the fixed text for a failed request,
                // not the server message.
                ToastUtils.showShort("请先登录");
                onError(new ResponseThrowable(new Throwable("请求失败"), response.getCode()));
                break;
            case BusinessCodeRule.CODE_330:
                ToastUtils.showShort(response.getMessage());
                onError(new ResponseThrowable(new Throwable(response.getMessage()), response.getCode()));
                break;
            case BusinessCodeRule.CODE_551:
                // The response code is passed as the format argument for %s; onError gets only the
                // fixed failure text.
                ToastUtils.showShort("错误代码:%s", response.getCode());
                onError(new ResponseThrowable(new Throwable("请求失败"), response.getCode()));
                break;
            case BusinessCodeRule.CODE_500:
                // The toast carries the server message while the error passed on holds only the
                // fixed 500 text.
                ToastUtils.showShort("错误代码500:%s", response.getMessage());

                onError(new ResponseThrowable(new Throwable("错误代码500"), response.getCode()));
                break;
            case BusinessCodeRule.CODE_300:
                ToastUtils.showShort("错误代码:%s", response.getCode());
                onError(new ResponseThrowable(new Throwable(response.getMessage()), response.getCode()));
                break;
            default:
                // Any unlisted code, including CODE_7580032, shows the server message and passes
                // it to onError with the code.
                ToastUtils.showShort(response.getMessage());
                onError(new ResponseThrowable(new Throwable(response.getMessage()), response.getCode()));
                break;
        }
    }

    /**
     * Receives response.getResult() for codes 200 and 220 only.
     */
    public abstract void onResult(T t);
}
