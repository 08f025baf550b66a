package com.zaltabex.libbasecoreui.listener;

/**
 * Result of a request: onHandlerStart before it runs, then onSuccess or onFailed.
 */
public interface BaseCallBackListener<T> {
    void onSuccess(T data);

    void onFailed(String errorMsg);

    void onHandlerStart();
}
