/*
 * Callbacks for one asynchronous request, reporting a typed result, a failure or completion.
 */
package com.synerel.pet.ui.base.petmodel;

public interface BaseInfoHint<T> {
    void onAccept();
    void onSuccess(T result);
    void onFailed(Throwable throwable);
    void onCompleted();
}
