/*
 * Makes requests for video lists and video paths against the video base URL and forwards each
 * result to a BaseCallBackListener. Every method calls onHandlerStart first, then subscribes and
 * routes the failure message to onFailed and the response to onSuccess. The overloads that take a
 * LifecycleOwner pass it to with(...) before subscribing. If that owner is null they return at
 * once, without calling any listener method. The getNew methods call the Bsy endpoints of the
 * service instead of the default ones.
 */
package com.zaltabex.libbasecoreui.videoapi;

import androidx.lifecycle.LifecycleOwner;

import com.zaltabex.lib_data.entity.VideoResponseListEntity;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchNetConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import retrofit2.Retrofit;

public class VideoPlayList {

    /**
     * Each call returns a fresh Retrofit builder on SwitchNetConstants.baseVideoUrl.
     */
    public static Retrofit.Builder getDefault() {
        return RetrofitUtils.getRetrofitBuilder(SwitchNetConstants.baseVideoUrl);
    }
    /**
     * Public and static, so code outside this class can assign a shared service that every call
     * here will use.
     */
    public static VideoPlayService videoPlayService;
    // Uses the assigned service if present, otherwise builds a fresh one
    public static VideoPlayService getServices() {
        // The service built in this branch is not stored, so while the field stays null every
        // request builds a new Retrofit instance and service.
        if (null == videoPlayService) {
            return getDefault().build().create(VideoPlayService.class);
        }
        return videoPlayService;
    }

    /**
     * Sends "2" as the fixed second argument; with no LifecycleOwner the subscription is not tied
     * to any lifecycle.
     */
    public static void getVideoList(String keyword, int pageIndex, final BaseCallBackListener<VideoResponseListEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        getServices().getVideoList(keyword, "2", pageIndex).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }
        });
    }

    public static void getVideoList(LifecycleOwner lifecycleOwner, String keyword, int pageIndex, final BaseCallBackListener<VideoResponseListEntity> baseCallBackListener) {
        // A null owner returns before onHandlerStart, so a caller waiting for start, success or
        // failure gets no call at all.
        if (lifecycleOwner == null) return;
        baseCallBackListener.onHandlerStart();
        getServices().getVideoList(keyword, "2", pageIndex).with(lifecycleOwner).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }
        });
    }
    /**
     * Takes the same arguments as getVideoList but calls getBsyVideoList, also with "2" as the
     * second argument.
     */
    public static void getNewVideoList(LifecycleOwner lifecycleOwner, String keyword, int pageIndex, final BaseCallBackListener<VideoResponseListEntity> baseCallBackListener) {
        if (lifecycleOwner == null) return;
        baseCallBackListener.onHandlerStart();
        getServices().getBsyVideoList(keyword, "2", pageIndex).with(lifecycleOwner).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }
            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }
        });
    }

    /**
     * Resolves a path to a String result with no lifecycle binding; the listener receives either
     * onFailed or onSuccess.
     */
    public static void getRealVideoPath(String path, final BaseCallBackListener<String> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        getServices().getVideoPath(path).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String s) {
                baseCallBackListener.onSuccess(s);
            }
        });
    }

    /**
     * Same as the overload above, but it returns without any callback when lifecycleOwner is null.
     */
    public static void getRealVideoPath(LifecycleOwner lifecycleOwner, String path, final BaseCallBackListener<String> baseCallBackListener) {
        if (lifecycleOwner == null) return;
        baseCallBackListener.onHandlerStart();
        getServices().getVideoPath(path).with(lifecycleOwner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String s) {
                baseCallBackListener.onSuccess(s);
            }
        });
    }
    /**
     * Calls getBsyVideoPath instead of getVideoPath; the null-owner early return and the callback
     * order match the other methods.
     */
    public static void getNewRealVideoPath(LifecycleOwner lifecycleOwner, String path, final BaseCallBackListener<String> baseCallBackListener) {
        if (lifecycleOwner == null) return;
        baseCallBackListener.onHandlerStart();
        getServices().getBsyVideoPath(path).with(lifecycleOwner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String s) {
                baseCallBackListener.onSuccess(s);
            }
        });
    }

}
