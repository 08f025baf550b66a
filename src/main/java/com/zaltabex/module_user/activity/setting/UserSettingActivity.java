/*
 * Runs the user settings screen: it shows the user name or a login prompt, sends each row tap to
 * another screen through ARouter or helper classes, and asks for confirmation before a timed
 * cache-clear flow. EventBus account events (register, login, logout, delete, profile update)
 * re-run initUserInfo so the label follows the account state. Each onResume re-applies the pay
 * switch to the VIP row and login label and reloads the banner ad. The EventBus registration in
 * onCreate is paired with the unregister in onDestroy.
 */
package com.zaltabex.module_user.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.ui.FeedBackActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityUserSettingBinding;
import com.zaltabex.module_user.model.UserViewModel;
import com.zenvatro.module_play_video.activity.FragmentContainerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSettingActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    ActivityUserSettingBinding binding;
    private CommonTipsDialog commonTipsDialog;
    /**
     * One view model instance per activity, created with the field so setBaseViewModel can hand
     * the same object to the base class.
     */
    private UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour has alpha 00, so the status bar is fully transparent over the layout.
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after binding is assigned, because initUserInfo writes to binding.tvUserLogin.
        initUserInfo();
        // Registered only after the views exist, so an event handled on the main thread can update
        // the label.
        EventBus.getDefault().register(this);
        binding.stVipContainer.setOnClickListener(this);
        binding.stUserFeedBack.setOnClickListener(this);
        binding.stClearCache.setOnClickListener(this);
        binding.stAboutUs.setOnClickListener(this);
        binding.stContactServer.setOnClickListener(this);
        binding.tvUserLogin.setOnClickListener(this);
        binding.stVideoCollect.setOnClickListener(this);
        binding.stYinsi.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so a pay-switch change made while another screen was open
        // shows up on return.
        changeVipShowStatus();
        // Reloaded on every resume with the current ad switch and VIP state, drawing into
        // flMineAd.
        AdShowUtils.getInstance().loadBannerAd(true, SwitchKeyUtils.getAdStatus(), UserInfoUtils.getInstance().isVip(), this, "", binding.flMineAd);
    }

    @Override
    public void onClick(View view) {
        // The VIP row and the name label are both login-gated: logged-in users get the VIP or
        // profile route, others get the login route.
        if (view.getId() == R.id.stVipContainer) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        } else if (view.getId() == R.id.stUserFeedBack) {
            JumpActivityUtils.goNormalActivity(this, FeedBackActivity.class);
        } else if (view.getId() == R.id.stClearCache) {
            showCommTipDialog();
        } else if (view.getId() == R.id.stAboutUs) {
            JumpActivityUtils.goAboutUsActivity(this);
        } else if (view.getId() == R.id.stContactServer) {
            CustomerServiceActivity.start(this);
        } else if (view.getId() == R.id.tv_user_login) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        } else if (view.getId() == R.id.stVideoCollect) {
            // Only the collection row has the quick-click guard, so a fast double tap cannot open
            // the container twice.
            if (QuickClickUtils.isFastClick()) {
                return;
            }
            // The collection screen is reached through the shared fragment container, which picks
            // its content from the int "type" extra.
            ARouter.getInstance().build("/playvideo/route/FRAGMENT_CONTAINER_ACTIVITY")
                    .withInt("type", FragmentContainerActivity.TYPE_COLLECTION)
                    .navigation();
        } else if (view.getId() == R.id.stYinsi) {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
        }

    }

    private void showCommTipDialog() {
        // Dismissing any earlier dialog first keeps at most one dialog in the field, so onDestroy
        // can close it.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(this, "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the prompt and shows the loading dialog; 1500 ms later a runnable
                // posted on stClearCache hides the loading dialog and shows a short success toast.
                hideCommTipDialog();
                showLoadingDialog();
                binding.stClearCache.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);

            }
        });
        commonTipsDialog.show();
    }

    private void hideCommTipDialog() {
        // The null check makes repeated calls harmless; clearing the field lets the next
        // showCommTipDialog build a fresh dialog.
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }

    /**
     * Events arrive on the main thread, so initUserInfo can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity event) {
        // Five codes trigger the same refresh, and any other code is ignored.
        if (event.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            initUserInfo();
        }
        if (event.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            initUserInfo();
        }
        if (event.getCode() == EventBusConstants.LOGIN_OUT) {
            initUserInfo();
        }
        if (event.getCode() == EventBusConstants.DELETE_USER) {
            initUserInfo();
        }
        if (event.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo();
        }
    }

    private void initUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            // When logged in, the name is read through the chain
            // getUserInfoEntity().getUserInfo().getUser_name().
            binding.tvUserLogin.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
        } else {
            binding.tvUserLogin.setText("点击登录");
        }
    }

    private void changeVipShowStatus() {
        // When the pay switch is off, both the VIP row and the login label are removed from the
        // layout (GONE), not just hidden.
        if (SwitchKeyUtils.getPayStatus()) {
            binding.stVipContainer.setVisibility(View.VISIBLE);
            binding.tvUserLogin.setVisibility(View.VISIBLE);
        } else {
            binding.stVipContainer.setVisibility(View.GONE);
            binding.tvUserLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before unregistering, so no window outlives the activity.
        hideCommTipDialog();
        EventBus.getDefault().unregister(this);
    }
}
