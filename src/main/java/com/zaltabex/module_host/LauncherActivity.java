/*
 * Runs the app's startup gate: after the consent step it fetches remote switch keys, sets up the
 * ad SDK from them, may show a splash ad, and then routes to one of two main screens. Control
 * flows from showDialog to getSwitchKey, then to either loadAd or goMain. Both the success and
 * failure callbacks of the key request end in goMain, directly or through the splash ad, and
 * goMain finishes this activity. The consent dialog is skipped once the stored shown-flag is true.
 */
package com.zaltabex.module_host;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_ad.AdConfig;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;
import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;
import com.zaltabex.module_host.databinding.ActivityLauncherBinding;

public class LauncherActivity extends AppCompatActivity {
    private ActivityLauncherBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this instance is not the root of its task, for example when it is launched again on
        // top of a task that is already running, it closes at once so the startup flow and its SDK
        // setup do not run a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF");
        showDialog();
    }
    private void showDialog() {
        // The consent dialog appears only while the stored flag reads false, which is also the
        // default when the key is absent; otherwise the flow goes straight to the switch-key
        // request.
        if (!MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            PrivacyAgreementDialog privacyAgreementDialog = PrivacyDialogBuilder.create(this)
                    //设置弹窗的类型
                    .setDialogStyle(PrivacyDialogConfig.DIALOG_STYLE_WHITE_1)
                    //设置取消的按钮名称
                    .setCancelName("\u62d2\u7edd\u5e76\u9000\u51fa")
                    //设置确定的按钮名称
                    .setConfirmName("\u9605\u8bfb\u5e76\u540c\u610f")
                    //设置弹窗标题
                    .setDialogTitle("\u6e29\u99a8\u63d0\u793a")
                    //设置复述公司名称
                    .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    //设置复述APP名称
                    .setReplayAppName(AppConfigInfo.APP_NAME)
                    //设置否是支持自定义跳转
                    .setCustomJump(false)
                    //设置弹窗按钮的监听
                    .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                        @Override
                        public void cancel() {
                            // Declining closes the launcher without starting any third-party SDK
                            // or fetching the switch keys.
                            finish();
                        }

                        @Override
                        public void confirm() {
                            // Third-party SDKs start only after the user agrees, and before the
                            // switch keys are requested.
                            BaseApplication.getApplication().initThirdSdk();
                            getSwitchKey();
                        }

                        @Override
                        public void clickAgreementText() {

                        }

                        @Override
                        public void clickPrivacyText() {

                        }
                    })
                    .build();
            // Not cancelable, so the dialog can only be left through one of its buttons; back
            // presses are also ignored by onBackPressed.
            privacyAgreementDialog.setCancelable(false);
            privacyAgreementDialog.show();
        } else {
            getSwitchKey();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Picks the main screen route from the hide-function switch, then finishes so the launcher
     * does not stay on the back stack beneath it.
     */
    private void goMain() {
        if (SwitchKeyUtils.getHideFunctionStatus()) {
            ARouter.getInstance().build("/route/common/MainActivity").navigation();
        } else {
            ARouter.getInstance().build("/route/common/COMMON_MAIN_TWO").navigation();
        }
        finish();
    }

    /**
     * Left empty so back presses are swallowed and the user cannot leave during the consent
     * dialog, the key fetch or the splash ad.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Builds the ad config from IDs held by SwitchKeyUtils, so it must run after the switch keys
     * have loaded; it is called only from the success callback. Personalised ads follow the stored
     * recommend_switch value, which defaults to on when unset.
     */
    private void initAdSdk() {
        AdConfig config = new AdShowUtils.AdConfigBuilder()
                //添加广告appId
                .setAdAppId(SwitchKeyUtils.getAdAppId())
                //添加开屏广告ID
                .setSplashId(SwitchKeyUtils.getSplashId())
                //添加插屏广告ID(模板)
                .setInteractionExpressId(SwitchKeyUtils.getInteractionId(0))
                //添加横幅广告ID(模板)
                .setBannerId(SwitchKeyUtils.getBannerId(0))
                //添加全屏视频广告ID
                .setFullScreenVideoId(SwitchKeyUtils.getFullScreenVideoId(0))
                //添加激励视频ID
                .setRewardVideoId(SwitchKeyUtils.getRewardVideoId(0))
                //添加插屏广告ID(自渲染)
                .setInteractionNewExpressId(SwitchKeyUtils.getInteractionNewId(0))
                //模板广告的弹框是否和广告一样
                .setEnablePopDialogWithAd(true)
                //是否开启开屏页跳过按钮点击下载提示
                .setEnableSplashClickButton(true)
                //是否开启模板广告弹窗提示文字
                .setEnableDownloadPopupDialog(true)
                //横幅广告宽度
                .setBannerWidth(300.0F)
                //横幅广告高度
                .setBannerHeight(45.0F)
                //设置配置
                .builder();
        //初始化广告SDK
        AdShowUtils.getInstance().initAdConfig(getApplication(), false, config);
        //设置防误触
        AdShowUtils.getInstance().setDownloadAndClickConfig(true);
        //设置广告是否开启个性化推荐
        AdShowUtils.getInstance().setPersonalAdsTypeConfig(MmkvUtils.get("recommend_switch", true));
    }


    private void getSwitchKey() {
        SwitchKeyUtils.getSwitchKey(new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                // The ad SDK is set up on every successful key fetch, even when ads are off; the
                // ad status then chooses between the splash ad and going straight to the main
                // screen.
                initAdSdk();
                //广告开启时加载开屏广告
                if (SwitchKeyUtils.getAdStatus()) {
                    loadAd();
                } else {
                    goMain();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed key request skips ad setup entirely and still moves on to the main
                // screen.
                goMain();
            }

            @Override
            public void onHandlerStart() {

            }
        });
    }

    private void loadAd() {
        // The splash ad renders into the layout's container; its jumpToMainScene callback is the
        // only exit from this path, so the main screen opens once the ad flow ends.
        AdShowUtils.getInstance().loadSplashAd(this, binding.splashAdContainer, new AdShowUtils.SplashAdListener() {
            @Override
            public void jumpToMainScene() {
                goMain();
            }
        });
    }
}
