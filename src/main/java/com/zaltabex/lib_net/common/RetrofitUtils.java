/*
 * Builds Retrofit instances that share one OkHttp client. Service methods returning NetCall<T>
 * become NetCall objects whose bodies Gson parses as T. SwitchKeyUtils builds its service this
 * way.
 */
package com.zaltabex.lib_net.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    /**
     * Static, so every Retrofit built from getRetrofitBuilder shares this connection pool and
     * these timeouts (10 s connect, 15 s read).
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * A builder for services whose methods return NetCall, with JSON bodies read by Gson.
     */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        // Returns a new, unbuilt builder on each call so callers can add more before build().
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new NetCallAdapterFactory());
    }

    private static class NetCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit fall through to other adapter factories, such as its
            // built-in one for plain Call<T>.
            if (getRawType(returnType) != NetCall.class) {
                return null;
            }
            // Service methods must give NetCall a type argument, because a raw NetCall is not a
            // ParameterizedType and this cast throws. For NetCall<JsonObject> the body type is
            // JsonObject.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, NetCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public NetCall<Object> adapt(Call<Object> call) {
                    // Does not start the request; it runs only when NetCall.subscribe enqueues it.
                    return new NetCall<>(call);
                }
            };
        }
    }
}
