/*
 * Gates an action behind a rewarded video ad, or lets it run directly, and does this as soon as
 * the object is built. When the ad switch is on, a tips dialog offers two buttons: one checks the
 * function position and runs the callback if the check passes, and the other dismisses the dialog
 * and plays a reward video. The callback runs only after the video completes. When the ad switch
 * is off, the position check alone decides whether the callback runs.
 */
package com.zaltabex.libbasecoreui.AdDialog;

import android.app.Activity;
import android.view.View;

import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;

/**
 * 广告dialog,会自行判断是否显示
 */

public class AdDialog {
    /**
     * Replaced on every getInstance call, so it only refers to the most recently built dialog.
     */
    private static AdDialog instance;
    private CommonTipsDialog commonTipsDialog;

    /**
     * Always builds a new AdDialog rather than reusing one, and because the constructor shows the
     * dialog or runs the callback at once, each call triggers the flow again.
     */
    public static synchronized AdDialog getInstance(Activity activity, int functionPosition, AdDialogClickListener adDialogClickListener) {
        instance = new AdDialog(activity, functionPosition, adDialogClickListener);
        return instance;
    }

    /**
     * With ads off, sureClick runs right away if checkCanUsedByPosition passes, and nothing
     * happens if it fails.
     */
    public AdDialog(Activity activity, int functionPosition, AdDialogClickListener adDialogClickListener) {
        if (SwitchKeyUtils.getAdStatus()) {
            showAdDialog(activity, functionPosition, adDialogClickListener);
        } else {
            if (PublicFunction.checkCanUsedByPosition(functionPosition, true)) {
                adDialogClickListener.sureClick();
            }
        }
    }

    private void showAdDialog(final Activity activity, final int functionPosition, final AdDialogClickListener clickListener) {
        // Dismisses any dialog this object already holds before a new one is created.
        hideCommonTipDialog();
        commonTipsDialog = new CommonTipsDialog(activity, "完整观看视频广告可免费解锁", "开通会员", "观看广告");
        // This button does not play an ad; it re-runs the position check and calls sureClick only
        // if it passes.
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PublicFunction.checkCanUsedByPosition(functionPosition, true)) {
                    clickListener.sureClick();
                }
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View w) {
                // Dismissed before the ad loads so the dialog does not stay open behind the video.
                commonTipsDialog.dismiss();
                AdShowUtils.getInstance().loadRewardVideoAd(activity, new AdShowUtils.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                        // The only path to sureClick from the ad; a close, skip, error or load
                        // failure leaves the callback uncalled because those handlers are empty.
                        clickListener.sureClick();
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdLoadError() {

                    }
                });
            }
        });
        commonTipsDialog.show();
    }

    /**
     * Clears the field after dismissing, so a second call is a no-op.
     */
    private void hideCommonTipDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }
}
