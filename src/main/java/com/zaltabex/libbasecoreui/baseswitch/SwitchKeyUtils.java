/*
 * Fetches the switch JSON from SwitchNetConstants.baseUrl plus api/switch and stores its text in
 * MMKV under one key. Every getter parses the stored text again and reads one field, falling back
 * to a default when that field is missing. getSwitchKey reports start, then success with the raw
 * JSON or failure with a message, to the listener.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.NetCall;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import retrofit2.http.GET;

/**
 * Remote switches of the app, kept from the last successful fetch. Until one succeeds ads are off,
 * pay is on and the hidden functions are off.
 */
public class SwitchKeyUtils {
    private static final String KEY_SWITCHES = "switch_config";

    /**
     * Retrofit resolves the relative path against the base URL, so baseUrl must end with "/".
     */
    interface SwitchService {
        @GET("api/switch")
        NetCall<JsonObject> getSwitch();
    }

    public static void getSwitchKey(final BaseCallBackListener<String> listener) {
        // Runs synchronously before the request starts; success or failure arrives later on the
        // main thread through NetCall.
        listener.onHandlerStart();
        // Builds a new Retrofit and service on each call. No owner is set, so no lifecycle cancels
        // the request.
        RetrofitUtils.getRetrofitBuilder(SwitchNetConstants.baseUrl).build().create(SwitchService.class)
                .getSwitch().subscribe(new DefaultObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data) {
                        // Stored before the listener runs, so getters called from onSuccess
                        // already see the new values.
                        MmkvUtils.put(KEY_SWITCHES, data.toString());
                        listener.onSuccess(data.toString());
                    }

                    @Override
                    public void onError(String msg) {
                        listener.onFailed(msg);
                    }
                });
    }

    private static JsonElement get(String key) {
        // Parses the whole stored JSON on every lookup, and "{}" when nothing is stored makes
        // every key missing. Stored text that is not a JSON object makes getAsJsonObject throw.
        return new JsonParser().parse(MmkvUtils.get(KEY_SWITCHES, "{}")).getAsJsonObject().get(key);
    }

    private static boolean bool(String key, boolean defValue) {
        JsonElement e = get(key);
        // Only a missing key gets the default. A key present as JSON null is a JsonNull, whose
        // getAsBoolean throws. A value of 1 reads as false, because only true or the string "true"
        // parse as true.
        return e == null ? defValue : e.getAsBoolean();
    }

    private static String string(String key) {
        JsonElement e = get(key);
        // A missing key gives an empty string; a non-string primitive such as 3 comes back as its
        // text "3".
        return e == null ? "" : e.getAsString();
    }

    private static String item(String key, int index) {
        JsonElement e = get(key);
        JsonArray array = e == null ? new JsonArray() : e.getAsJsonArray();
        // A missing array or an index past the end gives an empty string, so index 2 of a
        // two-element array returns "". The index must not be negative.
        return index < array.size() ? array.get(index).getAsString() : "";
    }

    public static boolean getAdStatus() {
        // Defaults to false, so ads stay off until a fetch stores ad_status.
        return bool("ad_status", false);
    }

    public static boolean getPayStatus() {
        // Defaults to true, so PublicFunction.checkCanUsedByPosition limits paid functions to VIPs
        // until a fetch says otherwise.
        return bool("pay_status", true);
    }

    public static boolean getHideFunctionStatus() {
        return bool("hide_function", false);
    }

    public static String getAppVersion() {
        return string("app_version");
    }

    public static String getAdAppId() {
        return string("ad_app_id");
    }

    public static String getSplashId() {
        return string("splash_id");
    }

    /**
     * This and the other index getters return "" when there is no id, so callers must check for
     * empty before use.
     */
    public static String getInteractionId(int index) {
        return item("interaction_ids", index);
    }

    public static String getBannerId(int index) {
        return item("banner_ids", index);
    }

    public static String getFullScreenVideoId(int index) {
        return item("full_screen_video_ids", index);
    }

    public static String getRewardVideoId(int index) {
        return item("reward_video_ids", index);
    }

    public static String getInteractionNewId(int index) {
        return item("interaction_new_ids", index);
    }
}
