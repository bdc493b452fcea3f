/*
 * Requests upload credentials and an address for one file from the app's HTTP data source and
 * passes the outcome to a BaseInfoHint. getUploadAuth puts the file's cover, picture and resource
 * fields into a JSON body, runs the call through RxUtils' scheduler transformer, and forwards the
 * result, the error or the completion to the hint.
 */
package com.synerel.pet.ui.base.petmodel;

import com.google.gson.JsonObject;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.utils.PetApiDisposableObserver;

import me.goldze.mvvmhabit.utils.RxUtils;

public class GetUploadAuthAndAddressModel<T> {

    /**
     * Receives the single result, error or completion of the request.
     */
    private BaseInfoHint<T> mInfoHint;

    public GetUploadAuthAndAddressModel( BaseInfoHint<T> hint) {
        this.mInfoHint = hint;
    }

    /**
     * mediaRealPath is not sent. A null string field is added to the JSON body as a JSON null.
     */
    public void getUploadAuth(AliUploadFileModel.PetUploadInfo uploadInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("coverUrl", uploadInfo.getCoverUrl());
        jsonObject.addProperty("picExt", uploadInfo.getPicExt());
        jsonObject.addProperty("picType", uploadInfo.getPicType());
        jsonObject.addProperty("resourceName", uploadInfo.getResourceName());
        jsonObject.addProperty("resourceTile", uploadInfo.getResourceTile());
        jsonObject.addProperty("resourceType", uploadInfo.getResourceType());

        HttpDataSourceImpl.getInstance()
                .getUploadAuth(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<T>() {
                    @Override
                    public void onResult(T entity) {
                        mInfoHint.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                       mInfoHint.onFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        mInfoHint.onCompleted();
                    }
                });
    }
}
