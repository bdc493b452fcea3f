/*
 * Declares network-side operations that return RxJava Observables, from demo list loads to
 * requesting an SMS code and logging in with it.
 */
package com.synerel.pet.data.source;

import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.DemoEntity;
import com.synerel.pet.entity.LoginEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * 描述  请求数据接口
 */
public interface HttpDataSource {

    Observable<Object> login();

    Observable<BaseResponse<DemoEntity>> loadMore();

    Observable<BaseResponse<DemoEntity>> demoGet();

    Observable<BaseResponse<BaseResponseEntity>> getSms(String mobile);

    /**
     * Takes the login name and the received verification code together, and yields a LoginEntity
     * wrapped in BaseResponse.
     */
    Observable<BaseResponse<LoginEntity>> petLogin(String loginName, String verificationCode);
}
