/*
 * Activity base that builds the view binding and sets its root as the content view. It then
 * creates the view model and forwards the model's loading and toast LiveData to a LoadingDialog
 * made on first use and to toasts. Only after that does the subclass's initView run. It also
 * offers an update check that compares a version from SwitchKeyUtils with the installed version
 * name and shows a tip dialog when the former is newer.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.dialog.LoadingDialog;

/**
 * Base screen with a view binding and a view model: the binding's root is the content view, then
 * initView runs.
 */
public abstract class BaseViewModelActivity2<VM extends BaseViewModel2, VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;
    protected VM model;
    private LoadingDialog loadingDialog;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        model = createViewModel();
        // Observed with the activity as owner, so values are delivered only while it is started;
        // null hides the dialog, and any text shows it with that message.
        model.getLoadingData().observe(this, msg -> {
            if (msg == null) {
                hideLoadingDialog();
            } else {
                showLoadingDialog(msg);
            }
        });
        model.getToastData().observe(this, this::showToast);
        // Runs last, so initView can use both binding and model.
        initView();
    }

    public void showLoadingDialog(String msg) {
        // One dialog is made on first use and then reused; hiding before any show does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(msg);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user when the switches name a newer version than the installed one.
     */
    public void checkAppUpdate() {
        String newest = SwitchKeyUtils.getAppVersion();
        try {
            String current = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (isNewerVersion(newest, current)) {
                new CommonTipsDialog(this, "发现新版本" + newest + "，请前往应用市场更新", "以后再说", "知道了").show();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); an empty or
     * malformed newest version is never newer.
     */
    static boolean isNewerVersion(String newest, String current) {
        if (newest == null || !newest.matches("\\d+(\\.\\d+)*")) {
            return false;
        }
        String[] n = newest.split("\\.");
        // Example: newest "1.10" against current "1.9": part 0 is 1 and 1, part 1 is 10 against 9,
        // so the result is true. "1.2" against "1.2.0" pads the missing part with 0 and returns
        // false. A non-numeric part of current, or a null current, counts as 0.
        String[] c = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(n.length, c.length); i++) {
            int a = i < n.length ? Integer.parseInt(n[i]) : 0;
            int b = i < c.length && c[i].matches("\\d+") ? Integer.parseInt(c[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
