/*
 * Retrofit interface for listing goods and posting a subscription payment as a form; both calls
 * return a NetCall that callers tie to a lifecycle owner before subscribing.
 */
package com.zaltabex.module_user.model;

import com.google.gson.JsonObject;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.lib_net.common.NetCall;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * User back-end: the goods on sale and the subscription (payment) request.
 */
public interface UserService {
    @GET("api/goods")
    NetCall<List<GoodsEntity>> getGoodsList();

    /**
     * Sends goods_id, pay_channel and token as form fields; the answer is read as loose JSON.
     */
    @FormUrlEncoded
    @POST("api/pay/subscribe")
    NetCall<JsonObject> subscribe(@Field("goods_id") int goodsId, @Field("pay_channel") String payChannel, @Field("token") String token);
}
