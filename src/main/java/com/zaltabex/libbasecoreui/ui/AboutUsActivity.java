/*
 * Screen that colours the status bar white, then fills two text views from the package manager:
 * the label from the application info and the version name of this package.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;

/**
 * Shows the app's name and version as the installed package gives them.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_about_us);
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF");
        PackageManager pm = getPackageManager();
        ((TextView) findViewById(R.id.tv_about_app_name)).setText(getApplicationInfo().loadLabel(pm));
        // If the package lookup fails, the version view keeps its layout text; the name has
        // already been set by then.
        try {
            String version = pm.getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_about_version)).setText("版本号：" + version);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
