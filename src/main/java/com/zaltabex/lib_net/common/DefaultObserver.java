package com.zaltabex.lib_net.common;

/**
 * Receives the result of a NetCall on the main thread.
 */
public abstract class DefaultObserver<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(String msg);
}
