package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base screen of the routed screens: their ARouter fields are injected from the intent before
 * the screen is built.
 */
public abstract class BaseViewModelActivity<VM extends BaseViewModel2, VB extends ViewBinding> extends BaseViewModelActivity2<VM, VB> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}
