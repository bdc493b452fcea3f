/*
 * Keeps one process-wide repository that implements both data-source interfaces by forwarding each
 * call unchanged to the matching source given at first creation. Network methods return the
 * source's Observable as it is, so the caller subscribes and chooses threads. The stored-value
 * methods run at once on the local source.
 */
package com.synerel.pet.data;

import com.synerel.pet.data.source.HttpDataSource;
import com.synerel.pet.data.source.LocalDataSource;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.DemoEntity;
import com.synerel.pet.entity.LoginEntity;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * The model of the view models: hands network calls on to the HttpDataSource and stored values
 * on to the LocalDataSource.
 */
public class PetRepository extends BaseModel implements HttpDataSource, LocalDataSource {

    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile PetRepository INSTANCE;

    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    private PetRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Sources passed after the first call are ignored; the instance keeps the first pair for the
     * life of the process.
     */
    public static PetRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (PetRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PetRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<Object> login() {
        // No subscription happens here, so nothing is sent until the caller subscribes.
        return mHttpDataSource.login();
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> loadMore() {
        return mHttpDataSource.loadMore();
    }

    @Override
    public Observable<BaseResponse<DemoEntity>> demoGet() {
        return mHttpDataSource.demoGet();
    }

    @Override
    public Observable<BaseResponse<BaseResponseEntity>> getSms(String mobile) {
        return mHttpDataSource.getSms(mobile);
    }

    @Override
    public Observable<BaseResponse<LoginEntity>> petLogin(String loginName, String verificationCode) {
        return mHttpDataSource.petLogin(loginName, verificationCode);
    }

    @Override
    public void saveUserName(String userName) {
        // Storage, and any failure of it, is left to the local source.
        mLocalDataSource.saveUserName(userName);
    }

    @Override
    public String getUserName() {
        return mLocalDataSource.getUserName();
    }

    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }
}
