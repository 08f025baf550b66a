/*
 * Runs the VIP purchase screen, which needs a logged-in user; otherwise it shows a toast and
 * finishes. initData asks the view model for the goods list. The goodsList observer makes the
 * first item the default currentGood, and item taps change it; each change updates the price on
 * the pay button. The pay button opens a bottom sheet for WeChat or Alipay, which checks the app
 * is installed, records payChannel and passes the choice to the view model. Success arrives either
 * as EventBus PAY_SUCCESS or as view model status code 2, and both lead to handlerPaySuccess. The
 * intent from onCreate and from onNewIntent is handed to handlerZfbSubscribeResult.
 */
package com.zaltabex.module_user.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.lib_data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.libbasecoreui.viewmodel.data.OtherCodeData;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.adapter.VipBannerImageAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.dialog.SelectPayWaysDialog;
import com.zaltabex.module_user.model.UserViewModel;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends UserViewModelBaseActivity implements View.OnClickListener {
    private List<GoodsEntity> goodsEntityList;
    ActivityOpenVipBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private VipPriceAdapter vipPriceAdapter;
    private VipDescAdapter vipDescAdapter;
    private VipBannerImageAdapter vipBannerImageAdapter;
    /**
     * Stays null until the goods list arrives or an item is tapped; onClick returns early while it
     * is null, so no payment starts without a selection.
     */
    private GoodsEntity currentGood;
    private SelectPayWaysDialog selectPayWaysDialog;
    /**
     * Filled from the logged-in user's entity in initData.
     */
    private String token = "";
    int funType = 0;
    int parameterFrom = 0;
    /**
     * Stays "-1" until a payment button sets it to one of the AppConfigInfo channel constants.
     */
    private String payChannel = "-1";//支付渠道

    private final UserViewModel userViewModel = new UserViewModel();

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00ffffff");
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        // The action bar's right-hand text opens the purchase agreement page.
        binding.myActionBar.setRightTextClick(new OnBaseClick<Integer>() {
            @Override
            public void onClick(Integer data) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
            }
        });
        // Observers are attached before initData sends the goods request.
        registerObserver();
        initData();
        initBanner();
        if (userViewModel != null) {
            // currentGood may still be null here, because the goods list is requested only in
            // initData.
            userViewModel.handlerZfbSubscribeResult(getIntent(), OpenVipActivity.this, currentGood);
        }
    }

    private void initBanner() {
        VipDescAdapter descAdapter = new VipDescAdapter();
        binding.vipRecyclerDesc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Spacing values of 8dp and 20dp are converted to pixels for the horizontal feature strip.
        CustomItemDecoration customItemDecoration = new CustomItemDecoration(this,
                ConvertUtils.dp2px(8f), ConvertUtils.dp2px(20f));

        binding.vipRecyclerDesc.addItemDecoration(customItemDecoration);
        binding.vipRecyclerDesc.setAdapter(descAdapter);
    }

    private void initData() {
        if (UserInfoUtils.getInstance().isLogin()) {
            // The list adapter starts on an empty list and is later filled through refreshData by
            // the goods observer.
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.vipRecyclerView.setLayoutManager(linearLayoutManager);
            goodsEntityList = new ArrayList<>();
            vipPriceAdapter = new VipPriceAdapter(this, goodsEntityList);

            vipPriceAdapter.setOnItemClick(new OnListClickListener<GoodsEntity>() {
                @Override
                public void itemClick(int position, GoodsEntity enty) {
                    currentGood = enty;
                    // The pay button text is built as a fixed prefix plus the tapped item's
                    // goods_price.
                    binding.tvPayMoney.setText("确认支付¥" + enty.getGoods_price());
                }
            });
            binding.vipRecyclerView.setAdapter(vipPriceAdapter);
            token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
            userViewModel.getGoodsList(OpenVipActivity.this);
        } else {
            ToastUtils.showShort("未登录");
            // The pay button listener below is still set after finish is called.
            finish();
        }
        binding.tvPayMoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The quick-click and null-selection guards apply before the view id is checked, so they
        // cover every click routed here.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        if (currentGood == null) {
            return;
        }
        if (view.getId() == R.id.tvPayMoney) {
            BottomDialog.show("选择支付方式", new OnBindView<BottomDialog>(R.layout.dialog_bottom) {
                @Override
                public void onBind(BottomDialog dialog, View v) {
                    v.findViewById(R.id.ivBtnWXpay).setOnClickListener(view -> {
                        // Each payment button first closes the sheet and then checks that its app
                        // is installed; when the app is missing, a toast is shown and payChannel
                        // keeps its previous value.
                        dialog.dismiss();
                        if (!CommonUtils.isWeixinAvilible(OpenVipActivity.this)) {
                            showToast("请先安装微信客户端！");
                            return;
                        }
                        payChannel = AppConfigInfo.PAY_CHANNEL_WECHAT;
                        checkUserIsSubscribeActive();
                    });
                    v.findViewById(R.id.ivBtnZfbPay).setOnClickListener(view -> {
                        dialog.dismiss();
                        if (!CommonUtils.checkAliPayInstalled(OpenVipActivity.this)) {
                            showToast("请先安装支付宝客户端！");
                            return;
                        }
                        payChannel = AppConfigInfo.PAY_CHANNEL_ZFB;
                        checkUserIsSubscribeActive();
                    });
                }
            });

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (userViewModel != null) {
            userViewModel.handlerZfbSubscribeResult(intent, OpenVipActivity.this, currentGood);
        }
    }

    private void checkUserIsSubscribeActive() {
        // Permanent VIP users stop here with a toast; everyone else goes on to the view model's
        // subscription check with the selected good and channel.
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showLong("您已是永久会员，无须再开通！");
            return;
        }
        if (userViewModel != null) {
            userViewModel.checkIsSubscribeZfbActive(this, currentGood, payChannel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity event) {
        // PAY_ERROR only hides the loading dialog, while PAY_SUCCESS takes the same path as status
        // code 2 from the view model.
        if (event.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        if (event.getCode() == EventBusConstants.PAY_SUCCESS) {
            handlerPaySuccess();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    private void registerObserver() {
        userViewModel.goodsList.observe(this, new Observer<List<GoodsEntity>>() {
            @Override
            public void onChanged(List<GoodsEntity> enties) {
                goodsEntityList = enties;
                // The first item becomes the default selection, so the pay button shows a price
                // before the user taps anything.
                currentGood = goodsEntityList.get(0);
                binding.tvPayMoney.setText("确认支付¥" + currentGood.getGoods_price());
                if (vipPriceAdapter != null) {
                    vipPriceAdapter.refreshData(goodsEntityList);
                }
            }
        });
        userViewModel.otherStatusData.observe(this, new Observer<OtherCodeData>() {
            @Override
            public void onChanged(OtherCodeData otherCodeData) {
                // Code 2 is handled as a completed payment; code 3 refreshes the banner adapter
                // only when one has been assigned.
                if (otherCodeData.getCode() == 2) {
                    handlerPaySuccess();
                }
                if (otherCodeData.getCode() == 3) {
                    if (vipBannerImageAdapter != null) {
                        vipBannerImageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        userViewModel.signStatus.observe(this, new Observer<SignStatusEntity>() {
            @Override
            public void onChanged(SignStatusEntity signStatusEntity) {

            }
        });

    }

    private void handlerPaySuccess() {
        // The loading dialog stays up until something hides it, such as PAY_ERROR or onDestroy;
        // the runnable is posted on tvPayMoney and runs 1000 ms later with whatever currentGood is
        // at that time.
        showLoadingDialog();
        //请求接口更新用户的支付结果
        binding.tvPayMoney.postDelayed(new Runnable() {
            @Override
            public void run() {
                userViewModel.updateUserInfo(OpenVipActivity.this, currentGood);
            }
        }, 1000);
    }
}
