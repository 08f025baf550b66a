package com.zenvatro.module_play_video;

import com.danikula.videocache.HttpProxyCacheServer;
import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * The video cache proxy of the player screens; every play address goes through it.
 */
public class PlayVideoModuleInitUtils {
    public static HttpProxyCacheServer proxy = new HttpProxyCacheServer(BaseApplication.getApplication());

    public static HttpProxyCacheServer getProxy() {
        return proxy;
    }
}
