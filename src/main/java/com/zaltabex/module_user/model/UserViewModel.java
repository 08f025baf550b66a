/*
 * Loads the goods list into LiveData and sends subscription requests for a chosen good, reporting
 * the outcome through LiveData and EventBus. Each request builds a fresh UserService from the
 * current base URL. The Alipay return path goes from handlerZfbSubscribeResult to
 * checkIsSubscribeZfbActive, which shows the loading dialog; a paid answer sets otherStatusData to
 * code 2, and updateUserInfo then hides the dialog and posts UPDATE_USER_INFO. Activities passed
 * to the payment methods must be a UserViewModelBaseActivity, and all passed activities must be
 * LifecycleOwners.
 */
package com.zaltabex.module_user.model;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.lib_data.entity.goods.SignStatusEntity;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchNetConstants;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Goods and payment of the VIP screen. A payment counts only when the server answers it as paid.
 */
public class UserViewModel extends BaseViewModel {
    /**
     * Set with the server's list on success; on failure it keeps its old value and a toast shows
     * the error.
     */
    public final MutableLiveData<List<GoodsEntity>> goodsList = new MutableLiveData<>();
    public final MutableLiveData<OtherCodeData> otherStatusData = new MutableLiveData<>();
    public final MutableLiveData<SignStatusEntity> signStatus = new MutableLiveData<>();

    /**
     * SwitchNetConstants.baseUrl is read on each call, so a changed base URL takes effect on the
     * next request.
     */
    private UserService service() {
        return RetrofitUtils.getRetrofitBuilder(SwitchNetConstants.baseUrl).build().create(UserService.class);
    }

    public void getGoodsList(Activity activity) {
        service().getGoodsList().with((LifecycleOwner) activity).subscribe(new DefaultObserver<List<GoodsEntity>>() {
            @Override
            public void onSuccess(List<GoodsEntity> list) {
                goodsList.setValue(list);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server whether the subscription to the good is paid; code 2 follows when it is,
     * otherwise PAY_ERROR ends the loading.
     */
    public void checkIsSubscribeZfbActive(Activity activity, GoodsEntity good, String payChannel) {
        ((UserViewModelBaseActivity) activity).showLoadingDialog();
        // The token goes as a form field together with the good's id and the pay channel.
        String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
        service().subscribe(good.getGoods_id(), payChannel, token).with((LifecycleOwner) activity)
                .subscribe(new DefaultObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // Example: {"paid":true} sets code 2; {"paid":false,"msg":"x"} shows x;
                        // with neither key the fixed default message is shown.
                        JsonElement paid = result.get("paid");
                        if (paid != null && paid.getAsBoolean()) {
                            otherStatusData.setValue(new OtherCodeData(2));
                        } else {
                            JsonElement msg = result.get("msg");
                            // Routing the failure through onError gives a declined payment the
                            // same toast and PAY_ERROR event as a network failure.
                            onError(msg == null ? "支付失败" : msg.getAsString());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.PAY_ERROR));
                    }
                });
    }

    /**
     * An Alipay sign-up comes back as the intent's data; then the subscription is checked.
     */
    public void handlerZfbSubscribeResult(Intent intent, Activity activity, GoodsEntity good) {
        // Returns without any request when the intent carries no data or no good is given; the
        // loading dialog is not shown then.
        if (intent.getData() == null || good == null) {
            return;
        }
        checkIsSubscribeZfbActive(activity, good, AppConfigInfo.PAY_CHANNEL_ZFB);
    }

    /**
     * After a paid answer: the loading ends and the screens showing the user refresh.
     */
    public void updateUserInfo(Activity activity, GoodsEntity good) {
        ((UserViewModelBaseActivity) activity).hideLoadingDialog();
        // Subscribers of UPDATE_USER_INFO receive this after the dialog is hidden.
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO));
    }
}
