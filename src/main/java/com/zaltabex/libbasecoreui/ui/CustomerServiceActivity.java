/*
 * Screen whose content comes only from its layout, with a white status bar.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;

/**
 * Shows how to reach customer service (the text is the string ui_customer_service_contact).
 */
public class CustomerServiceActivity extends BaseActivity {
    /**
     * Starts the screen from the given context with a plain explicit intent; no extras or flags
     * are added.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_customer_service);
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF");
    }
}
