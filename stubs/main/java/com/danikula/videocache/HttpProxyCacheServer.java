/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served here): no cache, the proxy
 * URL is the URL it is given.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
