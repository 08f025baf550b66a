/*
 * Gives the user screens a toast helper and one lazily created loading dialog, and makes each
 * subclass supply its view model.
 */
package com.zaltabex.module_user.activity;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.dialog.LoadingDialog;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;

/**
 * Base of the user screens: the screen's view model, a loading dialog and toasts.
 */
public abstract class UserViewModelBaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoadingDialog and reused after that; hiding before any show does
     * nothing.
     */
    private LoadingDialog loadingDialog;

    /**
     * Each subclass returns the view model its screen works with.
     */
    public abstract BaseViewModel setBaseViewModel();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show("加载中...");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
