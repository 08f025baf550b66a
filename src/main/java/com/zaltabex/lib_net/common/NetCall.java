/*
 * Wraps one Retrofit Call, built by RetrofitUtils' adapter for each service method that returns
 * NetCall. Call with(owner) first, then subscribe once. subscribe adds the destroy hook only if an
 * owner is already set, then enqueues the call. Every outcome goes through deliver, which posts it
 * to the main thread and drops it if the owner is destroyed by then.
 */
package com.zaltabex.lib_net.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request of a Retrofit service. subscribe runs it and hands the result to the observer on the
 * main thread; with(owner) cancels it and drops the result once the owner is destroyed.
 */
public class NetCall<T> {
    /**
     * Shared by every NetCall, so results run on the main looper whatever thread the callback
     * arrives on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Call<T> call;
    private LifecycleOwner owner;

    public NetCall(Call<T> call) {
        this.call = call;
    }

    public NetCall<T> with(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public void subscribe(final DefaultObserver<T> observer) {
        // with must come before subscribe. An owner set later still filters results in deliver,
        // but it cannot cancel the call.
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Cancelling makes Retrofit call onFailure, and deliver then drops that error
                    // because the owner is destroyed.
                    call.cancel();
                }
            });
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> c, @NonNull Response<T> response) {
                T body = response.body();
                // A 2xx with no body, such as a 204, is reported as an error, so onSuccess never
                // receives null.
                if (response.isSuccessful() && body != null) {
                    deliver(() -> observer.onSuccess(body));
                } else {
                    // The default message includes the status code, such as 404. The error body's
                    // text replaces it when present, and the default is kept if reading the body
                    // throws.
                    String msg = "请求失败(" + response.code() + ")";
                    try {
                        if (response.errorBody() != null) {
                            msg = response.errorBody().string();
                        }
                    } catch (IOException ignored) {
                    }
                    final String error = msg;
                    deliver(() -> observer.onError(error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> c, @NonNull Throwable t) {
                // Network errors, timeouts and cancellation all arrive here with one fixed
                // message, and the Throwable is not passed on.
                deliver(() -> observer.onError("网络连接失败，请稍后重试"));
            }
        });
    }

    private void deliver(Runnable result) {
        MAIN.post(() -> {
            // Checked when the post runs on the main thread, so a result queued just before
            // ON_DESTROY is still dropped; with no owner it always runs.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                result.run();
            }
        });
    }
}
