package com.zaltabex.libbasecoreui.baseswitch;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

public class PublicFunction {
    /**
     * The purchase check of the paid functions (positions 1 articles, 2 zither, 3 music and scores,
     * 4 videos and grade tests): they are free while the pay switch is off, otherwise for VIPs only.
     * With showTip a refused user is told so and offered the VIP screen.
     */
    public static boolean checkCanUsedByPosition(int position, boolean showTip) {
        if (!SwitchKeyUtils.getPayStatus() || UserInfoUtils.getInstance().isVip()) {
            return true;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (showTip && activity != null) {
            CommonTipsDialog dialog = new CommonTipsDialog(activity, "该功能为会员专享，开通会员后即可使用", "取消", "开通会员");
            dialog.setConfirmListener(v -> ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation());
            dialog.show();
        }
        return false;
    }
}
