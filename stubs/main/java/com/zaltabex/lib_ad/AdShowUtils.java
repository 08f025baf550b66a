/*
 * Stand-in for the ad SDK (com.zaltabex.lib_ad, an ad service that is not rebuilt here). It shows
 * no ads: the splash hands on at once, a reward video always fails to load (so nothing is ever
 * unlocked through an ad), banner and interaction ads show nothing. Settings are kept.
 */
package com.zaltabex.lib_ad;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A single shared instance keeps each setting it is given but reads back only the personalised-ads
 * flag, which starts true. The listeners of loadSplashAd and loadRewardVideoAd are called
 * synchronously on the caller's thread before the method returns, so a caller gets jumpToMainScene
 * or onAdLoadError while still inside its own call. No other listener method is ever invoked.
 */
public class AdShowUtils {
    private static final AdShowUtils instance = new AdShowUtils();
    private AdConfig config;
    private boolean downloadAndClickConfig;
    private boolean personalAdsType = true;

    public static AdShowUtils getInstance() {
        return instance;
    }

    public void initAdConfig(Application application, boolean debug, AdConfig config) {
        this.config = config;
    }

    public void setDownloadAndClickConfig(boolean enable) {
        downloadAndClickConfig = enable;
    }

    public void setPersonalAdsTypeConfig(boolean personal) {
        personalAdsType = personal;
    }

    public boolean isPersonalAdsType() {
        return personalAdsType;
    }

    public void loadSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.jumpToMainScene();
    }

    public void loadNewInteractionAd(boolean show, boolean adStatus, boolean isVip, String tag, Activity activity, InteractionAdListener listener) {
    }

    public void loadBannerAd(boolean show, boolean adStatus, boolean isVip, Activity activity, String tag, FrameLayout container) {
    }

    public void loadRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        listener.onAdLoadError();
    }

    public interface SplashAdListener {
        void jumpToMainScene();
    }

    public interface InteractionAdListener {
        void onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onAdLoadError();
    }

    public static class AdConfigBuilder {
        private final Map<String, Object> values = new HashMap<>();

        private AdConfigBuilder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public AdConfigBuilder setAdAppId(String id) {
            return put("adAppId", id);
        }

        public AdConfigBuilder setSplashId(String id) {
            return put("splashId", id);
        }

        public AdConfigBuilder setInteractionExpressId(String id) {
            return put("interactionExpressId", id);
        }

        public AdConfigBuilder setBannerId(String id) {
            return put("bannerId", id);
        }

        public AdConfigBuilder setFullScreenVideoId(String id) {
            return put("fullScreenVideoId", id);
        }

        public AdConfigBuilder setRewardVideoId(String id) {
            return put("rewardVideoId", id);
        }

        public AdConfigBuilder setInteractionNewExpressId(String id) {
            return put("interactionNewExpressId", id);
        }

        public AdConfigBuilder setEnablePopDialogWithAd(boolean enable) {
            return put("popDialogWithAd", enable);
        }

        public AdConfigBuilder setEnableSplashClickButton(boolean enable) {
            return put("splashClickButton", enable);
        }

        public AdConfigBuilder setEnableDownloadPopupDialog(boolean enable) {
            return put("downloadPopupDialog", enable);
        }

        public AdConfigBuilder setBannerWidth(float width) {
            return put("bannerWidth", width);
        }

        public AdConfigBuilder setBannerHeight(float height) {
            return put("bannerHeight", height);
        }

        public AdConfig builder() {
            return new AdConfig(values);
        }
    }
}
